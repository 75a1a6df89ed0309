package com.dravera.pas.diagnostic.model;

/**
 * summary diagnostic with its summary POU
 *
 */
public interface SummaryDiagnostic extends DiagnosticBase {
	
	
	/**
	 * get the summary POU
	 * 
	 * @return SummaryDiagnosticPOU
	 */
	SummaryDiagnosticPOU getSummaryDiagnosticPOU();
	/**
	 * set the summary POU
	 * 
	 * @param value SummaryDiagnosticPOU
	 */
	void setSummaryDiagnosticPOU(SummaryDiagnosticPOU value);

}
