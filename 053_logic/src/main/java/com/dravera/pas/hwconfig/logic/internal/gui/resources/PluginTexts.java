/*
 * Holds the plugin's localized strings as public static fields, which NLS fills once from the
 * "plugin" message bundle when the class loads.
 */
package com.dravera.pas.hwconfig.logic.internal.gui.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Texts for the plugin.
 */
public final class PluginTexts extends NLS
{
	static
	{
		// Runs before any field is read; each field gets the bundle entry whose key matches its
		// name.
		NLS.initializeMessages("plugin", PluginTexts.class);
	}

	private PluginTexts()
	{
	}

	public static String NO_SLOTNUMBER_KEY;

	public static String DEVICE_ADDRESS;
	public static String MODULE_ADDRESS;
	public static String CLAMP_ADDRESS;

	public static String PSEUDO_ANONYMOUS_MODULE_TEXT;

	public static String Mapping_Editor_IODataName;
	public static String KFEI_DEFAULT_TIME_UNIT;
	public static String KFEI_DEFAULT_POSITION_UNIT;

}
