package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>POU Protection Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getProtectedBy <em>Protected By</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getProtectedDate <em>Protected Date</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getProtectionStatus <em>Protection Status</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getCrcNumber <em>Crc Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getHierCrcNumber <em>Hier Crc Number</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.POUProtectionPropertyImpl#getProtectedOnDate <em>Protected On Date</em>}</li>
 * </ul>
 *
 * @generated
 */
public class POUProtectionPropertyImpl extends PBaseObjectImpl implements POUProtectionProperty
{
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String PROTECTED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProtectedBy() <em>Protected By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedBy()
	 * @generated
	 * @ordered
	 */
	protected String protectedBy = PROTECTED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectedDate() <em>Protected Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedDate()
	 * @generated
	 * @ordered
	 */
	protected static final String PROTECTED_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProtectedDate() <em>Protected Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedDate()
	 * @generated
	 * @ordered
	 */
	protected String protectedDate = PROTECTED_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectionStatus()
	 * @generated
	 * @ordered
	 */
	protected static final ProtectionStatus PROTECTION_STATUS_EDEFAULT = ProtectionStatus.NONE;

	/**
	 * The cached value of the '{@link #getProtectionStatus() <em>Protection Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectionStatus()
	 * @generated
	 * @ordered
	 */
	protected ProtectionStatus protectionStatus = PROTECTION_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCrcNumber() <em>Crc Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrcNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String CRC_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCrcNumber() <em>Crc Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCrcNumber()
	 * @generated
	 * @ordered
	 */
	protected String crcNumber = CRC_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getHierCrcNumber() <em>Hier Crc Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHierCrcNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String HIER_CRC_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHierCrcNumber() <em>Hier Crc Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHierCrcNumber()
	 * @generated
	 * @ordered
	 */
	protected String hierCrcNumber = HIER_CRC_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedOnDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date PROTECTED_ON_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProtectedOnDate() <em>Protected On Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProtectedOnDate()
	 * @generated
	 * @ordered
	 */
	protected Date protectedOnDate = PROTECTED_ON_DATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected POUProtectionPropertyImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return SystementitiesPackage.Literals.POU_PROTECTION_PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getProtectedBy()
	{
		return protectedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProtectedBy(String newProtectedBy)
	{
		String oldProtectedBy = protectedBy;
		protectedBy = newProtectedBy;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 3, oldProtectedBy, protectedBy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getProtectedDate()
	{
		return protectedDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProtectedDate(String newProtectedDate)
	{
		String oldProtectedDate = protectedDate;
		protectedDate = newProtectedDate;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 4, oldProtectedDate, protectedDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProtectionStatus getProtectionStatus()
	{
		return protectionStatus;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProtectionStatus(ProtectionStatus newProtectionStatus)
	{
		ProtectionStatus oldProtectionStatus = protectionStatus;
		protectionStatus = newProtectionStatus == null ? PROTECTION_STATUS_EDEFAULT : newProtectionStatus;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 5, oldProtectionStatus, protectionStatus));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCrcNumber()
	{
		return crcNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCrcNumber(String newCrcNumber)
	{
		String oldCrcNumber = crcNumber;
		crcNumber = newCrcNumber;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCrcNumber, crcNumber));
	}

	/**
	 * A new property stores "" as its CRC (no CRC yet), so only a non-empty CRC number counts.
	 * @generated NOT
	 */
	public boolean isCrcSet()
	{
		return crcNumber != null && crcNumber.length() > 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getHierCrcNumber()
	{
		return hierCrcNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setHierCrcNumber(String newHierCrcNumber)
	{
		String oldHierCrcNumber = hierCrcNumber;
		hierCrcNumber = newHierCrcNumber;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 7, oldHierCrcNumber, hierCrcNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Date getProtectedOnDate()
	{
		return protectedOnDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProtectedOnDate(Date newProtectedOnDate)
	{
		Date oldProtectedOnDate = protectedOnDate;
		protectedOnDate = newProtectedOnDate;
		if (eNotificationRequired())
		  eNotify(new ENotificationImpl(this, Notification.SET, 8, oldProtectedOnDate, protectedOnDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 3: // protectedBy
				return getProtectedBy();
			case 4: // protectedDate
				return getProtectedDate();
			case 5: // protectionStatus
				return getProtectionStatus();
			case 6: // crcNumber
				return getCrcNumber();
			case 7: // hierCrcNumber
				return getHierCrcNumber();
			case 8: // protectedOnDate
				return getProtectedOnDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 3: // protectedBy
				setProtectedBy((String)newValue);
				return;
			case 4: // protectedDate
				setProtectedDate((String)newValue);
				return;
			case 5: // protectionStatus
				setProtectionStatus((ProtectionStatus)newValue);
				return;
			case 6: // crcNumber
				setCrcNumber((String)newValue);
				return;
			case 7: // hierCrcNumber
				setHierCrcNumber((String)newValue);
				return;
			case 8: // protectedOnDate
				setProtectedOnDate((Date)newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 3: // protectedBy
				setProtectedBy(PROTECTED_BY_EDEFAULT);
				return;
			case 4: // protectedDate
				setProtectedDate(PROTECTED_DATE_EDEFAULT);
				return;
			case 5: // protectionStatus
				setProtectionStatus(PROTECTION_STATUS_EDEFAULT);
				return;
			case 6: // crcNumber
				setCrcNumber(CRC_NUMBER_EDEFAULT);
				return;
			case 7: // hierCrcNumber
				setHierCrcNumber(HIER_CRC_NUMBER_EDEFAULT);
				return;
			case 8: // protectedOnDate
				setProtectedOnDate(PROTECTED_ON_DATE_EDEFAULT);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 3: // protectedBy
				return PROTECTED_BY_EDEFAULT == null ? protectedBy != null : !PROTECTED_BY_EDEFAULT.equals(protectedBy);
			case 4: // protectedDate
				return PROTECTED_DATE_EDEFAULT == null ? protectedDate != null : !PROTECTED_DATE_EDEFAULT.equals(protectedDate);
			case 5: // protectionStatus
				return protectionStatus != PROTECTION_STATUS_EDEFAULT;
			case 6: // crcNumber
				return CRC_NUMBER_EDEFAULT == null ? crcNumber != null : !CRC_NUMBER_EDEFAULT.equals(crcNumber);
			case 7: // hierCrcNumber
				return HIER_CRC_NUMBER_EDEFAULT == null ? hierCrcNumber != null : !HIER_CRC_NUMBER_EDEFAULT.equals(hierCrcNumber);
			case 8: // protectedOnDate
				return PROTECTED_ON_DATE_EDEFAULT == null ? protectedOnDate != null : !PROTECTED_ON_DATE_EDEFAULT.equals(protectedOnDate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (protectedBy: ");
		result.append(protectedBy);
		result.append(", protectedDate: ");
		result.append(protectedDate);
		result.append(", protectionStatus: ");
		result.append(protectionStatus);
		result.append(", crcNumber: ");
		result.append(crcNumber);
		result.append(", hierCrcNumber: ");
		result.append(hierCrcNumber);
		result.append(", protectedOnDate: ");
		result.append(protectedOnDate);
		result.append(')');
		return result.toString();
	}

} //POUProtectionPropertyImpl
