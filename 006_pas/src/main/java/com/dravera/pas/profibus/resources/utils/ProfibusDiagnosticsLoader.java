/*
 * Loads the Profibus diagnostic configuration from an XMI file shipped in this plug-in and caches
 * it in a static field, so later calls return the same object. After loading, each diagnostic's
 * name holds a key, and that key is replaced by the value of the PluginTexts field with that name.
 * IO and reflection errors are only logged, so callers may receive null.
 */
package com.dravera.pas.profibus.resources.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.profibus.diagnostics.model.DiagnosticConfig;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;
import com.dravera.pas.profibus.resources.Activator;
import com.dravera.pas.profibus.resources.nl1.PluginTexts;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ProfibusDiagnosticsLoader {
	/**
	 * Stays null until a load gets as far as reading the first content element, and while it is
	 * null the next load call tries again.
	 */
	private static DiagnosticConfig profibusDiagnostics = null;

	public static DiagnosticConfig load() {
		if (profibusDiagnostics == null) {
			// Register the XMI resource factory for the .profibusdiagnostics extension
			Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
			Map<String, Object> extensionToFactoryMap = reg.getExtensionToFactoryMap();
			// The registry is the global EMF instance, so this mapping also applies to other
			// resource sets in the process.
			extensionToFactoryMap.put("profibusdiagnostics", new XMIResourceFactoryImpl());
			// Obtain a new resource set
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				// Get the resource
				Resource resource = resourceSet.getResource(
						URI.createURI(FileLocator.toFileURL(FileLocator.find(Activator.getDefault().getBundle(),
								new Path("/diagnostics/diagnostics.profibusdiagnostics"), null)).toString()),
						true);
				// Load the resource and take its first element as the diagnostic configuration
				resource.load(Collections.EMPTY_MAP);
				// Once assigned, the cache is kept even if a later name lookup fails, which leaves
				// the remaining names as raw keys. An empty resource throws
				// IndexOutOfBoundsException, which is not caught here.
				profibusDiagnostics = (DiagnosticConfig) resource.getContents().get(0);
				// Replace each diagnostic name key by the localised text of the matching PluginTexts field
				PluginTexts.initialize();
				for (ProfibusDiagnostic diag : profibusDiagnostics.getDiagnostics()) {
					// Field.get ignores its argument for a static field. A name with no matching
					// public field throws NoSuchFieldException, which ends the loop.
					diag.setDiagnosticName((String)(PluginTexts.class.getField(diag.getDiagnosticName()).get(diag)));
				}
				
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalArgumentException e) {
				ExceptionLogger.logException(e);
			} catch (SecurityException e) {
				ExceptionLogger.logException(e);
			} catch (IllegalAccessException e) {
				ExceptionLogger.logException(e);
			} catch (NoSuchFieldException e) {
				ExceptionLogger.logException(e);
			}

		}
		return profibusDiagnostics;
	}

}
