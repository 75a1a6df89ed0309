/*
 * Network manager system entity in the EMF model. It builds on the SSP system entity and adds two
 * features: a contained common configuration with feature id 17, and a plain reference to a
 * scheduling strategy with feature id 18, which may hold an unresolved proxy. The reflective
 * methods eGet, eSet, eUnset and eIsSet handle those two ids and pass every other id to the
 * superclass, so both paths reach the same typed accessors. Replacing the configuration detaches
 * the old child and attaches the new one before the field changes, and all resulting notifications
 * go out as one chain. toString walks from the common configuration down to the standard
 * configuration to list the productions, consumptions and PDOs.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.impl.SSPSystemEntityImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Network Manager System Entity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkManagerSystemEntityImpl#getNetworkCommonConfiguration <em>Network Common Configuration</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkManagerSystemEntityImpl#getSchedulingStrategy <em>Scheduling Strategy</em>}</li>
 * </ul>
 */
public class NetworkManagerSystemEntityImpl extends SSPSystemEntityImpl implements NetworkManagerSystemEntity {
	/**
	 * The cached value of the '{@link #getNetworkCommonConfiguration() <em>Network Common Configuration</em>}' containment reference.
	 * @see #getNetworkCommonConfiguration()
	 */
	protected NetworkCommonConfiguration networkCommonConfiguration;

	/**
	 * The cached value of the '{@link #getSchedulingStrategy() <em>Scheduling Strategy</em>}' reference.
	 * @see #getSchedulingStrategy()
	 */
	protected ISchedulingStrategy schedulingStrategy;

	protected NetworkManagerSystemEntityImpl() {
		super();
	}

	/**
	 * Gives a new entity its identity. The entity name comes from SystemEntityNames for the given
	 * channel count, and the instance name and logical id come from message constants. The
	 * factory's reflective create passes 1 here.
	 */
	protected NetworkManagerSystemEntityImpl(int numberOfChannels) {
		super();
		setEntityName(SystemEntityNames.getNetworkManagerEntityName(numberOfChannels));
		setInstanceName(SystemEntityMessages.NetworkManagerSystemEntityImpl_InstanceName);
		setLogicalId(SystemEntityMessages.NetworkManagerSystemEntityImpl_LogicalDeviceApplicationId);
	}

	@Override
	protected EClass eStaticClass() {
		return NetworkmanagerPackage.Literals.NETWORK_MANAGER_SYSTEM_ENTITY;
	}

	public NetworkCommonConfiguration getNetworkCommonConfiguration() {
		return networkCommonConfiguration;
	}

	/**
	 * Swaps the field without touching the child's container link. When listeners exist, it starts
	 * a notification chain if msgs is null, or appends a SET to the existing chain. It returns the
	 * chain and does not dispatch it; setNetworkCommonConfiguration and eInverseRemove (which
	 * passes null) do that step.
	 */
	public NotificationChain basicSetNetworkCommonConfiguration(NetworkCommonConfiguration newNetworkCommonConfiguration, NotificationChain msgs) {
		NetworkCommonConfiguration oldNetworkCommonConfiguration = networkCommonConfiguration;
		networkCommonConfiguration = newNetworkCommonConfiguration;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldNetworkCommonConfiguration, newNetworkCommonConfiguration);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNetworkCommonConfiguration(NetworkCommonConfiguration newNetworkCommonConfiguration) {
		// The check is by identity. Passing the object already held skips all container
		// bookkeeping but still sends a SET whose old and new values are equal.
		if (newNetworkCommonConfiguration != networkCommonConfiguration) {
			NotificationChain msgs = null;
			// Opposite feature id of the containment reference (feature 17)
			if (networkCommonConfiguration != null)
				msgs = ((InternalEObject)networkCommonConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			// The inverse add makes this entity the container of the new configuration, and the
			// call is chained into msgs with the removal above.
			if (newNetworkCommonConfiguration != null)
				msgs = ((InternalEObject)newNetworkCommonConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 17, null, msgs);
			// The field changes only after both inverse calls, so listeners on the chain see a
			// consistent containment. Dispatching once sends the removal, the addition and the SET
			// together.
			msgs = basicSetNetworkCommonConfiguration(newNetworkCommonConfiguration, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newNetworkCommonConfiguration, newNetworkCommonConfiguration));
	}

	/**
	 * Resolves the proxy lazily on first read and replaces the field with the result. A RESOLVE
	 * notification goes out only if resolution produced a different object. If it did not, the
	 * proxy itself is kept and returned.
	 */
	public ISchedulingStrategy getSchedulingStrategy() {
		if (schedulingStrategy != null && schedulingStrategy.eIsProxy()) {
			InternalEObject oldSchedulingStrategy = (InternalEObject)schedulingStrategy;
			schedulingStrategy = (ISchedulingStrategy)eResolveProxy(oldSchedulingStrategy);
			if (schedulingStrategy != oldSchedulingStrategy) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldSchedulingStrategy, schedulingStrategy));
			}
		}
		return schedulingStrategy;
	}

	/**
	 * Returns the raw field, which may still be a proxy. eGet uses this when resolve is false.
	 */
	public ISchedulingStrategy basicGetSchedulingStrategy() {
		return schedulingStrategy;
	}

	/**
	 * A plain reference with no inverse bookkeeping. A SET notification fires even when the new
	 * value equals the old one.
	 */
	public void setSchedulingStrategy(ISchedulingStrategy newSchedulingStrategy) {
		ISchedulingStrategy oldSchedulingStrategy = schedulingStrategy;
		schedulingStrategy = newSchedulingStrategy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldSchedulingStrategy, schedulingStrategy));
	}

	/**
	 * The contained configuration calls this when it is detached from this container from its own
	 * side. Clearing the field through basicSet, rather than through
	 * setNetworkCommonConfiguration, avoids a second inverse call back into the child.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 17:
				return basicSetNetworkCommonConfiguration(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getNetworkCommonConfiguration();
			case 18:
				// Only feature 18 honours the resolve flag. Feature 17 is a containment and is
				// always returned as stored.
				if (resolve) return getSchedulingStrategy();
				return basicGetSchedulingStrategy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setNetworkCommonConfiguration((NetworkCommonConfiguration)newValue);
				return;
			case 18:
				setSchedulingStrategy((ISchedulingStrategy)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting is the same as setting null. Afterwards eIsSet reports false, and for feature 17
	 * the old child is detached.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setNetworkCommonConfiguration((NetworkCommonConfiguration)null);
				return;
			case 18:
				setSchedulingStrategy((ISchedulingStrategy)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when it is non-null, so an explicit null cannot be told apart
	 * from a value that was never set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return networkCommonConfiguration != null;
			case 18:
				return schedulingStrategy != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {		
		// A proxy, or an entity with no common configuration, uses the superclass text. Otherwise
		// the standard configuration, the communication framework interface and the PDO
		// configuration must be non-null, or this throws NullPointerException.
		if (eIsProxy() || this.getNetworkCommonConfiguration() == null) return super.toString();
		NetworkStandardConfiguration stdConfig = this.getNetworkCommonConfiguration().getNetworkStandardConfiguration();
		EList<Production> productions = stdConfig.getStandardCommunicationFrameworkInterface().getProductionList();
		EList<Consumption> consumptions = stdConfig.getStandardCommunicationFrameworkInterface().getConsumptionList();
		EList<Tx_PDO> pdos = stdConfig.getPdo_Configuration().getSt_tx_pdo_list();
		EList<Rx_PDO> rpdos = stdConfig.getPdo_Configuration().getSt_rx_pdo_list();
		
		// The header holds the logical id and the device manager group ordering and membership
		// values read from the superclass. The four lists follow it.
		final StringBuilder result = new StringBuilder();
		result.append("\n logicalDeviceApplicationId: ");
		result.append(this.logicalId);
		result.append(')');
		result.append("\ndeviceManagerBootupGroupOrdering: " + this.getDeviceManagerBootupGroupOrdering());
		result.append("\ndeviceManagerCommunicationsGroupOrdering: " + this.getDeviceManagerCommunicationsGroupOrdering());
		result.append("\nelementOfDeviceManagerBootupGroup: " + this.isElementOfDeviceManagerBootupGroup());
		result.append("\nelementOfDeviceManagerCommunicationsGroup: " + this.isElementOfDeviceManagerCommunicationsGroup());
		
		// The sections appear in the order productions, RxPDOs, consumptions, TxPDOs. Each
		// element's own toString is appended with no separator, so an empty list leaves only its
		// heading line.
		result.append("\nProductions:\n");
		for (int i = 0; i < productions.size(); ++i) {
			result.append(productions.get(i).toString());
		}
		result.append("\nRxPDOs:\n");
		for (int i = 0; i < rpdos.size(); ++i) {
			Rx_PDO rpdo = rpdos.get(i);
			result.append(rpdo.toString());
		}
		result.append("\nConsumptions:\n");
		for (int i = 0; i < consumptions.size(); ++i) {
			result.append(consumptions.get(i).toString());
		}
		result.append("\nTxPDOs:\n");
		for (int i = 0; i < pdos.size(); ++i) {
			Tx_PDO pdo = pdos.get(i);
			result.append(pdo.toString());
		}
		
		return result.toString();
	}
}
