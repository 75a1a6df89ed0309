package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * This represents an valid. This is used with sfc blocks. It is possible to hide the specific descriptors to
 * which this relates.
 * 
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> This represents an valid. This is used with sfc
 * blocks. It is possible to hide the specific descriptors to which this
 * relates. <!-- end-model-doc -->
 *
 */
public interface ValidInterface extends EObject {

	/**
	 * Returns the value of the '<em><b>Extends From</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Extends From</em>' reference.
	 * @see #setExtendsFrom(BlockInterface)
	 * @model
	 * @generated
	 */
	BlockInterface getExtendsFrom();

	/**
	 * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ValidInterface#getExtendsFrom <em>Extends From</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Extends From</em>' reference.
	 * @see #getExtendsFrom()
	 * @generated
	 */
	void setExtendsFrom(BlockInterface value);
} // ValidInterface
