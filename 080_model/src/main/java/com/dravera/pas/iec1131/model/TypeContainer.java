package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Type Container</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.iec1131.model.ProgPackage#getTypeContainer()
 * @model abstract="true"
 * @generated
 */
public interface TypeContainer extends IEC1131Container, IMAbstractExecution, ILinkable {
} // TypeContainer
