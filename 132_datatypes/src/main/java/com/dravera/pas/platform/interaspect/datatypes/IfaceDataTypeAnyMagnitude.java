package com.dravera.pas.platform.interaspect.datatypes;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Any Magnitude</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeAnyMagnitude()
 * @model
 * @generated
 */
public interface IfaceDataTypeAnyMagnitude extends AIfaceDataType {
} // IfaceDataTypeAnyMagnitude
