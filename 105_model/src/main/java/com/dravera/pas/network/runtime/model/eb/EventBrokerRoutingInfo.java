package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.platform.model.PObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Event Broker Routing Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getNetworkManagerID <em>Network Manager ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getChannelID <em>Channel ID</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerRoutingInfo()
 * @model
 * @generated
 */
public interface EventBrokerRoutingInfo extends PObject {
	/**
	 * Returns the value of the '<em><b>Event Broker ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Event Broker ID</em>' attribute.
	 * @see #setEventBrokerID(String)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerRoutingInfo_EventBrokerID()
	 * @model
	 * @generated
	 */
	String getEventBrokerID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Event Broker ID</em>' attribute.
	 * @see #getEventBrokerID()
	 * @generated
	 */
	void setEventBrokerID(String value);

	/**
	 * Returns the value of the '<em><b>Network Manager ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Network Manager ID</em>' attribute.
	 * @see #setNetworkManagerID(String)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerRoutingInfo_NetworkManagerID()
	 * @model
	 * @generated
	 */
	String getNetworkManagerID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getNetworkManagerID <em>Network Manager ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Network Manager ID</em>' attribute.
	 * @see #getNetworkManagerID()
	 * @generated
	 */
	void setNetworkManagerID(String value);

	/**
	 * Returns the value of the '<em><b>Channel ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Channel ID</em>' attribute.
	 * @see #setChannelID(int)
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#getEventBrokerRoutingInfo_ChannelID()
	 * @model
	 * @generated
	 */
	int getChannelID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getChannelID <em>Channel ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Channel ID</em>' attribute.
	 * @see #getChannelID()
	 * @generated
	 */
	void setChannelID(int value);

} // EventBrokerRoutingInfo
