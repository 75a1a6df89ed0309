/*
 * A diagnostic call POU model object that inherits the byte-array source attribute and its
 * reflective accessors from DiagnosticPOUImpl, adding only its own metaclass.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticCallPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Diagnostic Call POU</b></em>'.
 */
public class DiagnosticCallPOUImpl 
		extends DiagnosticPOUImpl
        implements DiagnosticCallPOU {
	
	private static final long serialVersionUID = 1L;
	
	protected DiagnosticCallPOUImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
		// Returning this metaclass makes eClass() report a call POU rather than the plain
		// DiagnosticPOU type.
		return DiagnosticPackage.Literals.DIAGNOSTIC_CALL_POU;
	}
}
