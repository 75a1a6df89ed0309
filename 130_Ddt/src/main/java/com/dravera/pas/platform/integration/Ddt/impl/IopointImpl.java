package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.Iopoint;
import com.dravera.pas.platform.integration.Ddt.Type;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Iopoint</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IopointImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IopointImpl#getIopointId <em>Iopoint Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IopointImpl#getSlotNumber <em>Slot Number</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.IopointImpl#getType <em>Type</em>}</li>
 *   </ul>
 * </p>
 */
public class IopointImpl extends EObjectImpl implements Iopoint {
	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * @see #getDeviceName()
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * @see #getDeviceName()
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getIopointId() <em>Iopoint Id</em>}' attribute.
	 * @see #getIopointId()
	 */
	protected static final BigInteger IOPOINT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIopointId() <em>Iopoint Id</em>}' attribute.
	 * @see #getIopointId()
	 */
	protected BigInteger iopointId = IOPOINT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSlotNumber() <em>Slot Number</em>}' attribute.
	 * @see #getSlotNumber()
	 */
	protected static final BigInteger SLOT_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSlotNumber() <em>Slot Number</em>}' attribute.
	 * @see #getSlotNumber()
	 */
	protected BigInteger slotNumber = SLOT_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final Type TYPE_EDEFAULT = Type.HARDWARE_DEVICE;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected Type type = TYPE_EDEFAULT;

	/**
	 * Whether type has been set, so that a value equal to the default can be told from no value.
	 */
	protected boolean typeESet;

	protected IopointImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.IOPOINT;
	}

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IOPOINT__DEVICE_NAME, oldDeviceName, deviceName));
	}

	@Override
	public BigInteger getIopointId() {
		return iopointId;
	}

	@Override
	public void setIopointId(BigInteger newIopointId) {
		BigInteger oldIopointId = iopointId;
		iopointId = newIopointId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IOPOINT__IOPOINT_ID, oldIopointId, iopointId));
	}

	@Override
	public BigInteger getSlotNumber() {
		return slotNumber;
	}

	@Override
	public void setSlotNumber(BigInteger newSlotNumber) {
		BigInteger oldSlotNumber = slotNumber;
		slotNumber = newSlotNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IOPOINT__SLOT_NUMBER, oldSlotNumber, slotNumber));
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public void setType(Type newType) {
		Type oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.IOPOINT__TYPE, oldType, type, !oldTypeESet));
	}

	@Override
	public void unsetType() {
		Type oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.IOPOINT__TYPE, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	@Override
	public boolean isSetType() {
		return typeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.IOPOINT__DEVICE_NAME:
				return getDeviceName();
			case DdtPackage.IOPOINT__IOPOINT_ID:
				return getIopointId();
			case DdtPackage.IOPOINT__SLOT_NUMBER:
				return getSlotNumber();
			case DdtPackage.IOPOINT__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.IOPOINT__DEVICE_NAME:
				setDeviceName((String)newValue);
				return;
			case DdtPackage.IOPOINT__IOPOINT_ID:
				setIopointId((BigInteger)newValue);
				return;
			case DdtPackage.IOPOINT__SLOT_NUMBER:
				setSlotNumber((BigInteger)newValue);
				return;
			case DdtPackage.IOPOINT__TYPE:
				setType((Type)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.IOPOINT__DEVICE_NAME:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case DdtPackage.IOPOINT__IOPOINT_ID:
				setIopointId(IOPOINT_ID_EDEFAULT);
				return;
			case DdtPackage.IOPOINT__SLOT_NUMBER:
				setSlotNumber(SLOT_NUMBER_EDEFAULT);
				return;
			case DdtPackage.IOPOINT__TYPE:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.IOPOINT__DEVICE_NAME:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case DdtPackage.IOPOINT__IOPOINT_ID:
				return IOPOINT_ID_EDEFAULT == null ? iopointId != null : !IOPOINT_ID_EDEFAULT.equals(iopointId);
			case DdtPackage.IOPOINT__SLOT_NUMBER:
				return SLOT_NUMBER_EDEFAULT == null ? slotNumber != null : !SLOT_NUMBER_EDEFAULT.equals(slotNumber);
			case DdtPackage.IOPOINT__TYPE:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deviceName: ");
		result.append(deviceName);
		result.append(", iopointId: ");
		result.append(iopointId);
		result.append(", slotNumber: ");
		result.append(slotNumber);
		result.append(", type: ");
		if (typeESet) result.append(type); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //IopointImpl
