/*
 * Holds a Modbus function code together with two optional child objects, one for data reception
 * and one for data transmission, and keeps EMF notifications and containment in step when they
 * change. The typed setters do the containment bookkeeping: they detach the old child, attach the
 * new one, assign the field through a basicSet method, and then dispatch the collected
 * notifications together. eInverseRemove uses the same basicSet methods when a child leaves this
 * object from the other side. The reflective eGet, eSet, eUnset and eIsSet map the DdtPackage
 * feature IDs onto these accessors.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Modbus Client Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusClientTypeImpl#getFunctionCode <em>Function Code</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusClientTypeImpl#getDataReception <em>Data Reception</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusClientTypeImpl#getDataTransmission <em>Data Transmission</em>}</li>
 * </ul>
 */
public class ModbusClientTypeImpl extends EObjectImpl implements ModbusClientType {
	/**
	 * The default value of the '{@link #getFunctionCode() <em>Function Code</em>}' attribute.
	 * @see #getFunctionCode()
	 */
	protected static final BigInteger FUNCTION_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFunctionCode() <em>Function Code</em>}' attribute.
	 * @see #getFunctionCode()
	 */
	protected BigInteger functionCode = FUNCTION_CODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataReception() <em>Data Reception</em>}' containment reference.
	 * @see #getDataReception()
	 */
	protected DataReceptionType dataReception;

	/**
	 * The cached value of the '{@link #getDataTransmission() <em>Data Transmission</em>}' containment reference.
	 * @see #getDataTransmission()
	 */
	protected DataTransmissionType dataTransmission;

	protected ModbusClientTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.MODBUS_CLIENT_TYPE;
	}

	public BigInteger getFunctionCode() {
		return functionCode;
	}

	/**
	 * There is no equality check, so a SET notification carrying the old and new values is sent on
	 * every call while listeners are attached, even when the value is unchanged.
	 */
	public void setFunctionCode(BigInteger newFunctionCode) {
		BigInteger oldFunctionCode = functionCode;
		functionCode = newFunctionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_CLIENT_TYPE__FUNCTION_CODE, oldFunctionCode, functionCode));
	}

	public DataReceptionType getDataReception() {
		return dataReception;
	}

	/**
	 * Assigns the field without touching the child's own container link. It either starts a
	 * notification chain or appends to the given one, and the caller must dispatch the returned
	 * chain. Both setDataReception and eInverseRemove rely on this method.
	 */
	public NotificationChain basicSetDataReception(DataReceptionType newDataReception, NotificationChain msgs) {
		DataReceptionType oldDataReception = dataReception;
		dataReception = newDataReception;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION, oldDataReception, newDataReception);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old child and attaches the new one before the field changes, then dispatches
	 * every queued notification at once. The value EOPPOSITE_FEATURE_BASE minus the feature ID is
	 * how EMF marks a containment feature that has no opposite reference.
	 */
	public void setDataReception(DataReceptionType newDataReception) {
		if (newDataReception != dataReception) {
			NotificationChain msgs = null;
			if (dataReception != null)
				msgs = ((InternalEObject)dataReception).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION, null, msgs);
			if (newDataReception != null)
				msgs = ((InternalEObject)newDataReception).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION, null, msgs);
			msgs = basicSetDataReception(newDataReception, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION, newDataReception, newDataReception));
	}

	public DataTransmissionType getDataTransmission() {
		return dataTransmission;
	}

	/**
	 * Works the same way as basicSetDataReception, but for the transmission child.
	 */
	public NotificationChain basicSetDataTransmission(DataTransmissionType newDataTransmission, NotificationChain msgs) {
		DataTransmissionType oldDataTransmission = dataTransmission;
		dataTransmission = newDataTransmission;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION, oldDataTransmission, newDataTransmission);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches, attaches, assigns and dispatches in the same order as setDataReception.
	 */
	public void setDataTransmission(DataTransmissionType newDataTransmission) {
		if (newDataTransmission != dataTransmission) {
			NotificationChain msgs = null;
			if (dataTransmission != null)
				msgs = ((InternalEObject)dataTransmission).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION, null, msgs);
			if (newDataTransmission != null)
				msgs = ((InternalEObject)newDataTransmission).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION, null, msgs);
			msgs = basicSetDataTransmission(newDataTransmission, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION, newDataTransmission, newDataTransmission));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a child is detached from this object, for example because it was moved into
		// another container. The field is cleared through basicSet so that nothing calls back into
		// the child, which is already being moved.
		switch (featureID) {
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION:
				return basicSetDataReception(null, msgs);
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION:
				return basicSetDataTransmission(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.MODBUS_CLIENT_TYPE__FUNCTION_CODE:
				return getFunctionCode();
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION:
				return getDataReception();
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION:
				return getDataTransmission();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.MODBUS_CLIENT_TYPE__FUNCTION_CODE:
				// Each case casts newValue to the feature's type, so a value of the wrong type
				// fails with ClassCastException.
				setFunctionCode((BigInteger)newValue);
				return;
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION:
				setDataReception((DataReceptionType)newValue);
				return;
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION:
				setDataTransmission((DataTransmissionType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_CLIENT_TYPE__FUNCTION_CODE:
				// Unsetting goes through the public setters, so children are detached properly and
				// listeners receive notifications, just as they would on an ordinary set to null.
				setFunctionCode(FUNCTION_CODE_EDEFAULT);
				return;
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION:
				setDataReception((DataReceptionType)null);
				return;
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION:
				setDataTransmission((DataTransmissionType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_CLIENT_TYPE__FUNCTION_CODE:
				// Because the default is null, this comes down to functionCode != null.
				return FUNCTION_CODE_EDEFAULT == null ? functionCode != null : !FUNCTION_CODE_EDEFAULT.equals(functionCode);
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_RECEPTION:
				return dataReception != null;
			case DdtPackage.MODBUS_CLIENT_TYPE__DATA_TRANSMISSION:
				return dataTransmission != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, since its attribute values have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (functionCode: ");
		// Only the function code is printed, not the two child objects. When it is unset,
		// StringBuffer.append writes "null", which gives " (functionCode: null)".
		result.append(functionCode);
		result.append(')');
		return result.toString();
	}

} //ModbusClientTypeImpl
