/*
 * Runs the Modbus mapping UI plug-in: it keeps its running instance in a static field between
 * start and stop. It hands out images of its icon paths, loading each one into the plug-in's image
 * registry on the first request and reusing it afterwards.
 */
package com.dravera.pas.modbus.mapping;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the Modbus mapping views; it holds the images of their tree nodes.
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * Bundle id used to resolve the icon paths below relative to this plug-in.
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.modbus.mapping"; //$NON-NLS-1$

	public static final String REGISTERCONNECTIONS = "icons/registerconnections.gif"; //$NON-NLS-1$

	public static final String CLIENT_IMAGE = "icons/client.gif"; //$NON-NLS-1$

	public static final String SERVER_IMAGE = "icons/server.gif"; //$NON-NLS-1$

	public static final String ICMVARIABLE_IMAGE = "icons/icmvariable.gif"; //$NON-NLS-1$

	/**
	 * Set in start and cleared in stop, so getDefault returns null while the plug-in is not
	 * running.
	 */
	private static Activator plugin;

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so getDefault no longer returns a stopping
		// plug-in.
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * The registry is keyed by path: on a miss the descriptor is loaded and stored under that
	 * path; a path with no descriptor yields null and stores nothing.
	 */
	public Image getImageFromRegistry(String path) {
		Image image = getImageRegistry().get(path);
		if ((image == null) && (getImageDescriptor(path) != null)) {
			getImageRegistry().put(path, getImageDescriptor(path));
			image = getImageRegistry().get(path);
		}
		return image;
	}
}
