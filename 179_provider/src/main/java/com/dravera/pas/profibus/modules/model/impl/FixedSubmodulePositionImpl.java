/*
 * Model object for a fixed submodule position: its EClass declares no attributes or references, so
 * an instance carries only its identity and its container, the module definition whose fixed
 * submodule positions list holds it.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The FixedSubmodulePosition; its features are kept as the base class's dynamic settings.
 */
public class FixedSubmodulePositionImpl extends MinimalEObjectImpl.Container implements FixedSubmodulePosition {

	protected FixedSubmodulePositionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProfibusModuleDefinitionPackage.Literals.FIXED_SUBMODULE_POSITION;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

}
