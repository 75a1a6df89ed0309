package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type Array</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArrayType <em>Array Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArraySize <em>Array Size</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray()
 * @model
 * @generated
 */
public interface IfaceDataTypeArray extends AIfaceDataType {

	/**
	 * Returns the value of the '<em><b>Array Type</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Array Type</em>' containment reference.
	 * @see #setArrayType(AIfaceDataType)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray_ArrayType()
	 * @model containment="true"
	 * @generated
	 */
	AIfaceDataType getArrayType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray#getArrayType <em>Array Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Array Type</em>' containment reference.
	 * @see #getArrayType()
	 * @generated
	 */
	void setArrayType(AIfaceDataType value);

	/**
	 * Returns the value of the '<em><b>Array Size</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Array Size</em>' attribute list.
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeArray_ArraySize()
	 * @model
	 * @generated
	 */
	EList<String> getArraySize();

} // IfaceDataTypeArray
