package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>BaseDevice</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice()
 * @model
 * @generated
 */
public interface BaseDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getName <em>Name</em>}' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ProductType</b></em>' attribute.
	 * @see #setProductType(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_ProductType()
	 * @model
	 * @generated
	 */
	String getProductType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getProductType <em>ProductType</em>}' attribute.
	 * @see #getProductType()
	 * @generated
	 */
	void setProductType(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_Comment()
	 * @model
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getComment <em>Comment</em>}' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>IpAddress</b></em>' attribute.
	 * @see #setIpAddress(String)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_IpAddress()
	 * @model
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getIpAddress <em>IpAddress</em>}' attribute.
	 * @see #getIpAddress()
	 * @generated
	 */
	void setIpAddress(String value);

	/**
	 * Returns the value of the '<em><b>Sid</b></em>' attribute.
	 * @see #setSid(int)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_Sid()
	 * @model
	 * @generated
	 */
	int getSid();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getSid <em>Sid</em>}' attribute.
	 * @see #getSid()
	 * @generated
	 */
	void setSid(int value);

	/**
	 * Returns the value of the '<em><b>SnpVersion</b></em>' attribute.
	 * @see #setSnpVersion(int)
	 * @see com.dravera.common.engtoolexport.common_1_3.CommonPackage#getBaseDevice_SnpVersion()
	 * @model
	 * @generated
	 */
	int getSnpVersion();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getSnpVersion <em>SnpVersion</em>}' attribute.
	 * @see #getSnpVersion()
	 * @generated
	 */
	void setSnpVersion(int value);

} // BaseDevice
