package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

public class TreeNavigatorLabelProvider extends AdapterFactoryLabelProvider {

    /**
     * Initializes the TreeNavigatorLabelProvider
     */
    public TreeNavigatorLabelProvider() {
        // Uses the same shared factory as the content provider, so labels and children come from
        // the same item providers.
        super(TreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
    }

    /**
     * A node of the checksum tree ({@link IPasObjectProvider}) is labelled as the object it stands for.
     */
    @Override
    public String getText(Object object) {
        return super.getText(object instanceof IPasObjectProvider ? ((IPasObjectProvider) object).getPasObject() : object);
    }

    @Override
    public Image getImage(Object object) {
        return super.getImage(object instanceof IPasObjectProvider ? ((IPasObjectProvider) object).getPasObject() : object);
    }
}
