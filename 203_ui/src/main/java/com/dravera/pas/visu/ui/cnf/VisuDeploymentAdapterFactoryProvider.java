/*
 * Supplies the deployment logic with an item-provider adapter factory for the visu model.
 */
package com.dravera.pas.visu.ui.cnf;

import com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory;
import com.dravera.pas.visu.model.VisuEngModel.provider.VisuEngModelItemProviderAdapterFactory;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * <p>
 * Provides the {@link AdapterFactory} for the visu model
 * 
 * 
 */
public class VisuDeploymentAdapterFactoryProvider implements IAddAdapterFactory {

	/*
	 * (non-Javadoc)
	 * @see
	 * com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory#getAdapterFactory
	 * ()
	 */
	public AdapterFactory getAdapterFactory()
	{
		// Returns a new factory on each call, not the shared composed factory from
		// VisuAdapterFactoryBuilder.
		return new VisuEngModelItemProviderAdapterFactory();
	}

}
