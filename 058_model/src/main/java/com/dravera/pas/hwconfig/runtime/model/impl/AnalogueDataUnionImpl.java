/*
 * Stores one analogue data value in three fields of different widths, plus a count. Typed setters
 * notify observers, and reflective accessors are keyed by feature IDs 0 to 3. eIsSet compares each
 * field with its default, so the defaults decide what counts as unset and what a save leaves out.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Analogue Data Union</b></em>'. Feature IDs:
 * 0 u8Data, 1 u16Data, 2 u32Data, 3 u8NoOfData. The three data fields default to -1, so a field
 * that was never set is not saved.
 */
public class AnalogueDataUnionImpl extends EObjectImpl implements AnalogueDataUnion {

	/**
	 * Marks "no value": eIsSet treats a field equal to -1 as unset, so setting -1 explicitly
	 * cannot be told apart from never setting it.
	 */
	protected static final int U8_DATA_EDEFAULT = -1;

	protected int u8Data = U8_DATA_EDEFAULT;

	protected static final int U16_DATA_EDEFAULT = -1;

	protected int u16Data = U16_DATA_EDEFAULT;

	/**
	 * u32Data is a long because unsigned 32-bit values exceed int: 4294967295 (2^32−1), used in
	 * the save/load test, fits only in a long.
	 */
	protected static final long U32_DATA_EDEFAULT = -1L;

	protected long u32Data = U32_DATA_EDEFAULT;

	/**
	 * Unlike the data fields, the count defaults to 0, so a count of 0 is not saved.
	 */
	protected static final int U8_NO_OF_DATA_EDEFAULT = 0;

	protected int u8NoOfData = U8_NO_OF_DATA_EDEFAULT;

	protected AnalogueDataUnionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.ANALOGUE_DATA_UNION;
	}

	@Override
	public int getU8Data() {
		return u8Data;
	}

	@Override
	public void setU8Data(int newU8Data) {
		// The old value is kept before the assignment so that the notification carries both the
		// old and the new value.
		int oldU8Data = u8Data;
		u8Data = newU8Data;
		// A notification is built only when adapters are listening, so objects without listeners
		// allocate nothing here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldU8Data, u8Data));
	}

	@Override
	public int getU16Data() {
		return u16Data;
	}

	@Override
	public void setU16Data(int newU16Data) {
		int oldU16Data = u16Data;
		u16Data = newU16Data;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldU16Data, u16Data));
	}

	@Override
	public long getU32Data() {
		return u32Data;
	}

	@Override
	public void setU32Data(long newU32Data) {
		long oldU32Data = u32Data;
		u32Data = newU32Data;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldU32Data, u32Data));
	}

	@Override
	public int getU8NoOfData() {
		return u8NoOfData;
	}

	@Override
	public void setU8NoOfData(int newU8NoOfData) {
		int oldU8NoOfData = u8NoOfData;
		u8NoOfData = newU8NoOfData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldU8NoOfData, u8NoOfData));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getU8Data();
			case 1:
				return getU16Data();
			case 2:
				return getU32Data();
			case 3:
				return getU8NoOfData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// The unboxing casts need an Integer, or a Long for feature 2; any other type
				// throws ClassCastException, and null throws NullPointerException.
				setU8Data((Integer)newValue);
				return;
			case 1:
				setU16Data((Integer)newValue);
				return;
			case 2:
				setU32Data((Long)newValue);
				return;
			case 3:
				setU8NoOfData((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unsetting goes through the setter, so listeners see a SET notification back to
				// the default.
				setU8Data(U8_DATA_EDEFAULT);
				return;
			case 1:
				setU16Data(U16_DATA_EDEFAULT);
				return;
			case 2:
				setU32Data(U32_DATA_EDEFAULT);
				return;
			case 3:
				setU8NoOfData(U8_NO_OF_DATA_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return u8Data != U8_DATA_EDEFAULT;
			case 1:
				return u16Data != U16_DATA_EDEFAULT;
			case 2:
				// For example, after setU32Data(4294967295L) this returns true, and after
				// eUnset(2) it returns false again.
				return u32Data != U32_DATA_EDEFAULT;
			case 3:
				return u8NoOfData != U8_NO_OF_DATA_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without any field values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (u8Data: ");
		result.append(u8Data);
		result.append(", u16Data: ");
		result.append(u16Data);
		result.append(", u32Data: ");
		result.append(u32Data);
		result.append(", u8NoOfData: ");
		result.append(u8NoOfData);
		result.append(')');
		return result.toString();
	}

} //AnalogueDataUnionImpl
