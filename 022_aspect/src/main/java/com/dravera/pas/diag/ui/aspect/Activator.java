package com.dravera.pas.diag.ui.aspect;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the diagnostic aspect plug-in: holds the shared instance and its images.
 */
public class Activator extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.dravera.pas.diag.ui.aspect"; //$NON-NLS-1$

	private static Activator _plugin;

	@Override
	public void start(final BundleContext context) throws Exception
	{
		super.start(context);
		_plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception
	{
		_plugin = null;
		super.stop(context);
	}

	public static Activator getDefault()
	{
		return _plugin;
	}

	/**
	 * The image of this plug-in at the given path, kept in the plug-in's registry under the
	 * given key (the registry owns it: callers must not dispose it).
	 */
	public static Image getImage(final String key, final String path)
	{
		Image image = getDefault().getImageRegistry().get(key);
		if (image == null)
		{
			ImageDescriptor desc = imageDescriptorFromPlugin(PLUGIN_ID, path);
			if (desc == null)
			{
				desc = ImageDescriptor.getMissingImageDescriptor();
			}
			getDefault().getImageRegistry().put(key, desc);
			image = getDefault().getImageRegistry().get(key);
		}
		return image;
	}
}
