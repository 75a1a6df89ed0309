package com.dravera.pas.hal.debug.adapter;

import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class handle the debuggers registered via the debugProvider extension point
 *
 */
public class AdapterManager {

	/**
	 * Created on the first getLogger() call, so code must go through getLogger() and never read
	 * this field directly.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(AdapterManager.class);
		}
		return logger;
	}

	/**
	 * Stays null until an extension point lookup succeeds, and then lists one entry per "debugger"
	 * element.
	 */
	private static ArrayList<ADebugger> _registeredDebuggers = null;

	/**
	 * Get the list of all the debuggers registered with the debugProvider extension point
	 * 
	 * @return an array of ADebugger
	 */
	public static ArrayList<ADebugger> getRegisteredDebuggers() {
		// The list is only created when both the registry and the extension point exist. Otherwise
		// each call retries the lookup and returns null.
		if (_registeredDebuggers == null) {
			getDebuggersFromEP();
		}
		return _registeredDebuggers;
	}

	private static final String DEBUGGER_ATTRIBUTE = "aDebugger";

	/**
	 * Fills the list of all the debuggers registered with the debugProvider extension point
	 */
	private static void getDebuggersFromEP() {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		if (reg == null) {
			return;
		}
		IExtensionPoint extensionPoint = reg
				.getExtensionPoint("com.dravera.pas.hal.debug.adapter.debugProvider");
		if (extensionPoint == null) {
			return;
		}
		IConfigurationElement[] modulesElems = extensionPoint.getConfigurationElements();
		_registeredDebuggers = new ArrayList<>();
		for (int i = 0; i < modulesElems.length; i++) {
			// Only elements named "debugger" are read. Elements with other names are skipped.
			if (modulesElems[i].getName().compareTo("debugger") == 0) {
				// A null result is added as it is, so the list can hold null entries.
				_registeredDebuggers.add(getDebuggerFromEP(modulesElems[i]));
			}
		}
	}

	/**
	 * @param pElem
	 * @return the debugger found in the given configuration element
	 */
	private static ADebugger getDebuggerFromEP(IConfigurationElement pElem) {
		String debuggerAttribute = pElem.getAttribute(DEBUGGER_ATTRIBUTE);
		IExtension ext = pElem.getDeclaringExtension();
		// The debugger name is the label of the declaring extension, not an attribute of the
		// element.
		String name = ext.getLabel();

		ADebugger debugger = null;
		if (debuggerAttribute != null) {
			Object attrib = getNewInstanceFromAttribute(pElem,
					DEBUGGER_ATTRIBUTE);
			// A failed instantiation yields null, which also ends up here and is logged as not
			// extending ADebugger.
			if (attrib instanceof ADebugger) {
				debugger = (ADebugger) attrib;
				debugger.setName(name);
			} else {
				getLogger().error(
						"the class in the debugProvider EP does not extend ADebugger");
			}
		}
		return debugger;
	}

	/**
	 * @param pElem
	 * @param attribute
	 * @return an attribute from the configuration element or else <code>null</code>.
	 */
	private static Object getNewInstanceFromAttribute(IConfigurationElement pElem,
			String attribute) {
		try {
			Object element = pElem.createExecutableExtension(attribute);
			// The object returned is the instance created and initialized by the platform.
			return element;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// Reached when a CoreException is caught.
		return null;
	}

}
