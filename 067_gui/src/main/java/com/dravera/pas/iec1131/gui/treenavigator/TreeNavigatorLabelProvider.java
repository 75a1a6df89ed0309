package com.dravera.pas.iec1131.gui.treenavigator;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class TreeNavigatorLabelProvider extends AdapterFactoryLabelProvider {

    /**
     * Initializes the TreeNavigatorLabelProvider
     */
    public TreeNavigatorLabelProvider() {
        // Uses the same shared factory as the content provider, so labels and children come from
        // the same item providers.
        super(TreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }
}
