package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>HAL Resource Pointer</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer#getHalContainer <em>Hal Container</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage#getHALResourcePointer()
 * @model
 * @generated
 */
public interface HALResourcePointer extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>Hal Container</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Hal Container</em>' reference.
	 * @see #setHalContainer(HalProductionValidBitContainer)
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage#getHALResourcePointer_HalContainer()
	 * @model
	 * @generated
	 */
	HalProductionValidBitContainer getHalContainer();

	/**
	 * Sets the value of the '{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer#getHalContainer <em>Hal Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Hal Container</em>' reference.
	 * @see #getHalContainer()
	 * @generated
	 */
	void setHalContainer(HalProductionValidBitContainer value);

} // HALResourcePointer
