package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Hal Production Valid Bit</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage#getHalProductionValidBit()
 * @model superTypes="com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension com.dravera.pas.platform.model.PBaseObject<%com.dravera.pas.platform.model.PBaseObject%>"
 * @generated
 */
public interface HalProductionValidBit extends IMAbstractVariableExtension, PBaseObject, ILinkable {
} // HalProductionValidBit
