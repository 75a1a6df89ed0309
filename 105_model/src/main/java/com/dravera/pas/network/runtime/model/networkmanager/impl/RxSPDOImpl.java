package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Rx SPDO</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.RxSPDOImpl#getSpdoNumber
 * <em>Spdo Number</em>}</li>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.RxSPDOImpl#getProducerSid
 * <em>Producer Sid</em>}</li>
 * </ul>
 * </p>
 */
public class RxSPDOImpl extends ReceivePDOImpl implements RxSPDO {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSpdoNumber() <em>Spdo Number</em>}'
	 * attribute.
	 */
	protected static final int SPDO_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSpdoNumber() <em>Spdo Number</em>}'
	 * attribute.
	 */
	protected int spdoNumber = SPDO_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getProducerSid() <em>Producer Sid</em>}'
	 * attribute.
	 */
	protected static final int PRODUCER_SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getProducerSid() <em>Producer Sid</em>}'
	 * attribute.
	 */
	protected int producerSid = PRODUCER_SID_EDEFAULT;

	protected RxSPDOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Features 13 and 14 follow the IDs 6 to 12 inherited from ReceivePDOImpl, and the
		// superclass methods handle those inherited IDs.
		return NetworkmanagerPackage.Literals.RX_SPDO;
	}

	public int getSpdoNumber() {
		return spdoNumber;
	}

	/**
	 * Uses ID 13, the same as case 13 in the reflective methods. The notification is built only
	 * when an adapter is listening, and it is sent even for an unchanged value.
	 */
	public void setSpdoNumber(int newSpdoNumber) {
		int oldSpdoNumber = spdoNumber;
		spdoNumber = newSpdoNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldSpdoNumber,
					spdoNumber));
	}

	public int getProducerSid() {
		return producerSid;
	}

	public void setProducerSid(int newProducerSid) {
		int oldProducerSid = producerSid;
		producerSid = newProducerSid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldProducerSid,
					producerSid));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 13:
			return getSpdoNumber();
		case 14:
			return getProducerSid();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 13:
			setSpdoNumber((Integer) newValue);
			return;
		case 14:
			setProducerSid((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 13:
			setSpdoNumber(SPDO_NUMBER_EDEFAULT);
			return;
		case 14:
			setProducerSid(PRODUCER_SID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 13:
			return spdoNumber != SPDO_NUMBER_EDEFAULT;
		case 14:
			return producerSid != PRODUCER_SID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Appends this class's fields after the superclass text, which already lists the
		// ReceivePDO attributes.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (spdoNumber: ");
		result.append(spdoNumber);
		result.append(", producerSid: ");
		result.append(producerSid);
		result.append(')');
		return result.toString();
	}

} // RxSPDOImpl
