package com.dravera.pas.ethip.logic.providers;

import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * This class provides the ComposedAdapterFactory used for Ethip.
 */
public class EthipAdapterFactoryBuilder {
    private static EthipAdapterFactoryBuilder builder = null;
    private ComposedAdapterFactory factory;

    /**
     * Creates and/or gets the singleton AdapterFactoryBuilder
     * 
     * @return the singleton AdapterFactoryBuilder
     */
    public static EthipAdapterFactoryBuilder getSingleton() {
        if (builder == null) {
            builder = new EthipAdapterFactoryBuilder();
        }
        return builder;
    }

    /**
     * Provides the ComposedAdapterFactory of the Ethip item providers, created on first use.
     */
    public ComposedAdapterFactory getComposedAdapterFactory() {

        // Built once and then reused, so every provider asking this singleton gets the same
        // composed factory.
        if (factory == null) {

            List<AdapterFactory> factoryList = new ArrayList<AdapterFactory>();
            // Ethip item providers come first; other model types are adapted by the registered
            // item providers, with the reflective item providers as the last resort.
            factoryList.add(new EthipItemProviderAdapterFactory());
            factoryList.add(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
            factoryList.add(new ReflectiveItemProviderAdapterFactory());

            factory = new ComposedAdapterFactory(factoryList);
        }
        return factory;
    }
}
