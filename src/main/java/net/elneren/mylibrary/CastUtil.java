/*
 * Static helpers that convert strings, chars and floats to numbers or text; a parse failure is
 * logged at debug level and gives zero instead of throwing.
 */
package net.elneren.mylibrary;

import android.util.Log;

/*
 * All cast method 
 * 
 */
public class CastUtil {
	/**
	 * Returns 0 for null or unparsable input such as "12a", so a real 0 and a failure look the
	 * same to the caller.
	 */
	public static int stringToInt(String myobject){

		int mynumber=0;
	try{

		 mynumber =Integer.parseInt(myobject);
	}
	catch(Exception e)
	{

		Log.d("Cast Integer Exeception", "Your "+ myobject+" has error");
	}
		return mynumber;
	}
	

	
	public static double stringToDouble(String myString){

		double num=0;
	try{

		 num =Double.parseDouble(myString);
	}
	catch(Exception e)
	{

		Log.d("Cast Double Exeception", "Your "+ myString+" has error");
	}
		return num;
	}
	
	
	/**
	 * Widens the char's UTF-16 code unit, so 'A' gives 65.0, not a digit value.
	 */
	public static double charToDouble(char myChar){

		double num= myChar;
	
		return num;
	}
	
	
	
	public static float stringToFloat(String myString){

		float num=0;
	try{

		 num =Float.parseFloat(myString);
	}
	catch(Exception e)
	{

		Log.d("Cast Float Exeception", "Your "+ myString+" has error");
	}
		return num;
	}
	
	
	public static long StringToLong(String string){

		 long num = 0;
	try{
		 num =Long.parseLong(string);
	}
	catch(Exception e)
	{

		Log.d("Cast Float Exeception", "Your "+ string+" has error");
	}
		return num;
	}
	
	
	public static String objectToString(Object object){

		String myString="";
	try{
		myString = String.valueOf(object);
	}
	catch(Exception e)
	{

		Log.d("Cast object Exeception", "Your "+ object+" has error");
	}
		return myString;
	}
	
/**
 * Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2; NaN gives 0.
 */
public static int floatToInt(float value){

		int newValue=0;
	try{
		newValue = Math.round(value);
	}
	catch(Exception e)
	{

		Log.d("Rount Float Exeception", "Your "+ value+" has error");
	}
		return newValue;
	}
	
	
}
