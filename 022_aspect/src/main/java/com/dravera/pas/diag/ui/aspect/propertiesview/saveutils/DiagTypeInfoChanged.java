package com.dravera.pas.diag.ui.aspect.propertiesview.saveutils;

/**
 * Indicates which diagnostic type information has been changed
 * in the general section of the property view
 * 
 *
 */
public enum DiagTypeInfoChanged {

	/**
	 * One constant per field editable in the general section.
	 */
	SCOPE, PRIORITY, TEXT, DID, COMMENT;
}
