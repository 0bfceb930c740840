import java.io.IOException;

/*
		This checks all genes in the data file and looks at the fold-change ratio 
		to determine whether to keep or not keep the gene as expressed.  If it is 
		at or above the FoldChange_UpperCutoff, or at or below the FoldChange_LowerCutoff,
		the matching pathway row is written to the comparison file and the gene and its
		fold change are recorded in PathwayData.
*/
public class Comparison_Engine {
	private filein data_file;
	private String currentGene;
	private double currentFoldChange;
	private String currentFoldChangeString;
	private Pairwise_File_Writing Pairwise_File_Process;	//object transfer to another class

	private int currentGeneNumber = 0;	//count of genes read from the data file
	
	/**
	 * Only "compare_genefile_and_pathwayfile" acts. Counters are reset here so the same object can
	 * run again.
	 */
	public void order(String process) throws IOException {

		if (process.equals("compare_genefile_and_pathwayfile")) {
			Pairwise_File_Process = new Pairwise_File_Writing();	//comparison file writing object activated
			data_file = new filein(new String(SystemData.path + PathwayData.data_file));
			currentGeneNumber = 0;
			
			// End of file is detected when file_lineread throws NullPointerException; the data
			// file is then closed and the loop left.
			while (true) {
				try {
					data_file.file_lineread();
				} catch (NullPointerException e) {
					data_file.file_close();
					break;
				}	
				
				// The gene name is the first tab token and the value is the last, so middle
				// columns are ignored.
				data_file.file_getfirstTabToken();//obtain gene name in gene file
				currentGene = data_file.currentstringtoken.trim();
			
				data_file.file_getlastTabToken();
				currentFoldChange = Double.valueOf(data_file.currentstringtoken.trim()).doubleValue();
				currentFoldChange = Log_FoldChange_Converter.convertFoldChange(currentFoldChange);
				currentFoldChangeString = data_file.currentstringtoken.trim();	
				
				currentGeneNumber++;	//add on to the gene number for each gene
				// Both bounds are inclusive; a value strictly between them writes nothing.
				if (Ratio_FoldChange_Converter.getFoldChange_from_StringRatio(currentFoldChangeString) >= PathwayData.FoldChange_UpperCutoff || Ratio_FoldChange_Converter.getFoldChange_from_StringRatio(currentFoldChangeString) <= PathwayData.FoldChange_LowerCutoff) {
					//check the comparison file and write it there
					//also write it into PathwayData that we have one more increasing gene beyond the two cutoffs we set
					Pairwise_File_Process.writeoutComparisonFile(currentGene, currentFoldChangeString);
					// TOTAL and 0TOTAL rows, in any case, still reach the comparison file but stay
					// out of the vectors. Name i and fold change i are added together so the two
					// vectors stay aligned.
					if (!currentGene.equalsIgnoreCase("TOTAL") && !currentGene.equalsIgnoreCase("0TOTAL")) {
						PathwayData.vector_of_all_genenames_beyond_cutoff.addElement(currentGene);
						PathwayData.vector_of_all_foldchanges_beyond_cutoff.addElement(currentFoldChangeString);
					}
				}
			}
			
			// Closed only after every data row has been checked.
			Pairwise_File_Process.closeComparisonFile();
		}
	}

}
