package com.dravera.pas.platform.migration.icmremoval.checksums.impl;

import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Checksum</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ChecksumImpl extends EObjectImpl implements Checksum {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String CRC_OLD_EDEFAULT = null;

	protected String crcOld = CRC_OLD_EDEFAULT;

	protected static final String CRC_EDEFAULT = null;

	protected String crc = CRC_EDEFAULT;

	protected ChecksumImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ChecksumPackage.Literals.CHECKSUM;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChecksumPackage.CHECKSUM__NAME, oldName, name));
	}

	@Override
	public String getCrcOld() {
		return crcOld;
	}

	@Override
	public void setCrcOld(String newCrcOld) {
		String oldCrcOld = crcOld;
		crcOld = newCrcOld;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChecksumPackage.CHECKSUM__CRC_OLD, oldCrcOld, crcOld));
	}

	@Override
	public String getCrc() {
		return crc;
	}

	@Override
	public void setCrc(String newCrc) {
		String oldCrc = crc;
		crc = newCrc;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ChecksumPackage.CHECKSUM__CRC, oldCrc, crc));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM__NAME:
				return getName();
			case ChecksumPackage.CHECKSUM__CRC_OLD:
				return getCrcOld();
			case ChecksumPackage.CHECKSUM__CRC:
				return getCrc();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM__NAME:
				setName((String)newValue);
				return;
			case ChecksumPackage.CHECKSUM__CRC_OLD:
				setCrcOld((String)newValue);
				return;
			case ChecksumPackage.CHECKSUM__CRC:
				setCrc((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ChecksumPackage.CHECKSUM__CRC_OLD:
				setCrcOld(CRC_OLD_EDEFAULT);
				return;
			case ChecksumPackage.CHECKSUM__CRC:
				setCrc(CRC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ChecksumPackage.CHECKSUM__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ChecksumPackage.CHECKSUM__CRC_OLD:
				return CRC_OLD_EDEFAULT == null ? crcOld != null : !CRC_OLD_EDEFAULT.equals(crcOld);
			case ChecksumPackage.CHECKSUM__CRC:
				return CRC_EDEFAULT == null ? crc != null : !CRC_EDEFAULT.equals(crc);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", crcOld: ");
		result.append(crcOld);
		result.append(", crc: ");
		result.append(crc);
		result.append(')');
		return result.toString();
	}

} //ChecksumImpl
