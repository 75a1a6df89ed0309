package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Multi Protection Property</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectedBy <em>Protected By</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectionStatus <em>Protection Status</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.MultiProtectionPropertyImpl#getProtectedOnDate <em>Protected On Date</em>}</li>
 * </ul>
 * </p>
 */
public class MultiProtectionPropertyImpl extends EObjectImpl implements
		MultiProtectionProperty {
	/**
	 * Instances come from the package factory; the constructor is protected so that callers do not
	 * build them directly.
	 */
	protected MultiProtectionPropertyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0, 1 and 2 used below are positions within this EClass. The setters,
		// eGet, eSet, eUnset and eIsSet must all agree on them.
		return PmultiPackage.Literals.MULTI_PROTECTION_PROPERTY;
	}

	/**
	 * The default value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * @see #getProtectedBy()
	 */
	protected static final String PROTECTED_BY_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * @see #getProtectedBy()
	 */
	protected String protectedBy = PROTECTED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * @see #getProtectionStatus()
	 */
	protected static final ProtectionStatus PROTECTION_STATUS_EDEFAULT = ProtectionStatus.NONE;
	/**
	 * The cached value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * @see #getProtectionStatus()
	 */
	protected ProtectionStatus protectionStatus = PROTECTION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * @see #getProtectedOnDate()
	 */
	protected static final Date PROTECTED_ON_DATE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * @see #getProtectedOnDate()
	 */
	protected Date protectedOnDate = PROTECTED_ON_DATE_EDEFAULT;

	public String getProtectedBy() {
		return protectedBy;
	}

	/**
	 * The old value is captured before assignment so listeners receive both values. A notification
	 * is built only when an adapter is attached.
	 */
	public void setProtectedBy(String newProtectedBy) {
		String oldProtectedBy = protectedBy;
		protectedBy = newProtectedBy;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldProtectedBy, protectedBy));
		}
	}

	public ProtectionStatus getProtectionStatus() {
		return protectionStatus;
	}

	/**
	 * Null is mapped to NONE, so protectionStatus is never null. eIsSet can therefore compare by
	 * identity.
	 */
	public void setProtectionStatus(ProtectionStatus newProtectionStatus) {
		ProtectionStatus oldProtectionStatus = protectionStatus;
		protectionStatus = newProtectionStatus == null ? PROTECTION_STATUS_EDEFAULT
				: newProtectionStatus;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					1,
					oldProtectionStatus, protectionStatus));
		}
	}

	public Date getProtectedOnDate() {
		return protectedOnDate;
	}

	public void setProtectedOnDate(Date newProtectedOnDate) {
		Date oldProtectedOnDate = protectedOnDate;
		protectedOnDate = newProtectedOnDate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldProtectedOnDate, protectedOnDate));
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getProtectedBy();
		case 1:
			return getProtectionStatus();
		case 2:
			return getProtectedOnDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setProtectedBy((String) newValue);
			return;
		case 1:
			setProtectionStatus((ProtectionStatus) newValue);
			return;
		case 2:
			setProtectedOnDate((Date) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setProtectedBy(PROTECTED_BY_EDEFAULT);
			return;
		case 1:
			// Unset goes through the setter, so listeners see a SET back to the default, not an
			// UNSET.
			setProtectionStatus(PROTECTION_STATUS_EDEFAULT);
			return;
		case 2:
			setProtectedOnDate(PROTECTED_ON_DATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// With a null default, any non-null name counts as set, including an empty string.
			return PROTECTED_BY_EDEFAULT == null ? protectedBy != null
					: !PROTECTED_BY_EDEFAULT.equals(protectedBy);
		case 1:
			// Enum literals are singletons, so identity comparison is enough here.
			return protectionStatus != PROTECTION_STATUS_EDEFAULT;
		case 2:
			return PROTECTED_ON_DATE_EDEFAULT == null ? protectedOnDate != null
					: !PROTECTED_ON_DATE_EDEFAULT.equals(protectedOnDate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the base text is printed.
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (protectedBy: ");
		result.append(protectedBy);
		result.append(", protectionStatus: ");
		result.append(protectionStatus);
		result.append(", protectedOnDate: ");
		result.append(protectedOnDate);
		result.append(')');
		return result.toString();
	}
}
