/*
 * Formats numbers as text with DecimalFormat patterns: doubles with three decimals, ints padded to
 * at least two digits.
 */
package net.elneren.mylibrary;

import java.text.DecimalFormat;

public class Decorate {
	
	
	public static String getIntInTwoDigit(double number){
		
		 DecimalFormat formatter = new DecimalFormat("0.000");
		
		
		 return formatter.format(number);

		
		
	}
	public String getIntInTwoDigit(int number)
	{
		     DecimalFormat decimalFormat = new DecimalFormat("00");
		
		     return decimalFormat.format(number);
	
	}
}
