/*
 * Holds localized strings that Eclipse NLS fills from the "plugin" bundle when the class loads.
 */
package com.dravera.pas.librarymanagement.provider.utils;

import org.eclipse.osgi.util.NLS;

public class PluginTexts {

	static{
		// Each field is set from the bundle key of the same name; field initializers would
		// overwrite these values, since they run afterwards.
		NLS.initializeMessages("plugin", PluginTexts.class);
	}
	public static String LibraryElement_PaletteVisibility_IEC61131;
	public static String LibraryElement_PaletteVisibility_Multi;
	public static String _UI_LibraryElement_fsChecksum_feature;
	public static String _UI_LibraryElement_stChecksum_feature;
	
	private PluginTexts() {
    }
}
