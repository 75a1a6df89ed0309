package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Keep Alive Settings Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.KeepAliveSettingsTypeImpl#isKeepAliveEnabled <em>Keep Alive Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.KeepAliveSettingsTypeImpl#getKeepAliveTimeout <em>Keep Alive Timeout</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.KeepAliveSettingsTypeImpl#getKeepAliveInterval <em>Keep Alive Interval</em>}</li>
 *   </ul>
 * </p>
 */
public class KeepAliveSettingsTypeImpl extends EObjectImpl implements KeepAliveSettingsType {
	/**
	 * The default value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute.
	 * @see #isKeepAliveEnabled()
	 */
	protected static final boolean KEEP_ALIVE_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute.
	 * @see #isKeepAliveEnabled()
	 */
	protected boolean keepAliveEnabled = KEEP_ALIVE_ENABLED_EDEFAULT;

	/**
	 * Whether keepAliveEnabled has been set, so that a value equal to the default can be told from no value.
	 */
	protected boolean keepAliveEnabledESet;

	/**
	 * The default value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute.
	 * @see #getKeepAliveTimeout()
	 */
	protected static final BigInteger KEEP_ALIVE_TIMEOUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute.
	 * @see #getKeepAliveTimeout()
	 */
	protected BigInteger keepAliveTimeout = KEEP_ALIVE_TIMEOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute.
	 * @see #getKeepAliveInterval()
	 */
	protected static final BigInteger KEEP_ALIVE_INTERVAL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute.
	 * @see #getKeepAliveInterval()
	 */
	protected BigInteger keepAliveInterval = KEEP_ALIVE_INTERVAL_EDEFAULT;

	protected KeepAliveSettingsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.KEEP_ALIVE_SETTINGS_TYPE;
	}

	@Override
	public boolean isKeepAliveEnabled() {
		return keepAliveEnabled;
	}

	@Override
	public void setKeepAliveEnabled(boolean newKeepAliveEnabled) {
		boolean oldKeepAliveEnabled = keepAliveEnabled;
		keepAliveEnabled = newKeepAliveEnabled;
		boolean oldKeepAliveEnabledESet = keepAliveEnabledESet;
		keepAliveEnabledESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED, oldKeepAliveEnabled, keepAliveEnabled, !oldKeepAliveEnabledESet));
	}

	@Override
	public void unsetKeepAliveEnabled() {
		boolean oldKeepAliveEnabled = keepAliveEnabled;
		boolean oldKeepAliveEnabledESet = keepAliveEnabledESet;
		keepAliveEnabled = KEEP_ALIVE_ENABLED_EDEFAULT;
		keepAliveEnabledESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED, oldKeepAliveEnabled, KEEP_ALIVE_ENABLED_EDEFAULT, oldKeepAliveEnabledESet));
	}

	@Override
	public boolean isSetKeepAliveEnabled() {
		return keepAliveEnabledESet;
	}

	@Override
	public BigInteger getKeepAliveTimeout() {
		return keepAliveTimeout;
	}

	@Override
	public void setKeepAliveTimeout(BigInteger newKeepAliveTimeout) {
		BigInteger oldKeepAliveTimeout = keepAliveTimeout;
		keepAliveTimeout = newKeepAliveTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT, oldKeepAliveTimeout, keepAliveTimeout));
	}

	@Override
	public BigInteger getKeepAliveInterval() {
		return keepAliveInterval;
	}

	@Override
	public void setKeepAliveInterval(BigInteger newKeepAliveInterval) {
		BigInteger oldKeepAliveInterval = keepAliveInterval;
		keepAliveInterval = newKeepAliveInterval;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL, oldKeepAliveInterval, keepAliveInterval));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED:
				return isKeepAliveEnabled();
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT:
				return getKeepAliveTimeout();
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL:
				return getKeepAliveInterval();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED:
				setKeepAliveEnabled((Boolean)newValue);
				return;
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT:
				setKeepAliveTimeout((BigInteger)newValue);
				return;
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL:
				setKeepAliveInterval((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED:
				unsetKeepAliveEnabled();
				return;
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT:
				setKeepAliveTimeout(KEEP_ALIVE_TIMEOUT_EDEFAULT);
				return;
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL:
				setKeepAliveInterval(KEEP_ALIVE_INTERVAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED:
				return isSetKeepAliveEnabled();
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT:
				return KEEP_ALIVE_TIMEOUT_EDEFAULT == null ? keepAliveTimeout != null : !KEEP_ALIVE_TIMEOUT_EDEFAULT.equals(keepAliveTimeout);
			case DdtPackage.KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL:
				return KEEP_ALIVE_INTERVAL_EDEFAULT == null ? keepAliveInterval != null : !KEEP_ALIVE_INTERVAL_EDEFAULT.equals(keepAliveInterval);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (keepAliveEnabled: ");
		if (keepAliveEnabledESet) result.append(keepAliveEnabled); else result.append("<unset>");
		result.append(", keepAliveTimeout: ");
		result.append(keepAliveTimeout);
		result.append(", keepAliveInterval: ");
		result.append(keepAliveInterval);
		result.append(')');
		return result.toString();
	}

} //KeepAliveSettingsTypeImpl
