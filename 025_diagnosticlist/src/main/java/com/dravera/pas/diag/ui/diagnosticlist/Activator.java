package com.dravera.pas.diag.ui.diagnosticlist;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the diagnostic list; its dialog settings keep the list's column widths.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.diag.ui.diagnosticlist"; //$NON-NLS-1$

	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}
}
