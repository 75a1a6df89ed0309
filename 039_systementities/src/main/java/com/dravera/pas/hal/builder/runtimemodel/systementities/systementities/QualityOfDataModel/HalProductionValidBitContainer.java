package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Hal
 * Production Valid Bit Container</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer#getValidityBits
 * <em>Validity Bits</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage#getHalProductionValidBitContainer()
 * @model
 * @generated
 */
public interface HalProductionValidBitContainer extends IMAbstractExecution, PBaseObject, ILinkable {
	/**
	 * Returns the value of the '<em><b>Validity Bits</b></em>' containment reference list. The list contents are of type
	 * {@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Validity Bits</em>' containment reference list.
	 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage#getHalProductionValidBitContainer_ValidityBits()
	 * @model containment="true"
	 * @generated
	 */
	EList<HalProductionValidBit> getValidityBits();

} // HalProductionValidBitContainer
