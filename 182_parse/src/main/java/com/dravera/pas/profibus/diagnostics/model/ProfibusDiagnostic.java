package com.dravera.pas.profibus.diagnostics.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One diagnostic of a PROFIBUS configuration: its name and whether it is reported.
 */
public interface ProfibusDiagnostic extends EObject {

	String getDiagnosticName();

	void setDiagnosticName(String value);

	boolean isDiagnosticValue();

	void setDiagnosticValue(boolean value);
}
