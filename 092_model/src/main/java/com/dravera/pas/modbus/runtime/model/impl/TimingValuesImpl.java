/*
 * Holds two long attributes, cycleOffset under feature 6 and cycleTime under feature 7, each
 * setter notifying listeners with old and new values. The reflective methods switch on those IDs
 * and defer any other to PObjectImpl; a value counts as set only when it is not 0.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TimingValuesImpl extends PObjectImpl implements TimingValues {
	private static final long serialVersionUID = 1L;
	protected static final long CYCLE_OFFSET_EDEFAULT = 0L;

	protected long cycleOffset = CYCLE_OFFSET_EDEFAULT;

	protected static final long CYCLE_TIME_EDEFAULT = 0L;

	protected long cycleTime = CYCLE_TIME_EDEFAULT;

	protected TimingValuesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.TIMING_VALUES;
	}

	public long getCycleOffset() {
		return this.cycleOffset;
	}

	/**
	 * Notifies even when the value is unchanged.
	 */
	public void setCycleOffset(long newCycleOffset) {
		long oldCycleOffset = this.cycleOffset;
		this.cycleOffset = newCycleOffset;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldCycleOffset, this.cycleOffset));
	}

	public long getCycleTime() {
		return this.cycleTime;
	}

	public void setCycleTime(long newCycleTime) {
		long oldCycleTime = this.cycleTime;
		this.cycleTime = newCycleTime;
		if (this.eNotificationRequired())
			this.eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldCycleTime, this.cycleTime));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return Long.valueOf(this.getCycleOffset());
		case 7:
			return Long.valueOf(this.getCycleTime());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// newValue must be a Long; an Integer fails the cast and null fails on unboxing.
		switch (featureID) {
		case 6:
			this.setCycleOffset(((Long) newValue).longValue());
			return;
		case 7:
			this.setCycleTime(((Long) newValue).longValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets to 0 through the setter, so listeners hear of it.
		switch (featureID) {
		case 6:
			this.setCycleOffset(CYCLE_OFFSET_EDEFAULT);
			return;
		case 7:
			this.setCycleTime(CYCLE_TIME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			// Setting 0 explicitly reads back as unset.
			return this.cycleOffset != CYCLE_OFFSET_EDEFAULT;
		case 7:
			return this.cycleTime != CYCLE_TIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (this.eIsProxy())
			return super.toString();

		// For cycleOffset 5 and cycleTime 100 this appends " (cycleOffset: 5, cycleTime: 100)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cycleOffset: ");
		result.append(this.cycleOffset);
		result.append(", cycleTime: ");
		result.append(this.cycleTime);
		result.append(')');
		return result.toString();
	}

}
