package com.dravera.pas.iec1131.gui.marker;

/**
 * Marker attributes for the IEC61131 Editor
 *
 */
public class MarkerAttributes {

	
	/**
	 * The marker attribute key for the POU ID
	 */
	public static final String POU_ID = "POU_ID";


	/**
	 * The marker attribute key for the error type
	 */
	public static final String ERRORTYPE = "errorType";
	
	/**
	 * The marker attribute key for the line number in code
	 */
	public static final String CODE_SECTION_LINE_NUMBER = "CODELINE";
	
	/**
	 * The marker attribute key for the class name of the editor in which this marker originates in
	 */
	public static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME";
	
	/**
	 * The marker attridute key when massing in filters to filter only markers for this domain..
	 */
	public static final String IEC1131_MARKER_ID = "iec1131";
	/**
	 * The marker attribute key for the error code
	 */
	public static final String ERROR_CODE = "ERROR_CODE";
	
	/**
	 * The marker attribute key for the char start in AST
	 */
	public static final String AST_CHAR_START = "AST_CHAR_START";
	
	/**
	 * The marker attribute key for the AST node that originates the marker
	 */
	public static final String GRAPHICAL_NODE = "GRAPHICAL_NODE";

	/**
	 * The category header for problems in the problems view
	 */
	public static final String IEC1131_CATEGORY = "IEC61131EditorMarker";
	
	/**
	 * POU Name marker attribute key
	 */
	public static final String POU_NAME = "POU_NAME";
	
	/**
	 * POU Path marker attribute key
	 */
	public static final String POU_PATH = "POU_PATH";
}
