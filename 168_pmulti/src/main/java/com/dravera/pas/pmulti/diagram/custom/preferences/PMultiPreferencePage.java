/*
 * Extends the GMF diagrams preference page with no overrides and only adds public static strings
 * used as preference keys and defaults. The fields are not final, so any class can reassign them.
 */
package com.dravera.pas.pmulti.diagram.custom.preferences;

import org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramsPreferencePage;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PMultiPreferencePage extends DiagramsPreferencePage implements
		IWorkbenchPreferencePage {

	public static String NO_OF_ROWS="NO_OF_ROWS";
	public static String NO_OF_COLS="NO_OF_COLS";
	public static String ZOOM_VALUE="ZOOM_VALUE";
	
	public static String MIN_BLOCK_WIDTH="MIN_BLOCK_WIDTH";
	public static String MIN_GAP_HEIGHT="MIN_GAP_HEIGHT";
	public static String MIN_GAP_WIDTH="MIN_GAP_WIDTH";
	public static String MAX_GAP_WIDTH="MAX_GAP_WIDTH";
	public static String MIN_BLOCK_HEIGHT="MIN_BLOCK_HEIGHT";
	
	/**
	 * A display string with a percent sign, not a number, so it must be parsed before it is used
	 * as a zoom factor.
	 */
	public static String DEFAULT_ZOOM= "100%";
	
	public static String FILTER_BLOCKS="COMP_FILTER";
	public static String FILTER_CPs="CP_FILTER"; 
	
}
