/*
 * Builds a tab-separated pathway summary table, one row per pathway, from results already held in
 * the shared static PathwayData and CutoffData. writePathwaySummary first reads the pathway names
 * from the header line of the pathway matrix file. It then does a first pass that stores each
 * pathway's counts and ratios in local arrays indexed by pathway position. A second pass feeds
 * those counts to Pathway_Summary_Calculator for the Fisher value and pathway direction, and
 * writes the row. convertToFisherVector combines the two into a signed Fisher value.
 */
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.StringTokenizer;

public class Write_Pathway_Summary_Information{

	private fileout pathway_summary_file;
	private filein original_pathway_file;
	private double Fisher_Exact_Test=0.0;
	private double t_test=0.0;	
	private double Upregulation_Downregulation_of_Pathway=0.0;	
	private double p_value_for_t_test=0.0; 
	private double unsigned_t_test=0.0; 
	private double p_value_for_unsigned_t_test=0.0;
	private double Percent;
	private double Significance;
	private int geneCount;
	private int total_number_of_genes_in_pathway;
	private double P, G, Cg, Cp;

	public void writePathwaySummary() throws IOException{

		pathway_summary_file=new fileout(SystemData.path +PathwayData.pathway_summary_file) ;
		original_pathway_file = new filein(new String(SystemData.path + PathwayData.pathway_matrix_file));

		// Only the first line is read; its tab-separated fields after the first name the pathways,
		// in the same order as the per-pathway lists indexed below.
		original_pathway_file.file_lineread();

		StringTokenizer st = new StringTokenizer(original_pathway_file.currentline);
        st.hasMoreTokens();
		// Skips the leading column label so the loop below sees only pathway names.
		st.nextToken("\t");
		// Each cutoff-dependent column heading carries the fold-change cutoff pair, e.g. "( 0.5,
		// 2.0 )".
		pathway_summary_file.file_linewrite(new String("Genes in Pathway present in the Data File"+"\t"+new String("Genes exceeding Fold Change Cutoff"+" ( "+ Double.toString(CutoffData.Fisher_FoldChange_LowerCutoff)+", "+Double.toString(CutoffData.Fisher_FoldChange_UpperCutoff)+" )")+ "\t" + new String("Fisher Exact Test"+" ( "+ Double.toString(CutoffData.Fisher_FoldChange_LowerCutoff)+", "+Double.toString(CutoffData.Fisher_FoldChange_UpperCutoff)+" )")+"\t"+ new String("Upregulation/Downregulation of Pathway"+" ( "+ Double.toString(CutoffData.Fisher_FoldChange_LowerCutoff)+", "+Double.toString(CutoffData.Fisher_FoldChange_UpperCutoff)+" )")+"\t"+ new String("Signed Fisher Exact Test"+" ( "+ Double.toString(CutoffData.Fisher_FoldChange_LowerCutoff)+", "+Double.toString(CutoffData.Fisher_FoldChange_UpperCutoff)+" )")+"\t"+"Pathway"));

        int i=0;
		double [] percent;
		
		percent = new double[PathwayData.number_of_pathways];

		int[] no_of_genes; 
        no_of_genes = new int[PathwayData.number_of_pathways];

		int[] total_no_of_genes; 
        total_no_of_genes = new int[PathwayData.number_of_pathways];

        double[] significance;
        significance = new double[PathwayData.number_of_pathways];

        String [] Pathway;

		Pathway = new String[PathwayData.number_of_pathways];


		// Runs once per header name, using i as the index into the PathwayData lists, so the
		// header must not name more pathways than number_of_pathways.
		while(st.hasMoreTokens()){

			geneCount = PathwayData.foldchanges_perPathway[i].size();

			total_number_of_genes_in_pathway=Integer.valueOf((String) PathwayData.total_genes_per_pathway.elementAt(i)).intValue();
			Percent = geneCount * 100.0/total_number_of_genes_in_pathway;

			// Pathway hit fraction over overall expressed fraction, e.g. (12/48) / (300/3000) =
			// 0.25 / 0.1 = 2.5; a pathway total of zero gives a non-finite value instead of an
			// exception.
			Significance = ( geneCount/(double)total_number_of_genes_in_pathway) / ((double)PathwayData.total_expressed_genes/PathwayData.number_of_genes);
			
			percent[i]=Percent;
			no_of_genes[i]=geneCount;
			significance[i]=Significance;
			Pathway[i]=new String(st.nextToken("\t"));
			total_no_of_genes[i]=total_number_of_genes_in_pathway;

			i++;
		}	

		int n=0;
		// Walks all number_of_pathways entries; any entry the header loop did not fill has a null
		// name and zero counts.
		for (n=0; n<PathwayData.number_of_pathways; n++){

			P=Integer.valueOf((String) PathwayData.genes_per_pathway_from_data_file.elementAt(n)).intValue();
			G=PathwayData.total_number_of_genes_in_data_file;        
			Cp=no_of_genes[n];
			Cg=PathwayData.total_expressed_genes; 

            Fisher_Exact_Test = Pathway_Summary_Calculator.get_Fisher_Exact_Test(P,G,Cg, Cp);
				
			Upregulation_Downregulation_of_Pathway = Pathway_Summary_Calculator.get_average_inside_outside(n);

			// DecimalFormat("#") prints the counts without decimals, e.g. 12.0 becomes "12".
			pathway_summary_file.file_linewrite(new String(((new DecimalFormat("#")).format(P))+"\t"+((new DecimalFormat("#")).format(Cp))+ "\t"+Double.toString(Fisher_Exact_Test) +"\t" + Double.toString(Upregulation_Downregulation_of_Pathway) +"\t"+ Double.toString(convertToFisherVector(Fisher_Exact_Test, Upregulation_Downregulation_of_Pathway)) + "\t"+Pathway[n] ));

		} 

		pathway_summary_file.file_close();
		original_pathway_file.file_close();
	}

	// Signs the Fisher value by pathway direction; a pathway with no direction gets 1
	private static double convertToFisherVector(double fExact, double fROP){
	double fisher_vector=fExact;
		if(fROP>0){
			fisher_vector=fExact*1;
		}
		// A negative direction negates the Fisher value, e.g. 0.02 with direction -1.3 gives
		// -0.02.
		if(fROP<0){
			fisher_vector=fExact*-1;
			
			// Keeps down-regulated values at or below -0.0001, so a tiny value such as 0.00003
			// still reads as negative.
			if (fisher_vector>=(-.0001)){
			fisher_vector=-.0001;
			}
		}
		if(fROP==0){
			fisher_vector=1;
		}
	
	return fisher_vector;
	}	

}
