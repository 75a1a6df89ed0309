package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * The central singleton of the Modbus edit plugin: the texts and images of its item providers,
 * falling back to those of the platform and interface models its classes extend.
 */
public final class ModbusEditPlugin extends EMFPlugin {

	public static final ModbusEditPlugin INSTANCE = new ModbusEditPlugin();

	private static Implementation plugin;

	public ModbusEditPlugin() {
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
