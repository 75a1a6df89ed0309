package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IIface Data Type Switch</b></em>'.
 * The handler a data type is given in {@link AIfaceDataType#apply(IIfaceDataTypeSwitch)}.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIIfaceDataTypeSwitch()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface IIfaceDataTypeSwitch extends EObject {
} // IIfaceDataTypeSwitch
