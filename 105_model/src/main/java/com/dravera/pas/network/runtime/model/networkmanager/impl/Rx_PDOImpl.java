/*
 * Rx_PDOImpl is an EMF model object that extends ReceivePDOImpl with a single int attribute,
 * pdoNumber, stored under feature ID 13. The reflective eGet, eSet, eUnset and eIsSet methods
 * handle ID 13 here and pass every other ID to ReceivePDOImpl, which covers IDs 6 to 12. The
 * setter sends a SET notification with the old and new values.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Rx PDO</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.Rx_PDOImpl#getPdoNumber
 * <em>Pdo Number</em>}</li>
 * </ul>
 * </p>
 */
public class Rx_PDOImpl extends ReceivePDOImpl implements Rx_PDO {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getPdoNumber() <em>Pdo Number</em>}'
	 * attribute.
	 */
	protected static final int PDO_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPdoNumber() <em>Pdo Number</em>}'
	 * attribute.
	 */
	protected int pdoNumber = PDO_NUMBER_EDEFAULT;

	protected Rx_PDOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetworkmanagerPackage.Literals.RX_PDO;
	}

	public int getPdoNumber() {
		return pdoNumber;
	}

	public void setPdoNumber(int newPdoNumber) {
		int oldPdoNumber = pdoNumber;
		pdoNumber = newPdoNumber;
		// The notification is built only when listeners need it, and it carries ID 13 so it
		// matches the reflective switch cases.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldPdoNumber,
					pdoNumber));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 13:
			return getPdoNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 13:
			// The cast to Integer is auto-unboxed, so a null newValue throws NullPointerException.
			setPdoNumber((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 13:
			setPdoNumber(PDO_NUMBER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 13:
			// Since unsetting stores 0, an explicit setPdoNumber(0) also reads as not set.
			return pdoNumber != PDO_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// The builder starts empty, not with super.toString(), so a default object prints "
		// (ipAddress: null, pid: 0, productionID: null, pdoNumber: 0)" followed by a newline.
		StringBuilder result = new StringBuilder();
		result.append(" (ipAddress: ");
		result.append(ipAddress);
		result.append(", pid: ");
		result.append(pid);
		result.append(", productionID: ");
		result.append(productionID);
		result.append(", pdoNumber: ");
		result.append(pdoNumber);
		result.append(")\n");
		return result.toString();
	}

} // Rx_PDOImpl
