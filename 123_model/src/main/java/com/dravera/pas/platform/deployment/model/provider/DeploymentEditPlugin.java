package com.dravera.pas.platform.deployment.model.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.connection.model.provider.ConnectionModelEditPlugin;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public final class DeploymentEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final DeploymentEditPlugin INSTANCE = new DeploymentEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public DeploymentEditPlugin() {
		// Strings and images not found in this plugin are looked up in these delegate locators.
		super(new ResourceLocator[] {
			ConnectionModelEditPlugin.INSTANCE,
			EcoreEditPlugin.INSTANCE,
			FrameworkEditPlugin.INSTANCE,
			InterfaceDataTypesEditPlugin.INSTANCE,
			InterfaceModelEditPlugin.INSTANCE,
		});
	}

	/**
	 * Returns the master resource locator that includes all resource locators used by this plugin.
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Null until the Eclipse runtime creates Implementation, for example when running outside
		// the platform.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

	/**
	 * The cached Task icon.
	 */
	private static Image _taskImage = null; // = null == not yet created

	/**
	 * This returns the Task icon, creating it if it does not yet exist.
	 */
	public static Image getTaskImage(Object task) {
		// The icon is built once, from whichever task is passed first, and shared by every later
		// call; later task arguments are ignored once it exists.
		if (_taskImage == null) {
			try {
				DeploymentItemProviderAdapterFactory itemProviderAdapterFactory = new DeploymentItemProviderAdapterFactory();
				Adapter adapter = itemProviderAdapterFactory.createTaskAdapter();
				// If the adapter is not a TaskItemProvider, the cache stays null and creation is
				// tried again on the next call.
				if (adapter instanceof TaskItemProvider) {
					TaskItemProvider markerAdapter = (TaskItemProvider) adapter;
					Object url = markerAdapter.getImage(task);
					_taskImage = ExtendedImageRegistry.getInstance().getImage(url);
				}
			} catch (NullPointerException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				// Returns null here, since the assignment never completed; the next call retries.
				return _taskImage;
			}
		}
		return _taskImage;
	}
}
