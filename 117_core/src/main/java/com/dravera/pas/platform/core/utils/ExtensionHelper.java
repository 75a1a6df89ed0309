package com.dravera.pas.platform.core.utils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Creates the objects contributed to one extension point, each named by the "class" attribute
 * of its configuration element, in registry order. The registry is read on every call; without
 * an extension registry (outside the running platform) there are none.
 *
 * @param <T> the type the contributions implement
 */
public class ExtensionHelper<T> {
	private static final String CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	private final String extensionPointId;

	public ExtensionHelper(String extensionPointId) {
		this.extensionPointId = extensionPointId;
	}

	/**
	 * A contribution whose class cannot be created is logged and left out.
	 */
	@SuppressWarnings("unchecked")
	public List<T> getList() {
		List<T> result = new ArrayList<T>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			for (IConfigurationElement element : registry.getConfigurationElementsFor(extensionPointId)) {
				try {
					result.add((T) element.createExecutableExtension(CLASS_ATTRIBUTE));
				} catch (CoreException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return result;
	}

	/**
	 * The first contribution, or null when there is none.
	 */
	public T getSingle() {
		List<T> list = getList();
		return list.isEmpty() ? null : list.get(0);
	}
}
