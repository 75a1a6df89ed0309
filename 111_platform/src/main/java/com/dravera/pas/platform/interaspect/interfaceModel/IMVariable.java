package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>IM Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable#getTypeRef <em>Type Ref</em>}</li>
 *   <li>{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable#getReferencedExec <em>Referenced Exec</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariable()
 * @model superTypes="Platform.IMAbstractVariable"
 * @generated
 */
public interface IMVariable extends IMAbstractVariable {
	/**
	 * Returns the value of the '<em><b>Type Ref</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Type Ref</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Type Ref</em>' reference.
	 * @see #setTypeRef(IMVariableType)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariable_TypeRef()
	 * @model required="true"
	 * @generated
	 */
	IMVariableType getTypeRef();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable#getTypeRef <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Type Ref</em>' reference.
	 * @see #getTypeRef()
	 * @generated
	 */
	void setTypeRef(IMVariableType value);

	/**
	 * Returns the value of the '<em><b>Referenced Exec</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Referenced Exec</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Referenced Exec</em>' reference.
	 * @see #setReferencedExec(IMExecution)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage#getIMVariable_ReferencedExec()
	 * @model
	 * @generated
	 */
	IMExecution getReferencedExec();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable#getReferencedExec <em>Referenced Exec</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Referenced Exec</em>' reference.
	 * @see #getReferencedExec()
	 * @generated
	 */
	void setReferencedExec(IMExecution value);

} // IMVariable
