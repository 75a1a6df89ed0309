/*
 * Caches JFace image descriptors and SWT images so that each bundle path is resolved once and each
 * descriptor becomes only one Image. getImageFromRegistry chains the two lookups. It resolves the
 * path inside the bundle of Activator's context to a descriptor, which is cached by path. It then
 * turns that descriptor into an Image on the current display, cached by descriptor. When the path
 * is not found, or the caller's thread has no display and nothing is cached, the result is null.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class ImageUtils
{
	public static final String IMAGES_PATH = "images"; //$NON-NLS-1$
	public static final String OBJECT_IMAGES_PATH = IMAGES_PATH + "/obj16"; //$NON-NLS-1$

	/**
	 * The registry of shared image descriptors that is only generated on demand
	 */
	private static final Map<ImageDescriptor, ImageDescriptor> _imageDescriptorRegistry = new HashMap<ImageDescriptor, ImageDescriptor>();

	/**
	 * The registry of shared image descriptors that is only generated on demand
	 */
	private static final Map<String, ImageDescriptor> _imagePathDescriptorRegistry = Collections.synchronizedMap(new HashMap<String, ImageDescriptor>());

	/**
	 * The image related to a certain image descriptor that is only generated on demand.
	 */
	private static final Map<ImageDescriptor, Image> _imageRegistry = new HashMap<ImageDescriptor, Image>();

	/**
	 * Display.getCurrent() is null on a thread without a display. An image already cached is still
	 * returned, but a cache miss then gives null instead of creating one. Lookup relies on the
	 * descriptor's equals and hashCode.
	 */
	public static Image getImageFromDescriptorRegistry(ImageDescriptor imageDescriptor)
	{
		Image image = _imageRegistry.get(imageDescriptor);
		Display display = Display.getCurrent();
		if (display != null && image == null) {
			image = new Image(display, imageDescriptor.getImageData());
			_imageRegistry.put(imageDescriptor, image);
		}
		return image;
	}

	/**
	 * Interns descriptors: the first instance seen for an equal key is stored and returned for
	 * every later equal descriptor, so callers share one image-cache key.
	 */
	public static ImageDescriptor getImageDescriptorFromRegistry(ImageDescriptor imageDescriptor)
	{
		ImageDescriptor imageDescriptorCached = _imageDescriptorRegistry.get(imageDescriptor);
		if (imageDescriptorCached == null) {
			_imageDescriptorRegistry.put(imageDescriptor, imageDescriptor);
			imageDescriptorCached = imageDescriptor;
		}
		return imageDescriptorCached;
	}

	public static ImageDescriptor getImageDescriptorFromRegistry(String path)
	{
		ImageDescriptor imageDescriptorCached = _imagePathDescriptorRegistry.get(path);
		if (imageDescriptorCached == null) {
			// A path not found in the bundle is not cached, so it is searched again on each call
			// and null is returned.
			URL url = FileLocator.find(Activator.getContext().getBundle(), new Path(path), Collections.emptyMap());
			if (url != null) {
				imageDescriptorCached = ImageDescriptor.createFromURL(url);
				if (imageDescriptorCached != null) {
					_imagePathDescriptorRegistry.put(path, imageDescriptorCached);
				}
			}
		}
		return imageDescriptorCached;
	}

	/**
	 * Goes from path to descriptor to Image; null when either step produces nothing.
	 */
	public static Image getImageFromRegistry(String path)
	{
		Image image = null;
		ImageDescriptor descriptor = getImageDescriptorFromRegistry(path);
		if (descriptor != null) {
			image = getImageFromDescriptorRegistry(descriptor);
		}
		return image;
	}
}
