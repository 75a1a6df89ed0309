package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->



 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionPackage
 * @generated
 */
public interface ConnectionFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ConnectionFactory eINSTANCE = ConnectionFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>IAC Visitor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IAC Visitor</em>'.
	 * @generated
	 */
	IACVisitor createIACVisitor();

	/**
	 * Returns a new object of class '<em>IAC Var To Var Connection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IAC Var To Var Connection</em>'.
	 * @generated
	 */
	IACVarToVarConnection createIACVarToVarConnection();

	/**
	 * Returns a new object of class '<em>IAC Exec To Var Connection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IAC Exec To Var Connection</em>'.
	 * @generated
	 */
	IACExecToVarConnection createIACExecToVarConnection();

	/**
	 * Returns a new object of class '<em>Connection Model Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connection Model Root</em>'.
	 * @generated
	 */
	ConnectionModelRoot createConnectionModelRoot();

	/**
	 * Returns a new object of class '<em>IAC Exec To Exec Connection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IAC Exec To Exec Connection</em>'.
	 * @generated
	 */
	IACExecToExecConnection createIACExecToExecConnection();

	/**
	 * Returns a new object of class '<em>Connection Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Connection Configuration</em>'.
	 * @generated
	 */
	ConnectionConfiguration createConnectionConfiguration();

	/**
	 * Returns a new object of class '<em>IAC Agree Connection</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IAC Agree Connection</em>'.
	 * @generated
	 */
	IACAgreeConnection createIACAgreeConnection();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ConnectionPackage getConnectionPackage();

} //ConnectionFactory
