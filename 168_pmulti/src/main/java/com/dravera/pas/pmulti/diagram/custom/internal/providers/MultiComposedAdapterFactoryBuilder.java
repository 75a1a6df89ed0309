/*
 * Holds one lazily created singleton that builds a ComposedAdapterFactory over the pmulti item
 * provider factory. The editing domain, content providers and label providers in this package all
 * take that same factory instance from it.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class MultiComposedAdapterFactoryBuilder
{
	private static MultiComposedAdapterFactoryBuilder builder;
	private ComposedAdapterFactory factory;

	private MultiComposedAdapterFactoryBuilder()
	{
	}

	public static MultiComposedAdapterFactoryBuilder getSingleton()
	{
		if( builder == null )
			builder = new MultiComposedAdapterFactoryBuilder();
		return builder;
	}

	/**
	 * Built on the first call and returned unchanged afterwards. Its only member is a
	 * PmultiItemProviderAdapterFactory.
	 */
	public ComposedAdapterFactory getComposedAdapterFactory()
	{
		if(factory == null)
		{
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			
			factories.add(new PmultiItemProviderAdapterFactory());
			
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
