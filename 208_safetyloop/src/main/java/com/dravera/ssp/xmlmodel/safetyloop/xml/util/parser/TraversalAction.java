package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

/**
 * Possible actions during traversal.
 */
public enum TraversalAction {
	
	/**
	 * Continue normal processing.
	 */
	Continue,
	/**
	 * Skip the children of the current element until its end.
	 */
	NO_TRAVERSAL,
	/**
	 * Stop traversing.
	 */
	Stop;

}
