/*
 * Supplies the pmulti model's item provider adapter factory to the deployment platform through
 * IAddAdapterFactory, creating a new factory on every call.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.platform.deployment.logic.interfaces.IAddAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

import org.eclipse.emf.common.notify.AdapterFactory;

public class DeploymentAdapterFactoryProvider implements IAddAdapterFactory {

	@Override
	public AdapterFactory getAdapterFactory() {
		return new PmultiItemProviderAdapterFactory();
	}

}
