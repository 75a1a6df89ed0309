package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.CommunicationSettings;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Communication Settings</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.CommunicationSettingsImpl#getTransmissionAddress <em>Transmission Address</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.CommunicationSettingsImpl#getTransmissionLength <em>Transmission Length</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.CommunicationSettingsImpl#getReceptionAddress <em>Reception Address</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.CommunicationSettingsImpl#getReceptionLength <em>Reception Length</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class CommunicationSettingsImpl extends PObjectImpl implements CommunicationSettings {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getTransmissionAddress() <em>Transmission Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransmissionAddress()
	 * @generated
	 * @ordered
	 */
	protected static final int TRANSMISSION_ADDRESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTransmissionAddress() <em>Transmission Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransmissionAddress()
	 * @generated
	 * @ordered
	 */
	protected int transmissionAddress = TRANSMISSION_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTransmissionLength() <em>Transmission Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransmissionLength()
	 * @generated
	 * @ordered
	 */
	protected static final int TRANSMISSION_LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTransmissionLength() <em>Transmission Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTransmissionLength()
	 * @generated
	 * @ordered
	 */
	protected int transmissionLength = TRANSMISSION_LENGTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getReceptionAddress() <em>Reception Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionAddress()
	 * @generated
	 * @ordered
	 */
	protected static final int RECEPTION_ADDRESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReceptionAddress() <em>Reception Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionAddress()
	 * @generated
	 * @ordered
	 */
	protected int receptionAddress = RECEPTION_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReceptionLength() <em>Reception Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionLength()
	 * @generated
	 * @ordered
	 */
	protected static final int RECEPTION_LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getReceptionLength() <em>Reception Length</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReceptionLength()
	 * @generated
	 * @ordered
	 */
	protected int receptionLength = RECEPTION_LENGTH_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CommunicationSettingsImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.COMMUNICATION_SETTINGS;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTransmissionAddress() {
		return transmissionAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTransmissionAddress(int newTransmissionAddress) {
		int oldTransmissionAddress = transmissionAddress;
		transmissionAddress = newTransmissionAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTransmissionAddress, transmissionAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getTransmissionLength() {
		return transmissionLength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTransmissionLength(int newTransmissionLength) {
		int oldTransmissionLength = transmissionLength;
		transmissionLength = newTransmissionLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTransmissionLength, transmissionLength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getReceptionAddress() {
		return receptionAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReceptionAddress(int newReceptionAddress) {
		int oldReceptionAddress = receptionAddress;
		receptionAddress = newReceptionAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldReceptionAddress, receptionAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getReceptionLength() {
		return receptionLength;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReceptionLength(int newReceptionLength) {
		int oldReceptionLength = receptionLength;
		receptionLength = newReceptionLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldReceptionLength, receptionLength));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getTransmissionAddress();
			case 7:
				return getTransmissionLength();
			case 8:
				return getReceptionAddress();
			case 9:
				return getReceptionLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setTransmissionAddress((Integer)newValue);
				return;
			case 7:
				setTransmissionLength((Integer)newValue);
				return;
			case 8:
				setReceptionAddress((Integer)newValue);
				return;
			case 9:
				setReceptionLength((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setTransmissionAddress(TRANSMISSION_ADDRESS_EDEFAULT);
				return;
			case 7:
				setTransmissionLength(TRANSMISSION_LENGTH_EDEFAULT);
				return;
			case 8:
				setReceptionAddress(RECEPTION_ADDRESS_EDEFAULT);
				return;
			case 9:
				setReceptionLength(RECEPTION_LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return transmissionAddress != TRANSMISSION_ADDRESS_EDEFAULT;
			case 7:
				return transmissionLength != TRANSMISSION_LENGTH_EDEFAULT;
			case 8:
				return receptionAddress != RECEPTION_ADDRESS_EDEFAULT;
			case 9:
				return receptionLength != RECEPTION_LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (transmissionAddress: ");
		result.append(transmissionAddress);
		result.append(", transmissionLength: ");
		result.append(transmissionLength);
		result.append(", receptionAddress: ");
		result.append(receptionAddress);
		result.append(", receptionLength: ");
		result.append(receptionLength);
		result.append(')');
		return result.toString();
	}

} //CommunicationSettingsImpl
