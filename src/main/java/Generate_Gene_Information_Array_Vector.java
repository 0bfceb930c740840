import java.io.IOException;
import java.util.Vector;

	/* This gets all expressed results ordered by pathway and has gene information for genes (but only in expressed genes) */
	public class Generate_Gene_Information_Array_Vector {
		public Vector[] GeneInformation_ArrayVector;		
		private filein comparison_file;
		private int startIndex, endIndex, lastIndex, rowLength;
		private String currentToken, currentRow;
		private int vectorIndex;
		
		/**
		 * Needs number_of_pathways already set: one Vector per pathway in matrix column order, and
		 * zero pathways gives an empty array.
		 */
		public Generate_Gene_Information_Array_Vector() throws IOException {
			GeneInformation_ArrayVector = new Vector[PathwayData.number_of_pathways];
				for (int i = 0; i < PathwayData.number_of_pathways; i++) {
					GeneInformation_ArrayVector[i] = new Vector(1);	//for each pathway
				}
			comparison_file = new filein(new String(SystemData.path + PathwayData.comparison_file));
		}
		
		/**
		 * Reads exactly total_expressed_genes rows of the comparison file.
		 */
		public void generateGeneInformation_ArrayVector() throws IOException {
			for (int j = 1; j <= PathwayData.total_expressed_genes; j++) {
				comparison_file.file_lineread();
				currentRow = new String(comparison_file.currentline);
				//go through pathways and assign the gene, fold change value to each respective vector
				startIndex = 0;
				endIndex = 0;
				lastIndex = 0;
				vectorIndex = 0;	//pointer to the vector array element we're working with
				
				// The first token is the gene name and is not stored. startIndex is left on the
				// tab after it. A row without a tab makes indexOf return -1 and substring throw.
				endIndex = currentRow.indexOf("\t", startIndex);
				currentToken = currentRow.substring(startIndex, endIndex);
				startIndex = endIndex;
				
				lastIndex = currentRow.lastIndexOf("\t");
				rowLength = currentRow.length();
				// Two adjacent tabs mean an empty cell, and only the pathway index moves on. For
				// "g\t\t1.2\tx", pathway 0 gets nothing, pathway 1 gets "1.2" and pathway 2 gets
				// "x".
				for (int i = 1; i <= PathwayData.number_of_pathways; i++) {
					if (startIndex != lastIndex && String.valueOf(currentRow.charAt(startIndex+1)).equals("\t") == true) {
						startIndex++;	//skip this tab (only when it follows after another tab)
						vectorIndex++;
					} else {	//last pathway token OR not an empty token
						if (startIndex != lastIndex && String.valueOf(currentRow.charAt(startIndex+1)).equals("\t") == false) {
							endIndex = currentRow.indexOf("\t", startIndex+1);
							currentToken = currentRow.substring(startIndex+1, endIndex);
							GeneInformation_ArrayVector[vectorIndex].addElement(currentToken); //add one pathway token
							startIndex = endIndex;
							vectorIndex++;
						} else if (startIndex == lastIndex) {
							// A row ending in a tab leaves its last pathway empty.
							if (startIndex+1 != rowLength) {
								currentToken = currentRow.substring(startIndex+1, rowLength);
								GeneInformation_ArrayVector[vectorIndex].addElement(currentToken);
								break;	//last token of the row has been taken
							} else if (startIndex+1 == rowLength) {
								break;	//row ends with a tab, nothing left to take
							}	
						}
					}
				}
			}
			comparison_file.file_close();			
		}	
	}
