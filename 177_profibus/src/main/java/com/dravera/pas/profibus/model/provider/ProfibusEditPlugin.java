package com.dravera.pas.profibus.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The plug-in of the PROFIBUS model and its edit support; its bundle holds the texts
 * (plugin.properties) that the PROFIBUS logic reads by key.
 */
public final class ProfibusEditPlugin extends EMFPlugin {

	public static final ProfibusEditPlugin INSTANCE = new ProfibusEditPlugin();

	private static Implementation plugin;

	public ProfibusEditPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
