/*
 * Holds two optional BigInteger attributes, an address and a length, both null by default. The
 * typed setters assign and notify listeners with old and new values; the reflective switch methods
 * route the DdtPackage feature IDs to the same getters and setters, so reflective edits notify the
 * same way. No value is range-checked: any BigInteger, negative ones and null included, is stored
 * as given.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Data Reception Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DataReceptionTypeImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.DataReceptionTypeImpl#getLength <em>Length</em>}</li>
 *   </ul>
 * </p>
 */
public class DataReceptionTypeImpl extends EObjectImpl implements DataReceptionType {
	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * @see #getAddress()
	 */
	protected static final BigInteger ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * @see #getAddress()
	 */
	protected BigInteger address = ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected static final BigInteger LENGTH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * @see #getLength()
	 */
	protected BigInteger length = LENGTH_EDEFAULT;

	protected DataReceptionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.DATA_RECEPTION_TYPE;
	}

	@Override
	public BigInteger getAddress() {
		return address;
	}

	/**
	 * No equality check: setting the same address again still notifies, with equal old and new
	 * values.
	 */
	@Override
	public void setAddress(BigInteger newAddress) {
		BigInteger oldAddress = address;
		address = newAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DATA_RECEPTION_TYPE__ADDRESS, oldAddress, address));
	}

	@Override
	public BigInteger getLength() {
		return length;
	}

	@Override
	public void setLength(BigInteger newLength) {
		BigInteger oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.DATA_RECEPTION_TYPE__LENGTH, oldLength, length));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.DATA_RECEPTION_TYPE__ADDRESS:
				return getAddress();
			case DdtPackage.DATA_RECEPTION_TYPE__LENGTH:
				return getLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts to BigInteger, so passing an Integer or Long fails with ClassCastException rather than
	 * being converted.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.DATA_RECEPTION_TYPE__ADDRESS:
				setAddress((BigInteger)newValue);
				return;
			case DdtPackage.DATA_RECEPTION_TYPE__LENGTH:
				setLength((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unset calls the setter with null, so listeners receive an ordinary SET notification, not an
	 * UNSET one.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.DATA_RECEPTION_TYPE__ADDRESS:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case DdtPackage.DATA_RECEPTION_TYPE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With a null default, "set" means non-null; a value of BigInteger zero counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.DATA_RECEPTION_TYPE__ADDRESS:
				return ADDRESS_EDEFAULT == null ? address != null : !ADDRESS_EDEFAULT.equals(address);
			case DdtPackage.DATA_RECEPTION_TYPE__LENGTH:
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Null fields print as "null", for example " (address: 16, length: null)" after the superclass
	 * text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (address: ");
		result.append(address);
		result.append(", length: ");
		result.append(length);
		result.append(')');
		return result.toString();
	}

} //DataReceptionTypeImpl
