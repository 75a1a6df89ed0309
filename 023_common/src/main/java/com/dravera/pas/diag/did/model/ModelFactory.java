/*
 * Creates the two used-DID classes. eINSTANCE is the factory registered for the package's
 * namespace URI, or a new one when none is registered.
 */
package com.dravera.pas.diag.did.model;

import com.dravera.pas.diag.did.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the used-DID model.
 */
public interface ModelFactory extends EFactory {
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	DiagnosticID createDiagnosticID();

	DiagnosticIDInfo createDiagnosticIDInfo();

	ModelPackage getModelPackage();
}
