package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage
 * @generated
 */
public interface QualityOfDataModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	QualityOfDataModelFactory eINSTANCE = QualityOfDataModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Hal Production Valid Bit</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Hal Production Valid Bit</em>'.
	 * @generated
	 */
	HalProductionValidBit createHalProductionValidBit();

	/**
	 * Returns a new object of class '<em>Hal Production Valid Bit Container</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Hal Production Valid Bit Container</em>'.
	 * @generated
	 */
	HalProductionValidBitContainer createHalProductionValidBitContainer();

	/**
	 * Returns a new object of class '<em>HAL Resource Pointer</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>HAL Resource Pointer</em>'.
	 * @generated
	 */
	HALResourcePointer createHALResourcePointer();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	QualityOfDataModelPackage getQualityOfDataModelPackage();

} //QualityOfDataModelFactory
