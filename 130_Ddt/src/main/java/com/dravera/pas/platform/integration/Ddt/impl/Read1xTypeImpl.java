/*
 * Holds two optional BigInteger attributes, length and offset, as an EMF object whose defaults are
 * both null. The setters replace the stored value and, when listeners are attached, report it with
 * a SET notification. eGet, eSet, eUnset and eIsSet dispatch the DdtPackage feature IDs to the
 * typed getters and setters.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.Read1xType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Read1x Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.Read1xTypeImpl#getLength <em>Length</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.Read1xTypeImpl#getOffset <em>Offset</em>}</li>
 *   </ul>
 * </p>
 */
public class Read1xTypeImpl extends EObjectImpl implements Read1xType {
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

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 */
	protected static final BigInteger OFFSET_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 */
	protected BigInteger offset = OFFSET_EDEFAULT;

	protected Read1xTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.READ1X_TYPE;
	}

	@Override
	public BigInteger getLength() {
		return length;
	}

	@Override
	public void setLength(BigInteger newLength) {
		// The value is kept as given, whether null, zero or negative, and listeners are notified
		// even when it does not change.
		BigInteger oldLength = length;
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.READ1X_TYPE__LENGTH, oldLength, length));
	}

	@Override
	public BigInteger getOffset() {
		return offset;
	}

	@Override
	public void setOffset(BigInteger newOffset) {
		// No range check is applied, so offset may be null or negative.
		BigInteger oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DdtPackage.READ1X_TYPE__OFFSET, oldOffset, offset));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.READ1X_TYPE__LENGTH:
				return getLength();
			case DdtPackage.READ1X_TYPE__OFFSET:
				return getOffset();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The cast requires a BigInteger or null, and any other type throws ClassCastException.
		switch (featureID) {
			case DdtPackage.READ1X_TYPE__LENGTH:
				setLength((BigInteger)newValue);
				return;
			case DdtPackage.READ1X_TYPE__OFFSET:
				setOffset((BigInteger)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting means setting null through the normal setter, so listeners see a SET
		// notification.
		switch (featureID) {
			case DdtPackage.READ1X_TYPE__LENGTH:
				setLength(LENGTH_EDEFAULT);
				return;
			case DdtPackage.READ1X_TYPE__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.READ1X_TYPE__LENGTH:
				// Because the defaults are null, a feature counts as set whenever it holds any
				// number, including zero.
				return LENGTH_EDEFAULT == null ? length != null : !LENGTH_EDEFAULT.equals(length);
			case DdtPackage.READ1X_TYPE__OFFSET:
				return OFFSET_EDEFAULT == null ? offset != null : !OFFSET_EDEFAULT.equals(offset);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A missing value prints as null. For example, an offset of 2 with no length ends in
		// "(length: null, offset: 2)".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (length: ");
		result.append(length);
		result.append(", offset: ");
		result.append(offset);
		result.append(')');
		return result.toString();
	}

} //Read1xTypeImpl
