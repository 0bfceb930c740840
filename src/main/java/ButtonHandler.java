import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

public class ButtonHandler implements ActionListener {
	Presentation_Model PM; 
	
	public ButtonHandler(Presentation_Model PresentationModel) {
		PM = PresentationModel;
	}
	
	/**
	 * The whole job runs on this event thread. update(getGraphics()) paints the status at once,
	 * because a queued repaint would not show until the job returns.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == PM.RunButton) {
			PM.RunButton.setEnabled(false);
			PM.WorkingStatus.setText("Working...Please wait for job to finish...");
			PM.update(PM.getGraphics());
			
			//run process!!
			String status = "Job done.  Waiting for process request.";
			try {
				//get two new fold change cutoffs 
				CutoffData.Fisher_FoldChange_UpperCutoff = Double.valueOf(PM.Fisher_UpperBoundTextField.getText()).doubleValue();
				CutoffData.Fisher_FoldChange_LowerCutoff = Double.valueOf(PM.Fisher_LowerBoundTextField.getText()).doubleValue();
				//get two new t-test fold change cutoffs
				CutoffData.t_test_FoldChange_UpperCutoff = Double.valueOf(PM.t_test_UpperBoundTextField.getText()).doubleValue();
				CutoffData.t_test_FoldChange_LowerCutoff = Double.valueOf(PM.t_test_LowerBoundTextField.getText()).doubleValue();
				//get two new unsigned t-test fold change cutoffs
				CutoffData.unsigned_t_test_FoldChange_UpperCutoff = Double.valueOf(PM.unsigned_t_test_UpperBoundTextField.getText()).doubleValue();
				CutoffData.unsigned_t_test_FoldChange_LowerCutoff = Double.valueOf(PM.unsigned_t_test_LowerBoundTextField.getText()).doubleValue();
				runAll.startRunning();	//start running process
			} catch (IOException | NumberFormatException e) {
				// a cutoff that is not a number, or a file that cannot be read
				System.err.println(e);
				status = "Job failed.  Waiting for process request.";
			}	
			
			PM.WorkingStatus.setText(status);
			PM.RunButton.setEnabled(true);
			PM.update(PM.getGraphics());
		}
	}
}
