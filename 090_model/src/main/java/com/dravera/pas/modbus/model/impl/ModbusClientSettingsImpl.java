package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the Modbus client settings model object.
 */
public class ModbusClientSettingsImpl extends PObjectImpl implements ModbusClientSettings {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getFunctionCode() <em>Function Code</em>}'
	 * attribute.
	 * 
	 * @see #getFunctionCode()
	 * @generated
	 * @ordered
	 */
	protected static final ModbusFunctionCodes FUNCTION_CODE_EDEFAULT = ModbusFunctionCodes.READ_COILS0X;

	/**
	 * The cached value of the '{@link #getFunctionCode() <em>Function Code</em>}'
	 * attribute.
	 * 
	 * @see #getFunctionCode()
	 * @generated
	 * @ordered
	 */
	protected ModbusFunctionCodes functionCode = FUNCTION_CODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReceptionDataAccess() <em>Reception Data Access</em>}'
	 * containment reference.
	 * 
	 * @see #getReceptionDataAccess()
	 * @generated
	 * @ordered
	 */
	protected ModbusDataAccessProducer receptionDataAccess;

	/**
	 * The cached value of the '{@link #getTransmissionDataAccess() <em>Transmission Data Access</em>}'
	 * containment reference.
	 * 
	 * @see #getTransmissionDataAccess()
	 * @generated
	 * @ordered
	 */
	protected ModbusDataAccess transmissionDataAccess;

	protected ModbusClientSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CLIENT_SETTINGS;
	}

	public ModbusFunctionCodes getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(ModbusFunctionCodes newFunctionCode) {
		ModbusFunctionCodes oldFunctionCode = functionCode;
		functionCode = newFunctionCode == null ? FUNCTION_CODE_EDEFAULT : newFunctionCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldFunctionCode, functionCode));
	}

	public ModbusDataAccessProducer getReceptionDataAccess() {
		return receptionDataAccess;
	}

	public NotificationChain basicSetReceptionDataAccess(ModbusDataAccessProducer newReceptionDataAccess, NotificationChain msgs) {
		ModbusDataAccessProducer oldReceptionDataAccess = receptionDataAccess;
		receptionDataAccess = newReceptionDataAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldReceptionDataAccess, newReceptionDataAccess);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setReceptionDataAccess(ModbusDataAccessProducer newReceptionDataAccess) {
		if (newReceptionDataAccess != receptionDataAccess) {
			NotificationChain msgs = null;
			if (receptionDataAccess != null)
				msgs = ((InternalEObject) receptionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newReceptionDataAccess != null)
				msgs = ((InternalEObject) newReceptionDataAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetReceptionDataAccess(newReceptionDataAccess, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newReceptionDataAccess, newReceptionDataAccess));
	}

	public ModbusDataAccess getTransmissionDataAccess() {
		return transmissionDataAccess;
	}

	public NotificationChain basicSetTransmissionDataAccess(ModbusDataAccess newTransmissionDataAccess, NotificationChain msgs) {
		ModbusDataAccess oldTransmissionDataAccess = transmissionDataAccess;
		transmissionDataAccess = newTransmissionDataAccess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldTransmissionDataAccess, newTransmissionDataAccess);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setTransmissionDataAccess(ModbusDataAccess newTransmissionDataAccess) {
		if (newTransmissionDataAccess != transmissionDataAccess) {
			NotificationChain msgs = null;
			if (transmissionDataAccess != null)
				msgs = ((InternalEObject) transmissionDataAccess).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newTransmissionDataAccess != null)
				msgs = ((InternalEObject) newTransmissionDataAccess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetTransmissionDataAccess(newTransmissionDataAccess, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newTransmissionDataAccess, newTransmissionDataAccess));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return basicSetReceptionDataAccess(null, msgs);
			case 8:
				return basicSetTransmissionDataAccess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getFunctionCode();
			case 7:
				return getReceptionDataAccess();
			case 8:
				return getTransmissionDataAccess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setFunctionCode((ModbusFunctionCodes) newValue);
				return;
			case 7:
				setReceptionDataAccess((ModbusDataAccessProducer) newValue);
				return;
			case 8:
				setTransmissionDataAccess((ModbusDataAccess) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setFunctionCode(FUNCTION_CODE_EDEFAULT);
				return;
			case 7:
				setReceptionDataAccess((ModbusDataAccessProducer) null);
				return;
			case 8:
				setTransmissionDataAccess((ModbusDataAccess) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return functionCode != FUNCTION_CODE_EDEFAULT;
			case 7:
				return receptionDataAccess != null;
			case 8:
				return transmissionDataAccess != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (functionCode: ");
		result.append(functionCode);
		result.append(')');
		return result.toString();
	}

}
