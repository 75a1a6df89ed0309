package com.dravera.pas.hwconfig.utils;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * provides utils methods for Eclipse images
 *
 * 
 */
public class HwconfigImageUtils {

	/**
	 * get an imageDescriptor for an image located in the given plugin,
	 * trying the known image file extensions in turn
	 *
	 * @param pluginId
	 * @param path image path without file extension
	 * @return the first image descriptor found, or null
	 */
	public static ImageDescriptor getBundledImageDescriptor(String pluginId, String path) {
		ImageDescriptor imageDescriptor = null;

		// The order decides precedence: if both icon.bmp and icon.png exist, the .bmp is returned.
		// If no extension matches, the result is null.
		String[] ext = {".bmp", ".png", ".jpg", ".gif", ".svg"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

		for (int i = 0; i < ext.length; i++) {
			imageDescriptor = AbstractUIPlugin.imageDescriptorFromPlugin(pluginId, path+ext[i]);

			if (null != imageDescriptor) {
				break;
			}
		}

		return imageDescriptor;
	}

	public static ImageDescriptor findImageDescriptor(String pluginId, String path) {
		IPath p =  new Path(path);

		// An absolute path with two or more segments names its own plugin. "/com.a.b/icons/x.png"
		// loads "/icons/x.png" from com.a.b and ignores pluginId. Any other path is made absolute
		// and tried with each extension in pluginId.
		if( p.isAbsolute() && p.segmentCount() > 1) {
			String plugin = p.segment(0);
			path = p.removeFirstSegments(1).makeAbsolute().toString();

			return AbstractUIPlugin.imageDescriptorFromPlugin(plugin, path);
		} else {
			return getBundledImageDescriptor(pluginId, p.makeAbsolute().toString());
		}
	}	
}
