/*
 * A diagnostic function POU model object; its source attribute, notifications and feature switches
 * all come from DiagnosticPOUImpl, and only the metaclass differs.
 */
package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticFunctionPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Diagnostic Function POU</b></em>'.
 */
public class DiagnosticFunctionPOUImpl 
		extends DiagnosticPOUImpl 
         implements DiagnosticFunctionPOU {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Protected, so only code in this package or a subclass can create instances.
	 */
	protected DiagnosticFunctionPOUImpl() {
        super();
    }
	
	@Override
	protected EClass eStaticClass() {
		// The metaclass returned here is what separates function POUs from call POUs at runtime.
		return DiagnosticPackage.Literals.DIAGNOSTIC_FUNCTION_POU;
	}
}
