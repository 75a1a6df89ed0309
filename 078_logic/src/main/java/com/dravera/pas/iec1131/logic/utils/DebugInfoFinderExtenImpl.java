/*
 * Looks up the contributions to a fixed Eclipse extension point and turns a configuration element
 * into an IDebugInfoFinder instance. A caller first takes the elements from
 * getConfigurationElements and then hands each one to getExtensionImplementation, which
 * instantiates the class named in the element's class attribute.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The DebugInfoFinderExtenImpl for getting extensions.
 * 
 * 
 */
public class DebugInfoFinderExtenImpl {
private static String DEBUG_INFO_EXTENSION_ID = "com.dravera.pas.iec1131.logic.DebugInfoFinder";
private static String DEBUG_INFO_CLASS_NAME = "DebugInfoFinderClass";
/**
 * Gets the extension implementation.
 * 
 * @param element
 *            the element
 * @return the extension implementation
 */
public static IDebugInfoFinder getExtensionImplementation(IConfigurationElement element) {
	// Elements without the class attribute yield null instead of an instance.
	if(element.getAttribute(DEBUG_INFO_CLASS_NAME) != null) {
	  try {
		     IDebugInfoFinder iconChangerProvider = (IDebugInfoFinder)element.
	                                    createExecutableExtension(DEBUG_INFO_CLASS_NAME);
	     return iconChangerProvider;
	  }
		catch (CoreException e) {
			// A failure to load or instantiate the contributed class is logged and reported to the
			// caller as null.
			ExceptionLogger.logException((Exception)e);
	    return null;
		}
	}
	return null;
}
/**
 * Gets the configuration elements.
 * 
 * @return the configuration elements
 */
public static IConfigurationElement[] getConfigurationElements() {
	IExtensionRegistry registry = Platform.getExtensionRegistry();
	 
    // Without an extension registry there is nothing to look up, so null is returned instead of an
    // empty array.
    if(registry == null) {
			return null;
	}
   
    IExtensionPoint extensionPoint = registry.
                                 getExtensionPoint(DEBUG_INFO_EXTENSION_ID);
    
    return extensionPoint.getConfigurationElements();

}
}
