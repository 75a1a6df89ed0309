package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Iface Data Type User Defined</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getContainedTypes <em>Contained Types</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined()
 * @model
 * @generated
 */
public interface IfaceDataTypeUserDefined extends AIfaceDataType {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Contained Types</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Contained Types</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contained Types</em>' containment reference list.
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeUserDefined_ContainedTypes()
	 * @generated
	 */
	EList<AIfaceDataType> getContainedTypes();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	void apply(IIfaceDataTypeSwitch aSwitch);

} // IfaceDataTypeUserDefined
