/*
 * Supplies the EMF editing domain for the diagnostic navigator tree. The domain is created lazily
 * on the first request, and every later call on the same provider returns that same instance.
 */
package com.dravera.pas.diag.ui.aspect.treenavigator;

import com.dravera.pas.platform.gui.providers.AbstractActionProvider;

import java.util.HashMap;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;

/**
 * This TreeNavigatorActionProvider provides the editing domain used
 * within this aspect to interact with the content tree view. 
 */
public class TreeNavigatorActionProvider extends AbstractActionProvider
{
        private AdapterFactoryEditingDomain editingDomain;

        public AdapterFactoryEditingDomain getAdapterFactoryEditingDomain()
        {
                if (editingDomain == null)
                {
                        // The domain gets its own fresh command stack. It also uses the composed
                        // adapter factory held by the builder singleton, which is the same factory
                        // that TreeNavigatorLabelProvider uses.
                        BasicCommandStack commandStack = new BasicCommandStack();
                        editingDomain = new AdapterFactoryEditingDomain(
                                        TreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory(), commandStack,
                                        new HashMap<Resource, Boolean>());
                        editingDomain.setResourceToReadOnlyMap(null);
                }
                return editingDomain;
        }

}
