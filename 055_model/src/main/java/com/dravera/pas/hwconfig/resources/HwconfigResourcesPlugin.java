package com.dravera.pas.hwconfig.resources;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * The bundle that holds the hardware configuration's resource files (castor mappings, CSV tables,
 * OCL constraints, module images), as the model and the runtime build read them, and its logger.
 */
public final class HwconfigResourcesPlugin {
	/** The folder of the 16x16 module images, /icons/16x16/NAME.gif. */
	public static final String IMAGE_SIZE_16X16 = "16x16";

	/** The folder of the images shown at their own size, /icons/any/NAME.gif. */
	public static final String IMAGE_SIZE_ANY = "any";

	private static final HwconfigResourcesPlugin INSTANCE = new HwconfigResourcesPlugin();

	private final Map<String, Image> images = new HashMap<String, Image>();

	private HwconfigResourcesPlugin() {
	}

	public static HwconfigResourcesPlugin getDefault() {
		return INSTANCE;
	}

	/**
	 * The bundle these resources are in; null outside the running platform.
	 */
	public Bundle getBundle() {
		return FrameworkUtil.getBundle(HwconfigResourcesPlugin.class);
	}

	public Logger getLogger() {
		return Logger.getLogger(HwconfigResourcesPlugin.class);
	}

	/**
	 * The image /icons/SIZE/NAME.gif of this bundle; the missing-image descriptor when there is none.
	 */
	public static ImageDescriptor getBundledImageDescriptor(String size, String name) {
		URL url = HwconfigResourcesPlugin.class.getResource("/icons/" + size + "/" + name + ".gif");
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	/**
	 * The image /icons/SIZE/NAME.gif of this bundle, created once and kept for the session.
	 */
	public synchronized Image getBundledImage(String size, String name) {
		String key = size + "/" + name;
		Image image = images.get(key);
		if (image == null) {
			image = getBundledImageDescriptor(size, name).createImage();
			images.put(key, image);
		}
		return image;
	}
}
