package com.dravera.pas.device.logic;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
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
		String overlayId;
		if (severity == IMarker.SEVERITY_ERROR) {
			overlayId = ISharedImages.IMG_DEC_FIELD_ERROR;
		} else if (severity == IMarker.SEVERITY_WARNING) {
			overlayId = ISharedImages.IMG_DEC_FIELD_WARNING;
		} else {
			return image;
		}
		ImageRegistry registry = getDefault().getImageRegistry();
		String key = image.hashCode() + ":" + overlayId; //$NON-NLS-1$
		Image result = registry.get(key);
		if (result == null) {
			ImageDescriptor overlay = PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(overlayId);
			registry.put(key, new DecorationOverlayIcon(image, overlay, IDecoration.BOTTOM_LEFT));
			result = registry.get(key);
		}
		return result;
	}
}
