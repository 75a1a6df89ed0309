package com.dravera.pas.profibus.model.provider;

import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * The item providers of the PROFIBUS model (tree content, labels and properties of its
 * configurations, modules and I/O points), read from the model's features.
 */
public class ProfibusItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public ProfibusItemProviderAdapterFactory() {
		super();
	}
}
