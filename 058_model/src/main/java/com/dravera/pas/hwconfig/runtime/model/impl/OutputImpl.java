/*
 * Holds one output entry with two test flags, activation (ID 6) and deactivation (ID 7). Both are
 * reachable through the typed accessors and through the reflective eGet/eSet/eUnset/eIsSet
 * switches. The other IDs go to PObjectImpl. Instances of this class are what MBUSFsConfigImpl
 * collects in its output list.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class OutputImpl extends PObjectImpl implements Output {

	private static final long serialVersionUID = 1L;

	/**
	 * Both flags default to false, and eIsSet compares against these constants. A flag therefore
	 * reports as set only when it is true.
	 */
	protected static final boolean ACTIVATION_TEST_EDEFAULT = false;

	protected boolean activationTest = ACTIVATION_TEST_EDEFAULT;

	protected static final boolean DEACTIVATION_TEST_EDEFAULT = false;

	protected boolean deactivationTest = DEACTIVATION_TEST_EDEFAULT;

	protected OutputImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.OUTPUT;
	}

	public boolean isActivationTest() {
		return activationTest;
	}

	/**
	 * Notifies on every call, including when the value does not change. The notification reports
	 * feature 6 with the old and new flag values.
	 */
	public void setActivationTest(boolean newActivationTest) {
		boolean oldActivationTest = activationTest;
		activationTest = newActivationTest;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActivationTest, activationTest));
		}
	}

	public boolean isDeactivationTest() {
		return deactivationTest;
	}

	public void setDeactivationTest(boolean newDeactivationTest) {
		boolean oldDeactivationTest = deactivationTest;
		deactivationTest = newDeactivationTest;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeactivationTest, deactivationTest));
		}
	}

	/**
	 * Returns the flags boxed as Boolean. For IDs 6 and 7 the resolve and coreType arguments have
	 * no effect.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return isActivationTest();
			case 7:
				return isDeactivationTest();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setActivationTest((Boolean)newValue);
				return;
			case 7:
				setDeactivationTest((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes false through the normal setters, so listeners receive a SET notification,
	 * not an UNSET one.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setActivationTest(ACTIVATION_TEST_EDEFAULT);
				return;
			case 7:
				setDeactivationTest(DEACTIVATION_TEST_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * For example, after setActivationTest(true) this returns true for ID 6. After eUnset(6) it
	 * returns false again.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return activationTest != ACTIVATION_TEST_EDEFAULT;
			case 7:
				return deactivationTest != DEACTIVATION_TEST_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the inherited text. Otherwise both flags are appended, as in "
	 * (activationTest: true, deactivationTest: false)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (activationTest: ");
		result.append(activationTest);
		result.append(", deactivationTest: ");
		result.append(deactivationTest);
		result.append(')');
		return result.toString();
	}

}
