package com.dravera.pas.ethip.gui;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.ethip.model.providers.EthipModuleIndexProvider;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin	{

	// The plug-in ID
	public static final String	PLUGIN_ID	= "com.dravera.pas.ethip.ui";

	// The shared instance
	private static Activator	plugin;

	public static final String	ST_INPUT_MODULE_IMAGE = "icons/standard-input.gif";
	public static final String	ST_OUTPUT_MODULE_IMAGE = "icons/standard-output.gif";

	public static final String	IOPOINT_IMAGE = "icons/point.gif";

	// images for nodes in treeview
	public static final String	STINPUT_IMAGE  = "icons/standardinput.gif";
	public static final String	STOUTPUT_IMAGE = "icons/standardoutput.gif";

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// The provider is registered under key 13 in the shared cache on every start; stop does
		// not remove it.
		SLIDToIndexCache.getInstance().registerProvider(13, new EthipModuleIndexProvider());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The shared instance is cleared before super.stop, so getDefault returns null from the
		// moment stopping begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		// This is null before start and after stop.
		return plugin;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
    }

	 /**
   * Looks the image up in the image registry and registers it there if missing.
   *
   * @param path
   *          path to the image file
   * @return the image found
   */
  public Image getImageFromRegistry(String path) {
    Image image = getImageRegistry().get(path);
    // A path is put into the registry only when a descriptor resolves for it; if none does, this
    // returns null and nothing is registered.
    if ((image == null) && (getImageDescriptor(path) != null)) {
      getImageRegistry().put(path, getImageDescriptor(path));
      image = getImageRegistry().get(path);
    }
    return image;
  }
}
