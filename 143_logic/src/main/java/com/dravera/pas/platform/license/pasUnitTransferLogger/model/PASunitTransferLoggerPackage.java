/*
 * Declares the transfer log metamodel's name, namespace URI and prefix, its singleton, and the IDs
 * of its one class, Transaction, and of that class's seven features, which the implementation
 * classes switch on.
 */
package com.dravera.pas.platform.license.pasUnitTransferLogger.model;

import com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl.PASunitTransferLoggerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the PAS units transfer log model (model/pasUnitTransferLogger.ecore of the
 * license model plug-in).
 */
public interface PASunitTransferLoggerPackage extends EPackage {
	String eNAME = "pasUnitTransferLogger";
	String eNS_URI = "http://com/dravera/pas/platform/license/pasUnitTransferLogger/1.0.0";
	String eNS_PREFIX = "pasUnitTransferLogger";

	PASunitTransferLoggerPackage eINSTANCE = PASunitTransferLoggerPackageImpl.init();

	int TRANSACTION = 0;
	/**
	 * Feature IDs start at 0 because Transaction has no modelled supertype, so each ID also equals
	 * the feature's position in the class's own feature list; TRANSACTION_FEATURE_COUNT is one
	 * past the last of them.
	 */
	int TRANSACTION__DATE = 0;
	int TRANSACTION__SOURCE = 1;
	int TRANSACTION__DESTINATION = 2;
	int TRANSACTION__LICENSE_ID = 3;
	int TRANSACTION__WINDOW_LOGIN_ID = 4;
	int TRANSACTION__PAS_USER_ID = 5;
	int TRANSACTION__AMOUNT = 6;
	int TRANSACTION_FEATURE_COUNT = 7;

	EClass getTransaction();

	EAttribute getTransaction_Date();

	EAttribute getTransaction_Source();

	EAttribute getTransaction_Destination();

	EAttribute getTransaction_LicenseId();

	EAttribute getTransaction_WindowLoginID();

	EAttribute getTransaction_PasUserID();

	EReference getTransaction_Amount();

	PASunitTransferLoggerFactory getPASunitTransferLoggerFactory();

	interface Literals {
		EClass TRANSACTION = eINSTANCE.getTransaction();
	}
}
