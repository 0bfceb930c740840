/*
 * Copies matrix rows for selected genes into the comparison file. Each writeoutComparisonFile call
 * rereads the pathway matrix and skips its two header rows. It then writes every row whose first
 * tab token matches the gene, ignoring case, after Update_GeneRow_with_FoldChange rewrites it.
 * closeComparisonFile must follow the last gene.
 */
import java.io.IOException;

public class Pairwise_File_Writing {
	fileout comparison_file = new fileout(new String(SystemData.path + PathwayData.comparison_file));	
	filein pathway_file;
	Update_GeneRow_with_FoldChange RowUpdatingProcess;

	public Pairwise_File_Writing() throws IOException {
		RowUpdatingProcess = new Update_GeneRow_with_FoldChange();
	}
	
	public void closeComparisonFile() throws IOException {
		comparison_file.file_close();
	}
	
	public void writeoutComparisonFile(String currentGene, String currentFoldChangeString) throws IOException {
		// Reopened on each call, so every gene costs one full pass over number_of_genes rows.
		pathway_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
		pathway_file.file_lineread();
		pathway_file.file_lineread();
		
		//for each gene
		for (int i = 1; i <= PathwayData.number_of_genes; i++) {
			pathway_file.file_lineread();
			pathway_file.file_getfirstTabToken();
			if (pathway_file.currentstringtoken.equalsIgnoreCase(currentGene)) {
				//write the matching pathway row, updated with the fold change, to the comparison file
				comparison_file.file_linewrite(new String(RowUpdatingProcess.updateNow(pathway_file.currentline, Ratio_FoldChange_Converter.getFoldChange_as_String(currentFoldChangeString), currentFoldChangeString)));
			}
		}
		pathway_file.file_close();
	}
	
}
