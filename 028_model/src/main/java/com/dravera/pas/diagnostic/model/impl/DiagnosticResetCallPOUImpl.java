/*
 * A diagnostic reset call POU model object that keeps DiagnosticPOUImpl's source attribute and
 * feature handling unchanged and only supplies a distinct metaclass.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.diagnostic.model.DiagnosticResetCallPOU;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Diagnostic Reset Call POU</b></em>'.
 */
public class DiagnosticResetCallPOUImpl
		extends DiagnosticPOUImpl
         implements DiagnosticResetCallPOU {
	
	private static final long serialVersionUID = 1L;
	
	protected DiagnosticResetCallPOUImpl() {
        super();
    }

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups through eClass() resolve to this reset-call metaclass instead of the
		// base POU type.
		return DiagnosticPackage.Literals.DIAGNOSTIC_RESET_CALL_POU;
	}
}
