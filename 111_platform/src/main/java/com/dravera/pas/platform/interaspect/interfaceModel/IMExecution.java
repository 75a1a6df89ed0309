package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Execution</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecution#getTypeRef <em>Type Ref</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMExecution()
 * @model superTypes="Platform.IMAbstractExecution"
 * @generated
 */
public interface IMExecution extends IMAbstractExecution {
	/**
	 * Returns the value of the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type Ref</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Ref</em>' reference.
	 * @see #setTypeRef(IMExecutionType)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMExecution_TypeRef()
	 * @model required="true"
	 * @generated
	 */
	IMExecutionType getTypeRef();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecution#getTypeRef <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Ref</em>' reference.
	 * @see #getTypeRef()
	 * @generated
	 */
	void setTypeRef(IMExecutionType value);

} // IMExecution
