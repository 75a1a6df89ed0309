package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.network.pasconnectinterface.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ModelFactory eINSTANCE = ModelFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Pasconnect Interface Container</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Pasconnect Interface Container</em>'.
   * @generated
   */
  PasconnectInterfaceContainer createPasconnectInterfaceContainer();

  /**
   * Returns a new object of class '<em>Pasconnect Interface Var</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Pasconnect Interface Var</em>'.
   * @generated
   */
  PasconnectInterfaceVar createPasconnectInterfaceVar();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  ModelPackage getModelPackage();

} //ModelFactory
