package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Int</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyInt()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyInt extends AIfaceDataType {
} // IfaceDataTypeAnyInt
