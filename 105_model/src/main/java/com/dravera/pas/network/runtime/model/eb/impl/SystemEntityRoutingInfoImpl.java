package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Holds the routing keys of one system entity: an event broker ID, a system entity ID and a
 * channel ID. Each can also be read, written, reset and tested by feature ID through eGet, eSet,
 * eUnset and eIsSet.
 */
public class SystemEntityRoutingInfoImpl extends PObjectImpl implements SystemEntityRoutingInfo
{
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
	 * @see #getEventBrokerID()
	 */
	protected static final String EVENT_BROKER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEventBrokerID() <em>Event Broker ID</em>}' attribute.
	 * @see #getEventBrokerID()
	 */
	protected String eventBrokerID = EVENT_BROKER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSystemEntityID() <em>System Entity ID</em>}' attribute.
	 * @see #getSystemEntityID()
	 */
	protected static final String SYSTEM_ENTITY_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSystemEntityID() <em>System Entity ID</em>}' attribute.
	 * @see #getSystemEntityID()
	 */
	protected String systemEntityID = SYSTEM_ENTITY_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getChannelID() <em>Channel ID</em>}' attribute.
	 * @see #getChannelID()
	 */
	protected static final int CHANNEL_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChannelID() <em>Channel ID</em>}' attribute.
	 * @see #getChannelID()
	 */
	protected int channelID = CHANNEL_ID_EDEFAULT;

	protected SystemEntityRoutingInfoImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return EbPackage.Literals.SYSTEM_ENTITY_ROUTING_INFO;
	}

	@Override
	public String getEventBrokerID()
	{
		return eventBrokerID;
	}

	@Override
	public void setEventBrokerID(String newEventBrokerID)
	{
		// The old value is kept before the overwrite so the SET notification reports both old and
		// new. The feature ID passed there must match the case number used for this attribute in
		// eGet, eSet, eUnset and eIsSet.
		String oldEventBrokerID = eventBrokerID;
		eventBrokerID = newEventBrokerID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEventBrokerID, eventBrokerID));
	}

	@Override
	public String getSystemEntityID()
	{
		return systemEntityID;
	}

	@Override
	public void setSystemEntityID(String newSystemEntityID)
	{
		String oldSystemEntityID = systemEntityID;
		systemEntityID = newSystemEntityID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSystemEntityID,
					systemEntityID));
	}

	@Override
	public int getChannelID()
	{
		return channelID;
	}

	@Override
	public void setChannelID(int newChannelID)
	{
		int oldChannelID = channelID;
		channelID = newChannelID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldChannelID, channelID));
	}

	/**
	 * Feature IDs: 6 = event broker ID, 7 = system entity ID, 8 = channel ID.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Only IDs 6 to 8 are handled here; every other ID goes to the superclass.
		switch (featureID)
		{
			case 6:
				return getEventBrokerID();
			case 7:
				return getSystemEntityID();
			case 8:
				return getChannelID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 6:
				setEventBrokerID((String) newValue);
				return;
			case 7:
				setSystemEntityID((String) newValue);
				return;
			case 8:
				// newValue must be a non-null Integer, because a null value fails when it is
				// unboxed to int.
				setChannelID((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		// Unsetting goes through the setters, so listeners receive a SET notification back to the
		// default value.
		switch (featureID)
		{
			case 6:
				setEventBrokerID(EVENT_BROKER_ID_EDEFAULT);
				return;
			case 7:
				setSystemEntityID(SYSTEM_ENTITY_ID_EDEFAULT);
				return;
			case 8:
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
			case 6:
				// With a null default, "set" simply means non-null.
				return (EVENT_BROKER_ID_EDEFAULT == null) ? (eventBrokerID != null) : !EVENT_BROKER_ID_EDEFAULT.equals(eventBrokerID);
			case 7:
				return (SYSTEM_ENTITY_ID_EDEFAULT == null) ? (systemEntityID != null) : !SYSTEM_ENTITY_ID_EDEFAULT.equals(systemEntityID);
			case 8:
				// Zero equals the default, so after setChannelID(0) this returns false, the same
				// as if the channel had never been set.
				return channelID != CHANNEL_ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// Proxies fall back to the superclass text.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder("SystemEntityRoutingInfoImpl: ");
		result.append(" (SystemEntityID: ");
		result.append(getSystemEntityID());
		result.append(", EventBrokerID: ");
		result.append(getEventBrokerID());
		result.append(')');
		return result.toString();
	}
}
