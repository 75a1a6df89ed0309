/*
 * Names the diagnostics model and numbers its single class, ProfibusDiagnostic, and that class's
 * two attributes: the diagnostic name at 0 and its value at 1. eINSTANCE is built by
 * DiagnosticsPackageImpl.init on first use of the interface.
 */
package com.dravera.pas.profibus.diagnostics.model;

import com.dravera.pas.profibus.diagnostics.model.impl.DiagnosticsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The PROFIBUS diagnostics model: the diagnostics a PROFIBUS configuration holds. The namespace URI
 * is inferred.
 */
public interface DiagnosticsPackage extends EPackage {

	String eNAME = "diagnostics";

	String eNS_URI = "http://www.dravera.com/pas/profibus/diagnostics/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.profibus.diagnostics.model";

	DiagnosticsPackage eINSTANCE = DiagnosticsPackageImpl.init();

	int PROFIBUS_DIAGNOSTIC = 0;

	int PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME = 0;

	int PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE = 1;

	EClass getProfibusDiagnostic();

	EAttribute getProfibusDiagnostic_DiagnosticName();

	EAttribute getProfibusDiagnostic_DiagnosticValue();

	DiagnosticsFactory getDiagnosticsFactory();

	interface Literals {
		/**
		 * Filled the first time Literals is used, which in turn initializes eINSTANCE.
		 */
		EClass PROFIBUS_DIAGNOSTIC = eINSTANCE.getProfibusDiagnostic();
	}
}
