/*
 * Reconciles a project by reading every contribution to the reconcileProject extension point,
 * creating the provider class each one names, and passing the project to each provider in the
 * order the registry returns them. The private helpers turn a missing registry, a missing
 * attribute or a failed creation into null, so these cases skip providers instead of stopping the
 * run.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.reconcile.provider.IReconcileProjectProvider;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility class to reconcile a pas project.
 * Extension Point Name: com.dravera.pas.platform.logic.reconcileProject
 */
public class ReconcileProjectUtil {

	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(ReconcileProjectUtil.class);
		return logger;
	}

	/**
	 * Calls every registered reconcile project provider
	 * for the given project.
	 * @param project
	 */
	public static void reconcileProject(Project project) {
		IConfigurationElement[] reconcileProjectProviders = ReconcileProjectUtil.getConfigurationElements();

		if (reconcileProjectProviders != null){
			for (int i = 0; i < reconcileProjectProviders.length; i++) {
				// A provider instance is created for each element on every call. Elements that
				// lack the attribute or fail to load give null and are skipped, so one bad
				// contribution does not stop the others.
				IReconcileProjectProvider reconcileProjectProvider = ReconcileProjectUtil.getExtensionImplementation(reconcileProjectProviders[i]);
				if (reconcileProjectProvider != null)
					reconcileProjectProvider.reconcileProject(project);
			}
		}
	}

	/**
	 * @return configuration elements for com.dravera.pas.platform.logic.reconcileProject
	 * extension point.
	 */
	private static IConfigurationElement[] getConfigurationElements(){
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// With no extension registry this returns null, and reconcileProject then does nothing.
		if (registry == null)
			return null;
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.logic.reconcileProject");
		return extensionPoint.getConfigurationElements();
	}


	/**
	 * searches for "reconcileProjectClass" in the configuration element and creates it
	 * @param element
	 * @return
	 */
	private static IReconcileProjectProvider getExtensionImplementation(IConfigurationElement element){
		//Check if the attribute is set
		if (element.getAttribute("reconcileProjectClass") != null) {
			try {
				// Eclipse loads and creates the class named in the attribute. A load failure
				// raises CoreException, which is logged both through ExceptionLogger and through
				// this class's logger before null is returned.
				IReconcileProjectProvider reconcileProjectProviders = (IReconcileProjectProvider) element.createExecutableExtension("reconcileProjectClass");
				return reconcileProjectProviders;
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				getLogger().error("Failed to get Reconcile Project Providers by using Extension Point.", e);
				return null;
			}
		} else
			return null;
	}
}
