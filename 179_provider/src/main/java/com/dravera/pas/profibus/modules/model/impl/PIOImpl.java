package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * The PIO; its features are kept as the base class's dynamic settings.
 */
public class PIOImpl extends PIImpl implements PIO {

	protected PIOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PIO;
	}

}
