/*
 * Creates each class of the PROFIBUS runtime model and leads to the matching package.
 */
package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.profibus.runtime.model.impl.RuntimeFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the PROFIBUS runtime model.
 */
public interface RuntimeFactory extends EFactory {
	/**
	 * Set by RuntimeFactoryImpl.init() when this interface is first initialized, and shared by
	 * every caller.
	 */
	RuntimeFactory eINSTANCE = RuntimeFactoryImpl.init();

	ProfibusRuntimeConfiguration createProfibusRuntimeConfiguration();
	ProfibusRuntimeModule createProfibusRuntimeModule();
	ProfibusRioGenericConfiguration createProfibusRioGenericConfiguration();
	ProfibusDocumentTranslationEntry createProfibusDocumentTranslationEntry();
	ProfibusProduction createProfibusProduction();
	ProfibusConsumption createProfibusConsumption();
	Diagnostics createDiagnostics();

	RuntimePackage getRuntimePackage();
}
