package com.dravera.pas.pmulti.pmultiModel;

/**
 * This represents an description, which is valid for an sfc blocks. This severs as a supertype
 * for them. Its ancestor is the {@link InterfaceDescription}.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> This represents an description, which is valid for
 * an sfc blocks. This severs as a supertype for them. Its ancestor is the
 * {@link InterfaceDescription}. <!-- end-model-doc -->
 *
 */
public interface ValidDescriptor extends InterfaceDescription {

	/**
	 * Returns the value of the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extends From</em>' reference.
	 * @see #setExtendsFrom(InterfaceDescription)
	 * @model
	 * @generated
	 */
	InterfaceDescription getExtendsFrom();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ValidDescriptor#getExtendsFrom <em>Extends From</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Extends From</em>' reference.
	 * @see #getExtendsFrom()
	 * @generated
	 */
	void setExtendsFrom(InterfaceDescription value);
} // ValidDescriptor
