/*
 * Gives plain ETHIP tree labels and icons from the shared composed adapter factory built by
 * EthipAdapterFactoryBuilder.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class EthipTreeAdapterFactoryLabelProvider extends
		AdapterFactoryLabelProvider {

	public EthipTreeAdapterFactoryLabelProvider() {
		super(EthipAdapterFactoryBuilder.getSingleton()
				.getComposedAdapterFactory());
	}

}
