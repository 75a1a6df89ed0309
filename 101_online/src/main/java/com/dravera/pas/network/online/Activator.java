package com.dravera.pas.network.online;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the network online functions (online editor, download, device actions).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.online"; //$NON-NLS-1$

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
			try (InputStream in = getClass().getResourceAsStream(path)) {
				image = new Image(Display.getDefault(), in);
			} catch (IOException e) {
				// only closing the stream can fail here; the image is already read
			}
			getImageRegistry().put(path, image);
		}
		return image;
	}
}
