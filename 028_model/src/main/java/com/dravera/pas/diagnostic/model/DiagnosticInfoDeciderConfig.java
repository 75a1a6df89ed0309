package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * Links one DiagnosticInformation into a diagnostic's list of decider configs.
 */
public interface DiagnosticInfoDeciderConfig extends PBaseObject {

	DiagnosticInformation getDiagnosticInformation();
	
	void setDiagnosticInformation(DiagnosticInformation diagnosticInformation);

	/**
	 * The name of the variable the diagnostic instance's location is mapped to (its location
	 * information's mapped variable), or null without one.
	 */
	String getMappedName();
}
