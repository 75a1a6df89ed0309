package com.dravera.pas.profinet.model.model.impl;

import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Profinet IO Point</b></em>': the data point of a
 * PROFINET module, a Profinet IM variable with no features of its own.
 * @generated
 */
public class ProfinetIOPointImpl extends ProfinetIMVariableImpl implements ProfinetIOPoint {

	private static final long serialVersionUID = 1L;

	protected ProfinetIOPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfinetPackage.Literals.PROFINET_IO_POINT;
	}
}
