package com.dravera.pas.platform.interaspect.services.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Services edit plugin. Its strings come from the part's
 * plugin.properties and its images from icons/.
 */
public final class ServicesEditPlugin extends EMFPlugin {

	/**
	 * Keep track of the singleton.
	 */
	public static final ServicesEditPlugin INSTANCE = new ServicesEditPlugin();

	/**
	 * Keep track of the singleton; stays null until the platform starts the implementation.
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 */
	public ServicesEditPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	/**
	 * Returns the singleton implementation.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();

			// Remember the static instance.
			plugin = this;
		}
	}

}
