/*
 * Builds a fixed-size window where cutoff bounds are typed in and a run button starts processing.
 * The constructor creates labels, text fields prefilled with default bounds, the button and a
 * status label, stacks the placed components in one column, and wires the button to a
 * ButtonHandler that receives this frame. main builds the frame, which is already visible when the
 * constructor returns, and then attaches the close handler.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class Presentation_Model extends JFrame
{
	public JTextField	Fisher_UpperBoundTextField,
					Fisher_LowerBoundTextField,
					t_test_UpperBoundTextField,
					t_test_LowerBoundTextField,
					unsigned_t_test_UpperBoundTextField,
					unsigned_t_test_LowerBoundTextField;
						 
	private JLabel		Fisher_UpperBoundText,
						Fisher_LowerBoundText,
						t_test_UpperBoundText,
						t_test_LowerBoundText,
						unsigned_t_test_UpperBoundText,
						unsigned_t_test_LowerBoundText,
						
						Fisher_label,
						t_test_label,
						unsigned_t_test_label;

	public JLabel WorkingStatus;
	public JButton RunButton;

	public Presentation_Model()
	{
		super("Pathway Analyzer");
		
		// Instantiate the container which will accept components
		Container container = getContentPane();
		// Seven rows by one column matches the seven components added below, so each gets its own
		// full-width row in the order added.
		container.setLayout(new GridLayout(7,1));
		
		// Instantiate the labels
		Fisher_label = new JLabel("Fisher Exact Test Cutoffs");
		t_test_label = new JLabel("Signed t Statistic Cutoffs");
		unsigned_t_test_label = new JLabel("Unsigned t Statistic Cutoffs");
		
		// Instantiate the textfields
		Fisher_UpperBoundTextField = new JTextField("1.8",10);
		// Each field holds its default bound as a string, 10 columns wide, and each lower bound
		// mirrors its upper bound, e.g. 1.8 and -1.8.
		Fisher_LowerBoundTextField = new JTextField("-1.8",10);
		t_test_UpperBoundTextField = new JTextField("1.5",10);
		t_test_LowerBoundTextField = new JTextField("-1.5",10);
		unsigned_t_test_UpperBoundTextField = new JTextField("1.5",10);
		unsigned_t_test_LowerBoundTextField = new JTextField("-1.5",10);
		
		// Instantiate the texts (descriptions)
		Fisher_UpperBoundText = new JLabel("Fold change is greater than or equal to ( >= ):");
		Fisher_LowerBoundText = new JLabel("Fold change is less than or equal to ( <= ):");
		t_test_UpperBoundText = new JLabel("Fold change is greater than or equal to ( >= ):");
		t_test_LowerBoundText = new JLabel("Fold change is less than or equal to ( <= ):");
		unsigned_t_test_UpperBoundText = new JLabel("Fold change is greater than or equal to ( >= ):");
		unsigned_t_test_LowerBoundText = new JLabel("Fold change is less than or equal to ( <= ):");
		
		// Instantiate the run button
		RunButton = new JButton("Process Request");
		
		// Instantiate the label of working status
		WorkingStatus = new JLabel("Waiting for process request.");
		
		// Place the components into the container
		container.add(Fisher_label);
		container.add(Fisher_UpperBoundText);
		container.add(Fisher_UpperBoundTextField);
		container.add(Fisher_LowerBoundText);
		container.add(Fisher_LowerBoundTextField);
		// The button and status label are added last, so they fill the two bottom rows beneath the
		// bound fields.
		container.add(RunButton);
		container.add(WorkingStatus);
		
		// Create an action listener for the run button
		ButtonHandler handler = new ButtonHandler(this);
		// The handler receives this whole frame, which gives it access to the public text fields,
		// button and status label.
		RunButton.addActionListener(handler);
		
		setSize(300,300);
		setResizable(false);
		show();
	}
	
	public static void main(String[] args)
	{
		Presentation_Model application = new Presentation_Model();
		
		application.addWindowListener
		(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					// This exit is needed because a JFrame only hides on close by default, which
					// would leave the program running.
					System.exit(0);
				}
			}
		);
	}
}
