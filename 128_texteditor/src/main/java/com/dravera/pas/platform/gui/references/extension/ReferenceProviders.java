/*
 * Loads the contributed reference providers once, in registry order, and keeps them for every
 * later call; getFilterClassNames merges their left-out class names into a new list on each call.
 */
package com.dravera.pas.platform.gui.references.extension;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The reference providers contributed to the extension point {@value #EXTENSION_POINT_ID}
 * (element "referenceProvider", attribute "class").
 */
public final class ReferenceProviders {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.gui.references.referenceProvider"; //$NON-NLS-1$

	private static List<IReferenceProvider> providers;

	private ReferenceProviders() {
	}

	public static synchronized List<IReferenceProvider> getProviders() {
		// The first caller fills the cache under the class lock; even an empty result is kept, so
		// a registry missing at that time means no providers on any later call.
		if (providers == null) {
			providers = new ArrayList<IReferenceProvider>();
			if (Platform.getExtensionRegistry() != null) {
				for (IConfigurationElement element : Platform.getExtensionRegistry()
						.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
					try {
						providers.add((IReferenceProvider) element.createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
					}
				}
			}
		}
		return providers;
	}

	/**
	 * @return the class names all providers leave out of the view
	 */
	public static List<String> getFilterClassNames() {
		List<String> names = new ArrayList<String>();
		for (IReferenceProvider provider : getProviders()) {
			// Names are not deduplicated, so a class two providers leave out appears twice.
			names.addAll(provider.getFilterClassNames());
		}
		return names;
	}
}
