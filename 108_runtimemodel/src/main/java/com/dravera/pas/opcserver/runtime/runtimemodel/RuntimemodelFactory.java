package com.dravera.pas.opcserver.runtime.runtimemodel;

import com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage
 * @generated
 */
public interface RuntimemodelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	RuntimemodelFactory eINSTANCE = RuntimemodelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>OPC Server Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>OPC Server Entity</em>'.
	 * @generated
	 */
	OPCServerEntity createOPCServerEntity();

	/**
	 * Returns a new object of class '<em>OPCUA Server Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>OPCUA Server Entity</em>'.
	 * @generated
	 */
	OPCUAServerEntity createOPCUAServerEntity();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	RuntimemodelPackage getRuntimemodelPackage();

} //RuntimemodelFactory
