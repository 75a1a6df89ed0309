package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>AIface Data Type</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType#isSafe <em>Safe</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getAIfaceDataType()
 * @model abstract="true"
 * @generated
 */
public interface AIfaceDataType extends EObject {

	/**
	 * Returns the value of the '<em><b>Safe</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Safe</em>' attribute.
	 * @see #setSafe(boolean)
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getAIfaceDataType_Safe()
	 * @model
	 * @generated
	 */
	boolean isSafe();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType#isSafe <em>Safe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Safe</em>' attribute.
	 * @see #isSafe()
	 * @generated
	 */
	void setSafe(boolean value);

	/**
	 * <!-- begin-user-doc -->
	 * Lets the given switch handle this data type.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	void apply(IIfaceDataTypeSwitch aSwitch);

	/**
	 * <!-- begin-user-doc -->
	 * Returns a new, uncontained data type of the same class with the same values.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	AIfaceDataType copy();

} // AIfaceDataType
