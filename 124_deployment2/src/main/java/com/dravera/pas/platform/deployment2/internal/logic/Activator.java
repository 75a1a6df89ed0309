package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plugin activator.
 * This activator is responsible to handle the plugin itself. 
 */
public class Activator extends AbstractUIPlugin
{

	private static Activator plugin;

	/**
	 * The context of the running bundle; set in start and cleared in stop.
	 */
	private static BundleContext context;

	/**
	 * Constructor for the plugin activator.
	 */
	public Activator()
	{
		// The shared instance is set here rather than in start(), so getDefault() returns this
		// plugin as soon as it is constructed.
		plugin = this;
		// Fetched once at construction; getLogger() repeats the lookup while this is still null.
		_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
	}

	/**
	 * The identifier of the used plugin
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.deployment2.logic";

	/**
	 * The identifier of the icon for a device element
	 */
	public static final String DEVICE_IMAGE = "images.obj16.device.png";

	/**
	 * The identifier of the icon for an exclusive task node
	 */
	public static final String TASK_EXCLUSIVE = "images.obj16.Task_Exclusive.gif";

	/**
	 * The identifier of the icon for a task node
	 */
	public static final String TASK = "images.obj16.Task.gif";

	/**
	 * The identifier of the icon for a folder.
	 */
	public static final String FOLDER = "images.obj16.folder.gif";

	/**
	 * The identifier of the icon for a global variable.
	 */
	public static final String GLOBAL_VAR = "images.global_editor.gif";
	
	/**
	 * The identifier of the icon for an FS resource
	 */
	public static final String FS_RESOURCE = "images.obj16.FS_Resource.gif";

	/**
	 * The identifier of the icon for an ST resource
	 */
	public static final String ST_RESOURCE = "images.obj16.ST_Resource.gif";

	/**
	 * The identifier of the icon for a detached device
	 */
	public static final String DETACHED_DEVICE = "images.obj16.device.gif";

	/**
	 * The identifier of the icon for a device container.
	 */
	public static final String HARDWARE_IMAGE = "images.obj16.DeviceContainer.gif";
	
	/**
	 * The logger instance for logging within this plugin
	 */
	private Logger _log = null;

	/**
	 * 
	 * Returns the logger instance for logging of this plugin.
	 * The logger is recreated if it is not set.
	 * 
	 * @return the logger instance for logging
	 */
	public Logger getLogger()
	{
		// Covers the case where the lookup in the constructor returned no logger.
		if(_log == null)
		{
			_log = PlatformCorePlugin.getLogger(PLUGIN_ID);
		}
		return _log;
	}
	
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		Activator.context = context;
	}

	/**
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception
	{
		// Cleared before the superclass stops, so getDefault() returns null during and after
		// shutdown.
		plugin = null;
		Activator.context = null;

		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	/**
	 * Returns the context of this bundle, null while it is not started.
	 */
	public static BundleContext getContext()
	{
		return context;
	}

	/**
	 * Keys use dotted identifiers while paths are relative to the plugin root with slashes.
	 * DEVICE_IMAGE and DETACHED_DEVICE differ only by file extension.
	 */
	@Override
	protected void initializeImageRegistry(ImageRegistry reg)
	{
		reg.put(DEVICE_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/device.png"));
		reg.put(DETACHED_DEVICE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/device.gif"));
		reg.put(TASK_EXCLUSIVE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/Task_Exclusive.gif"));
		reg.put(TASK, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/Task.gif"));
		reg.put(FOLDER, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/folder.gif"));
		reg.put(FS_RESOURCE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/FS_Resource.gif"));
		reg.put(ST_RESOURCE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/ST_Resource.gif"));
		reg.put(HARDWARE_IMAGE, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/DeviceContainer.gif"));
		reg.put(GLOBAL_VAR, imageDescriptorFromPlugin(PLUGIN_ID, "images/obj16/global_editor.gif"));
	}
}
