/*
 * Gathers workbench view descriptors from two sources. The first is a fixed set of view ids taken
 * from the workbench view registry. The second is the lists returned by each IViewProvider
 * contributed to the view-provider extension point. getArrayListOfAllViewDescriptors flattens
 * both, with the fixed set first, followed by each provider's list in the order the registry
 * returns the elements. Providers that lack the class attribute, or fail to instantiate, are
 * skipped, and a failure is logged.
 */
package com.dravera.pas.platform.gui.internal.view.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.provider.IViewProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;

public class PasViewProviderUtil {
    
    /**
     * Created on the first call to getLogger, not at class load.
     */
    private static Logger logger = null;
    
    public static Logger getLogger() {
	if(logger==null) 
	    logger = PlatformCorePlugin.getLogger(PasViewProviderUtil.class);
	
	return logger;
    }
	
	/**
	 * @return a {@link ArrayList} that contains all {@link IViewDescriptor}s
	 *         of the Platform
	 */
	public static List<IViewDescriptor> getListOfPlatformViewDescriptors() {
		
		// The loop keeps the registry's order, so matching descriptors appear in the order the
		// workbench lists them.
		IViewDescriptor[] all = PlatformUI.getWorkbench().getViewRegistry().getViews();
		
		List<IViewDescriptor> platformViewDescriptors = new ArrayList<IViewDescriptor>();
		
		for (int i = 0; i < all.length; i++) {
			// Exact id match against the fixed set. A listed id that is not registered simply adds
			// nothing.
			if (all[i].getId().equals("org.eclipse.ui.views.PropertySheet") || all[i].getId().equals("org.eclipse.ui.views.ProblemView") || all[i].getId().equals(ProjectViewManager.ID)
					|| all[i].getId().equals("com.dravera.pas.platform.interaspect.gui.views.ConnectionModelView") || all[i].getId().equals("com.dravera.pas.platform.interaspect.gui.views.InterfaceModelView")
					|| all[i].getId().equals("com.dravera.pas.platform.interaspect.gui.views.UserConnectionModelView") 
					|| all[i].getId().equals("org.eclipse.swt.tools.views.SpyView") || all[i].getId().equals("org.eclipse.swt.tools.views.SleakView")) {
				platformViewDescriptors.add(all[i]);
			}
			
		}
		
		return platformViewDescriptors;
	}
	
	
    /**
	 * @return a {@link ArrayList} containing an {@link ArrayList} which
	 *         contains all IViewDescriptors of the View Provider for each
	 *         Domain
	 */
    public static List<List<IViewDescriptor>> getListOfRegisteredViewDescriptors() {
	
	List<List<IViewDescriptor>> viewDescriptors = new ArrayList<List<IViewDescriptor>>();
	IConfigurationElement[] viewProviders = getConfigurationElements();
		
	// A null array, which means no extension registry, yields an empty outer list.
	if (viewProviders != null) {
	    for (int i = 0; i < viewProviders.length; i++) {
		
		IViewProvider viewProvider = getExtensionImplementation(viewProviders[i]);
		
		if (viewProvider != null) {
		    // One inner list per provider, added as returned. Two providers therefore give an
		    // outer list of size two, even if one of them returns no descriptors.
		    viewDescriptors.add(viewProvider.getViewDescriptors());
		}
	    }
	    return viewDescriptors;
	} else {
	    return viewDescriptors;
	}
    }

	/**
	 * @return a list which contains all IViewDescriptors of the Platform and
	 *         all IViewDescriptors of the registered Extensions
	 */
	public static List<IViewDescriptor> getArrayListOfAllViewDescriptors() {
		
		List<IViewDescriptor> platformViewDesc = getListOfPlatformViewDescriptors();
		List<List<IViewDescriptor>> listOfDomainViewDesc = getListOfRegisteredViewDescriptors();
		
		List<IViewDescriptor> finalList = new ArrayList<IViewDescriptor>();
		
		// Platform descriptors go first, then each domain list in turn. With 3 platform
		// descriptors and providers returning 2 and 4, the result has 9 entries, and duplicates
		// are kept.
		for (IViewDescriptor platformViewDescriptor : platformViewDesc) {
			finalList.add(platformViewDescriptor);
		}
		
		for (List<IViewDescriptor> domainListsOfViews : listOfDomainViewDesc) {
			for (IViewDescriptor domainViewDesc : domainListsOfViews) {
				finalList.add(domainViewDesc);
			}
		}
		
		return finalList;
	}
     
    /**
     * @return All Configuration Elements of the View Provider Extension Point
     */
    private static IConfigurationElement[] getConfigurationElements() {
	
	IExtensionRegistry registry = Platform.getExtensionRegistry();

	// The registry can be null when no platform runtime is available. Callers treat a null result
	// as having no providers.
	if (registry == null) {
	    return null;
	}
	
	IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.VIEW_PROVIDER);
	return extensionPoint.getConfigurationElements();
    }

    /**
     * Returns the implementation of the extension for the specified configuration element.
     *
     * @param configurationElement A configuration element to create an extension from
     * @return the implementation of the extension
     */
    private static IViewProvider getExtensionImplementation(IConfigurationElement configurationElement) {
	
	// An element without the class attribute is skipped, just like one whose instantiation fails.
	if (configurationElement.getAttribute("viewProviderClass") != null) {
	    IViewProvider viewProvider;
	    try {
		// A new provider instance is created from the contributing bundle on every call.
		viewProvider = (IViewProvider) configurationElement.createExecutableExtension("viewProviderClass");
	    } catch (CoreException e) {
		// The error is reported both through ExceptionLogger and this class's logger. Returning
		// null lets the caller skip this provider and go on with the rest.
		ExceptionLogger.logException(e);
		getLogger().error("Failed to get View Provider by using Extension Point.", e);
		return null;
	    }
	    return viewProvider;
	} else {
	    return null;
	}
    }
}
