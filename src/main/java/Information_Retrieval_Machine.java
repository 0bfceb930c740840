import java.io.IOException;
import java.util.StringTokenizer;

public class Information_Retrieval_Machine {
	
	
	/*this obtains the number of pathways from the matrix of pathways, genes and fold changes by finding the number of columns */
	public static int getTotalPathways() throws IOException {
		int TotalPathways = 0;
		filein matrix_file = new filein(new String(SystemData.path +  PathwayData.pathway_matrix_file));
		matrix_file.file_lineread();
		StringTokenizer st = new StringTokenizer(matrix_file.currentline);
			while (st.hasMoreTokens()) {
				st.nextToken("\t");
				TotalPathways++;
			}
		TotalPathways--;
		matrix_file.file_close();
		return TotalPathways;
	}
	
	
	/*this obtains the gene size from the matrix of pathways, genes and cutoffs by finding the number of rows */
	public static int getTotalGenes() throws IOException {
		int TotalGenes = 0;
		filein matrix_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
		try {
			while (true) {
				matrix_file.file_lineread();
				TotalGenes++;
			}	
		} catch (NullPointerException e) {
			//ok...done
			matrix_file.file_close();
			TotalGenes = TotalGenes-2;	//since don't use first two rows of number of pathways per gene (idx) and names of pathways
			return TotalGenes;
		}			
	}

	/*populates vector of genes per pathway in matrix file first */
	public static void populateTotal_Genes_per_Pathway_Vector() throws IOException {
			//read through pathway matrix files and populate a vector with array of total genes in each pathway
			
			filein matrix_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
			// Splits on the default whitespace delimiters, not on tabs only.
			matrix_file.file_lineread();
			matrix_file.file_lineread();
			StringTokenizer st = new StringTokenizer(matrix_file.currentline);
			st.hasMoreTokens();
			st.nextToken();
			while (st.hasMoreTokens()) {
				String gene_size = st.nextToken().trim();
				PathwayData.total_genes_per_pathway.addElement(gene_size);
			}	
			matrix_file.file_close();
	}
		
	/*counts the number of genes (lines) in the comparison file*/
	public static void countGenesinComparisonFile() throws IOException {
		int TotalGenes = 0;
		filein comp_file = new filein(new String(SystemData.path + PathwayData.comparison_file));
		try {
			while (true) {
				comp_file.file_lineread();
				TotalGenes++;
			}	
		} catch (NullPointerException e) {
			//ok...done
			comp_file.file_close();
			PathwayData.total_expressed_genes = TotalGenes;
		}			
	}

	/*obtains total number of genes in the original data file to compare with total number of genes in matrix file*/
	public static int populateTotal_Genes_From_Data() throws IOException {
		//count the lines of the data file
			int TotalGenes = 0;
			filein data_file = new filein(new String(SystemData.path + PathwayData.data_file));	//read content of data
			try {
				while (true) {
					data_file.file_lineread();
					TotalGenes++;
				}	
			} catch (NullPointerException e) {
				data_file.file_close();
				return TotalGenes;
			}
	}
	
	/*populates vector of genes per pathway in data file*/
	public static void populateTotal_Genes_per_Pathway_Vector_From_Data() throws IOException {
			int total_genes_per_pathway_in_data_file = 0;
			filein data_file = new filein(new String(SystemData.path + PathwayData.data_file));	//read content of data
			filein matrix_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
			for (int j = 1; j <= PathwayData.number_of_pathways; j++) {	//for each pathway
				//for each gene in the pathway...check for gene existence in data file
				total_genes_per_pathway_in_data_file = 0;	//reset counts for each new pathway
				matrix_file.file_close();
				matrix_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));
				matrix_file.file_lineread();
				matrix_file.file_lineread();
				for (int i = 1; i <= PathwayData.number_of_genes; i++) {
					//go through each gene for the current pathway
					matrix_file.file_lineread();
					String current_row = matrix_file.currentline;
					int endIndex = 0;
					StringTokenizer st = new StringTokenizer(current_row);
					st.hasMoreTokens();
					String current_gene_name = st.nextToken();	//obtain the current gene for comparison
					// Each pass cuts the row at the first tab after position 1. After j passes the
					// row starts with the tab before column j. If no tab is left, indexOf gives -1
					// and substring throws.
					for (int k = 1; k <= j; k++) {	//mozy along until we get to the right pathway token
						endIndex = current_row.indexOf("\t", 1);
						current_row = new String(current_row.substring(endIndex, current_row.length()));
					}
					// More than one character, and no tab right after the leading one, means
					// column j holds a value.
					if (current_row.length() > 1) {
						if (String.valueOf(current_row.charAt(1)).equals("\t") == false) {
							//now compare w/ all genes in data file
							data_file.file_close();
							data_file = new filein(new String(SystemData.path + PathwayData.data_file));
							for (int l = 1; l <= PathwayData.total_number_of_genes_in_data_file; l++) {
								data_file.file_lineread();
								StringTokenizer gene_token = new StringTokenizer(data_file.currentline);
								gene_token.hasMoreTokens();
								if (current_gene_name.equalsIgnoreCase(gene_token.nextToken())) {
									total_genes_per_pathway_in_data_file++;
								}
							}
						}
					}//end if (current_row has a fold change for pathway we want to know about)						
					
				} //finished going through genes in this pathway		
					
				// Added even when zero, so the vector has exactly one entry per pathway.
				PathwayData.genes_per_pathway_from_data_file.addElement(Integer.toString(total_genes_per_pathway_in_data_file));			
			}
			matrix_file.file_close();
			data_file.file_close();
	}

}
