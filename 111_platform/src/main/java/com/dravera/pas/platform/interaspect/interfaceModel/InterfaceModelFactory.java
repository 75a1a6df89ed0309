package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.interfaceModel.impl.InterfaceModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage
 * @generated
 */
public interface InterfaceModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	InterfaceModelFactory eINSTANCE = InterfaceModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Root</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Root</em>'.
	 * @generated
	 */
	InterfaceModelRoot createInterfaceModelRoot();

	/**
	 * Returns a new object of class '<em>IM Visitor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>IM Visitor</em>'.
	 * @generated
	 */
	IMVisitor createIMVisitor();

	/**
	 * Returns a new object of class '<em>ICM Interface</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>ICM Interface</em>'.
	 * @generated
	 */
	ICMInterface createICMInterface();

	/**
	 * Returns a new object of class '<em>Agree Interface</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Agree Interface</em>'.
	 * @generated
	 */
	ICMAgreeInterface createICMAgreeInterface();

	/**
	 * Returns a new object of class '<em>Array Index Var Proxy</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Array Index Var Proxy</em>'.
	 * @generated
	 */
	ArrayIndexVarProxy createArrayIndexVarProxy();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	InterfaceModelPackage getInterfaceModelPackage();

} //InterfaceModelFactory
