package com.dravera.pas.sspbuildsystem.logic.pasconnect;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the PASconnect export of a PASconnect version among the contributions to the extension
 * point {@link #EXTENSION_POINT_ID} (attributes version and class).
 */
public class PASconnectProviderService {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.sspbuildsystem.logic.scheduling.PASconnectProvider"; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(PASconnectProviderService.class);

	private PASconnectProviderService() {
	}

	/**
	 * @param version the PASconnect version of the project, e.g. "1.3"
	 * @return the export of the version, or null when none is contributed
	 */
	public static IPASconnectProviderInterface getPASconnectManager(String version) {
		if (Platform.getExtensionRegistry() == null) {
			return null;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (element.getAttribute("version") != null && element.getAttribute("version").equals(version)) { //$NON-NLS-1$ //$NON-NLS-2$
				try {
					return (IPASconnectProviderInterface) element.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					LOGGER.error("Unable to create the PASconnect export of version " + version, e); //$NON-NLS-1$
				}
			}
		}
		return null;
	}
}
