/*
 * Content provider over the builder's cached composed adapter factory, the same instance the label
 * provider uses.
 */
package com.dravera.pas.ethip.logic.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class EthipAdapterFactoryContentProvider extends AdapterFactoryContentProvider{

    public EthipAdapterFactoryContentProvider() {
        super(EthipAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }

}
