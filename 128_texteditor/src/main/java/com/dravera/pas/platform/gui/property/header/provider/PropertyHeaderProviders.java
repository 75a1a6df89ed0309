/*
 * Loads the header providers contributed to the extension point once per list and hands the same
 * cached list to every later caller. Each getter builds its list on the first call under the class
 * lock, so concurrent first calls create the providers only once. Both getters share create, which
 * reads every contribution of the point and keeps only the elements with the wanted name, so label
 * and type mapper providers can come from the same extension.
 */
package com.dravera.pas.platform.gui.property.header.provider;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The header providers contributed to the extension point {@value #EXTENSION_POINT_ID}: elements
 * "labelHeaderProvider" (an {@link ILabelHeaderProvider}) and "typeMapperProvider" (an
 * {@link ITypeMapperProvider}), each with the attribute "class".
 */
public final class PropertyHeaderProviders {

	public static final String EXTENSION_POINT_ID = "com.dravera.pas.platform.gui.texteditor.propertyHeaderProvider"; //$NON-NLS-1$

	private static List<ILabelHeaderProvider> labelProviders;

	private static List<ITypeMapperProvider> typeMappers;

	private PropertyHeaderProviders() {
	}

	public static synchronized List<ILabelHeaderProvider> getLabelHeaderProviders() {
		if (labelProviders == null) {
			labelProviders = create("labelHeaderProvider", ILabelHeaderProvider.class); //$NON-NLS-1$
		}
		return labelProviders;
	}

	public static synchronized List<ITypeMapperProvider> getTypeMapperProviders() {
		if (typeMappers == null) {
			typeMappers = create("typeMapperProvider", ITypeMapperProvider.class); //$NON-NLS-1$
		}
		return typeMappers;
	}

	private static <T> List<T> create(String elementName, Class<T> type) {
		List<T> providers = new ArrayList<T>();
		// Without an extension registry the empty list is returned, and the getter caches it, so
		// no provider is loaded on later calls.
		if (Platform.getExtensionRegistry() == null) {
			return providers;
		}
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			if (elementName.equals(element.getName())) {
				try {
					// A contribution whose class cannot be created is logged and skipped; the
					// others are still loaded.
					providers.add(type.cast(element.createExecutableExtension("class"))); //$NON-NLS-1$
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return providers;
	}
}
