/*
 * Ecore implementation class for an output point; it adds nothing to the I/O point it extends
 * except reporting its own metaclass.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;

public class ProfibusOutputImpl extends ProfibusIOPointImpl implements ProfibusOutput {

	private static final long serialVersionUID = 1L;

	protected ProfibusOutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_OUTPUT;
	}
}
