package com.dravera.pas.iec1131.safetyloop.rt2eng;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.StringTokenizer;

/**
 * Static helpers that pick fields out of dot-separated runtime element names.
 */
public class halRuntimeModelUtils {
	
	// marker as to whether this variable is global marker
	private static String GLOBAL_ELEMENT_VAR_MARKER = "var_global";
	
	// marker as to whether this variable is local marker
	private static String LOCAL_ELEMENT_VAR_MARKER = "rtp_pseudo";
	
	/**
	 * determines if a user POU
	 * 
	 * @return true if the deployment is for a IEC1131 program, 
	 * false otherwise
	 */
	public static boolean isUserProgram(HalDeploymentInformation halDeployment) {
		// Case-sensitive comparison. A null category gives false.
		return "PROGRAM".equals(halDeployment.getHalPouCategory());
	}
	
	/**
	 * determines if a user function block
	 * 
	 * @return true if the deployment is for a IEC1131 FB, 
	 * false otherwise
	 */
	public static boolean isFB(HalDeploymentInformation halDeployment) {
		return "FUNCTION_BLOCK".equals(halDeployment.getHalPouCategory());
	}
	
	/**
	 * checks whether this consumption refers to a global variable
	 * 
	 * @param consumption
	 */
	public static boolean isGlobalConsumption(Consumption consumption) {
		// rule is if the consumption's name contains the string "global_consumption" then this consumption 
		// describes a global variable
		if (consumption.getConsumptionName().contains("global_consumption"))
			return true;
		else
			return false;
	}
	
	/**
	 * checks whether this production refers to a global variable
	 * 
	 * @param production
	 */
	public static boolean isGlobalProduction(Production production) {
		
		// rule is if the production's name contains the string "global_production" then 
		// this production describes a global variable
		if (production.getProductionName().contains("global_production"))
			return true;
		else
			return false;
	}
	
	/**
	 * checks whether this element refers to a valid bit
	 * 
	 * @param element
	 */
	public static boolean isValid(Element element) {
		
		// rule is if the last dot-separated field of the element name starts with "__valid"
		// then it is a valid bit.
        String suffix = element.getElementName().substring(
        		element.getElementName().lastIndexOf('.') + 1); 
        // With no dot, lastIndexOf returns -1, so the whole name is tested. For example,
        // "a.b.__valid_x" tests "__valid_x".
        if (suffix.startsWith("__valid"))
        	return true;
        else
        	return false;
	}
	
	/**
	 * gets the var name, i.e. the last dot-separated part, from the element name
	 * 
	 * @param elementName
	 */
	public static String getVarNameFromElementName (String elementName)
	{
       // StringTokenizer skips empty tokens, so "a..b." yields "b". A name made only of dots, or
       // an empty name, throws NoSuchElementException.
       StringTokenizer strTokeniser = new StringTokenizer (elementName, ".");
       int numberOfTokens = strTokeniser.countTokens();
       for (int i = 0; i < numberOfTokens-1; i++){
           strTokeniser.nextToken();
       }
       return strTokeniser.nextToken();
	}
	
	/**
	 * get the 1131 name from a given element name
	 * 
	 * @param elementName
	 */
	public static String get1131VarNameFromElementName (String elementName)
	{
	    // Builds from the parts between the last marker and the final part. The final part is
	    // never used, and without a marker the result is empty.
	    StringBuffer varName = new StringBuffer();
	    String[] components = elementName.split("\\.");    
	    
	    // The last marker wins. A marker in the final part is never considered.
	    int splitComponentIndex = -1;
	    for (int i = 0; i < components.length-1; i++)
        {
	    	// The global marker must match a whole part and ignores case. The local marker is a
	    	// case-sensitive prefix.
	    	if (components[i].equalsIgnoreCase(GLOBAL_ELEMENT_VAR_MARKER) ||
	    		components[i].startsWith(LOCAL_ELEMENT_VAR_MARKER))
	    	{
	    		splitComponentIndex = i;
	    	}
        }
	    
	    if (splitComponentIndex != -1)
	    {
	    	// construct the varName starting at the splitComponentIndex+1 
	    	for (int i = splitComponentIndex+1; i < components.length-1; i++) {
	    		
		        
	    		varName.append(components[i]);
		        if (i != components.length-2) {
		            varName.append(".");
		        }
	    	}
	    }
	    
	    return varName.toString();
	}
	
	/**
	 * get the 1131 pathname from a given element name
	 * 
	 * @param elementName
	 */
	public static String get1131PathNameFromElementName (String elementName)
	{
	    // Same marker search as get1131VarNameFromElementName, but the final part is kept. For
	    // example, "r.var_global.fb.in" gives "fb.in". With no marker the result is empty.
	    StringBuffer pathName = new StringBuffer();
	    // Unlike StringTokenizer, split keeps empty parts between adjacent dots, so they can count
	    // as components.
	    String[] components = elementName.split("\\.");    
	    
	    int splitComponentIndex = -1;
	    for (int i = 0; i < components.length-1; i++)
        {
	    	if (components[i].equalsIgnoreCase(GLOBAL_ELEMENT_VAR_MARKER) ||
	    		components[i].startsWith(LOCAL_ELEMENT_VAR_MARKER))
	    	{
	    		splitComponentIndex = i;
	    	}
        }
	    
	    if (splitComponentIndex != -1)
	    {
	    	// construct the pathName starting at the splitComponentIndex+1 
	    	for (int i = splitComponentIndex+1; i < components.length; i++) {
	    		
		        
		        pathName.append(components[i]);
		        if (i != components.length-1) {
		            pathName.append(".");
		        }
	    	}
	    }
	    
	    return pathName.toString();
	}
	
	
	// returns the second-to-last dot-separated part of the element name
	public static String getPouInstanceNameFromElementName (String elementName)
	{
       // "a.b.c" gives "b". With a single token that token is returned, and an empty name throws
       // NoSuchElementException.
       StringTokenizer strTokeniser = new StringTokenizer (elementName, ".");
       int numberOfTokens = strTokeniser.countTokens();
       for (int i = 0; i < numberOfTokens-2; i++)
       {
           strTokeniser.nextToken();
       }
       return strTokeniser.nextToken();
	}
	
	// returns the top user rtp name parsed from the element path
	public static String getLocalPouInstanceNameFromElementName (String elementName)
	{
		// Returns the seventh token, or an empty string when the name has fewer than seven tokens.
		StringBuffer resourceName = new StringBuffer();
	       StringBuffer taskName = new StringBuffer();
	       StringBuffer pseudoRtpName = new StringBuffer();
	       StringBuffer topUserRtpName = new StringBuffer();
	       StringBuffer instancePath = new StringBuffer();
	       StringBuffer varName = new StringBuffer();
	       
	       parseElementPath(elementName, resourceName, taskName,
	               pseudoRtpName, topUserRtpName, instancePath, varName);
	       
	       return topUserRtpName.toString();
	}
	
	/**
	 * returns the name that is used to identify variable types
	 * specific to iec1131
	 * 
	 * @param element
	 */
	public static String getTypeString (Element element)
	{
		// FS elements get a "safe" prefix. For example, an FS element of type "BOOL" gives
		// "safebool".
		if (element.getFsst().equals(Fsst.FS))
		{
			return "safe"+element.getType().toLowerCase();
		}
		else
		{
			return element.getType().toLowerCase();
		}
	}
	
	/**
	 * returns the part of the element name starting at the lower-cased rtp name
	 * 
	 * @param rtpName
	 * @param elementName
	 */
	public static String get1131InstancePath (String rtpName, String elementName)
	{
		// Finds the first occurrence of the lower-cased rtp name, matched case-sensitively. If it
		// is absent, indexOf returns -1 and substring throws.
		return elementName.substring(elementName.indexOf(rtpName.toLowerCase()));
	}
	
	/**
	 * parses the element path of any  global runtime element
	 * 
	 * @param elementName
	 * @param resourceName
	 * @param taskName
	 * @param pseudoRtpName
	 * @param topUserRtpName
	 * @param instancePath
	 * @param varName
	 */
	public static void parseElementPath (String elementName, 
	    StringBuffer resourceName, 
	    StringBuffer taskName, 
	    StringBuffer pseudoRtpName, 
	    StringBuffer topUserRtpName, 
	    StringBuffer instancePath,
	    StringBuffer varName)
	{ 
       // Tokens are assigned by fixed position: zero-based tokens 3 to 6 are resource, task,
       // pseudo rtp and top user rtp. The first three tokens are ignored. Missing positions leave
       // their buffer unchanged. Buffers are appended to, never cleared.
       StringTokenizer strTokeniser = new StringTokenizer (elementName, ".");
       int numberOfTokens = strTokeniser.countTokens();
       for (int i = 0; i < numberOfTokens; i++)
       {
         String currentToken = strTokeniser.nextToken();
         
         if (i == 3)
         {
           resourceName.append(currentToken);
         }
         if (i == 4)
         {
           taskName.append(currentToken);
         }
         if (i == 5)
         {
           pseudoRtpName.append(currentToken);
         }
         if (i == 6)
         {
           topUserRtpName.append(currentToken);
         }
       }
       
       // Throws if the lower-cased top user rtp name does not occur in the element name.
       instancePath.append(get1131InstancePath(topUserRtpName.toString(), elementName));
       
       varName.append(getVarNameFromElementName(elementName));
       
	} 
	
	/**
	 * get the resource name from an element name 
	 * The element name has the <em>exec:resourcename</em> as part of the name
	 * 
	 * @param elementName
	 */
	public static String getResourceNameFromElementName (String elementName)
	{
	       // The last "exec:" token wins, and null is returned if there is none. For example,
	       // "x.exec:res1.y" gives "res1".
	       String resourceName = null;
	       StringTokenizer strTokeniser = new StringTokenizer (elementName, ".");
	       int numberOfTokens = strTokeniser.countTokens();
	       for (int i = 0; i < numberOfTokens; i++){
	       
		       String currentToken = strTokeniser.nextToken();
		       if (currentToken.startsWith("exec:")) {
		           resourceName = currentToken.substring("exec:".length());
		       }
	       }
          return resourceName;
	}
        
        /**
         * Returns the resource name, task name and the pseudo rtp name from the given element path.
         * 
         * @param elementName The element path.
         * 
         * @return The valid bit local instance path.
         */
        public static String getValidBitLocalInstancePath(String elementName) {
            // Returns resource, task and pseudo rtp names joined by dots. Any missing part is
            // empty, so a short name yields "..".
            StringBuffer resourceName = new StringBuffer();
	       StringBuffer taskName = new StringBuffer();
	       StringBuffer pseudoRtpName = new StringBuffer();
	       StringBuffer topUserRtpName = new StringBuffer();
	       StringBuffer instancePath = new StringBuffer();
	       StringBuffer varName = new StringBuffer();
	       
	       parseElementPath(elementName, resourceName, taskName,
	               pseudoRtpName, topUserRtpName, instancePath, varName);
	       
             return resourceName + "." + taskName + "." + pseudoRtpName;
        }
}
