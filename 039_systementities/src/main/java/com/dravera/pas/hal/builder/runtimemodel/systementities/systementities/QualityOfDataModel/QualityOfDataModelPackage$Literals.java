package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * Defines literals for the meta objects that represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @generated
 */
public interface QualityOfDataModelPackage$Literals {
	/**
	 * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl <em>Hal Production Valid Bit</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitImpl
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBit()
	 * @generated
	 */
	EClass HAL_PRODUCTION_VALID_BIT = QualityOfDataModelPackage.eINSTANCE.getHalProductionValidBit();

	/**
	 * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl <em>Hal Production Valid Bit Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HalProductionValidBitContainerImpl
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHalProductionValidBitContainer()
	 * @generated
	 */
	EClass HAL_PRODUCTION_VALID_BIT_CONTAINER = QualityOfDataModelPackage.eINSTANCE.getHalProductionValidBitContainer();

	/**
	 * The meta object literal for the '<em><b>Validity Bits</b></em>' reference list feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference HAL_PRODUCTION_VALID_BIT_CONTAINER__VALIDITY_BITS = QualityOfDataModelPackage.eINSTANCE.getHalProductionValidBitContainer_ValidityBits();

	/**
	 * The meta object literal for the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl <em>HAL Resource Pointer</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.HALResourcePointerImpl
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl.QualityOfDataModelPackageImpl#getHALResourcePointer()
	 * @generated
	 */
	EClass HAL_RESOURCE_POINTER = QualityOfDataModelPackage.eINSTANCE.getHALResourcePointer();

	/**
	 * The meta object literal for the '<em><b>Hal Container</b></em>' reference feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EReference HAL_RESOURCE_POINTER__HAL_CONTAINER = QualityOfDataModelPackage.eINSTANCE.getHALResourcePointer_HalContainer();

}
