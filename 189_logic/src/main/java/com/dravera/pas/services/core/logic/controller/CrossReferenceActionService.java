package com.dravera.pas.services.core.logic.controller;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds whether any {@link ICrossReferenceActionService} can perform any actions on a given connector in a Cross Reference Table. If it can then perform the action.
 * 
 *
 */
public class CrossReferenceActionService {
	
	/** The Constant CROSS_REF_ACTION_EXTENSION_POINT_ID. */
	private static final String CROSS_REF_ACTION_EXTENSION_POINT_ID = "com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService"; //$NON-NLS-1$
	
	/**
	 * Checks for all registered {@link ICrossReferenceActionService}s to determine if a given connector can have an action performed on it. If it can then return true.
	 *
	 * @param action the action
	 * @param link the link
	 * @param project the project
	 * @return true, if successful
	 */
	public static boolean canActionBePerformed(String action, Link link, IPasProject project){
		// Stays false when no extension is registered, or when every extension refuses or fails to
		// load.
		boolean canPerformAction = false;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] configElems = registry.getConfigurationElementsFor(CROSS_REF_ACTION_EXTENSION_POINT_ID);
		for (IConfigurationElement configElem : configElems ) {
			// The try sits inside the loop, so an extension that fails to load is logged and the
			// remaining ones are still asked.
			try {
				// A new instance is created for each element on every call; none are kept between
				// calls.
				ICrossReferenceActionService ns = (ICrossReferenceActionService) configElem.createExecutableExtension("class"); //$NON-NLS-1$
				if(ns.canPerformAction(action, link, project)){
					canPerformAction = true;
					break;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(CrossReferenceActionService.class).
				error("Error ICrossReferenceActionService serices: " + e.getMessage()); //$NON-NLS-1$
			}

		}
		return canPerformAction;
	}

	/**
	 * Check all {@link ICrossReferenceActionService}s to find one which can perform an action, then perform the action.
	 *
	 * @param action the action
	 * @param link the link
	 * @param project the project
	 */
	public static void performAction(String action, Link link, IPasProject project){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] configElems = registry.getConfigurationElementsFor(CROSS_REF_ACTION_EXTENSION_POINT_ID);
		// When no extension accepts the action, nothing is performed and nothing is reported to
		// the caller.
		for (IConfigurationElement configElem : configElems ) {
			try {
				ICrossReferenceActionService ns = (ICrossReferenceActionService) configElem.createExecutableExtension("class"); //$NON-NLS-1$
				// Only the first extension that accepts the action performs it, and later ones are
				// not asked.
				if(ns.canPerformAction(action, link, project)){
					ns.performAction(action, link, project);
					break;
				}
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				PlatformCorePlugin.getLogger(CrossReferenceActionService.class).
				error("Error ICrossReferenceActionService serices: " + e.getMessage()); //$NON-NLS-1$
			}
		}
	}
}
