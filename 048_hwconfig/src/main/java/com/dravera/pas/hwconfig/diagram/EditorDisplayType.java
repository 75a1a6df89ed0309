package com.dravera.pas.hwconfig.diagram;

/**
 * This is the modes that the editor start
 * 
 *
 */
public enum EditorDisplayType {
	/**
	 * Defines that the editor needs to shown all the devices: PSS and PSSu (pass) .
	 * 
	 */
	GENERAL, 
	/**
	 * Defines that the editor needs to refresh the diagram according to the new Displays Device, 
	 * specially PSS67.
	 * 
	 */
	PSS67 
}
