/*
 * Bundle activator for the global variable editor. The constructor stores the instance that
 * getDefault returns until stop clears it, and initializeImageRegistry registers both icons under
 * their path strings, which GlobalVarEditor uses as lookup keys.
 */
package com.dravera.pas.iec1131.gui.editor.global.rcp;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class GlobalVarEditorPlugin extends AbstractUIPlugin implements IStartup {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.gui.editor.global";

	// The shared instance
	private static GlobalVarEditorPlugin _plugin;

	/**
	 * The constructor
	 */
	public GlobalVarEditorPlugin() {
		_plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so from then on getDefault returns null and setTitleIcon's
		// inactive branch would fail.
		_plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static GlobalVarEditorPlugin getDefault() {
		return _plugin;
	}

	@Override
	public void earlyStartup() {
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registry.put(INACTIVE_POU_ICON, imageDescriptorFromPlugin(PLUGIN_ID, INACTIVE_POU_ICON));
		registry.put(GLOBAL_EDITOR_ICON, imageDescriptorFromPlugin(PLUGIN_ID, GLOBAL_EDITOR_ICON));
	}

	/**
	 * Paths are relative to the bundle root and also serve as registry keys.
	 */
	public static final String GLOBAL_EDITOR_ICON = "icons/global_editor.gif";

	public static final String INACTIVE_POU_ICON = "icons/inactive_pou.gif";

}
