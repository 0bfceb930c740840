/**
 * Returns ratios at or above one unchanged and inverts smaller ones, so 0.5 becomes 2.
 */
public class Unsigned_Converter
{
	public Unsigned_Converter()
	{
	}
	
	public static double convertToUnsigned_Ratio(double xRatio)
	{
		double ratio = 0.0;
		
		if(xRatio>=1.0)
			ratio = xRatio;
		if(xRatio<1.0)
			// Below one, take its reciprocal
			ratio = 1.0/xRatio;
		
		return ratio;	
	}
}
