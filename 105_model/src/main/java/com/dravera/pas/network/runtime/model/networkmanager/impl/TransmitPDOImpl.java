/*
 * Holds three attributes of a TransmitPDO model object on top of PObjectImpl: an int pid, a String
 * consumptionID and a boolean isExternal. They can be reached through typed getters and setters,
 * or through EMF's reflective eGet, eSet, eUnset and eIsSet, which use feature IDs 6, 7 and 8. The
 * reflective methods call the typed ones, so both paths notify listeners the same way. Any other
 * feature ID is passed to the superclass.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TransmitPDOImpl extends PObjectImpl implements TransmitPDO {
	private static final long serialVersionUID = 1L;

	/**
	 * Default for pid. eUnset restores it and eIsSet compares against it, so a pid of 0 is
	 * reported as not set.
	 */
	protected static final int PID_EDEFAULT = 0;

	protected int pid = PID_EDEFAULT;

	/**
	 * Because this default is null, eIsSet treats consumptionID as set whenever it is non-null.
	 */
	protected static final String CONSUMPTION_ID_EDEFAULT = null;

	protected String consumptionID = CONSUMPTION_ID_EDEFAULT;

	protected static final boolean IS_EXTERNAL_EDEFAULT = false;

	protected boolean isExternal = IS_EXTERNAL_EDEFAULT;

	protected TransmitPDOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetworkmanagerPackage.Literals.TRANSMIT_PDO;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int newPid) {
		// The old value is captured before the assignment so the notification carries both values.
		// Setting 5 over 0 sends a SET with old 0 and new 5. A notification goes out even when the
		// new value equals the old one.
		int oldPid = pid;
		pid = newPid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPid,
					pid));
	}

	public String getConsumptionID() {
		return consumptionID;
	}

	public void setConsumptionID(String newConsumptionID) {
		String oldConsumptionID = consumptionID;
		consumptionID = newConsumptionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldConsumptionID, consumptionID));
	}

	public boolean isIsExternal() {
		return isExternal;
	}

	public void setIsExternal(boolean newIsExternal) {
		boolean oldIsExternal = isExternal;
		isExternal = newIsExternal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldIsExternal, isExternal));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getPid();
			case 7:
				return getConsumptionID();
			case 8:
				return isIsExternal();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// This unboxing cast throws NullPointerException for a null value and
				// ClassCastException for anything that is not an Integer.
				setPid((Integer)newValue);
				return;
			case 7:
				setConsumptionID((String)newValue);
				return;
			case 8:
				setIsExternal((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting goes through the setters, so listeners see the reset to each default as an
		// ordinary SET notification.
		switch (featureID) {
			case 6:
				setPid(PID_EDEFAULT);
				return;
			case 7:
				setConsumptionID(CONSUMPTION_ID_EDEFAULT);
				return;
			case 8:
				setIsExternal(IS_EXTERNAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return pid != PID_EDEFAULT;
			case 7:
				return CONSUMPTION_ID_EDEFAULT == null ? consumptionID != null : !CONSUMPTION_ID_EDEFAULT.equals(consumptionID);
			case 8:
				return isExternal != IS_EXTERNAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the three attribute values.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (pid: ");
		result.append(pid);
		result.append(", consumptionID: ");
		result.append(consumptionID);
		result.append(", isExternal: ");
		result.append(isExternal);
		result.append(')');
		return result.toString();
	}

} //TransmitPDOImpl
