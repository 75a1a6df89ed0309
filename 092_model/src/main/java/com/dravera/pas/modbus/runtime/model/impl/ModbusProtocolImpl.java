package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Modbus Protocol</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusProtocolImpl#getUnitID <em>Unit ID</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusProtocolImpl#isMultipleFramesBurstRequests <em>Multiple Frames Burst Requests</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusProtocolImpl#getTimeoutValue <em>Timeout Value</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusProtocolImpl#isTimeoutEnabled <em>Timeout Enabled</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ModbusProtocolImpl extends PObjectImpl implements ModbusProtocol {
	/**
	 * The default value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected static final int UNIT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected int unitID = UNIT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isMultipleFramesBurstRequests() <em>Multiple Frames Burst Requests</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMultipleFramesBurstRequests()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MULTIPLE_FRAMES_BURST_REQUESTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMultipleFramesBurstRequests() <em>Multiple Frames Burst Requests</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMultipleFramesBurstRequests()
	 * @generated
	 * @ordered
	 */
	protected boolean multipleFramesBurstRequests = MULTIPLE_FRAMES_BURST_REQUESTS_EDEFAULT;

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

	private static final long serialVersionUID = 0x1L;
	
	protected ModbusProtocolImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.MODBUS_PROTOCOL;
	}

	public int getUnitID() {
		return unitID;
	}

	public void setUnitID(int newUnitID) {
		int oldUnitID = unitID;
		unitID = newUnitID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUnitID, unitID));
	}

	public boolean isMultipleFramesBurstRequests() {
		return multipleFramesBurstRequests;
	}

	public void setMultipleFramesBurstRequests(boolean newMultipleFramesBurstRequests) {
		boolean oldMultipleFramesBurstRequests = multipleFramesBurstRequests;
		multipleFramesBurstRequests = newMultipleFramesBurstRequests;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldMultipleFramesBurstRequests, multipleFramesBurstRequests));
	}

	public int getTimeoutValue() {
		return timeoutValue;
	}

	public void setTimeoutValue(int newTimeoutValue) {
		int oldTimeoutValue = timeoutValue;
		timeoutValue = newTimeoutValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTimeoutValue, timeoutValue));
	}

	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	public void setTimeoutEnabled(boolean newTimeoutEnabled) {
		boolean oldTimeoutEnabled = timeoutEnabled;
		timeoutEnabled = newTimeoutEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTimeoutEnabled, timeoutEnabled));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getUnitID();
			case 7:
				return isMultipleFramesBurstRequests();
			case 8:
				return getTimeoutValue();
			case 9:
				return isTimeoutEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setUnitID((Integer)newValue);
				return;
			case 7:
				setMultipleFramesBurstRequests((Boolean)newValue);
				return;
			case 8:
				setTimeoutValue((Integer)newValue);
				return;
			case 9:
				setTimeoutEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setUnitID(UNIT_ID_EDEFAULT);
				return;
			case 7:
				setMultipleFramesBurstRequests(MULTIPLE_FRAMES_BURST_REQUESTS_EDEFAULT);
				return;
			case 8:
				setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
				return;
			case 9:
				setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return unitID != UNIT_ID_EDEFAULT;
			case 7:
				return multipleFramesBurstRequests != MULTIPLE_FRAMES_BURST_REQUESTS_EDEFAULT;
			case 8:
				return timeoutValue != TIMEOUT_VALUE_EDEFAULT;
			case 9:
				return timeoutEnabled != TIMEOUT_ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (unitID: ");
		result.append(unitID);
		result.append(", multipleFramesBurstRequests: ");
		result.append(multipleFramesBurstRequests);
		result.append(", timeoutValue: ");
		result.append(timeoutValue);
		result.append(", timeoutEnabled: ");
		result.append(timeoutEnabled);
		result.append(')');
		return result.toString();
	}

} //ModbusProtocolImpl
