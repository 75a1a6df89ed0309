/*
 * Gathers namespace beans from every contribution to an Eclipse extension point by instantiating
 * each contribution's "class" attribute as an INamespaceRetrievalService and concatenating what
 * each returns. A CoreException is logged and ends the loop, so beans from contributions already
 * read are kept while later ones are skipped.
 */
package com.dravera.pas.services.namespace.logic;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class NamespaceRetrievalService
{

    public static final String NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID = "com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService";
    
    public static List<NamespaceBean> getNamespaceBeans()
    {
        ArrayList<NamespaceBean> namespaceBeans =new ArrayList<>();
        IExtensionRegistry registry;
        try
        {
            registry = Platform.getExtensionRegistry();
            IConfigurationElement[] configElems = registry.getConfigurationElementsFor(NAMESPACE_RETRIEVAL_EXTENSION_POINT_ID);

            for (int i = 0; i < configElems.length; i++)
            {
                // Each call creates a fresh instance of the class named in the "class" attribute.
                INamespaceRetrievalService namespaceService = (INamespaceRetrievalService) configElems[i].createExecutableExtension("class");
                
                List<NamespaceBean> returnedBeans = namespaceService.getAllNamespaceItems();
                
                // Results are appended in registry order, so duplicates across contributions are
                // kept.
                namespaceBeans.addAll(returnedBeans);
            }
            
            
        } catch (CoreException e)
        {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
        
        // Empty when nothing is contributed or the first contribution fails.
        return namespaceBeans;
    }
}
