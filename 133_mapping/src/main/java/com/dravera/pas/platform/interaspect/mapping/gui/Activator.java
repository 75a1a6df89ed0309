package com.dravera.pas.platform.interaspect.mapping.gui;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.DecorationOverlayIcon;
import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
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

	/**
	 * The image of a mapping tree element whose link is given: with the error overlay when a mapping
	 * of the mapping type (of any type when <code>null</code>) that reaches into the link is in
	 * error.
	 */
	public static Image getOverlayedImage(Image image, IPasProject pasProject,
			CompleteMappingEditorConstants.MappingType mappingType, Link link) {
		return getOverlayedImage(image, getMappingSeverity(pasProject, mappingType, link));
	}

	/**
	 * @return {@link IMarker#SEVERITY_ERROR} when a mapping of the type (any type for
	 *         <code>null</code>) with an end at or below the link is in error,
	 *         {@link IMarker#SEVERITY_INFO} otherwise
	 */
	static int getMappingSeverity(IPasProject pasProject, CompleteMappingEditorConstants.MappingType mappingType,
			Link link) {
		if (pasProject == null || link == null) {
			return IMarker.SEVERITY_INFO;
		}
		for (IMapping mapping : MapperFactory.getMapper(pasProject).getMappings().getMappings()) {
			boolean below = mapping.getOne() != null && mapping.getOne().contains(link)
					|| mapping.getTwo() != null && mapping.getTwo().contains(link);
			if (below && (mappingType == null || mappingType == MappingUtilities.getMappingType(pasProject, mapping))
					&& MappingMarkerUtil.isInError(pasProject, mapping)) {
				return IMarker.SEVERITY_ERROR;
			}
		}
		return IMarker.SEVERITY_INFO;
	}

}
