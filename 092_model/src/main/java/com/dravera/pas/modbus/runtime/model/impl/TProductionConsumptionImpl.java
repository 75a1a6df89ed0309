/*
 * Holds three plain attributes under feature IDs 6, 7 and 8, each setter firing a SET notification
 * with old and new values when listeners exist. The reflective eGet, eSet, eUnset and eIsSet
 * switch on those IDs and pass any other ID to PObjectImpl. A value counts as set only when it
 * differs from its default, so an explicit 0 or null reads as unset.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TProductionConsumptionImpl extends PObjectImpl implements
		TProductionConsumption {
	private static final long serialVersionUID = 1L;
	protected static final String SSP_ID_EDEFAULT = null;

	protected String sspID = SSP_ID_EDEFAULT;

	protected static final int DATA_LENGTH_EDEFAULT = 0;

	protected int dataLength = DATA_LENGTH_EDEFAULT;

	protected static final int DATA_OFFSET_EDEFAULT = 0;

	protected int dataOffset = DATA_OFFSET_EDEFAULT;

	protected TProductionConsumptionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.TPRODUCTION_CONSUMPTION;
	}

	public String getSspID() {
		return this.sspID;
	}

	/**
	 * No equality check: setting the same string again still notifies.
	 */
	public void setSspID(String newSspID) {
		String oldSspID = this.sspID;
		this.sspID = newSspID;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldSspID, this.sspID));
	}

	public int getDataLength() {
		return this.dataLength;
	}

	public void setDataLength(int newDataLength) {
		int oldDataLength = this.dataLength;
		this.dataLength = newDataLength;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldDataLength, this.dataLength));
	}

	public int getDataOffset() {
		return this.dataOffset;
	}

	public void setDataOffset(int newDataOffset) {
		int oldDataOffset = this.dataOffset;
		this.dataOffset = newDataOffset;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldDataOffset, this.dataOffset));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return this.getSspID();
		case 7:
			return Integer.valueOf(this.getDataLength());
		case 8:
			return Integer.valueOf(this.getDataOffset());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Values must be a String or an Integer as matched here; a null for feature 7 or 8 fails
		// on unboxing.
		switch (featureID) {
		case 6:
			this.setSspID((String) newValue);
			return;
		case 7:
			this.setDataLength(((Integer) newValue).intValue());
			return;
		case 8:
			this.setDataOffset(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset writes the default through the setter, so listeners see the change.
		switch (featureID) {
		case 6:
			this.setSspID(SSP_ID_EDEFAULT);
			return;
		case 7:
			this.setDataLength(DATA_LENGTH_EDEFAULT);
			return;
		case 8:
			this.setDataOffset(DATA_OFFSET_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			// With the default null, any non-null id, even an empty string, counts as set.
			return SSP_ID_EDEFAULT == null ? this.sspID != null : !SSP_ID_EDEFAULT
					.equals(this.sspID);
		case 7:
			// An explicit 0 length or offset is indistinguishable from never set.
			return this.dataLength != DATA_LENGTH_EDEFAULT;
		case 8:
			return this.dataOffset != DATA_OFFSET_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (this.eIsProxy())
			return super.toString();

		// For sspID "a", dataLength 4 and dataOffset 2 this appends " (sspID: a, dataLength: 4,
		// dataOffset: 2)"; a proxy shows only the superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sspID: ");
		result.append(this.sspID);
		result.append(", dataLength: ");
		result.append(this.dataLength);
		result.append(", dataOffset: ");
		result.append(this.dataOffset);
		result.append(')');
		return result.toString();
	}

}
