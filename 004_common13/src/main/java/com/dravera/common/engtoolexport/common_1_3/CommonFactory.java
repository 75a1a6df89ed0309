package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the common types of the engineering-tool export model, version 1.3.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage
 * @generated
 */
public interface CommonFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	CommonFactory eINSTANCE = com.dravera.common.engtoolexport.common_1_3.impl.CommonFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>FileSource_1_3</em>'.
	 * @generated
	 */
	FileSource_1_3 createFileSource_1_3();

	/**
	 * Returns a new object of class '<em>Variable_1_3</em>'.
	 * @generated
	 */
	Variable_1_3 createVariable_1_3();

	/**
	 * Returns a new object of class '<em>BaseDevice</em>'.
	 * @generated
	 */
	BaseDevice createBaseDevice();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	CommonPackage getCommonPackage();

} //CommonFactory
