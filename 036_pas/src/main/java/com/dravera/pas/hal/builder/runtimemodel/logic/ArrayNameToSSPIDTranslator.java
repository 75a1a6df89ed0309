package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.regex.Pattern;

/**
 * 
 * This utility class provides some services to convert PAS array names into SSP ID
 * array names and vice versa. In a PAS array name the indices of an array element
 * are put in square brackets and separated by commas, in a SSP ID they are separated by points.
 * 
 */
public class ArrayNameToSSPIDTranslator
{

    //Variables (module)
    static Pattern _NumericPattern = Pattern.compile("\\d+");
    
    /**
     * Checks if the name contains a PAS array name.
     * PAS array name is an array name in the following manner:
     * array[arrIndex]
     * @param name the name which should be verified
     * @return 'true' if the name contains a PAS array name, otherwise 'false'
     */
    public static boolean containsPASArrayName(String name)
    {
        // Only the presence of both brackets is checked, not their order. "a]b[" also counts.
        if(name.contains("[") && name.contains("]"))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Checks if the name contains a SSP id array name.
     * SSP id array name is an array name in the following manner:
     * array.arrIndex
     * @param name the name which should be verified
     * @return 'true' if the name contains a SSP id array name, otherwise 'false'
     */
    public static boolean containsSSPIDArrayName(String name)
    {
        // Any dot-separated part made only of digits counts. "arr.3" is true; "arr3" is false.
        String[] splittedName = name.split("\\.");        
        for(String nameElement : splittedName)
        {
            if(isNumeric(nameElement))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts a PAS array name into a SSP id array name which means the square brackets
     * and commas of an array element are replaced by points. 
	 * Example:
	 * <pre>
	 * somePASArray[2,4,6] -&gt; somePASArray.2.4.6
	 * </pre>
     * 
     * @param arrayName the PAS array name which should be converted
     * @return a SSP ID array name
     */
    public static String convertPASToSSPIDArrayName(String arrayName)
    {
        StringBuffer sb = new StringBuffer();
        // Each dotted member is converted on its own, so "a[1].b[2,3]" becomes "a.1.b.2.3".
        String[] splittedString = arrayName.split("\\.");
        boolean startWithName = true;
        for(String str : splittedString)
        {
            String newNameElem = null;
            // A dot goes between parts, never before the first one.
            if(startWithName == false)
            {
            	sb.append(".");
            }
            if(containsPASArrayName(str))
            {
                newNameElem = convertPASToSSPIDArrayNameComponent(str);
            }
            else
            {
                newNameElem = str;
            }
            sb.append(newNameElem);
            startWithName = false; 
        }
        return sb.toString();
        
    }
    
    
    /**
     * Converts a name component into a SSP ID Complier name. That means it simple replaces the brackets
     * with points
     * @param name the name component
     * @return the SSP ID name component
     */
    private static String convertPASToSSPIDArrayNameComponent(String name)
    {
        // Example: "arr[2,4]" becomes "arr.2.4". Characters other than brackets and commas pass
        // through unchanged.
        return name.replace("[", ".").replace("]", "").replace(",", ".");
        
    }
    
    /**
     * Converts a SSP ID array name into a PAS array name which means all SSP ID IDs
     * for an array element will be put inside of square brackets and separated by commas.
     * Example:
     * <pre>
     * somePASArray.2.4.6 -&gt; somePASArray[2,4,6]
     * </pre>
     * @param arrayName the SSP ID array name which should be converted
     * @return the PAS array name
     */
    public static String convertSSPIDToPASArrayName(String arrayName)
    {
        StringBuffer sb = new StringBuffer();
        String[] splittedString = arrayName.split("\\.");
        // True while inside a run of numeric tokens, meaning a "[" is still open.
        boolean arrayFlag = false;
        boolean isFirstToken = true;
        for(String str : splittedString)
        {
        	String elem = null;
            // Numeric tokens get "[" or "," instead of a dot. After a closed run, the dot comes
            // from line 384. A leading numeric token yields "[1].a" for "1.a".
            if(isFirstToken == false && arrayFlag == false && !isNumeric(str))
            {
                sb.append(".");
            } 
            if(isNumeric(str))
            {
                if(arrayFlag == false)
                {
                    sb.append("[");
                    arrayFlag = true;
                }
                else
                {
                    sb.append(",");
                }
                
            }
            else
            {
                if(arrayFlag == true)
                {
                    sb.append("]");
                    sb.append(".");
                }
                arrayFlag = false;
            }       
            elem = str;
            sb.append(elem);
            isFirstToken = false;
        }
        
        // Closes a bracket left open when the name ends with indices. Example: "a.1.b.2.3" becomes
        // "a[1].b[2,3]".
        if(arrayFlag == true)
        {
            sb.append("]");
            arrayFlag = false;
        }
       
        
        return sb.toString();
    }
    
    /**
     * Check if a string containts only digits
     * @param string the string which should be verified
     * @return 'true' if the string containts only digits, otherwise 'false'
     */
    private static boolean isNumeric(String string)
    {
    	// The whole string must be digits. An empty part from ".." does not match and is treated
    	// as a name.
    	return _NumericPattern.matcher(string).matches();
    }

}
