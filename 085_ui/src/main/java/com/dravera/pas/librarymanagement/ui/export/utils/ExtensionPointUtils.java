/*
 * Looks up the configuration elements contributed to the library exporter extension point, caches
 * them in a static list, and instantiates each one that names a class as an
 * ILibraryElementExporter. The lookup runs only once, but every call to
 * getAllLibraryElementExporters creates fresh exporter instances from the cached elements.
 */
package com.dravera.pas.librarymanagement.ui.export.utils;

import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Looks up exporters contributed to the com.dravera.pas.platform.library.exporter extension point.
 */
public class ExtensionPointUtils {
	private static final String CLASS = "class"; //$NON-NLS-1$
	/**
	 * Filled by the first lookup that finds contributions; an empty list is read as "not yet
	 * loaded".
	 */
	private static List<IConfigurationElement> libExporterExtnPointConfigElemList = new ArrayList<>();

	private static List<IConfigurationElement> getLibraryExporters() {
		// If the registry or extension point is absent, or has no contributions, nothing is cached
		// and the lookup runs again on the next call.
		if (!libExporterExtnPointConfigElemList.isEmpty()) {
			return libExporterExtnPointConfigElemList;
		}
		IExtensionRegistry extensionRegistory = Platform.getExtensionRegistry();
		if (extensionRegistory != null) {
			IExtensionPoint extensionPoint = extensionRegistory
					.getExtensionPoint("com.dravera.pas.platform.library.exporter"); //$NON-NLS-1$
			if (extensionPoint != null) {
				// synchronized the iteration of the array
				IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();
				synchronized (libExporterExtnPointConfigElemList) {
					for (IConfigurationElement configurationElement : configurationElements) {
						libExporterExtnPointConfigElemList.add(configurationElement);
					}
				}
			}
		}
		return libExporterExtnPointConfigElemList;
	}

	public static List<ILibraryElementExporter> getAllLibraryElementExporters() {
		List<ILibraryElementExporter> libraryExporterList = new ArrayList<>();
		for (IConfigurationElement provider : ExtensionPointUtils.getLibraryExporters()) {
			// Elements without a class attribute are skipped. An element whose class cannot be
			// created is logged and left out, so the result can be shorter than the contribution
			// list.
			if (provider.getAttribute(CLASS) != null) {
				try {
					libraryExporterList.add((ILibraryElementExporter) provider.createExecutableExtension(CLASS));
				} catch (CoreException e) {
					ExceptionLogger.logException((Exception) e);
				}
			}
		}
		return libraryExporterList;
	}

}
