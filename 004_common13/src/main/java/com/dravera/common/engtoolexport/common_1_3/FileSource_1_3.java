package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>FileSource_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3()
 * @model
 * @generated
 */
public interface FileSource_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>ToolType</b></em>' attribute.
	 * @see #setToolType(ToolType_1_3)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3_ToolType()
	 * @model
	 * @generated
	 */
	ToolType_1_3 getToolType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType <em>ToolType</em>}' attribute.
	 * @see #getToolType()
	 * @generated
	 */
	void setToolType(ToolType_1_3 value);

	/**
	 * Returns the value of the '<em><b>ToolVersion</b></em>' attribute.
	 * @see #setToolVersion(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getFileSource_1_3_ToolVersion()
	 * @model
	 * @generated
	 */
	String getToolVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion <em>ToolVersion</em>}' attribute.
	 * @see #getToolVersion()
	 * @generated
	 */
	void setToolVersion(String value);

} // FileSource_1_3
