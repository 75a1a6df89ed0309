/*
 * Lazily creates one shared builder and, on first request, one ComposedAdapterFactory that
 * combines the EMF resource item providers with the debug model's item providers. The tree
 * navigator's content and label providers therefore both wrap the same factory instance.
 */
package com.dravera.pas.iec1131.debug.gui.treenavigator;

import com.dravera.pas.iec1131.debug.model.provider.ModelItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class DebugTreeNavigatorAdapterFactoryBuilder
{
	private static DebugTreeNavigatorAdapterFactoryBuilder builder;

	private ComposedAdapterFactory factory;


	private DebugTreeNavigatorAdapterFactoryBuilder()
	{
	}


	public static DebugTreeNavigatorAdapterFactoryBuilder getSingleton()
	{
		if (builder == null)
		{
			builder = new DebugTreeNavigatorAdapterFactoryBuilder();
		}
		return builder;
	}


	public ComposedAdapterFactory getComposedAdapterFactory()
	{
		if (this.factory == null)
		{
			final List<AdapterFactory> factories = new ArrayList<>();
			factories.add(new ResourceItemProviderAdapterFactory());
			factories.add(new ModelItemProviderAdapterFactory());
			// Cached in the field, so every later call returns this same composed factory.
			this.factory = new ComposedAdapterFactory(factories);
		}
		return this.factory;
	}
}
