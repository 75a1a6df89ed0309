package com.dravera.pas.platform.control.gui;

/**
 *  Holds the IDs used in the extension points.
 */
public class IExtensionIDs {
	
	/**
	 *  Id of the filter extension point.
	 */
	public static String CONTROL_FILTER_EXTENSION_POINT = "com.dravera.pas.platform.control.gui.controlFilters";
	
	/**
	 *  Name of the filter class attribute under the filter extension point.
	 */
	public static String CONTROL_FILTER_EXTENSION_POINT_ATTRIBUTE_CLASS = "controlFilterClass"; 

}
