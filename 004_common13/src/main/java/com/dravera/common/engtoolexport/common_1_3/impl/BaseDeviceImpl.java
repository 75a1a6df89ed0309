package com.dravera.common.engtoolexport.common_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.common_1_3.BaseDevice;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>BaseDevice</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class BaseDeviceImpl extends EObjectImpl implements BaseDevice {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProductType() <em>ProductType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String PRODUCT_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProductType() <em>ProductType</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String productType = PRODUCT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getIpAddress() <em>IpAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final String IP_ADDRESS_EDEFAULT = "0.0.0.0";

	/**
	 * The cached value of the '{@link #getIpAddress() <em>IpAddress</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSid() <em>Sid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int SID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSid() <em>Sid</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int sid = SID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSnpVersion() <em>SnpVersion</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected static final int SNP_VERSION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSnpVersion() <em>SnpVersion</em>}' attribute.
	 * @generated
	 * @ordered
	 */
	protected int snpVersion = SNP_VERSION_EDEFAULT;

	/**
	 * @generated
	 */
	protected BaseDeviceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return CommonPackage.Literals.BASE_DEVICE;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName(String newValue) {
		String old = name;
		name = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__NAME, old, name));
	}

	/**
	 * @generated
	 */
	@Override
	public String getProductType() {
		return productType;
	}

	/**
	 * @generated
	 */
	@Override
	public void setProductType(String newValue) {
		String old = productType;
		productType = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__PRODUCT_TYPE, old, productType));
	}

	/**
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * @generated
	 */
	@Override
	public void setComment(String newValue) {
		String old = comment;
		comment = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__COMMENT, old, comment));
	}

	/**
	 * @generated
	 */
	@Override
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * @generated
	 */
	@Override
	public void setIpAddress(String newValue) {
		String old = ipAddress;
		ipAddress = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__IP_ADDRESS, old, ipAddress));
	}

	/**
	 * @generated
	 */
	@Override
	public int getSid() {
		return sid;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSid(int newValue) {
		int old = sid;
		sid = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SID, old, sid));
	}

	/**
	 * @generated
	 */
	@Override
	public int getSnpVersion() {
		return snpVersion;
	}

	/**
	 * @generated
	 */
	@Override
	public void setSnpVersion(int newValue) {
		int old = snpVersion;
		snpVersion = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CommonPackage.BASE_DEVICE__SNP_VERSION, old, snpVersion));
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				return getName();
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				return getProductType();
			case CommonPackage.BASE_DEVICE__COMMENT:
				return getComment();
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				return getIpAddress();
			case CommonPackage.BASE_DEVICE__SID:
				return getSid();
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				return getSnpVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				setName((String) newValue);
				return;
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				setProductType((String) newValue);
				return;
			case CommonPackage.BASE_DEVICE__COMMENT:
				setComment((String) newValue);
				return;
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				setIpAddress((String) newValue);
				return;
			case CommonPackage.BASE_DEVICE__SID:
				setSid((Integer) newValue);
				return;
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				setSnpVersion((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				setProductType(PRODUCT_TYPE_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				setIpAddress(IP_ADDRESS_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SID:
				setSid(SID_EDEFAULT);
				return;
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				setSnpVersion(SNP_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CommonPackage.BASE_DEVICE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CommonPackage.BASE_DEVICE__PRODUCT_TYPE:
				return PRODUCT_TYPE_EDEFAULT == null ? productType != null : !PRODUCT_TYPE_EDEFAULT.equals(productType);
			case CommonPackage.BASE_DEVICE__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case CommonPackage.BASE_DEVICE__IP_ADDRESS:
				return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
			case CommonPackage.BASE_DEVICE__SID:
				return sid != SID_EDEFAULT;
			case CommonPackage.BASE_DEVICE__SNP_VERSION:
				return snpVersion != SNP_VERSION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (");
		result.append("name: ");
		result.append(name);
		result.append(", productType: ");
		result.append(productType);
		result.append(", comment: ");
		result.append(comment);
		result.append(", ipAddress: ");
		result.append(ipAddress);
		result.append(", sid: ");
		result.append(sid);
		result.append(", snpVersion: ");
		result.append(snpVersion);
		result.append(')');
		return result.toString();
	}

} //BaseDeviceImpl
