// Update_GeneRow_with_FoldChange replaces empty entries in already existing
// comparison_file entries with fold change data
//
// 1.) Since StringTokenizer is not being used to break up these rows into
//     string tokens, it cannot skip ahead and discard tokens without first
//     parsing through them. The way updatedString entries are updated is by 
//     appending tokens as they are parsed
// 2.) When a string token is available, then the token is added to updatedString,
//     followed by the corresponding fold change data
// 3.) When a string token is unavailable, then a "\t" is added to updatedString
//     and incremented to the next index

public class Update_GeneRow_with_FoldChange
{
	private String updatedString;
	private String currentToken;
	private int startIndex;
	private int endIndex;
	private int lastIndex;
	private int rowLength;
	private String currentGenename;
	
	public String updateNow(String currentRow, String geneName, String geneValue)
	{
		// currentRow must contain a tab, otherwise the first substring gets -1 and throws. The
		// fields are reset on each call, so an instance handles one row at a time.
		updatedString = new String();
		startIndex=0;
		endIndex=0;
		lastIndex=0;
		
		// Parse through the first token (genename)
		endIndex=currentRow.indexOf("\t",startIndex);
			// Place currentRow.substring(startIndex,endIndex) in the permanent stringholder for this gene
		currentToken = currentRow.substring(startIndex,endIndex);
		currentGenename = new String(currentToken);
		updatedString = new String(updatedString + currentToken + "\t");
			// Increment the start index
		startIndex=endIndex;
		
		// Find the index of the last tab in the current row
		lastIndex = currentRow.lastIndexOf("\t");
		
		// Count the total number of characters in this row
		rowLength = currentRow.length();
		
		// q is the zero-based pathway column. It advances for empty and filled columns alike,
		// keeping the vectors aligned with pathway numbers.
		int q=0;
		for(int i=1; i<=PathwayData.number_of_pathways; i++)
		{
			// startIndex always sits on a tab; reaching lastIndex means only the final column
			// remains. Example: "G1\tP1\t\tP3" with geneName v becomes "G1\tP1 *** Fold Change:
			// v\t\tP3 *** Fold Change: v", and pathways 0 and 2 receive geneValue.
			if(startIndex!=lastIndex)
			{
				// if the next character has an empty string,
				// then skip one token and append another "\t"
				// to updateString
				if(String.valueOf(currentRow.charAt(startIndex+1)).equals("\t"))
				{
					updatedString = new String(updatedString + "\t");
					startIndex+=1;
					
					//update the index of the look-through
					q=q+1;
				}
				
				// if the next character does NOT have an empty
				// string, then find the index of next tab and
				// add the string token to updateString and 
				// update start index
				else if(!String.valueOf(currentRow.charAt(startIndex+1)).equals("\t"))
				{
					// Scan the next string token
					endIndex=currentRow.indexOf("\t",startIndex+1);
					currentToken = currentRow.substring(startIndex+1,endIndex);
					
					// Append the next token and the fold change data value
					updatedString = new String(updatedString + currentToken + " *** Fold Change: " + geneName + "\t");
					
					PathwayData.foldchanges_perPathway[q].addElement(geneValue);
					PathwayData.genenames_perPathway[q].addElement(currentGenename);
					// Increment the start index
					startIndex=endIndex;
					
					//update the index of the look-through
					q=q+1;
				}
			}
			else if(startIndex==lastIndex)
			{	
				if(startIndex+1 != rowLength)
				{
					currentToken = currentRow.substring(startIndex+1,rowLength);
					updatedString = new String(updatedString + currentToken + " *** Fold Change: " + geneName);
					
					PathwayData.foldchanges_perPathway[q].addElement(geneValue);
					PathwayData.genenames_perPathway[q].addElement(currentGenename);
					
					// No tab follows the final column, so nothing more is appended.
					break;
				}
				else if(startIndex+1 == rowLength)
				{
					// The row ends in a tab, so the final column is empty.
					break;
				}
			}
		}
		
		return updatedString;
	}
}
