/*
 * Sets the run to Fisher exact test mode, copies the Fisher fold-change cutoffs into PathwayData,
 * derives result file names, then starts the pathway processor.
 */
import java.io.IOException;

public class runAll{

	public static void startRunning() throws IOException {

		CutoffData.Fisher_t_unsignedt_Process = new String("Fisher_Exact_Test_");	

		PathwayData.FoldChange_UpperCutoff=CutoffData.Fisher_FoldChange_UpperCutoff;
		PathwayData.FoldChange_LowerCutoff=CutoffData.Fisher_FoldChange_LowerCutoff;

		PathwayData.setResultFileNames_based_on_LRT_t_unsignedt_Process();

		Pathway_Processor.order("startworking");

	}

}
