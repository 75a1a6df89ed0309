package com.dravera.pas.platform.logic.internal.pasproject;

import com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage
 * @generated
 */
public interface PasProjectFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  PasProjectFactory eINSTANCE = PasProjectFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Project Properties</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Properties</em>'.
	 * @generated
	 */
  ProjectProperties createProjectProperties();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
  PasProjectPackage getPasProjectPackage();

} //PasProjectFactory
