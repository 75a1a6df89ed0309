package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the Modbus connection model object.
 */
public class ModbusConnectionImpl extends ConnectionImpl implements ModbusConnection {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isKeepAliveEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean KEEP_ALIVE_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isKeepAliveEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean keepAliveEnabled = KEEP_ALIVE_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKeepAliveTimeout()
	 * @generated
	 * @ordered
	 */
	protected static final int KEEP_ALIVE_TIMEOUT_EDEFAULT = 7200000;

	/**
	 * The cached value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKeepAliveTimeout()
	 * @generated
	 * @ordered
	 */
	protected int keepAliveTimeout = KEEP_ALIVE_TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKeepAliveInterval()
	 * @generated
	 * @ordered
	 */
	protected static final int KEEP_ALIVE_INTERVAL_EDEFAULT = 1000;

	/**
	 * The cached value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getKeepAliveInterval()
	 * @generated
	 * @ordered
	 */
	protected int keepAliveInterval = KEEP_ALIVE_INTERVAL_EDEFAULT;

	/**
	 * The default value of the '{@link #isDataBlockingCombinedRequests() <em>Data Blocking Combined Requests</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #isDataBlockingCombinedRequests()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDataBlockingCombinedRequests() <em>Data Blocking Combined Requests</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isDataBlockingCombinedRequests()
	 * @generated
	 * @ordered
	 */
	protected boolean dataBlockingCombinedRequests = DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected static final int UNIT_ID_EDEFAULT = 255;

	/**
	 * The cached value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected int unitID = UNIT_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getModbusClientSettings() <em>Modbus Client Settings</em>}' containment reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see #getModbusClientSettings()
	 * @generated
	 * @ordered
	 */
	protected ModbusClientSettings modbusClientSettings;

	protected ModbusConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CONNECTION;
	}

	public boolean isKeepAliveEnabled() {
		return keepAliveEnabled;
	}

	public void setKeepAliveEnabled(boolean newKeepAliveEnabled) {
		boolean oldKeepAliveEnabled = keepAliveEnabled;
		keepAliveEnabled = newKeepAliveEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldKeepAliveEnabled, keepAliveEnabled));
	}

	public int getKeepAliveTimeout() {
		return keepAliveTimeout;
	}

	public void setKeepAliveTimeout(int newKeepAliveTimeout) {
		int oldKeepAliveTimeout = keepAliveTimeout;
		keepAliveTimeout = newKeepAliveTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 42, oldKeepAliveTimeout, keepAliveTimeout));
	}

	public int getKeepAliveInterval() {
		return keepAliveInterval;
	}

	public void setKeepAliveInterval(int newKeepAliveInterval) {
		int oldKeepAliveInterval = keepAliveInterval;
		keepAliveInterval = newKeepAliveInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 43, oldKeepAliveInterval, keepAliveInterval));
	}

	public boolean isDataBlockingCombinedRequests() {
		return dataBlockingCombinedRequests;
	}

	public void setDataBlockingCombinedRequests(boolean newDataBlockingCombinedRequests) {
		boolean oldDataBlockingCombinedRequests = dataBlockingCombinedRequests;
		dataBlockingCombinedRequests = newDataBlockingCombinedRequests;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 44, oldDataBlockingCombinedRequests, dataBlockingCombinedRequests));
	}

	public int getUnitID() {
		return unitID;
	}

	public void setUnitID(int newUnitID) {
		int oldUnitID = unitID;
		unitID = newUnitID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 45, oldUnitID, unitID));
	}

	public ModbusClientSettings getModbusClientSettings() {
		return modbusClientSettings;
	}

	public NotificationChain basicSetModbusClientSettings(ModbusClientSettings newModbusClientSettings, NotificationChain msgs) {
		ModbusClientSettings oldModbusClientSettings = modbusClientSettings;
		modbusClientSettings = newModbusClientSettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 46, oldModbusClientSettings, newModbusClientSettings);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setModbusClientSettings(ModbusClientSettings newModbusClientSettings) {
		if (newModbusClientSettings != modbusClientSettings) {
			NotificationChain msgs = null;
			if (modbusClientSettings != null) msgs = ((InternalEObject) modbusClientSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 46, null, msgs);
			if (newModbusClientSettings != null) msgs = ((InternalEObject) newModbusClientSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 46, null, msgs);
			msgs = basicSetModbusClientSettings(newModbusClientSettings, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, newModbusClientSettings, newModbusClientSettings));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 46:
				return basicSetModbusClientSettings(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 41:
				return isKeepAliveEnabled();
			case 42:
				return getKeepAliveTimeout();
			case 43:
				return getKeepAliveInterval();
			case 44:
				return isDataBlockingCombinedRequests();
			case 45:
				return getUnitID();
			case 46:
				return getModbusClientSettings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 41:
				setKeepAliveEnabled((Boolean) newValue);
				return;
			case 42:
				setKeepAliveTimeout((Integer) newValue);
				return;
			case 43:
				setKeepAliveInterval((Integer) newValue);
				return;
			case 44:
				setDataBlockingCombinedRequests((Boolean) newValue);
				return;
			case 45:
				setUnitID((Integer) newValue);
				return;
			case 46:
				setModbusClientSettings((ModbusClientSettings) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 41:
				setKeepAliveEnabled(KEEP_ALIVE_ENABLED_EDEFAULT);
				return;
			case 42:
				setKeepAliveTimeout(KEEP_ALIVE_TIMEOUT_EDEFAULT);
				return;
			case 43:
				setKeepAliveInterval(KEEP_ALIVE_INTERVAL_EDEFAULT);
				return;
			case 44:
				setDataBlockingCombinedRequests(DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT);
				return;
			case 45:
				setUnitID(UNIT_ID_EDEFAULT);
				return;
			case 46:
				setModbusClientSettings((ModbusClientSettings) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 41:
				return keepAliveEnabled != KEEP_ALIVE_ENABLED_EDEFAULT;
			case 42:
				return keepAliveTimeout != KEEP_ALIVE_TIMEOUT_EDEFAULT;
			case 43:
				return keepAliveInterval != KEEP_ALIVE_INTERVAL_EDEFAULT;
			case 44:
				return dataBlockingCombinedRequests;
			case 45:
				return unitID != UNIT_ID_EDEFAULT;
			case 46:
				return modbusClientSettings != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keepAliveEnabled: ");
		result.append(keepAliveEnabled);
		result.append(", keepAliveTimeout: ");
		result.append(keepAliveTimeout);
		result.append(", keepAliveInterval: ");
		result.append(keepAliveInterval);
		result.append(", dataBlockingCombinedRequests: ");
		result.append(dataBlockingCombinedRequests);
		result.append(", unitID: ");
		result.append(unitID);
		result.append(')');
		return result.toString();
	}

}
