/*
 * Supplies the navigator's EMF editing domain, created on first use on top of the shared composed
 * adapter factory.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.platform.gui.providers.AbstractActionProvider;

import java.util.HashMap;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

public class TreeNavigatorActionProvider extends AbstractActionProvider {
    private AdapterFactoryEditingDomain editingDomain;

    /**
     * Returns an EMF editing domain.
     */
    public AdapterFactoryEditingDomain getAdapterFactoryEditingDomain() {
        // Created only once; later calls return the same domain and its command stack.
        if (editingDomain == null) {
            BasicCommandStack commandStack = new BasicCommandStack();
            editingDomain = new AdapterFactoryEditingDomain(TreeNavigatorAdapterFactoryBuilder
                    .getSingleton().getComposedAdapterFactory(), commandStack, new HashMap<>());
            // The map given to the constructor is replaced by null, so the domain keeps no
            // per-resource read-only entries.
            editingDomain.setResourceToReadOnlyMap(null);
        }
        return editingDomain;
    }
}
