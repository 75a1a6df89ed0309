/*
 * Loads every converter contributed to a named Eclipse extension point once, in the constructor,
 * and then answers namespace queries by asking the loaded converters in turn. Both lookup methods
 * share that list and the same rule: the first converter to return non-null wins. A converter
 * whose class fails to load is logged and skipped, so lookups simply see fewer converters.
 */
package com.dravera.pas.platform.passerver.namespaceConverter;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class NamespaceConverterManager {

	/**
	 * Filled only by the constructor, in the order the registry returns the configuration
	 * elements; that order decides which converter wins when several recognize the same namespace.
	 */
	private ArrayList<INameSpaceConverter> namespaceConverters = new ArrayList<INameSpaceConverter>();
	private static final String PAS_NAMESPACE_CONVERTER_EXTENSION = "com.dravera.pas.platform.passerver.pasNamespaceConverter";
	private static final String PAS_NAMESPACE_CONVERTER_CLASS = "namespaceConverterClass";

	public NamespaceConverterManager() {
		Activator.getLogger().debug("NamespaceConverterManager() - Start");
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] extensions = reg.getConfigurationElementsFor(PAS_NAMESPACE_CONVERTER_EXTENSION);
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement configElement = extensions[i];
			try {
				// Instantiates the class named in the element's namespaceConverterClass attribute;
				// on a CoreException this element is skipped and the loop goes on with the next
				// one.
				INameSpaceConverter commandProvider = (INameSpaceConverter) configElement
						.createExecutableExtension(PAS_NAMESPACE_CONVERTER_CLASS);
				namespaceConverters.add(commandProvider);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				Activator.getLogger().debug("NamespaceConverterManager() - Exception caught: " + e);
			}
		}
		Activator.getLogger().debug("NamespaceConverterManager() - Finish");
	}

	/**
	 * Converts the given namespace into an abstract variable, using the first
	 * registered converter that returns a non-null result.
	 * 
	 * @param nameSpaceString
	 *            - the namespace.
	 * @return the abstract variable, or null if no converter recognizes the
	 *         namespace.
	 */
	public IMAbstractVariable convertNamespaceString(String nameSpaceString) {
		IMAbstractVariable IMAbstractVariable = null;

		// Stops at the first non-null result, so later converters are never asked; with no
		// converters loaded, null is returned.
		for (int i = 0; i < namespaceConverters.size() && IMAbstractVariable == null; i++) {
			IMAbstractVariable = namespaceConverters.get(i).convertNamespaceString(nameSpaceString);
		}

		return IMAbstractVariable;
	}

	public String domainType(String nameSpaceString) {
		String domainType = null;

		// Searched independently of convertNamespaceString, so the domain type for a string may
		// come from a different converter than its variable did.
		for (int i = 0; i < namespaceConverters.size() && domainType == null; i++) {
			domainType = namespaceConverters.get(i).domainType(nameSpaceString);
		}

		return domainType;
	}
}
