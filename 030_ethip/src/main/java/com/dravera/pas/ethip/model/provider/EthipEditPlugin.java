package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The resource locator of the EtherNet/IP item providers (their texts and icons); it falls back on
 * the framework, data type and interface model edit plug-ins.
 */
public final class EthipEditPlugin extends EMFPlugin {

	public static final EthipEditPlugin INSTANCE = new EthipEditPlugin();

	private static Implementation plugin;

	public EthipEditPlugin() {
		super(new ResourceLocator[] { FrameworkEditPlugin.INSTANCE, InterfaceDataTypesEditPlugin.INSTANCE,
				InterfaceModelEditPlugin.INSTANCE });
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
