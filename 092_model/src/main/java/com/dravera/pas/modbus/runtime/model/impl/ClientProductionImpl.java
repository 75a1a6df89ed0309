package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Client Production</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ClientProductionImpl#getConnectionCycleTime <em>Connection Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ClientProductionImpl#isTimeoutEnabled <em>Timeout Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ClientProductionImpl#getTimeoutValue <em>Timeout Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ClientProductionImpl extends ProductionImpl implements ClientProduction {
	/**
	 * The default value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final long CONNECTION_CYCLE_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionCycleTime()
	 * @generated
	 * @ordered
	 */
	protected long connectionCycleTime = CONNECTION_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTimeoutEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTimeoutEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeoutValue()
	 * @generated
	 * @ordered
	 */
	protected static final int TIMEOUT_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeoutValue()
	 * @generated
	 * @ordered
	 */
	protected int timeoutValue = TIMEOUT_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ClientProductionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.CLIENT_PRODUCTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public long getConnectionCycleTime() {
		return connectionCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConnectionCycleTime(long newConnectionCycleTime) {
		long oldConnectionCycleTime = connectionCycleTime;
		connectionCycleTime = newConnectionCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldConnectionCycleTime, connectionCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimeoutEnabled(boolean newTimeoutEnabled) {
		boolean oldTimeoutEnabled = timeoutEnabled;
		timeoutEnabled = newTimeoutEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTimeoutEnabled, timeoutEnabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTimeoutValue() {
		return timeoutValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimeoutValue(int newTimeoutValue) {
		int oldTimeoutValue = timeoutValue;
		timeoutValue = newTimeoutValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTimeoutValue, timeoutValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 14:
				return getConnectionCycleTime();
			case 15:
				return isTimeoutEnabled();
			case 16:
				return getTimeoutValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 14:
				setConnectionCycleTime((Long)newValue);
				return;
			case 15:
				setTimeoutEnabled((Boolean)newValue);
				return;
			case 16:
				setTimeoutValue((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 14:
				setConnectionCycleTime(CONNECTION_CYCLE_TIME_EDEFAULT);
				return;
			case 15:
				setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
				return;
			case 16:
				setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 14:
				return connectionCycleTime != CONNECTION_CYCLE_TIME_EDEFAULT;
			case 15:
				return timeoutEnabled != TIMEOUT_ENABLED_EDEFAULT;
			case 16:
				return timeoutValue != TIMEOUT_VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionCycleTime: ");
		result.append(connectionCycleTime);
		result.append(", timeoutEnabled: ");
		result.append(timeoutEnabled);
		result.append(", timeoutValue: ");
		result.append(timeoutValue);
		result.append(')');
		return result.toString();
	}

} //ClientProductionImpl
