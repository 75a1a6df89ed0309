package com.dravera.pas.profibus.modules.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The central singleton of the PROFIBUS module definition edit plugin: the texts and images of
 * its item providers.
 */
public final class ProfibusModuleDefinitionEditPlugin extends EMFPlugin {

	public static final ProfibusModuleDefinitionEditPlugin INSTANCE = new ProfibusModuleDefinitionEditPlugin();

	private static Implementation plugin;

	public ProfibusModuleDefinitionEditPlugin() {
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
	 * The bundle activator.
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
