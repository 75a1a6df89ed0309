/*
 * Holds a model object with two optional string attributes, modbusregister and iopoint, on top of
 * EMF's reflective object base. Each typed setter stores the value, and when adapters are attached
 * it then emits a SET notification carrying the old and new values. The reflective eGet, eSet,
 * eUnset and eIsSet methods route DdtPackage feature IDs to those setters and getters. Reflective
 * callers therefore read and change the same two fields and trigger the same notifications as
 * typed callers.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Modbus To Io Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusToIoMappingTypeImpl#getModbusregister <em>Modbusregister</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusToIoMappingTypeImpl#getIopoint <em>Iopoint</em>}</li>
 *   </ul>
 * </p>
 */
public class ModbusToIoMappingTypeImpl extends EObjectImpl implements ModbusToIoMappingType {
	/**
	 * The default value of the '{@link #getModbusregister() <em>Modbusregister</em>}' attribute.
	 * @see #getModbusregister()
	 */
	protected static final String MODBUSREGISTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModbusregister() <em>Modbusregister</em>}' attribute.
	 * @see #getModbusregister()
	 */
	protected String modbusregister = MODBUSREGISTER_EDEFAULT;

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
	 * Protected, so only this package and subclasses can construct instances; both attributes
	 * begin as null.
	 */
	protected ModbusToIoMappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Names the MODBUS_TO_IO_MAPPING_TYPE metaclass, against which the feature IDs in the
		// switches below are interpreted.
		return DdtPackage.Literals.MODBUS_TO_IO_MAPPING_TYPE;
	}

	@Override
	public String getModbusregister() {
		return modbusregister;
	}

	@Override
	public void setModbusregister(String newModbusregister) {
		// The previous value is captured before the write so listeners can see both. Assigning an
		// equal string still produces a notification.
		String oldModbusregister = modbusregister;
		modbusregister = newModbusregister;
		// Without attached adapters this is false, and no notification object is created.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER, oldModbusregister, modbusregister));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__IOPOINT, oldIopoint, iopoint));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER:
				return getModbusregister();
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__IOPOINT:
				return getIopoint();
		}
		// IDs for features other than these two fall through to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER:
				// A non-String value makes this cast throw ClassCastException; null is accepted
				// and clears the attribute.
				setModbusregister((String)newValue);
				return;
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__IOPOINT:
				setIopoint((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER:
				// Restores the null default through the setter, so the change reaches listeners as
				// a SET event.
				setModbusregister(MODBUSREGISTER_EDEFAULT);
				return;
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__IOPOINT:
				setIopoint(IOPOINT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER:
				// Because the default is null, an attribute counts as set exactly when it is
				// non-null; an empty string "" still counts as set.
				return MODBUSREGISTER_EDEFAULT == null ? modbusregister != null : !MODBUSREGISTER_EDEFAULT.equals(modbusregister);
			case DdtPackage.MODBUS_TO_IO_MAPPING_TYPE__IOPOINT:
				return IOPOINT_EDEFAULT == null ? iopoint != null : !IOPOINT_EDEFAULT.equals(iopoint);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description and skips the attribute values.
		if (eIsProxy()) return super.toString();

		// Example: with modbusregister "R1" and iopoint "P1", the text ends in " (modbusregister:
		// R1, iopoint: P1)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (modbusregister: ");
		result.append(modbusregister);
		result.append(", iopoint: ");
		result.append(iopoint);
		result.append(')');
		return result.toString();
	}

} //ModbusToIoMappingTypeImpl
