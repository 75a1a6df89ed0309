package com.dravera.pas.modbus.runtime.model;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Raw TCP
 * Connection</b></em>'. <!-- end-user-doc --> #
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.RawTCPConnection#isAllowReceiveShort
 * <em>Allow Receive Short</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getRawTCPConnection()
 * @model
 * @generated
 */
public interface RawTCPConnection extends
		com.dravera.pas.modbus.runtime.model.AbstractTCPIPUDPConnection,
		TCPConnection {

	/**
	 * Returns the value of the '<em><b>Allow Receive Short</b></em>' attribute.
	 * The default value is <code>"false"</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * 
	 * Wether or not to allow smaller amount of data receiving than configured.
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * @return the value of the '<em>Allow Receive Short</em>' attribute.
	 * @see #setAllowReceiveShort(boolean)
	 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage#getRawTCPConnection_AllowReceiveShort()
	 * @model default="false" unique="false"
	 * @generated
	 */
	boolean isAllowReceiveShort();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.modbus.runtime.model.RawTCPConnection#isAllowReceiveShort
	 * <em>Allow Receive Short</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Allow Receive Short</em>' attribute.
	 * @see #isAllowReceiveShort()
	 * @generated
	 */
	void setAllowReceiveShort(boolean value);

} // RawTCPConnection
