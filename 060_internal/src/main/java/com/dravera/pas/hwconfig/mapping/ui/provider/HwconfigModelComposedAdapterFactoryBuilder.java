package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * The item providers of the hardware configuration model, shared by the labels of its elements;
 * one instance, created on the first getSingleton call.
 */
public class HwconfigModelComposedAdapterFactoryBuilder {

	private static HwconfigModelComposedAdapterFactoryBuilder builder;

	private ComposedAdapterFactory factory;

	public static synchronized HwconfigModelComposedAdapterFactoryBuilder getSingleton() {
		if (builder == null) {
			builder = new HwconfigModelComposedAdapterFactoryBuilder();
		}
		return builder;
	}

	/**
	 * @return the hardware configuration item providers, then the resource and reflective ones
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new HwconfigItemProviderAdapterFactory());
			factories.add(new ResourceItemProviderAdapterFactory());
			factories.add(new ReflectiveItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
