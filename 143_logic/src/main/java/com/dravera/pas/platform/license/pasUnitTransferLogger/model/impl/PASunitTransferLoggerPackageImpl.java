/*
 * Builds the transfer log metamodel at runtime. init makes or reuses one package instance and
 * initialises the cost package, whose PASunit it refers to. It creates the Transaction class with
 * six attributes and one reference and gives them names, types and multiplicities. It then freezes
 * the package and registers it under its namespace URI. createPackageContents must run before
 * initializePackageContents, whose feature getters read what the first step made.
 */
package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model Package.
 */
public class PASunitTransferLoggerPackageImpl extends EPackageImpl implements PASunitTransferLoggerPackage {
	/**
	 * Null until createPackageContents runs, and every getter below dereferences it.
	 */
	private EClass transactionEClass = null;

	private PASunitTransferLoggerPackageImpl() {
		// Passing the factory singleton links the factory and the package, so that the factory's
		// getEPackage returns this instance.
		super(eNS_URI, PASunitTransferLoggerFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static PASunitTransferLoggerPackage init() {
		// After the first run, later calls just return whatever is registered under the namespace
		// URI.
		if (isInited) return (PASunitTransferLoggerPackage)EPackage.Registry.INSTANCE.getEPackage(PASunitTransferLoggerPackage.eNS_URI);
		// Reuses an instance already registered under the URI if it is of this class; otherwise a
		// new one is constructed.
		PASunitTransferLoggerPackageImpl thePackage = (PASunitTransferLoggerPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PASunitTransferLoggerPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PASunitTransferLoggerPackageImpl());
		// Set before the cost package is touched, so a nested call to init during its start-up
		// does not build a second package.
		isInited = true;

		// Forces the cost package to initialise, so that initializePackageContents can fetch it
		// from the registry and use its PASunit class.
		CostPackage.eINSTANCE.eClass();

		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();

		EPackage.Registry.INSTANCE.put(PASunitTransferLoggerPackage.eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getTransaction() {
		return transactionEClass;
	}

	@Override
	public EAttribute getTransaction_Date() {
		// Uses the feature ID as a list index, which holds only while the IDs run from 0 in the
		// same order as the create calls in createPackageContents.
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__DATE);
	}

	@Override
	public EAttribute getTransaction_Source() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__SOURCE);
	}

	@Override
	public EAttribute getTransaction_Destination() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__DESTINATION);
	}

	@Override
	public EAttribute getTransaction_LicenseId() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__LICENSE_ID);
	}

	@Override
	public EAttribute getTransaction_WindowLoginID() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__WINDOW_LOGIN_ID);
	}

	@Override
	public EAttribute getTransaction_PasUserID() {
		return (EAttribute)transactionEClass.getEStructuralFeatures().get(TRANSACTION__PAS_USER_ID);
	}

	@Override
	public EReference getTransaction_Amount() {
		return (EReference)transactionEClass.getEStructuralFeatures().get(TRANSACTION__AMOUNT);
	}

	@Override
	public PASunitTransferLoggerFactory getPASunitTransferLoggerFactory() {
		return (PASunitTransferLoggerFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Guarded so that repeated calls leave the built contents untouched.
		if (isCreated) return;
		isCreated = true;

		// The order of these calls sets each feature's position and must follow the ID constants 0
		// to 6.
		transactionEClass = createEClass(TRANSACTION);
		createEAttribute(transactionEClass, TRANSACTION__DATE);
		createEAttribute(transactionEClass, TRANSACTION__SOURCE);
		createEAttribute(transactionEClass, TRANSACTION__DESTINATION);
		createEAttribute(transactionEClass, TRANSACTION__LICENSE_ID);
		createEAttribute(transactionEClass, TRANSACTION__WINDOW_LOGIN_ID);
		createEAttribute(transactionEClass, TRANSACTION__PAS_USER_ID);
		createEReference(transactionEClass, TRANSACTION__AMOUNT);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		CostPackage theCostPackage = (CostPackage)EPackage.Registry.INSTANCE.getEPackage(CostPackage.eNS_URI);

		initEClass(transactionEClass, Transaction.class, "Transaction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The date is an EDate and the five identifiers below are EStrings, each optional,
		// single-valued and without a default, so each starts as null.
		initEAttribute(getTransaction_Date(), ecorePackage.getEDate(), "date", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_Source(), ecorePackage.getEString(), "source", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_Destination(), ecorePackage.getEString(), "destination", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_LicenseId(), ecorePackage.getEString(), "licenseId", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_WindowLoginID(), ecorePackage.getEString(), "windowLoginID", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransaction_PasUserID(), ecorePackage.getEString(), "pasUserID", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The amount is a single contained PASunit that does not resolve proxies; its type comes
		// from the cost package looked up above.
		initEReference(getTransaction_Amount(), theCostPackage.getPASunit(), null, "amount", null, 0, 1, Transaction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource named by its namespace URI, so references to its class
		// can be written as URIs.
		createResource(eNS_URI);
	}
}
