package com.dravera.pas.iec1131.debug.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the watch list edit plugin: the resource locator
 * the item providers take their strings and images from.
 */
public final class VariablewatchEditPlugin extends EMFPlugin {

	public static final VariablewatchEditPlugin INSTANCE = new VariablewatchEditPlugin();

	private static Implementation plugin;

	public VariablewatchEditPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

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
