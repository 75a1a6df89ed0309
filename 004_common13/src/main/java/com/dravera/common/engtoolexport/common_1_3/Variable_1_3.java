package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Variable_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3()
 * @model
 * @generated
 */
public interface Variable_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ParentName</b></em>' attribute.
	 * @see #setParentName(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_ParentName()
	 * @model
	 * @generated
	 */
	String getParentName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName <em>ParentName</em>}' attribute.
	 * @see #getParentName()
	 * @generated
	 */
	void setParentName(String value);

	/**
	 * Returns the value of the '<em><b>UserNamespace</b></em>' attribute.
	 * @see #setUserNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_UserNamespace()
	 * @model
	 * @generated
	 */
	String getUserNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace <em>UserNamespace</em>}' attribute.
	 * @see #getUserNamespace()
	 * @generated
	 */
	void setUserNamespace(String value);

	/**
	 * Returns the value of the '<em><b>ExecNamespace</b></em>' attribute.
	 * @see #setExecNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_ExecNamespace()
	 * @model
	 * @generated
	 */
	String getExecNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace <em>ExecNamespace</em>}' attribute.
	 * @see #getExecNamespace()
	 * @generated
	 */
	void setExecNamespace(String value);

	/**
	 * Returns the value of the '<em><b>EngLogicalAddress</b></em>' attribute.
	 * @see #setEngLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_EngLogicalAddress()
	 * @model
	 * @generated
	 */
	String getEngLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress <em>EngLogicalAddress</em>}' attribute.
	 * @see #getEngLogicalAddress()
	 * @generated
	 */
	void setEngLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>RuntimeLogicalAddress</b></em>' attribute.
	 * @see #setRuntimeLogicalAddress(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_RuntimeLogicalAddress()
	 * @model
	 * @generated
	 */
	String getRuntimeLogicalAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress <em>RuntimeLogicalAddress</em>}' attribute.
	 * @see #getRuntimeLogicalAddress()
	 * @generated
	 */
	void setRuntimeLogicalAddress(String value);

	/**
	 * Returns the value of the '<em><b>CycleTime</b></em>' attribute.
	 * @see #setCycleTime(long)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_CycleTime()
	 * @model
	 * @generated
	 */
	long getCycleTime();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime <em>CycleTime</em>}' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(long value);

	/**
	 * Returns the value of the '<em><b>DataType</b></em>' attribute.
	 * @see #setDataType(DataType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_DataType()
	 * @model
	 * @generated
	 */
	DataType_1_3 getDataType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType <em>DataType</em>}' attribute.
	 * @see #getDataType()
	 * @generated
	 */
	void setDataType(DataType_1_3 value);

	/**
	 * Returns the value of the '<em><b>SafetyType</b></em>' attribute.
	 * @see #setSafetyType(SafetyType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_SafetyType()
	 * @model
	 * @generated
	 */
	SafetyType_1_3 getSafetyType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType <em>SafetyType</em>}' attribute.
	 * @see #getSafetyType()
	 * @generated
	 */
	void setSafetyType(SafetyType_1_3 value);

	/**
	 * Returns the value of the '<em><b>DataDirection</b></em>' attribute.
	 * @see #setDataDirection(DataDirection_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_DataDirection()
	 * @model
	 * @generated
	 */
	DataDirection_1_3 getDataDirection();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection <em>DataDirection</em>}' attribute.
	 * @see #getDataDirection()
	 * @generated
	 */
	void setDataDirection(DataDirection_1_3 value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' attribute.
	 * @see #setSize(int)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Size()
	 * @model
	 * @generated
	 */
	int getSize();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSize <em>Size</em>}' attribute.
	 * @see #getSize()
	 * @generated
	 */
	void setSize(int value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId <em>Id</em>}' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Usr_prgNamespace</b></em>' attribute.
	 * @see #setUsr_prgNamespace(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getVariable_1_3_Usr_prgNamespace()
	 * @model
	 * @generated
	 */
	String getUsr_prgNamespace();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace <em>Usr_prgNamespace</em>}' attribute.
	 * @see #getUsr_prgNamespace()
	 * @generated
	 */
	void setUsr_prgNamespace(String value);

} // Variable_1_3
