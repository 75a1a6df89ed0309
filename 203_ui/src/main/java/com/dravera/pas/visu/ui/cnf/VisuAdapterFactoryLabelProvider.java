/*
 * Label provider for visu model objects, using the same shared composed adapter factory as the
 * content provider.
 */
package com.dravera.pas.visu.ui.cnf;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * <p>
 * Extends {@link AdapterFactoryLabelProvider}
 * 
 */
public class VisuAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	/**
	 * The constructor.
	 */
	public VisuAdapterFactoryLabelProvider()
	{
		// The text and images come from the item providers in the shared factory.
		super( VisuAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory() );
	}
}
