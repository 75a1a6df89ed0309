package com.dravera.pas.platform.cost.model;

import com.dravera.pas.platform.cost.model.impl.CostFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the cost model objects; eINSTANCE is the factory registered for the cost namespace URI,
 * or a fresh one if lookup fails.
 */
public interface CostFactory extends EFactory {
	/**
	 * Das Singleton für die Fabrik.
	 * 
	 */
	CostFactory eINSTANCE = CostFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Catalogue</em>'.
	 * 
	 * @return a new object of class '<em>Catalogue</em>'.
	 * 
	 */
	Catalogue createCatalogue();

	/**
	 * Returns a new object of class '<em>Chargeable Item</em>'.
	 * 
	 * @return a new object of class '<em>Chargeable Item</em>'.
	 * 
	 */
	ChargeableItem createChargeableItem();

	/**
	 * Returns a new object of class '<em>PAS unit</em>'.
	 * 
	 * @return a new object of class '<em>PAS unit</em>'.
	 * 
	 */
	PASunit createPASunit();

	/**
	 * Returns this factory's package, cast to CostPackage.
	 */
	public CostPackage getCostPackage();

}
