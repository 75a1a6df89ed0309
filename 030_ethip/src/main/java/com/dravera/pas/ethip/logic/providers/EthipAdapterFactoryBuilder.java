package com.dravera.pas.ethip.logic.providers;

import com.dravera.pas.ethip.model.provider.EthipItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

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
            // Only Ethip item providers are composed; model types they do not cover get no adapter
            // here.
            factoryList.add(new EthipItemProviderAdapterFactory());

            factory = new ComposedAdapterFactory(factoryList);
        }
        return factory;
    }
}
