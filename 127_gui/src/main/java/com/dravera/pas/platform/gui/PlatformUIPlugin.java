package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the platform UI plug-in. Images of the bundle are shared through its image
 * registry, keyed by their path inside the bundle.
 */
public class PlatformUIPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID = "com.dravera.pas.platform.gui"; //$NON-NLS-1$

	private static PlatformUIPlugin plugin;

	private BundleContext _context;

	public PlatformUIPlugin()
	{
		super();
		// getDefault returns this instance until stop clears it.
		plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		_context = context;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		_context = null;
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return the shared instance, or null before start and after stop.
	 */
	public static PlatformUIPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * @return the context the bundle was started with; it reads framework and system properties.
	 */
	public BundleContext getBundleContext()
	{
		return _context;
	}

	/**
	 * @return the project manager of the platform logic plug-in
	 */
	public static IProjectManager getProjectManager()
	{
		return PlatformLogicPlugin.getProjectManager();
	}

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(PlatformUIPlugin.class);
	}

	/**
	 * Returns an image descriptor for the image file at the given path inside this bundle.
	 *
	 * @param path the path, for example "/icons/full/etool16/new.gif"
	 * @return the descriptor, or null if the bundle holds no such file
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Returns the image at the given path inside this bundle. The image is made on the first call
	 * and then shared, so callers must not dispose it; the registry disposes it with the display.
	 *
	 * @param path the path, for example "/icons/full/obj16/Project.gif"
	 * @return the image, or null if the bundle holds no such file
	 */
	public Image getBundledImage(String path)
	{
		ImageRegistry registry = getImageRegistry();
		Image image = registry.get(path);
		if (image == null)
		{
			ImageDescriptor descriptor = getImageDescriptor(path);
			if (descriptor == null)
			{
				return null;
			}
			registry.put(path, descriptor);
			image = registry.get(path);
		}
		return image;
	}

	/**
	 * Writes the throwable to this plug-in's log as an error.
	 */
	public void log(Throwable e)
	{
		getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, e.getMessage() == null ? "" : e.getMessage(), e)); //$NON-NLS-1$
	}
}
