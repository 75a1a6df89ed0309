/*
 * Declares one create method for each of the eight runtime model classes, plus access to the
 * package. The shared instance is whatever ModelFactoryImpl.init returns: the factory already
 * registered for the namespace URI, or else a new one.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.profisafe.runtime.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the PROFIsafe runtime model.
 */
public interface ModelFactory extends EFactory {
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	ProfisafeRuntimeConfiguration createProfisafeRuntimeConfiguration();
	ProfisafeRuntimeModule createProfisafeRuntimeModule();
	ProfisafeRuntimeFailsafeModule createProfisafeRuntimeFailsafeModule();
	ProfisafeRioGenericConfiguration createProfisafeRioGenericConfiguration();
	ProfisafeDocumentTranslationEntry createProfisafeDocumentTranslationEntry();
	ProfisafeProduction createProfisafeProduction();
	ProfisafeConsumption createProfisafeConsumption();
	Diagnostics createDiagnostics();

	ModelPackage getModelPackage();
}
