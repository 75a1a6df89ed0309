/*
 * An I/O point that adds no features and reports the PROFIBUS input EClass; modules hold these in
 * their contained inputs list.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;

public class ProfibusInputImpl extends ProfibusIOPointImpl implements ProfibusInput {

	private static final long serialVersionUID = 1L;

	protected ProfibusInputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusPackage.Literals.PROFIBUS_INPUT;
	}
}
