package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.profibus.model.provider.ProfibusItemProviderAdapterFactory;
import com.dravera.pas.profibus.modules.model.provider.ProfibusModuleDefinitionItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * This class is the builder for the profibus composed adapter factory.
 */
public class ProfibusAdapterFactoryBuilder {
    
    /**
     * Created lazily by getSingleton; every caller then shares this one builder and so the same
     * composed factory.
     */
    private static ProfibusAdapterFactoryBuilder builder;
    
    private ComposedAdapterFactory factory;
    
    /**
     * Get the profibus adapter factory builder instance.
     * @return the singleton of profibus adapter factory
     */
    public static ProfibusAdapterFactoryBuilder getSingleton() {
        if (builder == null) {
            builder = new ProfibusAdapterFactoryBuilder();
        }
        
        return builder;
    }

    /**
     * @return The ComposedAdapterFactory for profibus plugin.
     */
    public ComposedAdapterFactory getComposedAdapterFactory() {
        // Built on the first call and reused afterwards. The composed factory queries its
        // factories in list order, so module definition providers are asked before the Profibus
        // model providers.
        if (factory == null) {
            List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
            factories.add(new ProfibusModuleDefinitionItemProviderAdapterFactory());
            factories.add(new ProfibusItemProviderAdapterFactory());
            factory = new ComposedAdapterFactory(factories);
        }
        return factory;
    }
}
