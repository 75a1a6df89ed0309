package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

/**
 * A simple carrier for the id and name of a xml item.
 */
final class NamedItem {
	
	/**
	 * Both fields start as empty strings rather than null.
	 */
	public String id = "";
	public String name = "";
	
}
