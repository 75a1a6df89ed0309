package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tx SPDO</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.TxSPDOImpl#getSpdoNumber <em>Spdo Number</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TxSPDOImpl extends TransmitPDOImpl implements TxSPDO
{
	/**
	 * The serial version ID.
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSpdoNumber() <em>Spdo Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpdoNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int SPDO_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSpdoNumber() <em>Spdo Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpdoNumber()
	 * @generated
	 * @ordered
	 */
	protected int spdoNumber = SPDO_NUMBER_EDEFAULT;

	protected TxSPDOImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return NetworkmanagerPackage.Literals.TX_SPDO;
	}

	@Override
	public int getSpdoNumber()
	{
		return spdoNumber;
	}

	@Override
	public void setSpdoNumber(int newSpdoNumber)
	{
		int oldSpdoNumber = spdoNumber;
		spdoNumber = newSpdoNumber;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSpdoNumber, spdoNumber));
		}
	}

	// Feature ID 9 is spdoNumber; lower IDs belong to the inherited features
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID) {
			case 9:
				return getSpdoNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID) {
			case 9:
				setSpdoNumber((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID) {
			case 9:
				setSpdoNumber(SPDO_NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID) {
			case 9:
				return spdoNumber != SPDO_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (spdoNumber: ");
		result.append(spdoNumber);
		result.append(')');
		return result.toString();
	}

} //TxSPDOImpl
