package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Elementary</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyElementary()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyElementary extends AIfaceDataType {
} // IfaceDataTypeAnyElementary
