package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.dm.impl.DMFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage
 * @generated
 */
public interface DMFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DMFactory eINSTANCE = DMFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Device Manager</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Device Manager</em>'.
	 * @generated
	 */
	DeviceManager createDeviceManager();

	/**
	 * Returns a new object of class '<em>Device Manager Group</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Device Manager Group</em>'.
	 * @generated
	 */
	DeviceManagerGroup createDeviceManagerGroup();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DMPackage getDMPackage();

} //DMFactory
