package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.Type;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Hardware Ref Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.HardwareRefTypeImpl#getChannelId <em>Channel Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.HardwareRefTypeImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.HardwareRefTypeImpl#getIopointId <em>Iopoint Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.HardwareRefTypeImpl#getSlotNumber <em>Slot Number</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.HardwareRefTypeImpl#getType <em>Type</em>}</li>
 *   </ul>
 * </p>
 */
public class HardwareRefTypeImpl extends EObjectImpl implements HardwareRefType {
	/**
	 * The default value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * @see #getChannelId()
	 */
	protected static final BigInteger CHANNEL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * @see #getChannelId()
	 */
	protected BigInteger channelId = CHANNEL_ID_EDEFAULT;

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

	protected HardwareRefTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.HARDWARE_REF_TYPE;
	}

	@Override
	public BigInteger getChannelId() {
		return channelId;
	}

	@Override
	public void setChannelId(BigInteger newChannelId) {
		BigInteger oldChannelId = channelId;
		channelId = newChannelId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.HARDWARE_REF_TYPE__CHANNEL_ID, oldChannelId, channelId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.HARDWARE_REF_TYPE__DEVICE_NAME, oldDeviceName, deviceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.HARDWARE_REF_TYPE__IOPOINT_ID, oldIopointId, iopointId));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.HARDWARE_REF_TYPE__SLOT_NUMBER, oldSlotNumber, slotNumber));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.HARDWARE_REF_TYPE__TYPE, oldType, type, !oldTypeESet));
	}

	@Override
	public void unsetType() {
		Type oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, DdtPackage.HARDWARE_REF_TYPE__TYPE, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	@Override
	public boolean isSetType() {
		return typeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.HARDWARE_REF_TYPE__CHANNEL_ID:
				return getChannelId();
			case DdtPackage.HARDWARE_REF_TYPE__DEVICE_NAME:
				return getDeviceName();
			case DdtPackage.HARDWARE_REF_TYPE__IOPOINT_ID:
				return getIopointId();
			case DdtPackage.HARDWARE_REF_TYPE__SLOT_NUMBER:
				return getSlotNumber();
			case DdtPackage.HARDWARE_REF_TYPE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.HARDWARE_REF_TYPE__CHANNEL_ID:
				setChannelId((BigInteger)newValue);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__DEVICE_NAME:
				setDeviceName((String)newValue);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__IOPOINT_ID:
				setIopointId((BigInteger)newValue);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__SLOT_NUMBER:
				setSlotNumber((BigInteger)newValue);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__TYPE:
				setType((Type)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.HARDWARE_REF_TYPE__CHANNEL_ID:
				setChannelId(CHANNEL_ID_EDEFAULT);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__DEVICE_NAME:
				setDeviceName(DEVICE_NAME_EDEFAULT);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__IOPOINT_ID:
				setIopointId(IOPOINT_ID_EDEFAULT);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__SLOT_NUMBER:
				setSlotNumber(SLOT_NUMBER_EDEFAULT);
				return;
			case DdtPackage.HARDWARE_REF_TYPE__TYPE:
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.HARDWARE_REF_TYPE__CHANNEL_ID:
				return CHANNEL_ID_EDEFAULT == null ? channelId != null : !CHANNEL_ID_EDEFAULT.equals(channelId);
			case DdtPackage.HARDWARE_REF_TYPE__DEVICE_NAME:
				return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
			case DdtPackage.HARDWARE_REF_TYPE__IOPOINT_ID:
				return IOPOINT_ID_EDEFAULT == null ? iopointId != null : !IOPOINT_ID_EDEFAULT.equals(iopointId);
			case DdtPackage.HARDWARE_REF_TYPE__SLOT_NUMBER:
				return SLOT_NUMBER_EDEFAULT == null ? slotNumber != null : !SLOT_NUMBER_EDEFAULT.equals(slotNumber);
			case DdtPackage.HARDWARE_REF_TYPE__TYPE:
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (channelId: ");
		result.append(channelId);
		result.append(", deviceName: ");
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

} //HardwareRefTypeImpl
