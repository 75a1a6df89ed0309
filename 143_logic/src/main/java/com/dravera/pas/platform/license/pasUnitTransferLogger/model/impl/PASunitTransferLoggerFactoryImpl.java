/*
 * Creates Transaction objects for the transfer log package and supplies the factory singleton,
 * taking a registered factory from the global EMF registry when one exists. New transactions come
 * with a PASunit amount already contained.
 */
package com.dravera.pas.platform.license.pasUnitTransferLogger.model.impl;

import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerPackage;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class PASunitTransferLoggerFactoryImpl extends EFactoryImpl implements PASunitTransferLoggerFactory {

	/**
	 * If the registry lookup throws, the exception is logged and a new factory is built, as when
	 * nothing is registered.
	 */
	public static PASunitTransferLoggerFactory init() {
		try {
			PASunitTransferLoggerFactory theFactory = (PASunitTransferLoggerFactory)EPackage.Registry.INSTANCE.getEFactory(PASunitTransferLoggerPackage.eNS_URI);
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PASunitTransferLoggerFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier ID 0 (Transaction) is known, and any other class gets an
		// IllegalArgumentException naming it.
		switch (eClass.getClassifierID()) {
			case PASunitTransferLoggerPackage.TRANSACTION: return createTransaction();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * A new transaction holds its own zero amount: the logger copies the transferred amount into
	 * it (PASunitsTransferLogger.setTransferAmount).
	 */
	@Override
	public Transaction createTransaction() {
		TransactionImpl transaction = new TransactionImpl();
		// Because setAmount makes the transaction the unit's container, getAmount is non-null and
		// eIsSet reports the amount as set right after creation.
		transaction.setAmount(CostFactory.eINSTANCE.createPASunit());
		return transaction;
	}

	@Override
	public PASunitTransferLoggerPackage getPASunitTransferLoggerPackage() {
		return (PASunitTransferLoggerPackage)getEPackage();
	}
}
