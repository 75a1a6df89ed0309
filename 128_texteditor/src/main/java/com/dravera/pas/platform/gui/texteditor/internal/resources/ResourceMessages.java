/*
 * Holds localized text for the editor's preferences and controls in public static fields that are
 * filled from a properties bundle.
 */
package com.dravera.pas.platform.gui.texteditor.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS class used for Preferences messages 
 */
public class ResourceMessages extends NLS {

	/**
	 * Base name of the properties file; NLS fills each public static field below from the key of
	 * the same name, so renaming a field means renaming its key.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gui.texteditor.internal.resources.messages";	
	
	public static String CustomSourceInformationControl_EDITOR_PRESS_F;
	public static String Text_Editor_Preferences_LABEL_Var_Connections;
	public static String Text_Editor_Preferences_LABEL_Default_Language;
	public static String Text_Editor_Preferences_LABEL_IL;
	public static String Text_Editor_Preferences_LABEL_ST;
	public static String Text_Editor_Preferences_LABEL_Font_Size;

	public static String Text_Editor_Line_Number_TITLE;
	
	public static String Text_Editor_Preferences_Label_LD; 
	
	public static String Text_Editor_RulerPreferenceslabel;
	
	public static String Text_Editor_Preferences_LABEL_ApplicationParameterHighlighting;

	public static String IPAddressComponent_INVALID_ADDRESS_MESSAGE;


	static {
		// Runs once when the class is first loaded, so the fields are populated before any caller
		// can read them.
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
	
}
