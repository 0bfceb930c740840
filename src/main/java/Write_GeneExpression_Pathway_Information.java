import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

// Write_GeneExpression_Pathway_Information writes a 
// gene pathway_membership matrix

public class Write_GeneExpression_Pathway_Information
{
	private fileout geneExpression_Pathway_Summary_file;
	private filein original_pathway_file;
	private String currentRow;

	/**
	 * Output row k takes the k-th entry of every pathway vector. Shorter vectors get an empty cell
	 * so the columns stay aligned. Example: with sizes 3 and 1, row 2 is "x\t\t", where x is the
	 * first vector's second entry.
	 */
	public void writeGeneExpression_Pathway_Summary(Vector geneInformation_perPathway[])throws IOException
	{
		// Open these files
		geneExpression_Pathway_Summary_file = new fileout(new String(SystemData.path + PathwayData.geneExpression_Pathway_Summary_file));
		original_pathway_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
		
		// Instantiate the current row
		currentRow = new String();
		
		// Write the pathway names
		original_pathway_file.file_lineread();
		StringTokenizer tokens = new StringTokenizer(original_pathway_file.currentline);
		tokens.hasMoreTokens();
		// Drops the first header cell. Passing "\t" also makes tab the delimiter for all later
		// nextToken calls, so names containing spaces stay whole. Consecutive tabs merge, so empty
		// header cells are dropped.
		tokens.nextToken("\t");
		while(tokens.hasMoreTokens())
		{
			currentRow = new String(currentRow + tokens.nextToken() + "\t");
		}
		
		geneExpression_Pathway_Summary_file.file_linewrite(currentRow);

		// This outer loop makes sure that you go through the intrinsic gene list
		for(int k=1; k<=PathwayData.total_expressed_genes; k++)
		{
			// Reinitialize currentRow
			currentRow = new String();
			
			// This inner loop makes sure that you go through the different pathways
			for(int l=1; l<=PathwayData.number_of_pathways; l++)
			{
				if(geneInformation_perPathway[l-1].size()>=k)
				{
					currentRow = new String(currentRow + geneInformation_perPathway[l-1].elementAt(k-1) + "\t");
				}
				if(geneInformation_perPathway[l-1].size()<k)
				{
					currentRow = new String(currentRow + "\t");
				}
			}
			
			geneExpression_Pathway_Summary_file.file_linewrite(currentRow);
		}
		
		// Close the file
		original_pathway_file.file_close();
		geneExpression_Pathway_Summary_file.file_close();
	}
}
