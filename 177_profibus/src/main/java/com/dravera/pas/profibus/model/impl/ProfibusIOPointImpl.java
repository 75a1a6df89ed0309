/*
 * A PROFIBUS I/O point: an interface model variable that adds no features and differs from its
 * parent only in the EClass it reports.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;

public class ProfibusIOPointImpl extends ProfibusIMVariableImpl implements ProfibusIOPoint {

	private static final long serialVersionUID = 1L;

	protected ProfibusIOPointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_IO_POINT;
	}
}
