package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Hal Gateway Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalGatewayEntityImpl#getConfiguredNameServer <em>Configured Name Server</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalGatewayEntityImpl#getMaxClients <em>Max Clients</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalGatewayEntityImpl#getPollingInterval <em>Polling Interval</em>}</li>
 * </ul>
 */
public class HalGatewayEntityImpl extends SSPSystemEntityImpl implements HalGatewayEntity {
	/**
	 * The default value of the '{@link #getConfiguredNameServer() <em>Configured Name Server</em>}' attribute.
	 * @see #getConfiguredNameServer()
	 */
	protected static final String CONFIGURED_NAME_SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfiguredNameServer() <em>Configured Name Server</em>}' attribute.
	 * @see #getConfiguredNameServer()
	 */
	protected String configuredNameServer = CONFIGURED_NAME_SERVER_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxClients() <em>Max Clients</em>}' attribute.
	 * @see #getMaxClients()
	 */
	protected static final int MAX_CLIENTS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxClients() <em>Max Clients</em>}' attribute.
	 * @see #getMaxClients()
	 */
	protected int maxClients = MAX_CLIENTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getPollingInterval() <em>Polling Interval</em>}' attribute.
	 * @see #getPollingInterval()
	 */
	protected static final int POLLING_INTERVAL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPollingInterval() <em>Polling Interval</em>}' attribute.
	 * @see #getPollingInterval()
	 */
	protected int pollingInterval = POLLING_INTERVAL_EDEFAULT;

	/**
	 * Protected, so only this package or subclasses construct it. Both ints start at 0 and the
	 * name server at null.
	 */
	protected HalGatewayEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Feature IDs 17 to 19 follow the features inherited from SSPSystemEntityImpl. Lower IDs
		// are passed on to super in every switch below.
		return SystementitiesPackage.Literals.HAL_GATEWAY_ENTITY;
	}

	@Override
	public String getConfiguredNameServer() {
		return configuredNameServer;
	}

	@Override
	public void setConfiguredNameServer(String newConfiguredNameServer) {
		String oldConfiguredNameServer = configuredNameServer;
		configuredNameServer = newConfiguredNameServer;
		// The setter notifies even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldConfiguredNameServer, configuredNameServer));
	}

	@Override
	public int getMaxClients() {
		return maxClients;
	}

	@Override
	public void setMaxClients(int newMaxClients) {
		int oldMaxClients = maxClients;
		maxClients = newMaxClients;
		// The int values go into the notification unboxed. Listeners read them as ints for feature
		// 18.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldMaxClients, maxClients));
	}

	@Override
	public int getPollingInterval() {
		return pollingInterval;
	}

	@Override
	public void setPollingInterval(int newPollingInterval) {
		int oldPollingInterval = pollingInterval;
		pollingInterval = newPollingInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPollingInterval, pollingInterval));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getConfiguredNameServer();
			case 18:
				// The int is boxed to Integer to fit the Object return type.
				return getMaxClients();
			case 19:
				return getPollingInterval();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setConfiguredNameServer((String)newValue);
				return;
			case 18:
				// The cast unboxes newValue, so a null value throws NullPointerException. Use
				// eUnset to go back to 0.
				setMaxClients((Integer)newValue);
				return;
			case 19:
				setPollingInterval((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setConfiguredNameServer(CONFIGURED_NAME_SERVER_EDEFAULT);
				return;
			case 18:
				setMaxClients(MAX_CLIENTS_EDEFAULT);
				return;
			case 19:
				setPollingInterval(POLLING_INTERVAL_EDEFAULT);
				return;
		}
		// IDs other than 17 to 19 belong to inherited features.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return CONFIGURED_NAME_SERVER_EDEFAULT == null ? configuredNameServer != null : !CONFIGURED_NAME_SERVER_EDEFAULT.equals(configuredNameServer);
			case 18:
				// The default is 0, so setting 0 explicitly reads as unset. No separate flag
				// records whether a value was ever assigned.
				return maxClients != MAX_CLIENTS_EDEFAULT;
			case 19:
				return pollingInterval != POLLING_INTERVAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without these attributes.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (configuredNameServer: ");
		result.append(configuredNameServer);
		result.append(", maxClients: ");
		result.append(maxClients);
		result.append(", pollingInterval: ");
		result.append(pollingInterval);
		result.append(')');
		return result.toString();
	}

} //HalGatewayEntityImpl
