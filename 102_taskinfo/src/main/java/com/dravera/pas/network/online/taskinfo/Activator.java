package com.dravera.pas.network.online.taskinfo;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the task information of the controller's resources.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.online.taskinfo"; //$NON-NLS-1$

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
	 * The image of this plug-in at the path, kept in the image registry, which disposes it.
	 */
	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			try (InputStream stream = getClass().getResourceAsStream(path)) {
				image = new Image(Display.getDefault(), stream);
			} catch (IOException e) {
				// the image has already been read; a failure to close the stream is ignored
			}
			getImageRegistry().put(path, image);
		}
		return image;
	}
}
