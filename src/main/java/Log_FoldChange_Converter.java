//convert fold change by taking its base-2 logarithm
public class Log_FoldChange_Converter {
	private static double logBase = Math.log(2);	//natural log of 2, used to get base-2 logarithms
	
	/**
	 * Base-2 log: 4 gives 2 and 0.25 gives -2. Zero gives -Infinity, and negatives give NaN.
	 */
	public static double convertFoldChange(double fold_change) {
		return (Math.log(fold_change) / logBase);
	}
}
