import cern.jet.random.AbstractDistribution;
import cern.jet.random.HyperGeometric;

// Pathway_Summary_Calculator contains several methods which calculate an 
// individual pathway's summary characteristics based on the different
// cutoff criterias. The series of functions included include:
// 1.) Fisher Exact Test: obtain the probability that sampled genes belong
//     to the pathway
// 2.) Log Likelihood Ratio Test: obtain the Bayesian probability that sampled genes
//     belong to the pathway
// 3.) Signed t Statistic: Unpaired difference of the means
// 4.) Unsigned t Statistic: Unpaired difference of the means


public class Pathway_Summary_Calculator
{
	// These values determine whether the average values are well-defined numerical
	// values
	private static boolean isAverageWithinPathwayExistent;
	/**
	 * Shared by every call. Each average method overwrites its own flag, so callers must read the
	 * flags right after computing both averages, and concurrent calls would see each other's
	 * values.
	 */
	private static boolean isAverageOutsidePathwayExistent;
	
	//  Must be in the format of p(x) = b(x; n, p) where n>=r where n and p are the hypergemometric parameters
	//  We will be concerned with the probability that AT LEAST r genes are in our pathway.
	//  Because our objective is to look for under- or over-representation of a particular pathway,
	//  a one-sided test suffices.
	//  N = total number genes
	//  m = genes of interest
	//  n = sample size of EACH round
	//  r = number of genes of interest in this level that is chosen to be considered in the big sample
	//  x = random variate indicating how many objects are genes of interest
	public static double get_Fisher_Exact_Test(double n, double N, double m, double r)
	{
		double p = 0.0;
		// Upper tail P(X >= r) of the hypergeometric, with N, m and n truncated to int. Example:
		// N=4, m=2, n=2, r=1 gives 1 - P(X=0) = 1 - 1/6 = 5/6. Only pdf is used, so the random
		// generator has no effect on the result.
		HyperGeometric h = new HyperGeometric((int) N, (int) m, (int)n, AbstractDistribution.makeDefaultGenerator());
		// With r = 0 the loop sums the whole distribution, giving about 1.0.
		for(int x=(int)r; x<=n; x++)
		{
			p += h.pdf(x);
		}
		return p;
	}
	
	// This test will tell whether a set of data indicates that one statistical model 
	// (in this case, the alternative hypothesis model) explains the observed data better
	// than another (in this case, the null hypothesis model).
	public static double get_LRT(double n, double N, double x, double p)
	{
		double likelihood_ratio = 0.0;
		try
		{
			// Twice the log of the binomial likelihood at the observed rate x/n over that at the
			// background rate p/N. Example: n=10, x=5, p=10, N=100 gives 0.5^10 / (0.1^5 * 0.9^5)
			// ≈ 165.4, so the result is about 10.22. Math.pow(0, 0) is 1, so x=0 or x=n keeps the
			// zero-base factor at 1.
			likelihood_ratio = 2.0 * Math.log(
				(    Math.pow((x/n), x) * Math.pow((1.0-(x/n)), (n-x))    ) / (   Math.pow((p/N), x) * Math.pow((1.0-(p/N)), (n-x))   )
			);
		}
		catch(ArithmeticException a)
		{
			likelihood_ratio = 0.0;
		}
	    return likelihood_ratio;
	}
	
	// Get the signed difference of its corresponding means across the different levels selected
	public static double get_average_inside_outside(int row_number)
	{
		// Get the leftside (inside) average
		double result = 0.0;
		// Both averages must be computed before the flags are read, because each call resets its
		// own flag.
		double average_inside = get_average_within_pathway(row_number);
	    
		// Get the rightside (outside) average
		double average_outside = get_average_outside_pathway(row_number);
		
		// Return the difference of the inside and outside averages
		if (isAverageWithinPathwayExistent && isAverageOutsidePathwayExistent)
		{
			// If either group has no finite average, the difference stays 0.0.
			result = average_inside - average_outside;
		}
		
		return result;
	}
	
	// This t statistic measures likelihood that an observed difference (average_differences_inside_outside)
	// could have occurred by chance. The smaller the probability (likelihood), 
	// the greater the contrast between the two groups (inside the pathway and outside the pathway)
	// NOTE: Unpaired data so t_statistic may become negative. If negative entries are thrown
	// off, then we have to use the unsigned t_test
	public static double get_t_test(int row_number, double total_genes_in_this_pathway, double total_expressed_genes)
	{
		double t_statistic = 0.0;
		double average_inside = 0.0;
		double average_differences_inside_outside =0.0;
		double average_outside = 0.0;
		double variance_inside = 0.0;
		double variance_outside = 0.0;
		
		// Get the leftside (inside) average
		average_inside = get_average_within_pathway(row_number);
	    
		// Get the rightside (outside) average
		average_outside = get_average_outside_pathway(row_number);
		
		// The two average calls above set these flags. The variance calls below recompute the
		// averages and set the flags again to the same values.
		if (isAverageWithinPathwayExistent && isAverageOutsidePathwayExistent)
		{
			// Get the leftside (inside) variance
			variance_inside = get_variance_within_pathway(row_number);
			
			// Get the rightside (outside) variance
			variance_outside = get_variance_outside_pathway(row_number);
			
			// Get the t-statistic
			average_differences_inside_outside = average_inside - average_outside;
			
			try
			{
				// Welch-style statistic: difference of means over sqrt(vi/ni + vo/no), where no is
				// expressed genes minus pathway genes. Example: difference 1.0, vi=0.5, ni=10,
				// vo=2.0, no=90 gives sqrt(0.05 + 0.0222) ≈ 0.269 and t ≈ 3.72.
				t_statistic = average_differences_inside_outside /
					                    Math.sqrt(   (variance_inside/total_genes_in_this_pathway)  +  (variance_outside/(total_expressed_genes-total_genes_in_this_pathway))    );
			}
			catch(ArithmeticException a)
			{
				t_statistic = 0.0;
			}
			
			// Check whether t_statistic is a valid number
			if(Double.toString(t_statistic).equals("NaN"))
			{
				// A zero denominator in double arithmetic gives NaN or Infinity instead of an
				// exception, and both are reported as 0.0.
				t_statistic = 0.0;
			}
			
			// Check whether t_statistic is a valid number
			if(Double.toString(Math.abs(t_statistic)).equals("Infinity"))
			{
				t_statistic = 0.0;
			}
	
			// Check whether the variances are zero
			if(variance_inside==0.0 || variance_outside==0.0)
			{
				// A group with fewer than two values, or with all values equal, has variance 0.0,
				// and such a pathway always scores 0.0.
				t_statistic = 0.0;
			}
		}
		
		return t_statistic;
	}
	
	// The UNSIGNED t statistic measures likelihood that an observed difference (average_differences_inside_outside)
	// could have occurred by chance. The smaller the probability (likelihood), 
	// the greater the contrast between the two groups (inside the pathway and outside the pathway).
	// NOTE: Unpaired data and we may prefer to be concerned only with the magnitude of the difference,
	// rather than the direction of the difference
	public static double get_unsigned_t_test(int row_number, double total_genes_in_this_pathway, double total_expressed_genes)
	{
		double t_statistic = 0.0;
		double average_inside = 0.0;
		double average_differences_inside_outside =0.0;
		double average_outside = 0.0;
		double variance_inside = 0.0;
		double variance_outside = 0.0;
		
		// Get the leftside (inside) average
		average_inside = get_unsigned_average_within_pathway(row_number);
	    
		// Get the rightside (outside) average
		average_outside = get_unsigned_average_outside_pathway(row_number);
		
		// Same steps as get_t_test but on unsigned ratios, so the statistic compares magnitudes
		// and loses the direction.
		if (isAverageWithinPathwayExistent && isAverageOutsidePathwayExistent)
		{
			// Get the leftside (inside) variance
			variance_inside = get_unsigned_variance_within_pathway(row_number);
			
			// Get the rightside (outside) variance
			variance_outside = get_unsigned_variance_outside_pathway(row_number);
			
			// Get the t-statistic
			average_differences_inside_outside = average_inside - average_outside;
			
			try
			{
				t_statistic = average_differences_inside_outside /
					                    Math.sqrt(   (variance_inside/total_genes_in_this_pathway)  +  (variance_outside/(total_expressed_genes-total_genes_in_this_pathway))    );
			}
			catch(ArithmeticException a)
			{
				t_statistic = 0.0;
			}
	
	
			// Check whether t_statistic is a valid number
			if(Double.toString(t_statistic).equals("NaN"))
			{
				t_statistic = 0.0;
			}
	
			if(Double.toString(Math.abs(t_statistic)).equals("Infinity"))
			{
				t_statistic = 0.0;
			}
	
			// Check whether the variances are zero
			if(variance_inside==0.0 || variance_outside==0.0)
			{
				t_statistic = 0.0;
			}
		}
		
		return t_statistic;
	}
	
	// Get the average difference within pathway
	private static double get_average_within_pathway(int row_number)
	{
		double sum = 0.0;
		
		// These lines find the sum
		for(int i=0; i<PathwayData.foldchanges_perPathway[row_number].size(); i++)
		{
			// Each entry is a numeric string; Double.valueOf throws NumberFormatException on text
			// that is not a number.
			sum = sum + (Log_FoldChange_Converter.convertFoldChange(Double.valueOf(((String) PathwayData.foldchanges_perPathway[row_number].elementAt(i)).trim()).doubleValue()));
		}
		
		// The flag is set before the checks so that only a failed check clears it.
		isAverageWithinPathwayExistent = true;
		double average = 0.0;
		try
		{
			average = sum / PathwayData.foldchanges_perPathway[row_number].size();
		}
		catch(ArithmeticException a)
		{
			isAverageWithinPathwayExistent = false;
			average = 0.0;
		}

		// Check whether average is a valid number
		if(Double.toString(average).equals("NaN"))
		{
			// An empty pathway gives 0/0 = NaN. The flag is cleared but the NaN itself is
			// returned.
			isAverageWithinPathwayExistent = false;
		}
		
		if(Double.toString(average).equals("Infinity"))
		{
			isAverageWithinPathwayExistent = false;
			average = 0.0;
		}
		
		return average;
	}
	
	// Get the average difference outside pathway
	private static double get_average_outside_pathway(int row_number)
	{
		double sum = 0.0;
		double average = 0.0;
		
		// These lines find the sum
		int count=0;
		int searchString_found;
		String genename;
		// A gene counts as outside when its name matches no name in this pathway, ignoring case.
		// The whole pathway list is scanned for every gene.
		for(int i_main=0; i_main<PathwayData.vector_of_all_genenames_beyond_cutoff.size(); i_main++)
		{
			genename = new String((String) PathwayData.vector_of_all_genenames_beyond_cutoff.elementAt(i_main));
			searchString_found=0;
			for(int i_pathways_of_interest=0; i_pathways_of_interest<PathwayData.genenames_perPathway[row_number].size(); i_pathways_of_interest++)
			{
				if(((String) PathwayData.genenames_perPathway[row_number].elementAt(i_pathways_of_interest)).equalsIgnoreCase(genename))
				{
					searchString_found = 1;
				}
			}
			
			// If searchString is not found in this level, then this observation is not within the
			// pathway, but is outside of the pathway
			if(searchString_found==0)
			{
				// Fold changes are read at the same index as the gene name, so both vectors must
				// be parallel and of equal length.
				sum = sum + (Log_FoldChange_Converter.convertFoldChange(Double.valueOf(((String) PathwayData.vector_of_all_foldchanges_beyond_cutoff.elementAt(i_main)).trim()).doubleValue()));
				
				// Note how you incremented the number of expressed genes within a pathway
				count++;
			}
		}
		isAverageOutsidePathwayExistent = true;
		// No outside genes gives 0/0 = NaN, which clears the flag.
		average = sum / count;
		
		// Check whether average is a valid number
		if(Double.toString(average).equals("NaN"))
		{
			isAverageOutsidePathwayExistent = false;
		}
		
		if(Double.toString(average).equals("Infinity"))
		{
			isAverageOutsidePathwayExistent = false;
			average = 0.0;
		}
		return average;
	}
	
	// Get the variance within pathway scores
	private static double get_variance_within_pathway(int row_number)
	{
		double sum_terms = 0.0;
		double variance = 0.0;
		
		// Recomputing the average also resets isAverageWithinPathwayExistent.
		double average_within_pathway = get_average_within_pathway(row_number);
		
		for(int i=0; i<PathwayData.foldchanges_perPathway[row_number].size(); i++)
		{
			sum_terms = sum_terms + Math.pow(  (   Log_FoldChange_Converter.convertFoldChange(     Double.valueOf(  ((String) PathwayData.foldchanges_perPathway[row_number].elementAt(i)).trim()  ).doubleValue()     ) - average_within_pathway   ), 2);
		}
		// Sample variance with an n - 1 divisor over the converted values. Example: 1, 2, 3 have
		// mean 2 and variance (1 + 0 + 1) / 2 = 1. A single value gives 0/0 = NaN, which is reset
		// to 0.0 below.
		variance = sum_terms / (PathwayData.foldchanges_perPathway[row_number].size()-1);
		
		// Check whether variance is a valid number
		if(Double.toString(variance).equals("NaN"))
		{
			variance = 0.0;
		}
		return variance;
	}
	
	// Get the variance outside pathway scores
	private static double get_variance_outside_pathway(int row_number)
	{
		double sum_terms = 0.0;
		double variance = 0.0;
		
		// Recomputing the average also resets isAverageOutsidePathwayExistent.
		double average_outside_pathway = get_average_outside_pathway(row_number);
		int count = 0;
		int searchString_found;
		String genename;
		for(int i_main=0; i_main<PathwayData.vector_of_all_genenames_beyond_cutoff.size(); i_main++)
		{
			genename = new String((String) PathwayData.vector_of_all_genenames_beyond_cutoff.elementAt(i_main));
			searchString_found=0;
			for(int i_pathways_of_interest=0; i_pathways_of_interest<PathwayData.genenames_perPathway[row_number].size(); i_pathways_of_interest++)
			{
				if(((String) PathwayData.genenames_perPathway[row_number].elementAt(i_pathways_of_interest)).equalsIgnoreCase(genename))
				{
					searchString_found = 1;
				}
			}
			
			// If searchString is not found in this level, then this observation is not within the
			// pathway, but is outside of the pathway
			if(searchString_found==0)
			{
				sum_terms = sum_terms + Math.pow(   (   Log_FoldChange_Converter.convertFoldChange(Double.valueOf(((String) PathwayData.vector_of_all_foldchanges_beyond_cutoff.elementAt(i_main)).trim()).doubleValue())     -    average_outside_pathway   ), 2);
				
				// Note how you incremented the number of expressed genes within a pathway
				count ++;
			}
		}
		// Same n - 1 divisor, applied to the outside genes counted in this loop.
		variance = sum_terms / (count-1);
		
		// Check whether variance is a valid number
		if(Double.toString(variance).equals("NaN"))
		{
			variance = 0.0;
		}
		
		return variance;
	}
	
	
	/////////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////              UNSIGNED VERSION             ///////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Get the average unsigned difference within pathway
	private static double get_unsigned_average_within_pathway(int row_number)
	{
		double sum = 0.0;
		double x = 0.0;
		
		// These lines find the sum
		for(int i=0; i<PathwayData.foldchanges_perPathway[row_number].size(); i++)
		{
			// Ratios below 1 are inverted first, so 0.5 and 2.0 both become 2.0 before conversion
			// and up- and down-regulation count alike.
			sum = sum + (Log_FoldChange_Converter.convertFoldChange(Unsigned_Converter.convertToUnsigned_Ratio( Double.valueOf(((String) PathwayData.foldchanges_perPathway[row_number].elementAt(i)).trim()).doubleValue())));
		}
	    
		// Set average
		x = sum / PathwayData.foldchanges_perPathway[row_number].size();
		isAverageWithinPathwayExistent = true;
		
		// Check whether average is a valid number
		if(Double.toString(x).equals("NaN"))
		{
			isAverageWithinPathwayExistent = false;
		}
		
		return x;
	}
	
	// Get the unsigned average difference outside pathway
	private static double get_unsigned_average_outside_pathway(int row_number)
	{
		double sum = 0.0;
		double x = 0.0;
		
		// These lines find the sum
		int count=0;
		int searchString_found;
		String genename;
		for(int i_main=0; i_main<PathwayData.vector_of_all_genenames_beyond_cutoff.size(); i_main++)
		{
			genename = new String((String) PathwayData.vector_of_all_genenames_beyond_cutoff.elementAt(i_main));
			searchString_found=0;
			for(int i_pathways_of_interest=0; i_pathways_of_interest<PathwayData.genenames_perPathway[row_number].size(); i_pathways_of_interest++)
			{
				if(((String) PathwayData.genenames_perPathway[row_number].elementAt(i_pathways_of_interest)).equalsIgnoreCase(genename))
				{
					searchString_found = 1;
				}
			}
			
			// If searchString is not found in this level, then this observation is not within the
			// pathway, but is outside of the pathway
			if(searchString_found==0)
			{
				sum = sum + (Log_FoldChange_Converter.convertFoldChange(Unsigned_Converter.convertToUnsigned_Ratio( Double.valueOf(((String) PathwayData.vector_of_all_foldchanges_beyond_cutoff.elementAt(i_main)).trim()).doubleValue())));
				
				// Note how you incremented the number of expressed genes within a pathway
				count ++;
			}
		}
		
		x = sum / count;
		isAverageOutsidePathwayExistent = true;
		
		// Check whether average is a valid number
		if(Double.toString(x).equals("NaN"))
		{
			isAverageOutsidePathwayExistent = false;
		}
		
		return x;
	}
	
	// Get the unsigned variance within pathway scores
	private static double get_unsigned_variance_within_pathway(int row_number)
	{
		double sum_terms = 0.0;
		double variance = 0.0;
		
		double average_within_pathway = get_unsigned_average_within_pathway(row_number);
		
		for(int i=0; i<PathwayData.foldchanges_perPathway[row_number].size(); i++)
		{
			sum_terms = sum_terms + Math.pow(  (   Log_FoldChange_Converter.convertFoldChange(Unsigned_Converter.convertToUnsigned_Ratio( Double.valueOf(((String) PathwayData.foldchanges_perPathway[row_number].elementAt(i)).trim()).doubleValue()))  -  average_within_pathway   ), 2);
		}
		variance = sum_terms / (PathwayData.foldchanges_perPathway[row_number].size() - 1);
		
		// Check whether variance is a valid number
		if(Double.toString(variance).equals("NaN"))
		{
			variance = 0.0;
		}
		
		return variance;
	}
	
	// Get the unsigned variance outside pathway scores
	private static double get_unsigned_variance_outside_pathway(int row_number)
	{
		double sum_terms = 0.0;
		double variance = 0.0;

		double average_outside_pathway = get_unsigned_average_outside_pathway(row_number);
		int count = 0;
		int searchString_found;
		String genename;
		for(int i_main=0; i_main<PathwayData.vector_of_all_genenames_beyond_cutoff.size(); i_main++)
		{
			genename = new String((String) PathwayData.vector_of_all_genenames_beyond_cutoff.elementAt(i_main));
			searchString_found=0;
			for(int i_pathways_of_interest=0; i_pathways_of_interest<PathwayData.genenames_perPathway[row_number].size(); i_pathways_of_interest++)
			{
				if(((String) PathwayData.genenames_perPathway[row_number].elementAt(i_pathways_of_interest)).equalsIgnoreCase(genename))
				{
					searchString_found = 1;
				}
			}
			
			// If searchString is not found in this level, then this observation is not within the
			// pathway, but is outside of the pathway
			if(searchString_found==0)
			{
				sum_terms = sum_terms + Math.pow(   (   Log_FoldChange_Converter.convertFoldChange(Unsigned_Converter.convertToUnsigned_Ratio( Double.valueOf(((String) PathwayData.vector_of_all_foldchanges_beyond_cutoff.elementAt(i_main)).trim()).doubleValue() ) )     -    average_outside_pathway   ), 2);
				
				// Note how you incremented the number of expressed genes within a pathway
				count ++;
			}
		}
		
		variance = sum_terms / (count-1);
		
		// Check whether variance is a valid number
		if(Double.toString(variance).equals("NaN"))
		{
			variance = 0.0;
		}
		
		return variance;
	}
	
}
