package com.dravera.pas.device.model.container;

import com.dravera.pas.device.model.container.impl.ContainerFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.device.model.container.ContainerPackage
 * @generated
 */
public interface ContainerFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ContainerFactory eINSTANCE = ContainerFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Device Container</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Device Container</em>'.
   * @generated
   */
  DeviceContainer createDeviceContainer();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  ContainerPackage getContainerPackage();

} //ContainerFactory
