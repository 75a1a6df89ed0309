/*
 * Label provider whose texts and images come from item providers through the shared, lazily built
 * composed adapter factory.
 */
package com.dravera.pas.ethip.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class EthipAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider{

    public EthipAdapterFactoryLabelProvider() {
        super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }
    
}
