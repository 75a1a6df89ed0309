/*
 * A diagnostic reset function POU model object; like the other POU subclasses, it reuses the
 * inherited source feature and overrides nothing except the metaclass lookup.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticResetFunctionPOU;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Diagnostic Reset Function POU</b></em>'.
 */
public class DiagnosticResetFunctionPOUImpl
		extends DiagnosticPOUImpl
        implements DiagnosticResetFunctionPOU {
	
	private static final long serialVersionUID = 1L;

	protected DiagnosticResetFunctionPOUImpl() {
        super();
    }
	
	@Override
	protected EClass eStaticClass() {
		// This metaclass lets generic model code tell reset function POUs apart from the other POU
		// kinds.
		return DiagnosticPackage.Literals.DIAGNOSTIC_RESET_FUNCTION_POU;
	}
}
