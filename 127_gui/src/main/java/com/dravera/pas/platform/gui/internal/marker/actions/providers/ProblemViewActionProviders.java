package com.dravera.pas.platform.gui.internal.marker.actions.providers;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The problem view action providers contributed to the extension point
 * {@value #EXTENSION_POINT_ID} (element "provider", attribute "class").
 */
public final class ProblemViewActionProviders {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.gui.problemViewActionProvider"; //$NON-NLS-1$

	private static List<IProblemViewActionProvider> providers;

	private ProblemViewActionProviders() {
	}

	/**
	 * @return the providers contributed, created on first use
	 */
	public static synchronized List<IProblemViewActionProvider> getProviders() {
		if (providers == null) {
			providers = new ArrayList<IProblemViewActionProvider>();
			if (Platform.getExtensionRegistry() != null) {
				for (IConfigurationElement element : Platform.getExtensionRegistry()
						.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
					try {
						providers.add((IProblemViewActionProvider) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return providers;
	}

	/**
	 * @return the first provider that claims the marker, or null when none does
	 */
	public static IProblemViewActionProvider getProviderFor(IMarker marker) {
		for (IProblemViewActionProvider provider : getProviders()) {
			if (provider.isMarkerOurType(marker)) {
				return provider;
			}
		}
		return null;
	}
}
