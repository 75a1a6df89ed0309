/*
 * An EMF model object for an input that adds a single integer test pulse feature with ID 6 to
 * those inherited from its superclass. The typed accessor notifies listeners on change, and the
 * reflective methods route ID 6 to it and pass other IDs upward.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class InputImpl extends PObjectImpl implements Input {
	private static final long serialVersionUID = 1L;
	/**
	 * Zero is both the initial value and the value eIsSet treats as unset.
	 */
	protected static final int TEST_PULSE_EDEFAULT = 0;

	// Feature ID 6: testPulse
	protected int testPulse = TEST_PULSE_EDEFAULT;

	protected InputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.INPUT;
	}

	@Override
	public int getTestPulse() {
		return testPulse;
	}

	/**
	 * Notifies on every call, including when the value does not change.
	 */
	@Override
	public void setTestPulse(int newTestPulse) {
		int oldTestPulse = testPulse;
		testPulse = newTestPulse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldTestPulse, testPulse));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getTestPulse();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// The value is unboxed from Integer, so a null or non-Integer argument throws
				// instead of being stored.
				setTestPulse((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setTestPulse(TEST_PULSE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				// An explicit setTestPulse(0) reads as unset, because zero equals the default.
				return testPulse != TEST_PULSE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (testPulse: ");
		result.append(testPulse);
		result.append(')');
		return result.toString();
	}

} //InputImpl
