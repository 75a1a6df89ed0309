package com.dravera.pas.iec1131.mapping.ui;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator of the IEC 61131 content of the mapping editor. Holds the images of the
 * Applications, POUs and Multi nodes.
 */
public class Activator extends AbstractUIPlugin {
	// The plug-in ID
	public static final String PLUGIN_ID = "com.dravera.pas.iec1131.mapping.ui";

	/** Images: registry keys use dots where the files below the bundle use slashes. */
	public static final String APPLICATION_ICON = "images.shared.application.gif"; //$NON-NLS-1$
	public static final String MULTI_ICON = "images.shared.multi.gif"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registry.put(APPLICATION_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "images/shared/application.gif")); //$NON-NLS-1$
		registry.put(MULTI_ICON, imageDescriptorFromPlugin(PLUGIN_ID, "images/shared/multi.gif")); //$NON-NLS-1$
	}
}
