package com.dravera.pas.profibus.model.provider;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.profibus.logic.providers.ProfibusModuleIndexProvider;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.osgi.framework.BundleContext;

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

		/** The module positions of the PROFIBUS aspect (12), which its link names show, come from its index provider. */
		@Override
		public void start(BundleContext context) throws Exception {
			super.start(context);
			SLIDToIndexCache.getInstance().registerProvider(ProfibusDomainLogic.PROFIBUS_ASPECT_ID, new ProfibusModuleIndexProvider());
		}
	}
}
