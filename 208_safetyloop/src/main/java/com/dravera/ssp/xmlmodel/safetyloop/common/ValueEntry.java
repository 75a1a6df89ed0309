package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * One compared item. Type, value and info are kept as Strings.
 */
public interface ValueEntry {	

	
	/**
	 * The type in the safetyloop: generally a xml tag name
	 */
	String getType();
	
	/**
	 * the value of the safetyloop Object
	 */
	String getValue();
	
	/**
	 * the description of the Object
	 */
	String getInfo();
}
