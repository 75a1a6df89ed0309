/*
 * Holds a boolean timeout flag and an optional BigInteger timeout value. Because the flag is a
 * primitive and cannot use null to mark absence, the separate field timeoutEnabledESet records
 * whether it was set explicitly. This lets an explicit false be told apart from the default false.
 * setTimeoutEnabled and unsetTimeoutEnabled maintain that field, and eIsSet and toString read it.
 * The timeout value follows the plain null-default pattern, and reflective calls are routed by
 * feature ID to the typed methods.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Timeout Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TimeoutTypeImpl#isTimeoutEnabled <em>Timeout Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.TimeoutTypeImpl#getTimeoutValue <em>Timeout Value</em>}</li>
 *   </ul>
 * </p>
 */
public class TimeoutTypeImpl extends EObjectImpl implements TimeoutType {
	/**
	 * The default value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * @see #isTimeoutEnabled()
	 */
	protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * @see #isTimeoutEnabled()
	 */
	protected boolean timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;

	/**
	 * This is true if the Timeout Enabled attribute has been set.
	 */
	protected boolean timeoutEnabledESet;

	/**
	 * The default value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
	 * @see #getTimeoutValue()
	 */
	protected static final BigInteger TIMEOUT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute.
	 * @see #getTimeoutValue()
	 */
	protected BigInteger timeoutValue = TIMEOUT_VALUE_EDEFAULT;

	protected TimeoutTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.TIMEOUT_TYPE;
	}

	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	@Override
	public void setTimeoutEnabled(boolean newTimeoutEnabled) {
		// Both the old value and the old set-state are saved before the fields change. On a fresh
		// object, setTimeoutEnabled(false) leaves the value false but turns the set-state from
		// false to true.
		boolean oldTimeoutEnabled = timeoutEnabled;
		timeoutEnabled = newTimeoutEnabled;
		boolean oldTimeoutEnabledESet = timeoutEnabledESet;
		timeoutEnabledESet = true;
		// The last argument, !oldTimeoutEnabledESet, marks the notification as a set-state change.
		// It is true only when the attribute was previously unset, as in the fresh-object case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED, oldTimeoutEnabled, timeoutEnabled, !oldTimeoutEnabledESet));
	}

	@Override
	public void unsetTimeoutEnabled() {
		// Restores the false default and clears the set-state flag. The UNSET notification passes
		// the old set-state, so unsetting an attribute that is already unset still notifies but is
		// not flagged as a set-state change.
		boolean oldTimeoutEnabled = timeoutEnabled;
		boolean oldTimeoutEnabledESet = timeoutEnabledESet;
		timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;
		timeoutEnabledESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED, oldTimeoutEnabled, TIMEOUT_ENABLED_EDEFAULT, oldTimeoutEnabledESet));
	}

	@Override
	public boolean isSetTimeoutEnabled() {
		// Returns the tracking flag rather than comparing values, so an explicitly set false
		// reports true here.
		return timeoutEnabledESet;
	}

	@Override
	public BigInteger getTimeoutValue() {
		return timeoutValue;
	}

	@Override
	public void setTimeoutValue(BigInteger newTimeoutValue) {
		BigInteger oldTimeoutValue = timeoutValue;
		timeoutValue = newTimeoutValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.TIMEOUT_TYPE__TIMEOUT_VALUE, oldTimeoutValue, timeoutValue));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED:
				return isTimeoutEnabled();
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_VALUE:
				return getTimeoutValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED:
				// The cast unboxes the value, so a null newValue throws NullPointerException and a
				// non-Boolean value throws ClassCastException.
				setTimeoutEnabled((Boolean)newValue);
				return;
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_VALUE:
				setTimeoutValue((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED:
				// Calls unsetTimeoutEnabled rather than the setter, because only it clears
				// timeoutEnabledESet; writing the default through setTimeoutEnabled would leave
				// the attribute marked as set.
				unsetTimeoutEnabled();
				return;
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_VALUE:
				setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_ENABLED:
				return isSetTimeoutEnabled();
			case DdtPackage.TIMEOUT_TYPE__TIMEOUT_VALUE:
				// The null default turns this into a non-null check, so a zero timeout value still
				// counts as set.
				return TIMEOUT_VALUE_EDEFAULT == null ? timeoutValue != null : !TIMEOUT_VALUE_EDEFAULT.equals(timeoutValue);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the inherited description, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timeoutEnabled: ");
		// Prints <unset> whenever the flag was never set or was unset, even though the field then
		// holds false. For example, the output can be "(timeoutEnabled: <unset>, timeoutValue:
		// 30)".
		if (timeoutEnabledESet) result.append(timeoutEnabled); else result.append("<unset>");
		result.append(", timeoutValue: ");
		result.append(timeoutValue);
		result.append(')');
		return result.toString();
	}

}
