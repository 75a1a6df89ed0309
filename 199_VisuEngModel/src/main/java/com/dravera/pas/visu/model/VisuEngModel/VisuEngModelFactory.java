package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.visu.model.VisuEngModel.impl.VisuEngModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage
 * @generated
 */
public interface VisuEngModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	VisuEngModelFactory eINSTANCE = VisuEngModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Visu Resource</em>'.
	 * @generated
	 */
	VisuResource createVisuResource();

	/**
	 * Returns a new object of class '<em>Visu Program</em>'.
	 * @generated
	 */
	VisuProgram createVisuProgram();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	VisuEngModelPackage getVisuEngModelPackage();

} // VisuEngModelFactory
