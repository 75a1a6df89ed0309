/*
 * Holds a model object with two optional string attributes, modbusregister and variable, on top of
 * EMF's reflective object base. Writing either attribute through its typed setter replaces the
 * field and then, if adapters are listening, sends them a SET notification with the previous and
 * new values. The reflective eGet, eSet, eUnset and eIsSet methods translate DdtPackage feature
 * IDs into calls on those setters and getters. Code that works only through the EMF reflective API
 * therefore observes the same state and events as code using the typed interface.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Modbus To Variable Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusToVariableMappingTypeImpl#getModbusregister <em>Modbusregister</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ModbusToVariableMappingTypeImpl#getVariable <em>Variable</em>}</li>
 *   </ul>
 * </p>
 */
public class ModbusToVariableMappingTypeImpl extends EObjectImpl implements ModbusToVariableMappingType {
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
	 * Protected, so only this package and subclasses can create instances; both attributes begin
	 * as null.
	 */
	protected ModbusToVariableMappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the MODBUS_TO_VARIABLE_MAPPING_TYPE metaclass, which defines the feature IDs
		// used by the reflective switches below.
		return DdtPackage.Literals.MODBUS_TO_VARIABLE_MAPPING_TYPE;
	}

	@Override
	public String getModbusregister() {
		return modbusregister;
	}

	@Override
	public void setModbusregister(String newModbusregister) {
		// The old value is saved for the notification. Nothing compares old and new, so writing
		// the same string again still notifies listeners.
		String oldModbusregister = modbusregister;
		modbusregister = newModbusregister;
		// This check avoids building a notification object when no adapters are attached.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER, oldModbusregister, modbusregister));
	}

	@Override
	public String getVariable() {
		return variable;
	}

	@Override
	public void setVariable(String newVariable) {
		// Follows the same store-then-notify order as setModbusregister; a null argument is stored
		// as is.
		String oldVariable = variable;
		variable = newVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE, oldVariable, variable));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER:
				return getModbusregister();
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE:
				return getVariable();
		}
		// IDs other than these two belong to inherited features and are resolved by the
		// superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER:
				// The cast throws ClassCastException for a non-String value; null passes and
				// clears the attribute.
				setModbusregister((String)newValue);
				return;
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE:
				setVariable((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER:
				// Unsetting stores the null default through the setter, so listeners see a SET
				// event rather than an UNSET one.
				setModbusregister(MODBUSREGISTER_EDEFAULT);
				return;
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE:
				setVariable(VARIABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER:
				// The default is null, so this is simply modbusregister != null; an empty string
				// "" still counts as set.
				return MODBUSREGISTER_EDEFAULT == null ? modbusregister != null : !MODBUSREGISTER_EDEFAULT.equals(modbusregister);
			case DdtPackage.MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE:
				return VARIABLE_EDEFAULT == null ? variable != null : !VARIABLE_EDEFAULT.equals(variable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the base description, without the two attribute values.
		if (eIsProxy()) return super.toString();

		// Example: with modbusregister "R1" and variable null, the text ends in " (modbusregister:
		// R1, variable: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (modbusregister: ");
		result.append(modbusregister);
		result.append(", variable: ");
		result.append(variable);
		result.append(')');
		return result.toString();
	}

} //ModbusToVariableMappingTypeImpl
