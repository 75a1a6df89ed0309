package com.dravera.pas.modbus.mapping;

import com.dravera.pas.modbus.model.provider.ModbusItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * This class should be used, to get a {@link ComposedAdapterFactory} instance,
 * which contains {@link ModbusItemProviderAdapterFactory}.
 */
public class ModbusMappingModelComposedAdapterFactoryBuilder {
	/**
	 * Created on the first getSingleton call and kept for the life of the class.
	 */
	private static ModbusMappingModelComposedAdapterFactoryBuilder builder = null;
	private ComposedAdapterFactory factory = null;

	/**
	 * @return singleton
	 */
	public static ModbusMappingModelComposedAdapterFactoryBuilder getSingleton() {
		if (null == builder) {
			builder = new ModbusMappingModelComposedAdapterFactoryBuilder();
		}
		return builder;
	}

	/**
	 * @return the composed adapter factory with modbus adapter factory inside
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		// Built once and reused, so every caller shares one factory holding a single Modbus item
		// provider factory.
		if (null == factory) {
			List<AdapterFactory> adapterFactories = new ArrayList<AdapterFactory>();
			adapterFactories.add(new ModbusItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(adapterFactories);
		}
		return factory;
	}
}
