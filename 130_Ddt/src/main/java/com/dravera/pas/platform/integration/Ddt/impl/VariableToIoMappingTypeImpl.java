/*
 * Stores one mapping record: two optional String attributes, variable and iopoint, and two
 * optional BigInteger attributes, cycleTime and timeout. It is an EMF object whose metaclass is
 * DdtPackage's VARIABLE_TO_IO_MAPPING_TYPE. Each typed setter writes its field and then, if
 * adapters are listening, sends a SET notification with the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet map DdtPackage feature IDs onto those getters and setters, so
 * every path that changes a value goes through a setter. All four defaults are null, so a new
 * record reports nothing as set.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Variable To Io Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.VariableToIoMappingTypeImpl#getVariable <em>Variable</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.VariableToIoMappingTypeImpl#getIopoint <em>Iopoint</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.VariableToIoMappingTypeImpl#getCycleTime <em>Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.VariableToIoMappingTypeImpl#getTimeout <em>Timeout</em>}</li>
 *   </ul>
 * </p>
 */
public class VariableToIoMappingTypeImpl extends EObjectImpl implements VariableToIoMappingType {
	/**
	 * The default value of the '{@link #getVariable() <em>Variable</em>}' attribute.
	 * @see #getVariable()
	 */
	protected static final String VARIABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVariable() <em>Variable</em>}' attribute.
	 * @see #getVariable()
	 */
	protected String variable = VARIABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIopoint() <em>Iopoint</em>}' attribute.
	 * @see #getIopoint()
	 */
	protected static final String IOPOINT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIopoint() <em>Iopoint</em>}' attribute.
	 * @see #getIopoint()
	 */
	protected String iopoint = IOPOINT_EDEFAULT;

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

	protected VariableToIoMappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used by the reflective methods below are relative to this metaclass.
		return DdtPackage.Literals.VARIABLE_TO_IO_MAPPING_TYPE;
	}

	@Override
	public String getVariable() {
		return variable;
	}

	@Override
	public void setVariable(String newVariable) {
		// The previous value is kept so the notification can carry both values. The field is
		// updated first, so a listener that calls getVariable sees the new value.
		String oldVariable = variable;
		variable = newVariable;
		// A notification object is built only when the object delivers notifications and has
		// adapters attached. With no listeners, a set is just a field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE, oldVariable, variable));
	}

	@Override
	public String getIopoint() {
		return iopoint;
	}

	@Override
	public void setIopoint(String newIopoint) {
		String oldIopoint = iopoint;
		iopoint = newIopoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT, oldIopoint, iopoint));
	}

	@Override
	public BigInteger getCycleTime() {
		return cycleTime;
	}

	@Override
	public void setCycleTime(BigInteger newCycleTime) {
		BigInteger oldCycleTime = cycleTime;
		cycleTime = newCycleTime;
		// The pattern is the same for each attribute: capture, overwrite, then notify. Passing
		// null is allowed and makes the attribute read as unset afterwards.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME, oldCycleTime, cycleTime));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT, oldTimeout, timeout));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// Feature IDs that are not listed here go to EObjectImpl, which handles the features
			// this class does not declare.
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE:
				return getVariable();
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT:
				return getIopoint();
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				return getCycleTime();
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT:
				return getTimeout();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE:
				// The value is cast to the attribute's Java type. A value of another type raises
				// ClassCastException before any field changes. A null passes the cast and clears
				// the attribute.
				setVariable((String)newValue);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT:
				setIopoint((String)newValue);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				setCycleTime((BigInteger)newValue);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT:
				setTimeout((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE:
				// Resetting goes through the setter with the null default. Listeners therefore see
				// a SET from the old value to null.
				setVariable(VARIABLE_EDEFAULT);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT:
				setIopoint(IOPOINT_EDEFAULT);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				setCycleTime(CYCLE_TIME_EDEFAULT);
				return;
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT:
				setTimeout(TIMEOUT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE:
				// With null defaults, each case is a plain non-null test. For example,
				// setVariable("x") makes this true, and eUnset on that feature makes it false.
				return VARIABLE_EDEFAULT == null ? variable != null : !VARIABLE_EDEFAULT.equals(variable);
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT:
				return IOPOINT_EDEFAULT == null ? iopoint != null : !IOPOINT_EDEFAULT.equals(iopoint);
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME:
				// Any BigInteger counts as set, including zero or a negative number, because only
				// null matches the default.
				return CYCLE_TIME_EDEFAULT == null ? cycleTime != null : !CYCLE_TIME_EDEFAULT.equals(cycleTime);
			case DdtPackage.VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT:
				return TIMEOUT_EDEFAULT == null ? timeout != null : !TIMEOUT_EDEFAULT.equals(timeout);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints just the base description.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Fields print in declaration order, and unset ones appear as null, for example "
		// (variable: a, iopoint: null, cycleTime: 10, timeout: null)".
		result.append(" (variable: ");
		result.append(variable);
		result.append(", iopoint: ");
		result.append(iopoint);
		result.append(", cycleTime: ");
		result.append(cycleTime);
		result.append(", timeout: ");
		result.append(timeout);
		result.append(')');
		return result.toString();
	}

} //VariableToIoMappingTypeImpl
