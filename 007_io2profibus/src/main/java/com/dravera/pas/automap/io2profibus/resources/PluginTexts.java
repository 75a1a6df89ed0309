/*
 * Holds the plugin's user-interface strings as public static fields, which Eclipse NLS fills from
 * the resource bundle named plugin when the class is first loaded.
 */
package com.dravera.pas.automap.io2profibus.resources;

import org.eclipse.osgi.util.NLS;

/**
 * All the user interface texts.
 */
public class PluginTexts extends NLS
{

	/**
	 * Each public static String field is set from the bundle entry whose key equals the field
	 * name, so renaming a field also requires renaming its key.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private PluginTexts()
	{
	}

	public static String AutoMapMenuItem;
	public static String ProtocolMapping_ModulebusToProfibus;
	public static String PleaseSaveAll;

	public static String NoHardwareModulesToAutopmap;
	
	
	
	public static String ProfibusAutomapWizard;

	public static String TheExistingProfibusConfigurationAndMappingsWillBeDeleted;
	public static String TheFollowingExistingProfibusConfigurationWillBeDeleted;
	
	public static String TheFollowingMappingsWillBeDeleted;
	
	public static String SelectModulesToAutomap;
	public static String TooManyInputBytesToAutomap;
	public static String TooManyOutputBytesToAutomap;
	
	public static String AutomapWithCompression;
	public static String AutomapWithStatus;
	
	public static String TooManyHardwareModulesToAutomap;
	
	public static String AutomapProgress;
	
	
	
}
