package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Derived</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyDerived()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyDerived extends AIfaceDataType {
} // IfaceDataTypeAnyDerived
