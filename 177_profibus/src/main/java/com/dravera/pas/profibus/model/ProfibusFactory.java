/*
 * Declares one creation method for each of the eight PROFIBUS model classes, plus access to the
 * package.
 */
package com.dravera.pas.profibus.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the PROFIBUS model.
 */
public interface ProfibusFactory extends EFactory {

	/**
	 * Set once when the interface is first used: init returns a factory already registered under
	 * the package namespace URI, or a new one.
	 */
	ProfibusFactory eINSTANCE = com.dravera.pas.profibus.model.impl.ProfibusFactoryImpl.init();

	ProfibusConfiguration createProfibusConfiguration();

	ProfibusIMVariable createProfibusIMVariable();

	ProfibusIOPoint createProfibusIOPoint();

	ProfibusInput createProfibusInput();

	ProfibusOutput createProfibusOutput();

	ProfibusModule createProfibusModule();

	ProfibusFailsafeModule createProfibusFailsafeModule();

	ProfibusIMVariableExtension createProfibusIMVariableExtension();

	ProfibusPackage getProfibusPackage();
}
