package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Date</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyDate()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyDate extends AIfaceDataType {
} // IfaceDataTypeAnyDate
