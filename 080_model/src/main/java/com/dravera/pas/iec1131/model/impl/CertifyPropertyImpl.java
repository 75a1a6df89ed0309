package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Certify Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getCertifiedBy <em>Certified By</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getCompanyName <em>Company Name</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getDateCertified <em>Date Certified</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getCertifyAuthority <em>Certify Authority</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getCertificateNumber <em>Certificate Number</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getJustification <em>Justification</em>}</li>
 *   <li>{@link com.dravera.pas.iec1131.model.impl.CertifyPropertyImpl#getDateOfCertification <em>Date Of Certification</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class CertifyPropertyImpl extends PBaseObjectImpl implements
		CertifyProperty {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getCertifiedBy() <em>Certified By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertifiedBy()
	 * @generated
	 * @ordered
	 */
	protected static final String CERTIFIED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCertifiedBy() <em>Certified By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertifiedBy()
	 * @generated
	 * @ordered
	 */
	protected String certifiedBy = CERTIFIED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompanyName() <em>Company Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompanyName()
	 * @generated
	 * @ordered
	 */
	protected static final String COMPANY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCompanyName() <em>Company Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompanyName()
	 * @generated
	 * @ordered
	 */
	protected String companyName = COMPANY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateCertified() <em>Date Certified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCertified()
	 * @generated
	 * @ordered
	 */
	protected static final String DATE_CERTIFIED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateCertified() <em>Date Certified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateCertified()
	 * @generated
	 * @ordered
	 */
	protected String dateCertified = DATE_CERTIFIED_EDEFAULT;

	/**
	 * The default value of the '{@link #getCertifyAuthority() <em>Certify Authority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertifyAuthority()
	 * @generated
	 * @ordered
	 */
	protected static final String CERTIFY_AUTHORITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCertifyAuthority() <em>Certify Authority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertifyAuthority()
	 * @generated
	 * @ordered
	 */
	protected String certifyAuthority = CERTIFY_AUTHORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCertificateNumber() <em>Certificate Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertificateNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String CERTIFICATE_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCertificateNumber() <em>Certificate Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCertificateNumber()
	 * @generated
	 * @ordered
	 */
	protected String certificateNumber = CERTIFICATE_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getJustification() <em>Justification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJustification()
	 * @generated
	 * @ordered
	 */
	protected static final String JUSTIFICATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getJustification() <em>Justification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getJustification()
	 * @generated
	 * @ordered
	 */
	protected String justification = JUSTIFICATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDateOfCertification() <em>Date Of Certification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateOfCertification()
	 * @generated
	 * @ordered
	 */
	protected static final Date DATE_OF_CERTIFICATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDateOfCertification() <em>Date Of Certification</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDateOfCertification()
	 * @generated
	 * @ordered
	 */
	protected Date dateOfCertification = DATE_OF_CERTIFICATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected CertifyPropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProgPackage.Literals.CERTIFY_PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCertifiedBy() {
		return certifiedBy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCertifiedBy(String newCertifiedBy) {
		String oldCertifiedBy = certifiedBy;
		certifiedBy = newCertifiedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldCertifiedBy,
					certifiedBy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCompanyName(String newCompanyName) {
		String oldCompanyName = companyName;
		companyName = newCompanyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldCompanyName,
					companyName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDateCertified() {
		return dateCertified;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDateCertified(String newDateCertified) {
		String oldDateCertified = dateCertified;
		dateCertified = newDateCertified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldDateCertified, dateCertified));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCertifyAuthority() {
		return certifyAuthority;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCertifyAuthority(String newCertifyAuthority) {
		String oldCertifyAuthority = certifyAuthority;
		certifyAuthority = newCertifyAuthority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6,
					oldCertifyAuthority, certifyAuthority));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getCertificateNumber() {
		return certificateNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCertificateNumber(String newCertificateNumber) {
		String oldCertificateNumber = certificateNumber;
		certificateNumber = newCertificateNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7,
					oldCertificateNumber, certificateNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getJustification() {
		return justification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setJustification(String newJustification) {
		String oldJustification = justification;
		justification = newJustification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8,
					oldJustification, justification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getDateOfCertification() {
		return dateOfCertification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDateOfCertification(Date newDateOfCertification) {
		Date oldDateOfCertification = dateOfCertification;
		dateOfCertification = newDateOfCertification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9,
					oldDateOfCertification, dateOfCertification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 3:
			return getCertifiedBy();
		case 4:
			return getCompanyName();
		case 5:
			return getDateCertified();
		case 6:
			return getCertifyAuthority();
		case 7:
			return getCertificateNumber();
		case 8:
			return getJustification();
		case 9:
			return getDateOfCertification();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			setCertifiedBy((String) newValue);
			return;
		case 4:
			setCompanyName((String) newValue);
			return;
		case 5:
			setDateCertified((String) newValue);
			return;
		case 6:
			setCertifyAuthority((String) newValue);
			return;
		case 7:
			setCertificateNumber((String) newValue);
			return;
		case 8:
			setJustification((String) newValue);
			return;
		case 9:
			setDateOfCertification((Date) newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setCertifiedBy(CERTIFIED_BY_EDEFAULT);
			return;
		case 4:
			setCompanyName(COMPANY_NAME_EDEFAULT);
			return;
		case 5:
			setDateCertified(DATE_CERTIFIED_EDEFAULT);
			return;
		case 6:
			setCertifyAuthority(CERTIFY_AUTHORITY_EDEFAULT);
			return;
		case 7:
			setCertificateNumber(CERTIFICATE_NUMBER_EDEFAULT);
			return;
		case 8:
			setJustification(JUSTIFICATION_EDEFAULT);
			return;
		case 9:
			setDateOfCertification(DATE_OF_CERTIFICATION_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			return CERTIFIED_BY_EDEFAULT == null ? certifiedBy != null
					: !CERTIFIED_BY_EDEFAULT.equals(certifiedBy);
		case 4:
			return COMPANY_NAME_EDEFAULT == null ? companyName != null
					: !COMPANY_NAME_EDEFAULT.equals(companyName);
		case 5:
			return DATE_CERTIFIED_EDEFAULT == null ? dateCertified != null
					: !DATE_CERTIFIED_EDEFAULT.equals(dateCertified);
		case 6:
			return CERTIFY_AUTHORITY_EDEFAULT == null ? certifyAuthority != null
					: !CERTIFY_AUTHORITY_EDEFAULT.equals(certifyAuthority);
		case 7:
			return CERTIFICATE_NUMBER_EDEFAULT == null ? certificateNumber != null
					: !CERTIFICATE_NUMBER_EDEFAULT.equals(certificateNumber);
		case 8:
			return JUSTIFICATION_EDEFAULT == null ? justification != null
					: !JUSTIFICATION_EDEFAULT.equals(justification);
		case 9:
			return DATE_OF_CERTIFICATION_EDEFAULT == null ? dateOfCertification != null
					: !DATE_OF_CERTIFICATION_EDEFAULT
							.equals(dateOfCertification);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (certifiedBy: "); //$NON-NLS-1$
		result.append(certifiedBy);
		result.append(", companyName: "); //$NON-NLS-1$
		result.append(companyName);
		result.append(", dateCertified: "); //$NON-NLS-1$
		result.append(dateCertified);
		result.append(", certifyAuthority: "); //$NON-NLS-1$
		result.append(certifyAuthority);
		result.append(", certificateNumber: "); //$NON-NLS-1$
		result.append(certificateNumber);
		result.append(", justification: "); //$NON-NLS-1$
		result.append(justification);
		result.append(", dateOfCertification: "); //$NON-NLS-1$
		result.append(dateOfCertification);
		result.append(')');
		return result.toString();
	}

} // CertifyPropertyImpl
