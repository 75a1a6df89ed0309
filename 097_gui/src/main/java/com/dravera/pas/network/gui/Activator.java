/*
 * Plug-in activator that keeps the running instance in a static field between start and stop, so
 * getDefault returns null outside that span. It also hands out a logger created on first use, and
 * loads class-path images once, caching them in the plug-in's image registry by path.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Logger;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.dravera.pas.network.editorPart"; //$NON-NLS-1$
	private static Activator plugin;
	private static Logger _log;

	/**
	 * @return the logger of this plug-in, created on first use
	 */
	public static Logger getLogger() {
		if (_log == null) {
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}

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

	/**
	 * Returns the shared instance.
	 * 
	 * @return The active plug-in instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			// The path resolves against this class, as with Class.getResourceAsStream. An
			// IOException here can only come from closing the stream, so the image is still built
			// and cached.
			try (InputStream in = getClass().getResourceAsStream(path)) {
				image = new Image(Display.getDefault(), in);
			} catch (IOException e) {
				getLogger().warn("Could not close image stream " + path, e); //$NON-NLS-1$
			}
			// This is reached only when get found nothing, since the registry refuses a second
			// image for one key. The registry then owns the image and disposes it with the
			// display, so callers must not dispose it.
			getImageRegistry().put(path, image);
		}
		return image;
	}

}
