package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Bit</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyBit()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyBit extends AIfaceDataType {
} // IfaceDataTypeAnyBit
