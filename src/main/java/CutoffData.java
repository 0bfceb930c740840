/**
 * Holds shared static cutoffs; ButtonHandler overwrites all six fold-change bounds from its text
 * fields before each run, so these are defaults.
 */
public class CutoffData {
	/**
	 * Each default pair is reciprocal: 0.2 = 1/5.
	 */
	public static double Fisher_FoldChange_UpperCutoff = 5;
	public static double Fisher_FoldChange_LowerCutoff = 0.2;
	
	public static double t_test_FoldChange_UpperCutoff = 5;
	public static double t_test_FoldChange_LowerCutoff = 0.2;

	public static double unsigned_t_test_FoldChange_UpperCutoff = 5;
	public static double unsigned_t_test_FoldChange_LowerCutoff = 0.2;
	public static String combined_pathway_summary_file = new String("results\\combined_pathway_summary_file.txt");
	
	public static String Fisher_t_unsignedt_Process = new String();
	
}
