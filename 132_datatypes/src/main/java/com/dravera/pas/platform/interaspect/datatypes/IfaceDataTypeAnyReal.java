package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Real</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyReal()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyReal extends AIfaceDataType {
} // IfaceDataTypeAnyReal
