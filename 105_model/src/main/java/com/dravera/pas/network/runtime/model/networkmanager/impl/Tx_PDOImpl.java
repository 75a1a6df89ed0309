package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tx PDO</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.Tx_PDOImpl#getPdoNumber <em>Pdo Number</em>}</li>
 * </ul>
 *
 * @generated
 */
public class Tx_PDOImpl extends TransmitPDOImpl implements Tx_PDO {
	/**
	 * The serial version ID.
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getPdoNumber() <em>Pdo Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPdoNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int PDO_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPdoNumber() <em>Pdo Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPdoNumber()
	 * @generated
	 * @ordered
	 */
	protected int pdoNumber = PDO_NUMBER_EDEFAULT;

	protected Tx_PDOImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetworkmanagerPackage.Literals.TX_PDO;
	}

	@Override
	public int getPdoNumber() {
		return pdoNumber;
	}

	@Override
	public void setPdoNumber(int newPdoNumber) {
		int oldPdoNumber = pdoNumber;
		pdoNumber = newPdoNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldPdoNumber, pdoNumber));
	}

	// Feature ID 9 is pdoNumber; lower IDs belong to the inherited features
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getPdoNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setPdoNumber((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setPdoNumber(PDO_NUMBER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			return pdoNumber != PDO_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder();
		result.append(" (pdoNumber: ");
		result.append(pdoNumber);
		result.append(", pid: ");
		result.append(pid);
		result.append(", consumptionID: ");
		result.append(consumptionID);
		result.append(")\n");
		return result.toString();
	}

} //Tx_PDOImpl
