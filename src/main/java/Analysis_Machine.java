import java.io.IOException;

/* This BIOLOGICAL ANALYSIS MACHINE mediates communication between the 
   RUNNING PROCESSOR and the MAIN ANALYSIS ENGINES.

   Invocation through the static "order" method with requests for biological
   information...the information gets passed in form of appropriate variables...
   
   */
   
public class Analysis_Machine {
	
	/**
	 * Only "startanalyzing" does anything; any other string returns without work, and null throws
	 * NullPointerException.
	 */
	public static void order(String order_specification) throws IOException {
		if (order_specification.equals("startanalyzing")) {
			//do comparison first
			Comparison_Engine comp = new Comparison_Engine();
			// Writes and closes the comparison file that the later steps read, so it has to run
			// first.
			comp.order("compare_genefile_and_pathwayfile");
			//do pathway summary
			Update_Expressed_Genes_Per_Pathway el = new Update_Expressed_Genes_Per_Pathway();
			el.populateExpressed_Genes_per_Pathway_Vector();
			//write out pathway summary
			Write_Pathway_Summary_Information ew = new Write_Pathway_Summary_Information();
			ew.writePathwaySummary();
			//write out gene expression and pathway summary
			Generate_Gene_Information_Array_Vector GenesInformationArray_GeneratorProcess = new Generate_Gene_Information_Array_Vector();
			GenesInformationArray_GeneratorProcess.generateGeneInformation_ArrayVector();
			Write_GeneExpression_Pathway_Information ger = new Write_GeneExpression_Pathway_Information();
			ger.writeGeneExpression_Pathway_Summary(GenesInformationArray_GeneratorProcess.GeneInformation_ArrayVector);
		}
	}
	
	
}
