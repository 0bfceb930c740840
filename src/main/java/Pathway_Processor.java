import java.io.IOException;
import java.util.Vector;

public class Pathway_Processor {
	
	/**
	 * Only "startworking" acts. The order matters: the pathway, gene and data-file counts bound
	 * the scanning loops, so they are set first. The per-pathway arrays are allocated before
	 * reset_foldchanges_perPathway_Vectors fills them, and all of this happens before analysis.
	 */
	public static void order(String order_specification) throws IOException {
				
		if (order_specification.equals("startworking")) {			
			PathwayData.resetPathwayData();	//reset pathway data each run
			
			PathwayData.number_of_pathways = Information_Retrieval_Machine.getTotalPathways();
			PathwayData.number_of_genes = Information_Retrieval_Machine.getTotalGenes();

			//vector
			Information_Retrieval_Machine.populateTotal_Genes_per_Pathway_Vector();	//obtain the total number of genes/pathway from matrix file 
			//vector from data
			PathwayData.total_number_of_genes_in_data_file = Information_Retrieval_Machine.populateTotal_Genes_From_Data();	//get the data i.e. total number of genes in data file
			Information_Retrieval_Machine.populateTotal_Genes_per_Pathway_Vector_From_Data();	//get the genes per pathway from data file compared to genes per pathway from matrix file
				//stored in PathwayData.genes_per_pathway_from_data_file
			
			//per-pathway fold change and gene name vectors
			PathwayData.foldchanges_perPathway = new Vector[PathwayData.number_of_pathways];
			PathwayData.genenames_perPathway = new Vector[PathwayData.number_of_pathways];
			PathwayData.reset_foldchanges_perPathway_Vectors();
			
			//start comparing gene expression files and pathway files
			Analysis_Machine.order("startanalyzing");
		}			
	
	}

	
}
