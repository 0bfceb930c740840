import java.text.DecimalFormat;

public class Ratio_FoldChange_Converter
{
	public Ratio_FoldChange_Converter()
	{
	}
	
	/**
	 * Ratios become signed fold changes before the log conversion: 2.0 stays 2.0 and 0.5 becomes
	 * -2.0. A ratio of 0 gives negative infinity.
	 */
	public static double getLogRatio_from_FoldChange(double xFoldChange)
	{
		double ratio = 0.0;
		
		if(xFoldChange>=1.0)
			ratio = xFoldChange;
		if(xFoldChange<1.0)
			// Below one, take its reciprocal and then take its negative
			ratio = -1.0/xFoldChange;
		
		return Log_FoldChange_Converter.convertFoldChange(ratio);
	}
	
	public static double getFoldChange_from_StringRatio(String xRatio)
	{
		double ratio_double = Double.valueOf(xRatio.trim()).doubleValue();
		double foldChange = 0.0;
		
		if(ratio_double>=1.0)
			foldChange = ratio_double;
		if(ratio_double<1.0)
			// Below one, take its reciprocal and then take its negative
			foldChange = -1.0/ratio_double;
		
		return foldChange;
	}
	
	public static String getFoldChange_as_String(String xRatio)
	{
		double ratio_double = Double.valueOf(xRatio.trim()).doubleValue();
		double foldChange = 0.0;
		
		if(ratio_double>=1.0)
			foldChange = ratio_double;
		if(ratio_double<1.0)
			// Below one, take its reciprocal and then take its negative
			foldChange = -1.0/ratio_double;
		
		// Two decimals, e.g. ratio 0.25 gives "-4.00". For positive ratios the magnitude is at
		// least 1, so a digit always precedes the point.
		DecimalFormat form = new DecimalFormat("#.00");
		return form.format(foldChange);
	}
}
