package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Num</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyNum()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyNum extends AIfaceDataType {
} // IfaceDataTypeAnyNum
