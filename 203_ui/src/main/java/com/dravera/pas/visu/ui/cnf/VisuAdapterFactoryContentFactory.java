/*
 * Tree content provider for visu model objects, built on the shared composed adapter factory from
 * VisuAdapterFactoryBuilder.
 */
package com.dravera.pas.visu.ui.cnf;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * <p>
 * Extends {@link AdapterFactoryContentProvider}
 * 
 */
public class VisuAdapterFactoryContentFactory extends AdapterFactoryContentProvider {

	/**
	 * The constructor.
	 */
	public VisuAdapterFactoryContentFactory()
	{
		// Every instance shares the one factory that the builder singleton creates lazily.
		super( VisuAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory() );	
	}

}
