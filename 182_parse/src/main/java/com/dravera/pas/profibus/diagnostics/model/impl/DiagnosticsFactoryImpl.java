/*
 * Creates ProfibusDiagnostic model objects for the diagnostics package. init returns the factory
 * already registered under the package namespace URI, or builds a new one, and the generic
 * create(EClass) picks the typed creator by the class's classifier id.
 */
package com.dravera.pas.profibus.diagnostics.model.impl;

import com.dravera.pas.profibus.diagnostics.model.DiagnosticsFactory;
import com.dravera.pas.profibus.diagnostics.model.DiagnosticsPackage;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DiagnosticsFactoryImpl extends EFactoryImpl implements DiagnosticsFactory {

	public static DiagnosticsFactory init() {
		try {
			DiagnosticsFactory theFactory = (DiagnosticsFactory) EPackage.Registry.INSTANCE.getEFactory(DiagnosticsPackage.eNS_URI);
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry has no factory for the URI or the lookup threw; the exception
		// is only logged, so callers still get a working factory.
		return new DiagnosticsFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DiagnosticsPackage.PROFIBUS_DIAGNOSTIC: return createProfibusDiagnostic();
			default:
				// PROFIBUS_DIAGNOSTIC is the only classifier this factory can build, so any other
				// id ends here.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ProfibusDiagnostic createProfibusDiagnostic() {
		return new ProfibusDiagnosticImpl();
	}

	public DiagnosticsPackage getDiagnosticsPackage() {
		return (DiagnosticsPackage) getEPackage();
	}
}
