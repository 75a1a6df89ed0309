/*
 * Supplies ETHIP tree content through the shared composed adapter factory. An ETHIP configuration
 * reports its owning device as parent, so the tree can climb from the configuration root to the
 * device, and every other element's parent comes from the adapter factory.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class EthipTreeAdapterFactoryContentProvider extends
		AdapterFactoryContentProvider {

	public EthipTreeAdapterFactoryContentProvider() {
		super(EthipAdapterFactoryBuilder.getSingleton()
				.getComposedAdapterFactory());

	}
	
	@Override
	public Object getParent(Object element) {
		if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(element)) {
			//root node
			EthipConfiguration ethipConfig = (EthipConfiguration) element;
			return EthipModelUtils.getDevice(ethipConfig);
		}
		return super.getParent(element);
	}

	
}
