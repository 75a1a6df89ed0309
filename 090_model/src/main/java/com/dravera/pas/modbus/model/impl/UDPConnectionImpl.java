/*
 * Specialises the raw connection with a short time-to-live attribute whose default is 1. Its typed
 * accessors and reflective methods claim only feature ID 46 and defer all other IDs to
 * RawConnectionImpl. The TCP subclass also uses 46, but each class resolves that ID only for its
 * own instances.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UDPConnectionImpl  extends RawConnectionImpl implements UDPConnection {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getTimeToLive() <em>Time To Live</em>}' attribute.
	 *
	 * @see #getTimeToLive()
	 * @ordered
	 */
	protected static final short TIME_TO_LIVE_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getTimeToLive() <em>Time To Live</em>}' attribute.
	 *
	 * @see #getTimeToLive()
	 * @ordered
	 */
	protected short timeToLive = TIME_TO_LIVE_EDEFAULT;

	/**
	 * Creates a new instance of the 'UDPConnectionImpl' class.<br>
	 * <p>
	 */
	protected UDPConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.UDP_CONNECTION;
	}

	@Override
    public short getTimeToLive() {
		return timeToLive;
	}

	@Override
    public void setTimeToLive(short newTimeToLive) {
		short oldTimeToLive = timeToLive;
		// There is no range check, so any short value, including zero or negatives, is stored and
		// notified as is.
		timeToLive = newTimeToLive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 46, oldTimeToLive, timeToLive));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 46:
				return getTimeToLive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 46:
				// The value must be a non-null Short, which is unboxed before the call.
				setTimeToLive((Short)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 46:
				setTimeToLive(TIME_TO_LIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 46:
				// The value is compared with the default, so setTimeToLive(1) leaves eIsSet(46)
				// false, while 5 makes it true.
				return timeToLive != TIME_TO_LIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
    public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Appends, for example, " (timeToLive: 1)" after the raw-connection text.
		result.append(" (timeToLive: ");
		result.append(timeToLive);
		result.append(')');
		return result.toString();
	}
}
