/*
 * Builds one ComposedAdapterFactory made of the framework item provider factory and the EMF
 * resource item provider factory. It is created on the first request and then shared through the
 * singleton builder.
 */
package com.dravera.pas.network.logic.adapter;

import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class NetworkGroupAdapterFactoryBuilder {
	
	private static NetworkGroupAdapterFactoryBuilder builder;
	
	private ComposedAdapterFactory factory;
	
	/**
	 * Creates the builder on the first call. The factory it holds is then reused by every caller.
	 */
	public static NetworkGroupAdapterFactoryBuilder getSingleton(){
		if(builder == null)
			builder = new NetworkGroupAdapterFactoryBuilder();
		return builder;
	}
	
	public ComposedAdapterFactory getComposedAdapterFactory(){
		if( factory == null){
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new FrameworkItemProviderAdapterFactory());
			factories.add(new ResourceItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}

}
