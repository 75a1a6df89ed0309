package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.visu.model.VisuEngModel.provider.VisuEngModelItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * <p>
 * Creates an adapter factory that matches to the handled objects
 * 
 * 
 */
public final class VisuAdapterFactoryBuilder {

	// -------------------------------------------------------------------------
	// Internal attributes:
	// -------------------------------------------------------------------------
	/**
	 * Singleton instance
	 */
	private static VisuAdapterFactoryBuilder builder;
	
	/**
	 * composed adapter factory
	 */
	private ComposedAdapterFactory _factory;

	/**
	 * The constructor.
	 */
	private VisuAdapterFactoryBuilder()
	{

	}
	
	/**
	 * @return singleton instance of this builder
	 */
	public static synchronized VisuAdapterFactoryBuilder getSingleton()
	{
		// Synchronized, so concurrent first calls still create only one builder.
		if( builder == null )
		{
			builder = new VisuAdapterFactoryBuilder();
		}
		return builder;
	}

	/**
	 * @return {@link ComposedAdapterFactory}
	 */
	public ComposedAdapterFactory getComposedAdapterFactory()
	{
		// Built on first use and then shared by the content and label providers, so both work from
		// the same item providers.
		if( _factory == null )
		{		
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();		
			// Holds only the visu model item providers. Objects of other models get no content or
			// labels from it.
			factories.add( new VisuEngModelItemProviderAdapterFactory() );
			_factory = new ComposedAdapterFactory( factories );
		}		
		return _factory;
	}
	
}
