package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>IDeployed Task Resource</b></em>'. <!-- end-user-doc -->
 * 
 * <!-- begin-model-doc --> Interface that lets a model object (class) be a
 * candidate to be generated as a real c-task. Typically this is instances of
 * (subclasses of) class Consumption or Production. <!-- end-model-doc -->
 *
 *
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getIDeployedTaskResource()
 * @model abstract="true" interface="true"
 * @generated
 */
public interface IDeployedTaskResource extends EObject {

	/**
	 * Returns the value of the '<em><b>Fs Resource</b></em>' attribute. <!--
	 * begin-user-doc -->
	 * 
	 * <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Fs Resource</em>' attribute.
	 * @see #setFsResource(boolean)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getIDeployedTaskResource_FsResource()
	 * @model default="false" unique="false"
	 * @generated
	 */
	boolean isFsResource();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.IDeployedTaskResource#isFsResource
	 * <em>Fs Resource</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Fs Resource</em>' attribute.
	 * @see #isFsResource()
	 * @generated
	 */
	void setFsResource(boolean value);

	/**
	 * Returns the value of the '<em><b>Number Of Process Data</b></em>'
	 * attribute. The default value is <code>"0"</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * <!-- begin-model-doc --> For Modbus this basically corresponds to the
	 * number of tags, i.e. register, bit-addresses. Has nothing to do with
	 * physical units of memory but rather is the abstract collection of all
	 * tags. <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Number Of Process Data</em>' attribute.
	 * @see #setNumberOfElements(long)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getIDeployedTaskResource_NumberOfElements()
	 * @model default="0" unique="false"
	 * @generated
	 */
	long getNumberOfElements();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.IDeployedTaskResource#getNumberOfElements
	 * <em>Number Of Process Data</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Number Of Process Data</em>'
	 *            attribute.
	 * @see #getNumberOfElements()
	 * @generated
	 */
	void setNumberOfElements(long value);
} // IDeployedTaskResource
