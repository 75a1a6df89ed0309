package com.dravera.pas.platform.report.customize.utils;

import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the report providers contributed to an extension point.
 */
public final class ReportProviderUtil {

	private static final Logger logger = Logger.getLogger(ReportProviderUtil.class.getName());

	private ReportProviderUtil() {
	}

	/**
	 * Creates each provider contributed to the extension point from the class its attribute names,
	 * keyed by its report order, so iterating the map follows that order. A later provider with the
	 * same order replaces an earlier one; a contribution that cannot be created is logged and left
	 * out. Without an extension registry the map is empty.
	 *
	 * @param extensionPointId e.g. IExtensionIDs.PROJECT_REPORT_PROVIDER
	 * @param classAttribute the attribute naming the provider class
	 */
	public static Map<IReportProvider.ReportOrder, IReportProvider> getReportProviders(String extensionPointId,
			String classAttribute) {
		Map<IReportProvider.ReportOrder, IReportProvider> providers = new TreeMap<IReportProvider.ReportOrder, IReportProvider>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return providers;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId)) {
			try {
				Object provider = element.createExecutableExtension(classAttribute);
				if (provider instanceof IReportProvider
						&& ((IReportProvider) provider).getReportOrderIdentifier() != null) {
					IReportProvider reportProvider = (IReportProvider) provider;
					providers.put(reportProvider.getReportOrderIdentifier(), reportProvider);
				} else {
					logger.log(Level.WARNING, "Not a report provider with a report order: " + provider); //$NON-NLS-1$
				}
			} catch (CoreException e) {
				logger.log(Level.WARNING, "Unable to create report provider", e); //$NON-NLS-1$
			}
		}
		return providers;
	}
}
