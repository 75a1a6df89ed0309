package com.dravera.pas.platform.logic.saveas;

/**
 * This interface represents method which can be
 * called by an project object 
 *
 */
public interface ISaveAsPart {

	/** 
	 * Implements the "SaveAs" functionality
	 * for a part like IMClass
	 * @param newComponentName
	 */
	void saveAs(String newComponentName);
}
