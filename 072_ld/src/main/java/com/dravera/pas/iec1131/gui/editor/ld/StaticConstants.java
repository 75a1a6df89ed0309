package com.dravera.pas.iec1131.gui.editor.ld;

/**
 * Keys for the extended data of direct-edit requests; the side that sets a key and the side that
 * reads it must use the same string.
 */
public class StaticConstants {

	/**
	 * Direct edit request parameter key when key is pressed.
	 */
	public static final String DIRECT_EDIT_KEY_PRESSED = "key";
	/**
	 * Direct edit request parameter key for the label id.
	 */
	public static final String DIRECT_EDIT_BY_LABEL_ID = "LabelIdKey";
	
}
