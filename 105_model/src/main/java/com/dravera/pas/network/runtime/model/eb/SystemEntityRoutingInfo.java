package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>System Entity Routing Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getSystemEntityID <em>System Entity ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getChannelID <em>Channel ID</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getSystemEntityRoutingInfo()
 * @model
 * @generated
 */
public interface SystemEntityRoutingInfo extends PObject {
	/**
	 * Returns the value of the '<em><b>Event Broker ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event Broker ID</em>' attribute.
	 * @see #setEventBrokerID(String)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getSystemEntityRoutingInfo_EventBrokerID()
	 * @model
	 * @generated
	 */
	String getEventBrokerID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Event Broker ID</em>' attribute.
	 * @see #getEventBrokerID()
	 * @generated
	 */
	void setEventBrokerID(String value);

	/**
	 * Returns the value of the '<em><b>System Entity ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>System Entity ID</em>' attribute.
	 * @see #setSystemEntityID(String)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getSystemEntityRoutingInfo_SystemEntityID()
	 * @model
	 * @generated
	 */
	String getSystemEntityID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getSystemEntityID <em>System Entity ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>System Entity ID</em>' attribute.
	 * @see #getSystemEntityID()
	 * @generated
	 */
	void setSystemEntityID(String value);

	/**
	 * Returns the value of the '<em><b>Channel ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Channel ID</em>' attribute.
	 * @see #setChannelID(int)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getSystemEntityRoutingInfo_ChannelID()
	 * @model
	 * @generated
	 */
	int getChannelID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getChannelID <em>Channel ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Channel ID</em>' attribute.
	 * @see #getChannelID()
	 * @generated
	 */
	void setChannelID(int value);

} // SystemEntityRoutingInfo
