/*
 * Holds a routing record of two string identifiers and one integer channel number as an EMF model
 * object. Each value can be reached through its typed getter and setter or through the reflective
 * eGet, eSet, eUnset and eIsSet methods, which map feature IDs onto those accessors. A setter
 * stores the new value and then sends a SET notification with the old and new values, but only
 * when a listener is attached. Unsetting restores the defaults (null, null, 0), and a feature
 * counts as set whenever it differs from its default.
 */
package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Event Broker Routing Info</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl#getEventBrokerID <em>Event Broker ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl#getNetworkManagerID <em>Network Manager ID</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl#getChannelID <em>Channel ID</em>}</li>
 * </ul>
 */
public class EventBrokerRoutingInfoImpl extends PObjectImpl implements EventBrokerRoutingInfo
{
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
	 */
	protected static final String EVENT_BROKER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
	 */
	protected String eventBrokerID = EVENT_BROKER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getNetworkManagerID() <em>Network Manager ID</em>}' attribute.
	 */
	protected static final String NETWORK_MANAGER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNetworkManagerID() <em>Network Manager ID</em>}' attribute.
	 */
	protected String networkManagerID = NETWORK_MANAGER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getChannelID() <em>Channel ID</em>}' attribute.
	 */
	protected static final int CHANNEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChannelID() <em>Channel ID</em>}' attribute.
	 */
	protected int channelID = CHANNEL_ID_EDEFAULT;

	/**
	 * Protected, so instances are created from this package or a subclass rather than by arbitrary
	 * callers.
	 */
	protected EventBrokerRoutingInfoImpl()
	{
		super();
	}

	/**
	 * EMF uses this metaclass to resolve the feature IDs used by the reflective methods below, so
	 * it must match the EbPackage constants.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return EbPackage.Literals.EVENT_BROKER_ROUTING_INFO;
	}

	public String getEventBrokerID()
	{
		return eventBrokerID;
	}

	/**
	 * The old value is captured before it is overwritten so the notification can carry both
	 * values. There is no equality check, so setting the same value again still notifies
	 * listeners.
	 */
	public void setEventBrokerID(String newEventBrokerID)
	{
		String oldEventBrokerID = eventBrokerID;
		eventBrokerID = newEventBrokerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID, oldEventBrokerID, eventBrokerID));
	}

	public String getNetworkManagerID()
	{
		return networkManagerID;
	}

	public void setNetworkManagerID(String newNetworkManagerID)
	{
		String oldNetworkManagerID = networkManagerID;
		networkManagerID = newNetworkManagerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID, oldNetworkManagerID, networkManagerID));
	}

	public int getChannelID()
	{
		return channelID;
	}

	/**
	 * The old and new ints are boxed into the notification, for example oldValue 0 and newValue 3.
	 */
	public void setChannelID(int newChannelID)
	{
		int oldChannelID = channelID;
		channelID = newChannelID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_ROUTING_INFO__CHANNEL_ID, oldChannelID, channelID));
	}

	/**
	 * resolve and coreType are not used for these plain attributes. Any other feature ID is passed
	 * to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case EbPackage.EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID:
				return getEventBrokerID();
			case EbPackage.EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID:
				return getNetworkManagerID();
			case EbPackage.EVENT_BROKER_ROUTING_INFO__CHANNEL_ID:
				return getChannelID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Routing through the typed setters means reflective writes notify listeners just as direct
	 * calls do.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case EbPackage.EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID:
				setEventBrokerID((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID:
				setNetworkManagerID((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_ROUTING_INFO__CHANNEL_ID:
				// Unboxing the Integer throws NullPointerException on a null value and
				// ClassCastException on any non-Integer value.
				setChannelID((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Defaults are restored through the setters, so unsetting also sends SET notifications.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case EbPackage.EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID:
				setEventBrokerID(EVENT_BROKER_ID_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID:
				setNetworkManagerID(NETWORK_MANAGER_ID_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_ROUTING_INFO__CHANNEL_ID:
				setChannelID(CHANNEL_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case EbPackage.EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID:
				// Because the default is null, this reduces to a non-null test, so an empty string
				// counts as set.
				return EVENT_BROKER_ID_EDEFAULT == null ? eventBrokerID != null : !EVENT_BROKER_ID_EDEFAULT.equals(eventBrokerID);
			case EbPackage.EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID:
				return NETWORK_MANAGER_ID_EDEFAULT == null ? networkManagerID != null : !NETWORK_MANAGER_ID_EDEFAULT.equals(networkManagerID);
			case EbPackage.EVENT_BROKER_ROUTING_INFO__CHANNEL_ID:
				// Zero doubles as the default, so explicitly setting channel 0 reads as unset, the
				// same as never setting it.
				return channelID != CHANNEL_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy is printed only in the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		// A fresh object prints as the superclass text followed by " (eventBrokerID: null,
		// networkManagerID: null, channelID: 0)".
		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (eventBrokerID: ");
		result.append(eventBrokerID);
		result.append(", networkManagerID: ");
		result.append(networkManagerID);
		result.append(", channelID: ");
		result.append(channelID);
		result.append(')');
		return result.toString();
	}

} //EventBrokerRoutingInfoImpl
