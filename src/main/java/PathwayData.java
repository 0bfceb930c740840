import java.util.Vector;

/**
 * All state is static and shared across runs, so resetPathwayData must run before each run or the
 * vectors keep the earlier entries.
 */
public class PathwayData {
	public static int number_of_pathways = 0;					//number of pathways
	public static int number_of_genes = 0;						//number of genes in library
	/**
	 * Entries are counts kept as Strings; index i is pathway i in matrix column order.
	 */
	public static Vector total_genes_per_pathway = new Vector(1);		//vector of total genes per pathway array with actual number of genes (total number of genes in each pathway)
	
	public static Vector expressed_genes_per_pathway = new Vector(1);	//expressed genes per pathway
	public static int total_expressed_genes = 0;				//number of genes in the comparison file

	//vector information for expressed genes (used only for creating the full vector of expressed genes)
	public static Vector vector_of_all_genenames_beyond_cutoff = new Vector(1);			//vector containing all genes beyond the cutoff values
	public static Vector vector_of_all_foldchanges_beyond_cutoff = new Vector(1);		//corresponding fold change values for these genes

	/*information gained from comparing data and pathway files to find exclusions.*/
	public static int total_number_of_genes_in_data_file = 0;		//stores number of genes in data file to compare to # in matrix file
	public static Vector genes_per_pathway_from_data_file = new Vector(1);	//for each pathway (by order as in matrix data)
	
	/**
	 * Both bounds are inclusive in Comparison_Engine.
	 */
	public static double FoldChange_UpperCutoff = 5;
	public static double FoldChange_LowerCutoff = 0.2;

	public static String pathway_matrix_file = new String("library\\pathway_file\\pathway_file.txt");
	public static String comparison_file = new String("library\\processing\\_comparison_file.txt");
	
	//all result files stored in results directory
	public static String pathway_summary_file = new String("results\\pathway_summary_file.txt");
	public static String geneExpression_Pathway_Summary_file = new String("results\\gene_expression_pathway_summary_file.txt");
	
	public static String data_file = new String("data\\data.txt");

	public static Vector foldchanges_perPathway[] = null;
	public static Vector genenames_perPathway[] = null;

	
	/**
	 * Cutoffs and file names are not reset and keep their values between runs.
	 */
	public static void resetPathwayData() {
		//resets only values...uses PathwayData again and again for every run
		number_of_pathways = 0;
		number_of_genes = 0;
		total_genes_per_pathway = new Vector(1);
		expressed_genes_per_pathway = new Vector(1);
		total_expressed_genes = 0;
		vector_of_all_genenames_beyond_cutoff = new Vector(1);
		vector_of_all_foldchanges_beyond_cutoff = new Vector(1);
		total_number_of_genes_in_data_file = 0;
		genes_per_pathway_from_data_file = new Vector(1);
		foldchanges_perPathway = null;
		genenames_perPathway = null;	
	}

	/**
	 * Both arrays must be allocated first and with equal length. Null throws NullPointerException,
	 * and a shorter genenames_perPathway throws ArrayIndexOutOfBoundsException.
	 */
	public static void reset_foldchanges_perPathway_Vectors() {
		for (int i = 0; i < foldchanges_perPathway.length; i++) {
			foldchanges_perPathway[i] = new Vector(1);
			genenames_perPathway[i] = new Vector(1);
		}
	}

	/**
	 * Restores both result file names to their defaults.
	 */
	public static void setResultFileNames_based_on_LRT_t_unsignedt_Process() {
		//set the result file names again to proper pathway summary and gene exp and pathway summary text and names file
		pathway_summary_file = new String("results\\pathway_summary_file.txt");
		geneExpression_Pathway_Summary_file = new String("results\\gene_expression_pathway_summary_file.txt");
	}
	
}
