package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IModelProjectDataLoaded;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility for delegation of ModelProjectDataLoadedProvider calls to implementations of Extension point
 * &quot;com.dravera.pas.platform.logic.modelProjectDataLoaded&quot;.
 */
public class ModelProjectDataLoadedUtil {

	/**
	 * Created on first use by getLogger() and then reused for all later calls.
	 */
	private static Logger logger = null;
	
	/**
	 * 
	 * @return logger for this class.
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ModelProjectDataLoadedUtil.class);
		}
		return logger;
	}
	
	/**
	 * Gets the implementations of the Extension point
	 * com.dravera.pas.platform.logic.modelProjectDataLoaded. {@link IModelProjectDataLoaded},
	 * to get status of complete domain specific model data loaded or not.
	 * 
	 * @param pasProject
	 *            instance to get project specific domain data loaded/not
	 * @return <code>true</code> if model data available and loaded <code>false</code> if model data not available/not
	 *         yet loaded.
	 */
	public static boolean isDomainDataAvailable(IPasProject pasProject) {
		// No registry, no contributions and providers that could not be created all leave the
		// result at true. Only a loaded provider that reports false can make it false.
		IConfigurationElement[] modelProjectDataLoadedProvidersConfig = getConfigurationElements();

		if (modelProjectDataLoadedProvidersConfig != null) {
			// delegate to implementations of Extension point
			for (int i = 0; i < modelProjectDataLoadedProvidersConfig.length; i++) {
				// createExecutableExtension builds a new provider instance on every call, so
				// providers hold no state between queries.
				IModelProjectDataLoaded modelProjectDataLoadedProvider = getExtensionImplementation(
						modelProjectDataLoadedProvidersConfig[i]);
				// Stops at the first provider that reports false, so later providers are not
				// asked.
				if (modelProjectDataLoadedProvider != null 
						&& !modelProjectDataLoadedProvider.isDomainDataAvailable(pasProject) ) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Helper method to find the Bundle Registry.
	 * 
	 * @return Configuration elements from plugin.XMl 
	 */
	private static IConfigurationElement[] getConfigurationElements() {
		// get the extension Registry
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// A missing registry means no providers to ask, and isDomainDataAvailable then returns
		// true.
		if (registry == null) {
			// the extension Registry could not be found
			return null;
		}
		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.platform.logic.modelProjectDataLoaded");
		return extensionPoint.getConfigurationElements();
	}
	
	/**
	 * Helper method to get instances of the model project data loaded providers
	 * 
	 * @param element Configuration element of plugin.xml
	 * @return Instance of the class associated with the configuration element
	 */
	private static IModelProjectDataLoaded getExtensionImplementation(IConfigurationElement element) {
		// Elements without the class attribute are skipped, because null is returned and the
		// caller ignores it.
		if (element.getAttribute("modelProjectDataLoadedClass") != null) {
			try {
				IModelProjectDataLoaded modelProjectDataLoadedProviders = (IModelProjectDataLoaded) element
						.createExecutableExtension("modelProjectDataLoadedClass");
				return modelProjectDataLoadedProviders;
			} catch (CoreException ex) {
				// The failure is logged both to the shared exception log and to this class's
				// logger. The caller treats the provider as absent.
				ExceptionLogger.logException(ex);
				getLogger().error("Failed to get Model Project Data Loaded Providers by using Extension Point.", ex);
				return null;
			}
		}
		return null;
	}
}
