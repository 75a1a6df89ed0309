package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * The PII; its features are kept as the base class's dynamic settings.
 */
public class PIIImpl extends PIImpl implements PII {

	protected PIIImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.PII;
	}

}
