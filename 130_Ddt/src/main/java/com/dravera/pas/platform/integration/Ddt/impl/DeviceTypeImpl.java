/*
 * Holds a device model object with three string attributes (name, ipaddress, id), a lazily created
 * containment list of ModuleType, and three single-valued containment references to
 * ModbusTableType, ConnectionsType and DeviceConfigType. Each setter stores its value and, when
 * listeners are attached, emits a SET notification carrying the old and new values. The
 * single-reference setters first detach the old child and attach the new one through
 * eInverseRemove and eInverseAdd, then store the field via the matching basicSet helper; all
 * resulting notifications are gathered in one chain that is dispatched at the end. The reflective
 * eGet, eSet, eUnset and eIsSet methods switch on the feature ID and delegate to these accessors,
 * passing unknown IDs to EObjectImpl.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.ModuleType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Device Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getIpaddress <em>Ipaddress</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getModule <em>Module</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getModbusTable <em>Modbus Table</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getDeviceConfig <em>Device Config</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DeviceTypeImpl#getId <em>Id</em>}</li>
 *   </ul>
 * </p>
 */
public class DeviceTypeImpl extends EObjectImpl implements DeviceType {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIpaddress() <em>Ipaddress</em>}' attribute.
	 * @see #getIpaddress()
	 */
	protected static final String IPADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIpaddress() <em>Ipaddress</em>}' attribute.
	 * @see #getIpaddress()
	 */
	protected String ipaddress = IPADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModule() <em>Module</em>}' containment reference list.
	 * @see #getModule()
	 */
	protected EList<ModuleType> module;

	/**
	 * The cached value of the '{@link #getModbusTable() <em>Modbus Table</em>}' containment reference.
	 * @see #getModbusTable()
	 */
	protected ModbusTableType modbusTable;

	/**
	 * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference.
	 * @see #getConnections()
	 */
	protected ConnectionsType connections;

	/**
	 * The cached value of the '{@link #getDeviceConfig() <em>Device Config</em>}' containment reference.
	 * @see #getDeviceConfig()
	 */
	protected DeviceConfigType deviceConfig;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot call it directly.
	 */
	protected DeviceTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds the instance to its metaclass; the DEVICE_TYPE__ feature IDs used in the switches
		// below index that class's features.
		return DdtPackage.Literals.DEVICE_TYPE;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before the overwrite so the notification can report both
		// values. Setting the same string again still sends a SET.
		String oldName = name;
		name = newName;
		// Checked first so that no notification object is built when no adapter is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__NAME, oldName, name));
	}

	@Override
	public String getIpaddress() {
		return ipaddress;
	}

	@Override
	public void setIpaddress(String newIpaddress) {
		String oldIpaddress = ipaddress;
		ipaddress = newIpaddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__IPADDRESS, oldIpaddress, ipaddress));
	}

	@Override
	public EList<ModuleType> getModule() {
		// Created on first access only, so module stays null until read, and eIsSet treats that
		// the same as an empty list.
		if (module == null) {
			module = new EObjectContainmentEList<ModuleType>(ModuleType.class, this, DdtPackage.DEVICE_TYPE__MODULE);
		}
		return module;
	}

	@Override
	public ModbusTableType getModbusTable() {
		return modbusTable;
	}

	/**
	 * Stores the reference without touching the child's container link; the caller must already
	 * have done eInverseRemove on the old child and eInverseAdd on the new one. The returned chain
	 * must be dispatched by the caller.
	 */
	public NotificationChain basicSetModbusTable(ModbusTableType newModbusTable, NotificationChain msgs) {
		ModbusTableType oldModbusTable = modbusTable;
		modbusTable = newModbusTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__MODBUS_TABLE, oldModbusTable, newModbusTable);
			// With msgs null the single notification becomes the chain; with a chain already built
			// by the inverse calls, it is appended so that everything is dispatched together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModbusTable(ModbusTableType newModbusTable) {
		// Compares identity, not equals. Setting the same object again takes the else branch,
		// which sends a SET whose old and new values are equal, so listeners still see the touch.
		if (newModbusTable != modbusTable) {
			NotificationChain msgs = null;
			// The old child must drop this container first. EOPPOSITE_FEATURE_BASE minus the
			// feature ID is the EMF encoding for a containment with no declared opposite, and it
			// tells the child which feature of this object held it.
			if (modbusTable != null)
				msgs = ((InternalEObject)modbusTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__MODBUS_TABLE, null, msgs);
			// On the new child, eInverseAdd removes it from any previous container before making
			// this object its container; that removal may call back into another container's
			// eInverseRemove.
			if (newModbusTable != null)
				msgs = ((InternalEObject)newModbusTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__MODBUS_TABLE, null, msgs);
			// The field is written only after both children are updated, and this notification
			// joins the same chain.
			msgs = basicSetModbusTable(newModbusTable, msgs);
			// msgs stays null when no involved object has listeners, so nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__MODBUS_TABLE, newModbusTable, newModbusTable));
	}

	@Override
	public ConnectionsType getConnections() {
		return connections;
	}

	/**
	 * Same contract as basicSetModbusTable: field write plus an optional notification, with
	 * container bookkeeping left to the caller.
	 */
	public NotificationChain basicSetConnections(ConnectionsType newConnections, NotificationChain msgs) {
		ConnectionsType oldConnections = connections;
		connections = newConnections;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__CONNECTIONS, oldConnections, newConnections);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setConnections(ConnectionsType newConnections) {
		// Same detach, attach, store and dispatch order as setModbusTable.
		if (newConnections != connections) {
			NotificationChain msgs = null;
			if (connections != null)
				msgs = ((InternalEObject)connections).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__CONNECTIONS, null, msgs);
			if (newConnections != null)
				msgs = ((InternalEObject)newConnections).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__CONNECTIONS, null, msgs);
			msgs = basicSetConnections(newConnections, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__CONNECTIONS, newConnections, newConnections));
	}

	@Override
	public DeviceConfigType getDeviceConfig() {
		return deviceConfig;
	}

	/**
	 * Same contract as basicSetModbusTable: field write plus an optional notification, with
	 * container bookkeeping left to the caller.
	 */
	public NotificationChain basicSetDeviceConfig(DeviceConfigType newDeviceConfig, NotificationChain msgs) {
		DeviceConfigType oldDeviceConfig = deviceConfig;
		deviceConfig = newDeviceConfig;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__DEVICE_CONFIG, oldDeviceConfig, newDeviceConfig);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDeviceConfig(DeviceConfigType newDeviceConfig) {
		// Same detach, attach, store and dispatch order as setModbusTable.
		if (newDeviceConfig != deviceConfig) {
			NotificationChain msgs = null;
			if (deviceConfig != null)
				msgs = ((InternalEObject)deviceConfig).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__DEVICE_CONFIG, null, msgs);
			if (newDeviceConfig != null)
				msgs = ((InternalEObject)newDeviceConfig).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.DEVICE_TYPE__DEVICE_CONFIG, null, msgs);
			msgs = basicSetDeviceConfig(newDeviceConfig, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__DEVICE_CONFIG, newDeviceConfig, newDeviceConfig));
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		String oldId = id;
		// The old id is kept only for the notification; no uniqueness check is made here.
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DEVICE_TYPE__ID, oldId, id));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.DEVICE_TYPE__MODULE:
				// Reached when a contained child leaves this object from its own side, for example
				// when eInverseAdd moves it elsewhere. Each case only clears this side, by list
				// removal or basicSet with null, and returns the chain without calling back into
				// the child.
				return ((InternalEList<?>)getModule()).basicRemove(otherEnd, msgs);
			case DdtPackage.DEVICE_TYPE__MODBUS_TABLE:
				return basicSetModbusTable(null, msgs);
			case DdtPackage.DEVICE_TYPE__CONNECTIONS:
				return basicSetConnections(null, msgs);
			case DdtPackage.DEVICE_TYPE__DEVICE_CONFIG:
				return basicSetDeviceConfig(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.DEVICE_TYPE__NAME:
				return getName();
			case DdtPackage.DEVICE_TYPE__IPADDRESS:
				return getIpaddress();
			case DdtPackage.DEVICE_TYPE__MODULE:
				return getModule();
			case DdtPackage.DEVICE_TYPE__MODBUS_TABLE:
				return getModbusTable();
			case DdtPackage.DEVICE_TYPE__CONNECTIONS:
				return getConnections();
			case DdtPackage.DEVICE_TYPE__DEVICE_CONFIG:
				return getDeviceConfig();
			case DdtPackage.DEVICE_TYPE__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.DEVICE_TYPE__NAME:
				// A wrong runtime type in newValue ends in a ClassCastException from these casts.
				setName((String)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__IPADDRESS:
				setIpaddress((String)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__MODULE:
				// Replaces the whole list: it is cleared first, then refilled from the given
				// collection.
				getModule().clear();
				getModule().addAll((Collection<? extends ModuleType>)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__MODBUS_TABLE:
				// Goes through the full setter rather than basicSet, so the old child is detached
				// and the new one attached.
				setModbusTable((ModbusTableType)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__CONNECTIONS:
				setConnections((ConnectionsType)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__DEVICE_CONFIG:
				setDeviceConfig((DeviceConfigType)newValue);
				return;
			case DdtPackage.DEVICE_TYPE__ID:
				setId((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.DEVICE_TYPE__NAME:
				// Resets to the null defaults; for the containment cases, passing null detaches
				// the current child and leaves the field null.
				setName(NAME_EDEFAULT);
				return;
			case DdtPackage.DEVICE_TYPE__IPADDRESS:
				setIpaddress(IPADDRESS_EDEFAULT);
				return;
			case DdtPackage.DEVICE_TYPE__MODULE:
				getModule().clear();
				return;
			case DdtPackage.DEVICE_TYPE__MODBUS_TABLE:
				setModbusTable((ModbusTableType)null);
				return;
			case DdtPackage.DEVICE_TYPE__CONNECTIONS:
				setConnections((ConnectionsType)null);
				return;
			case DdtPackage.DEVICE_TYPE__DEVICE_CONFIG:
				setDeviceConfig((DeviceConfigType)null);
				return;
			case DdtPackage.DEVICE_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.DEVICE_TYPE__NAME:
				// Since the default is null, this reduces to a non-null check; the equals branch
				// would apply only with a non-null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DdtPackage.DEVICE_TYPE__IPADDRESS:
				return IPADDRESS_EDEFAULT == null ? ipaddress != null : !IPADDRESS_EDEFAULT.equals(ipaddress);
			case DdtPackage.DEVICE_TYPE__MODULE:
				// Never created and empty both count as unset.
				return module != null && !module.isEmpty();
			case DdtPackage.DEVICE_TYPE__MODBUS_TABLE:
				return modbusTable != null;
			case DdtPackage.DEVICE_TYPE__CONNECTIONS:
				return connections != null;
			case DdtPackage.DEVICE_TYPE__DEVICE_CONFIG:
				return deviceConfig != null;
			case DdtPackage.DEVICE_TYPE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the base description, without the attribute values.
		if (eIsProxy()) return super.toString();

		// Only the three string attributes are appended, not the contained children; a fresh
		// object ends its text with " (name: null, ipaddress: null, id: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", ipaddress: ");
		result.append(ipaddress);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //DeviceTypeImpl
