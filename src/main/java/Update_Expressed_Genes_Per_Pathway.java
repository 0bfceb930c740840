import java.io.IOException;

// Update_Expressed_Genes_Per_Pathway extracts the total number of
// expressed genes per pathway for all the pathways contained in
// the study

public class Update_Expressed_Genes_Per_Pathway
{
	private filein comparison_file;
	private int n_hold;
	private String currentRow;
	
	public void populateExpressed_Genes_per_Pathway_Vector()throws IOException
	{	
		// Count the genes in the comparison file
		Information_Retrieval_Machine.countGenesinComparisonFile();
		
		// The count for pathway i is stored as a string at index i-1 of
		// expressed_genes_per_pathway.
		for(int i=1; i<=PathwayData.number_of_pathways; i++)
		{
			// Open the next row, corresponding to the expression report
			// where each fold change of the expression report has an appended
			// pathway index
			comparison_file = new filein(SystemData.path + PathwayData.comparison_file);
			
			// Count the expressed genes of this pathway
			n_hold = 0;
			
			// The file is reopened for each pathway, and exactly total_expressed_genes lines are
			// read from its start.
			for(int j=1; j<=PathwayData.total_expressed_genes; j++)
			{
				comparison_file.file_lineread();
				currentRow = comparison_file.currentline;
				
				// Strip the leading tokens up to the column of pathway i
				for(int q=1; q<=i; q++)
				{
					// Searching from index 1 skips a leading tab, so each pass advances one
					// column. Each row needs at least i tabs, otherwise indexOf returns -1 and
					// substring throws. Example: "G\tA\t\tC" with i=2 leaves "\t\tC", an empty
					// column, so that row is not counted.
					currentRow = new String(currentRow.substring(currentRow.indexOf("\t",1), currentRow.length()));
				}
				
				// Increment the gene count if and only if the following two criteria are satisfied:
				// 1.) The length of currentRow is greater than 1
				// 2.) The second entry of currentRow is NOT "\t"
				//
				// Condition 1.) removed those rows in which:
				// 1.) In the comparison_file, there is an entry associated with the pathway number,
				//     but there is NO gene name
				// 2.) The row is blank
				//
				// Condition 2.) removed those rows in which:
				// 1.) In the comparison_file, there is an entry associated with the pathway number,
				//     but this gene name is a duplicate gene name of another and no other string token
				//     needs to be removed from the row
				//
				// If any of these criteria are NOT satisfied, then the gene has no pathway
				// alloted to it
				if(currentRow.length()>1 && !String.valueOf(currentRow.charAt(1)).equals("\t"))
				{
					n_hold++;
				}
			}
			
			// Add the n_hold int to the PathwayData.expressed_genes_per_pathway Vector
			PathwayData.expressed_genes_per_pathway.addElement(Integer.toString(n_hold));
			comparison_file.file_close();
		}
		
		comparison_file.file_close();
	}
}
