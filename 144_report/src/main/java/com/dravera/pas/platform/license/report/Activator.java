package com.dravera.pas.platform.license.report;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the licence report plug-in: its bundle holds the icons folder (the watermark
 * images are written there) and the image registry holds the company seal of the certificate.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.platform.license.report"; //$NON-NLS-1$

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

	/**
	 * Images are registered under their path in the bundle, with dots for slashes.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry registry) {
		registry.put("icons.companySeal.gif", ImageDescriptor.createFromURL(getBundle().getEntry("icons/companySeal.gif"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
