package com.dravera.pas.diag.ui.aspect.treenavigator;

import com.dravera.pas.diagnostic.model.provider.DiagnosticItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * This is the TreeNavigatorAdapterFactoryBuilder. It is referenced to register all
 * aspect specific item providers, which themselves acts as adapters. These
 * adapters provide important functionality to their adaptee, such as the specifc
 * mechanisms to navigate through the aspect tree.
 */
public class TreeNavigatorAdapterFactoryBuilder
{
    
    /**
     * One shared builder, created on the first getSingleton call.
     */
    private static TreeNavigatorAdapterFactoryBuilder builder;
    private ComposedAdapterFactory  factory;
    
    private TreeNavigatorAdapterFactoryBuilder() 
    {
        // do nothing
    }
    
    /**
     * Every caller receives the same builder and therefore the same composed factory.
     */
    public static TreeNavigatorAdapterFactoryBuilder getSingleton() 
    {
        if (builder == null)
        {
            // Attribute 'builder' is set to a new instance 
            // of TreeNavigatorAdapterFactoryBuilder. 
            builder = new TreeNavigatorAdapterFactoryBuilder();
        }
        return builder;
    }
    
    public ComposedAdapterFactory getComposedAdapterFactory() 
    {
        // If 'factory' is not defined yet (NULL), create it. 
        // Return instance of factory. 
        if (factory == null)
        {
            // A list of AdapterFactories, which shall be used by the 
            // ComposedAdapterFactory. 
            List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
            
            // Only the diagnostic item providers are registered. Objects of other models get no
            // adapter from this factory.
            factories.add(new DiagnosticItemProviderAdapterFactory());
            
            // Built once and cached; later calls return this same instance.
            factory = new ComposedAdapterFactory(factories);
        }
        return factory;
    }
}
