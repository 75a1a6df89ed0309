/*
 * Activator for this UI plugin; it keeps the instance the platform creates and hands out a logger
 * named by the plugin ID.
 */
package com.dravera.pas.platform.library.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * 
 * Implementation of AbstractUIPlugin as The Activator of the plugin.
 * 
 *
 */
public class LibraryLogicActivator extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.dravera.pas.platform.library.logic";
	private static LibraryLogicActivator plugin;
public LibraryLogicActivator(){
	// Every construction overwrites the static reference, so it holds the latest instance.
	plugin = this;
}
public static Logger getLogger(){
	return PlatformCorePlugin.getLoggerNamed(PLUGIN_ID);
}
}
