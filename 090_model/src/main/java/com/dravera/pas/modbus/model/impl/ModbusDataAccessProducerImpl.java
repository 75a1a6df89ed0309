/*
 * Adds a validBit reference to ModbusDataAccessImpl, and this data access holds that bit as a
 * contained child. setValidBit detaches the old bit and attaches the new one through EMF's inverse
 * calls. It gathers their notifications with its own into one chain that is dispatched at the end.
 * The reflective methods handle the validBit feature ID here and pass every other ID to the
 * superclass, and the two ID-mapping methods translate between this class's feature and
 * IModbusProducer's.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * A data access that produces data and holds the valid bit that tells whether that data is valid.
 */
public class ModbusDataAccessProducerImpl extends ModbusDataAccessImpl implements ModbusDataAccessProducer {
	private static final long serialVersionUID = 1L;

	/**
	 * Null when no bit is set; eIsSet reports the feature as set only when this is non-null.
	 */
	protected ModbusIMVariableExtension validBit;

	protected ModbusDataAccessProducerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_DATA_ACCESS_PRODUCER;
	}

	public ModbusIMVariableExtension getValidBit() {
		return validBit;
	}

	/**
	 * Changes only this field and leaves the bit's container unchanged; the SET notification
	 * either starts the chain when msgs is null or is appended to it.
	 */
	public NotificationChain basicSetValidBit(ModbusIMVariableExtension newValidBit, NotificationChain msgs) {
		ModbusIMVariableExtension oldValidBit = validBit;
		validBit = newValidBit;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT, oldValidBit, newValidBit);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setValidBit(ModbusIMVariableExtension newValidBit) {
		// Compared by identity, so only a different object triggers the container updates.
		if (newValidBit != validBit) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for a containment
			// reference without an opposite: the old bit is detached from this object and the new
			// bit is made contained here.
			if (validBit != null)
				msgs = ((InternalEObject) validBit).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT, null, msgs);
			if (newValidBit != null)
				msgs = ((InternalEObject) newValidBit).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT, null, msgs);
			// The field is set after the inverse calls, and the collected notifications are
			// dispatched together.
			msgs = basicSetValidBit(newValidBit, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT, newValidBit,
					newValidBit));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Reached when the contained bit is removed from this object, for example by being added
		// to another container; only the field is cleared here.
		if (featureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT) {
			return basicSetValidBit(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT) {
			return getValidBit();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT) {
			setValidBit((ModbusIMVariableExtension) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT) {
			setValidBit((ModbusIMVariableExtension) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT) {
			return validBit != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates this class's validBit ID into IModbusProducer's validBit ID; any other ID of
		// that interface maps to -1.
		if (baseClass == IModbusProducer.class) {
			return derivedFeatureID == ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT ? ModbusPackage.IMODBUS_PRODUCER__VALID_BIT : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The reverse translation: IModbusProducer's validBit ID gives this class's feature ID,
		// and anything else gives -1.
		if (baseClass == IModbusProducer.class) {
			return baseFeatureID == ModbusPackage.IMODBUS_PRODUCER__VALID_BIT ? ModbusPackage.MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
