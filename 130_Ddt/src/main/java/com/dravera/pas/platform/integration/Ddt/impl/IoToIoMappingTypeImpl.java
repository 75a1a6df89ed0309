/*
 * Holds a string list named iopoint and two BigInteger values, cycleTime and timeout, and sends
 * change notifications to adapters. The list is created only when getIopoint is first called, and
 * it then reports its own changes under the iopoint feature ID. The two number setters store any
 * value, null included, and notify even when the value does not change. The reflective eGet, eSet,
 * eUnset and eIsSet methods send each feature ID to these accessors. Code that only inspects the
 * object reads the list field directly, so the list is not created.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;

import java.math.BigInteger;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Io To Io Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IoToIoMappingTypeImpl#getIopoint <em>Iopoint</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IoToIoMappingTypeImpl#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IoToIoMappingTypeImpl#getTimeout <em>Timeout</em>}</li>
 *   </ul>
 * </p>
 */
public class IoToIoMappingTypeImpl extends EObjectImpl implements IoToIoMappingType {
	/**
	 * The cached value of the '{@link #getIopoint() <em>Iopoint</em>}' attribute list.
	 * @see #getIopoint()
	 */
	protected EList<String> iopoint;

	/**
	 * The default value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * @see #getCycleTime()
	 */
	protected static final BigInteger CYCLE_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCycleTime() <em>Cycle Time</em>}' attribute.
	 * @see #getCycleTime()
	 */
	protected BigInteger cycleTime = CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
	protected static final BigInteger TIMEOUT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
	protected BigInteger timeout = TIMEOUT_EDEFAULT;

	protected IoToIoMappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.IO_TO_IO_MAPPING_TYPE;
	}

	@Override
	public EList<String> getIopoint() {
		// The field stays null until this is first called. eIsSet and toString read the field
		// directly so that checking the object does not create the list.
		if (iopoint == null) {
			// Binding the list to this object and the feature ID makes each add or remove notify
			// as a change to iopoint.
			iopoint = new EDataTypeEList<String>(String.class, this, DdtPackage.IO_TO_IO_MAPPING_TYPE__IOPOINT);
		}
		return iopoint;
	}

	@Override
	public BigInteger getCycleTime() {
		return cycleTime;
	}

	@Override
	public void setCycleTime(BigInteger newCycleTime) {
		// There is no equality check. Setting 5 when the value is already 5 still sends a SET with
		// old value 5 and new value 5.
		BigInteger oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IO_TO_IO_MAPPING_TYPE__CYCLE_TIME, oldCycleTime, cycleTime));
	}

	@Override
	public BigInteger getTimeout() {
		return timeout;
	}

	@Override
	public void setTimeout(BigInteger newTimeout) {
		BigInteger oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IO_TO_IO_MAPPING_TYPE__TIMEOUT, oldTimeout, timeout));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__IOPOINT:
				return getIopoint();
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				return getCycleTime();
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__TIMEOUT:
				return getTimeout();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__IOPOINT:
				// Replacing the contents means clearing and then adding all elements of the given
				// collection in its own order. newValue must be a Collection of Strings.
				getIopoint().clear();
				getIopoint().addAll((Collection<? extends String>)newValue);
				return;
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				setCycleTime((BigInteger)newValue);
				return;
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__TIMEOUT:
				setTimeout((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__IOPOINT:
				// Clearing leaves the list object in place, and eIsSet then reports false.
				getIopoint().clear();
				return;
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__IOPOINT:
				// An empty list counts as unset. A list created by getIopoint with nothing added
				// gives false, the same as a list that was never created.
				return iopoint != null && !iopoint.isEmpty();
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				// The default is null, so any non-null value counts as set, BigInteger.ZERO
				// included. The equals branch only matters if the default changes.
				return CYCLE_TIME_EDEFAULT == null ? cycleTime != null : !CYCLE_TIME_EDEFAULT.equals(cycleTime);
			case DdtPackage.IO_TO_IO_MAPPING_TYPE__TIMEOUT:
				return TIMEOUT_EDEFAULT == null ? timeout != null : !TIMEOUT_EDEFAULT.equals(timeout);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, because its fields have not been loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iopoint: ");
		// This appends the raw field. It prints null if getIopoint was never called, otherwise the
		// list's contents, for example [a, b].
		result.append(iopoint);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(')');
		return result.toString();
	}

} //IoToIoMappingTypeImpl
