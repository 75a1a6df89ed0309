package com.dravera.common.engtoolexport.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable()
 * @model
 * @generated
 */
public interface Variable extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getName <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ParentName</b></em>' attribute.
	 * @see #setParentName(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_ParentName()
	 * @model
	 * @generated
	 */
	String getParentName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getParentName <em>ParentName</em>}' attribute.
	 * @see #getParentName()
	 * @generated
	 */
	void setParentName(String value);

	/**
	 * Returns the value of the '<em><b>UserNamespace</b></em>' attribute.
	 * @see #setUserNamespace(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_UserNamespace()
	 * @model
	 * @generated
	 */
	String getUserNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getUserNamespace <em>UserNamespace</em>}' attribute.
	 * @see #getUserNamespace()
	 * @generated
	 */
	void setUserNamespace(String value);

	/**
	 * Returns the value of the '<em><b>ExecNamespace</b></em>' attribute.
	 * @see #setExecNamespace(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_ExecNamespace()
	 * @model
	 * @generated
	 */
	String getExecNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getExecNamespace <em>ExecNamespace</em>}' attribute.
	 * @see #getExecNamespace()
	 * @generated
	 */
	void setExecNamespace(String value);

	/**
	 * Returns the value of the '<em><b>EngLogicalAddress</b></em>' attribute.
	 * @see #setEngLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_EngLogicalAddress()
	 * @model
	 * @generated
	 */
	String getEngLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getEngLogicalAddress <em>EngLogicalAddress</em>}' attribute.
	 * @see #getEngLogicalAddress()
	 * @generated
	 */
	void setEngLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>RuntimeLogicalAddress</b></em>' attribute.
	 * @see #setRuntimeLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_RuntimeLogicalAddress()
	 * @model
	 * @generated
	 */
	String getRuntimeLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getRuntimeLogicalAddress <em>RuntimeLogicalAddress</em>}' attribute.
	 * @see #getRuntimeLogicalAddress()
	 * @generated
	 */
	void setRuntimeLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>DataType</b></em>' attribute.
	 * @see #setDataType(DataType)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_DataType()
	 * @model
	 * @generated
	 */
	DataType getDataType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getDataType <em>DataType</em>}' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(DataType value);

	/**
	 * Returns the value of the '<em><b>SafetyType</b></em>' attribute.
	 * @see #setSafetyType(SafetyType)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_SafetyType()
	 * @model
	 * @generated
	 */
	SafetyType getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getSafetyType <em>SafetyType</em>}' attribute.
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(SafetyType value);

	/**
	 * Returns the value of the '<em><b>DataDirection</b></em>' attribute.
	 * @see #setDataDirection(DataDirection)
	 * @see com.dravera.common.engtoolexport.common.CommonPackage#getVariable_DataDirection()
	 * @model
	 * @generated
	 */
	DataDirection getDataDirection();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common.Variable#getDataDirection <em>DataDirection</em>}' attribute.
	 * @see #getDataDirection()
	 * @generated
	 */
	void setDataDirection(DataDirection value);

} // Variable
