package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;

/**
 * This represents an interface, which has a getter and a setter method for the
 * {@link #getDomainObject()} property which holds the {@link IMVariableType}
 * semantic elements.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> This represents an interface, which has a getter and a
 * setter method for the {@link #getDomainObject()} property which holds the
 * {@link IMVariableType} semantic elements. <!-- end-model-doc -->
 *
 * @model
 * @generated
 */
public interface TypeOutputInterface extends OutputInterface {
	/**
	 * Returns the value of the '<em><b>Domain Object</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Domain Object</em>' containment reference.
	 * @see #setDomainObject(IMVariableType)
	 * @model containment="true"
	 * @generated
	 */
	IMVariableType getDomainObject();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface#getDomainObject <em>Domain Object</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Domain Object</em>' containment reference.
	 * @see #getDomainObject()
	 * @generated
	 */
	void setDomainObject(IMVariableType value);

} // TypeOutputInterface
