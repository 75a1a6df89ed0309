package com.dravera.pas.iec1131.gui.editor.st.rcp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class StructuredTextEditorPlugin extends AbstractUIPlugin {

	/**
	 * Created on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger =PlatformCorePlugin.getLogger(StructuredTextEditorPlugin.class);
		return logger;
	}

	// The shared instance.
	private static StructuredTextEditorPlugin _plugin;
	// Resource bundle.
	private ResourceBundle _resourceBundle;

	/**
	 * The constructor.
	 */
	public StructuredTextEditorPlugin() {
		super();
		// The shared instance is set here and cleared in stop, so getDefault returns null before
		// construction and after stop.
		_plugin = this;

		try {
			// If this lookup fails, _resourceBundle stays null and getResourceString returns keys
			// unchanged.
			_resourceBundle = ResourceBundle.getBundle("com.dravera.pas.iec1131.gui.editor.st.SSPTextEditorPluginResources");
		} catch (MissingResourceException x) {
			ExceptionLogger.logException(x);
			_resourceBundle = null;
			getLogger().error(x,x);
		}
	}

	/**
	 * This method is called upon plug-in activation
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		_plugin = null;
	}

	/**
	 * Returns the shared instance.
	 */
	public static StructuredTextEditorPlugin getDefault() {
		return _plugin;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in
	 * relative path.
	 * 
	 * @param path
	 *            The path.
	 * @return An image descriptor.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// The path is resolved inside the bundle whose symbolic name is "StructuredTextEditor".
		return AbstractUIPlugin.imageDescriptorFromPlugin("StructuredTextEditor", path);
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key) {
		// Requires the plugin instance to exist, because getDefault returns null after stop.
		ResourceBundle bundle = StructuredTextEditorPlugin.getDefault().getResourceBundle();
		try {
			// Both a null bundle and a missing key give back the key itself, e.g.
			// "ContentAssistProposal.label".
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			ExceptionLogger.logException(e);
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return _resourceBundle;
	}
}
