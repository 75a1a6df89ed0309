/*
 * Holds one lazily created ComposedAdapterFactory shared through a singleton, so the navigator's
 * content, label and action providers all use the same item providers for both EMF resources and
 * the IEC 1131 model.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class TreeNavigatorAdapterFactoryBuilder {

    /**
     * Created on the first getSingleton call and kept for the life of the class; the private
     * constructor leaves this as the only instance source.
     */
    private static TreeNavigatorAdapterFactoryBuilder builder;
    private ComposedAdapterFactory factory;

    private TreeNavigatorAdapterFactoryBuilder() {
    }

    public static TreeNavigatorAdapterFactoryBuilder getSingleton() {
        if (builder == null) {
            builder = new TreeNavigatorAdapterFactoryBuilder();
        }
        return builder;
    }

    public ComposedAdapterFactory getComposedAdapterFactory() {
        if (factory == null) {
            // The generic resource factory comes before the model's
            // ProgItemProviderAdapterFactory; the composed factory asks them in list order.
            List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
            factories.add(new ResourceItemProviderAdapterFactory());
            factories.add(new ProgItemProviderAdapterFactory());
            factory = new ComposedAdapterFactory(factories);
        }
        return factory;
    }
}
