package com.dravera.pas.device.logic;

import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the device logic plug-in.
 */
public class Activator extends AbstractUIPlugin {

	/** The plug-in id, also the namespace of the extension points of this part. */
	public static final String PLUGIN_ID = "com.dravera.pas.device.logic"; //$NON-NLS-1$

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
	 * @param severity
	 *            an IMarker severity; errors get the error overlay, warnings the warning overlay
	 * @return the image with the severity's overlay at its bottom left, kept in the plug-in's image
	 *         registry; the image itself for other severities
	 */
	public static Image getOverlayedImage(Image image, int severity) {
		return com.dravera.pas.platform.interaspect.mapping.gui.Activator.getOverlayedImage(image, severity);
	}
}
