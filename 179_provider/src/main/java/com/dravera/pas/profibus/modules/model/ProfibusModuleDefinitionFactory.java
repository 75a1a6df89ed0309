/*
 * Entry point for making module definitions, fixed submodule positions and process image inputs
 * and outputs; no create method exists for PI itself. The shared instance comes from the
 * implementation's init() when this interface is first initialized.
 */
package com.dravera.pas.profibus.modules.model;

import com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the PROFIBUS module definition package.
 */
public interface ProfibusModuleDefinitionFactory extends EFactory {

	ProfibusModuleDefinitionFactory eINSTANCE = ProfibusModuleDefinitionFactoryImpl.init();

	ProfibusModuleDefinition createProfibusModuleDefinition();

	FixedSubmodulePosition createFixedSubmodulePosition();

	PII createPII();

	PIO createPIO();

	ProfibusModuleDefinitionPackage getProfibusModuleDefinitionPackage();
}
