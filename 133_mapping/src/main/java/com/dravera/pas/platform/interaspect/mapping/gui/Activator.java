package com.dravera.pas.platform.interaspect.mapping.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in activator. It holds the shared instance and two colors that exist only between start and
 * stop: they are null before start and disposed after stop.
 */
public class Activator extends AbstractUIPlugin
{

	// Plugin resources (images)
	/** image constant for client image descriptor */
	public static final String CLIENT_IMAGE = "icons/full/client_connect.png";
	/** image constant for server image descriptor */
	public static final String SERVER_IMAGE = "icons/full/server-connect.png";
	/** image constant for modbus config image descriptor */
	public static final String MODBUSCONFIG_IMAGE = "icons/full/modbusConfig.png";
	/** image constant for register icm connections image descriptor */
	public static final String REGISTERCONNECTIONS = "icons/full/connections.png";
	/** image constant for icm variable image descriptor */
	public static final String ICMVARIABLE_IMAGE = "icons/full/icmvariable.gif";
	/** image constant for mapping image descriptor */
	public static final String MAPPING_IMAGE = "icons/full/mapping.png";
	/** image constant for show legend image descriptor */
	public static final String SHOW_LEGEND_IMAGE = "icons/full/show_legend.png";
	/** image constant for hide image descriptor */
	public static final String HIDE_IMAGE = "icons/full/hide.png";
	/** image constant for all mappings view filter image descriptor */
	public static final String FILTER_BUTTON_ON = "icons/full/filterButton_ON.png";
	/** image constant for all mappings view filter image descriptor */
	public static final String FILTER_BUTTON_OFF = "icons/full/filterButton_OFF.png";
	/** image constant for icm connection icon */
	public static final String ICM_CONNECTION_ICON = "/icons/full/connectedInterface.png";
	/** image constant for icm variable input image descriptor */
	public static final String ICMVARIABLE_INPUT_IMAGE = "icons/small/input.gif";
	/** image constant for icm variable output image descriptor */
	public static final String ICMVARIABLE_OUTPUT_IMAGE = "icons/small/output.gif";
	/** image constant for icm variable mapped input image descriptor */
	public static final String ICMVARIABLE_SAFE_MAPPED_INPUT_IMAGE = "icons/small/safeinput.gif";
	/** image constant for icm variable mapped output image descriptor */
	public static final String ICMVARIABLE_SAFE_MAPPED_OUTPUT_IMAGE = "icons/small/safeoutput.gif";
	/** image constant for icm variable standard mapped input image descriptor */
	public static final String ICMVARIABLE_STANDARD_MAPPED_INPUT_IMAGE = "icons/small/standardinput.gif";
	/** image constant for icm variable standard mapped output image descriptor */
	public static final String ICMVARIABLE_STANDARD_MAPPED_OUTPUT_IMAGE = "icons/small/standardoutput.gif";
	/** image constant for range object */
	public static final String ARRAY_RANGE = "icons/full/arraypartition_obj.gif";
	/** image constant for ok */
	public static final String MAPPING_RESULTS_DIALOG_OK_IMAGE = "icons/full/ok.png";
	/** image constant of a warning sign */
	public static final String MAPPING_RESULTS_DIALOG_WARNING_IMAGE = "icons/full/warning.gif";
	/** image constant of an error sign */
	public static final String MAPPING_RESULTS_DIALOG_ERROR_IMAGE = "icons/full/error.gif";

	/** The plug-in ID */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.interaspect.mapping.gui"; //$NON-NLS-1$
	/** The id for the gui editor */
	public static final String EDITOR_ID = PLUGIN_ID;

	/** The shared instance */
	private static Activator plugin;
	
	/** 
	* Logger object. Created as 'lazy singleton'. 
	*/
	private static Logger _log;

	/** Color used to display mapped and disabled objects */
	public static Color MAPPED_AND_DISABLED;

	/** Color used to display mapped and enabled objects */
	public static Color MAPPED_AND_ENABLED;

	/** 
	 * Return the logger object on the first call (lazy singleton).
	 * @return The logger object.
	 */
	public static Logger getLogger()
	{
		// Created on the first call. Later calls return the same logger.
		if (_log == null)
			_log = PlatformCorePlugin
					.getLogger(Activator.PLUGIN_ID);
		return _log;
	}

	
	/**
	 * Constructor
	 */
	public Activator()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
		// Set only after super.start has finished, so getDefault returns null until then and again
		// after stop.
		plugin = this;
		// Display.getCurrent() returns the display of the calling thread, so these colors belong
		// to the thread that runs start. The values are light red (255,128,128) for disabled
		// mappings and light green (128,255,128) for enabled ones.
		MAPPED_AND_DISABLED = new Color(Display.getCurrent(), 255, 128, 128);
		MAPPED_AND_ENABLED = new Color(Display.getCurrent(), 128, 255, 128);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception
	{
		// The colors are disposed before the shared instance is cleared. The static fields still
		// refer to the disposed colors, so nothing may draw with them after stop.
		MAPPED_AND_DISABLED.dispose();
		MAPPED_AND_ENABLED.dispose();
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		// The path is relative to this plug-in's bundle. The result is null when the image cannot
		// be found.
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * Retrieves the image from registry. Loads image if not already loaded.
	 * 
	 * @param imageName
	 *            name of the image
	 * @return found or loaded image
	 */
	public Image getImageFromRegistry(String imageName)
	{
		// The registry is keyed by the path string. The first call registers the descriptor, and
		// later calls reuse the same Image. The registry owns the image, so callers must not
		// dispose it.
		Image image = getImageRegistry().get(imageName);
		if (image == null)
		{
			ImageDescriptor descriptor = getImageDescriptor(imageName);
			// If the descriptor is null, nothing is registered and the method returns null.
			if (descriptor != null)
			{
				getImageRegistry().put(imageName, descriptor);
				// The registry creates the Image from the descriptor on this get.
				image = getImageRegistry().get(imageName);
			}
		}

		return image;
	}

}
