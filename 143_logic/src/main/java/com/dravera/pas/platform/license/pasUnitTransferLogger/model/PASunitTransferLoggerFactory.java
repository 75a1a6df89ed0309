/*
 * Declares the factory for transfer log records and its singleton, which comes from the
 * implementation's init and reuses a registered factory when one is present.
 */
package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model of package pasUnitTransferLogger.
 */
public interface PASunitTransferLoggerFactory extends EFactory {
	PASunitTransferLoggerFactory eINSTANCE = PASunitTransferLoggerFactoryImpl.init();

	Transaction createTransaction();

	PASunitTransferLoggerPackage getPASunitTransferLoggerPackage();
}
