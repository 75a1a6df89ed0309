package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.SntpConfiguration;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Sntp Configuration</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class SntpConfigurationImpl extends MinimalEObjectImpl.Container implements SntpConfiguration {
	protected static final int SNTP_CLIENT_ENABLED_EDEFAULT = 0;

	protected int sntpClientEnabled = SNTP_CLIENT_ENABLED_EDEFAULT;

	protected static final String SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT = null;

	protected String sntpClientIpv4Address = SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT;

	protected static final int SNTP_CLIENT_PORT_EDEFAULT = 0;

	protected int sntpClientPort = SNTP_CLIENT_PORT_EDEFAULT;

	protected static final int SNTP_SERVER_ENABLED_EDEFAULT = 0;

	protected int sntpServerEnabled = SNTP_SERVER_ENABLED_EDEFAULT;

	/**
	 * @generated
	 */
	protected SntpConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.SNTP_CONFIGURATION;
	}

	public int getSntpClientEnabled() {
		return sntpClientEnabled;
	}

	public void setSntpClientEnabled(int newSntpClientEnabled) {
		int oldSntpClientEnabled = sntpClientEnabled;
		sntpClientEnabled = newSntpClientEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED, oldSntpClientEnabled, sntpClientEnabled));
	}

	public String getSntpClientIpv4Address() {
		return sntpClientIpv4Address;
	}

	public void setSntpClientIpv4Address(String newSntpClientIpv4Address) {
		String oldSntpClientIpv4Address = sntpClientIpv4Address;
		sntpClientIpv4Address = newSntpClientIpv4Address;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS, oldSntpClientIpv4Address, sntpClientIpv4Address));
	}

	public int getSntpClientPort() {
		return sntpClientPort;
	}

	public void setSntpClientPort(int newSntpClientPort) {
		int oldSntpClientPort = sntpClientPort;
		sntpClientPort = newSntpClientPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT, oldSntpClientPort, sntpClientPort));
	}

	public int getSntpServerEnabled() {
		return sntpServerEnabled;
	}

	public void setSntpServerEnabled(int newSntpServerEnabled) {
		int oldSntpServerEnabled = sntpServerEnabled;
		sntpServerEnabled = newSntpServerEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED, oldSntpServerEnabled, sntpServerEnabled));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
				return getSntpClientEnabled();
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
				return getSntpClientIpv4Address();
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
				return getSntpClientPort();
			case ModelPackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
				return getSntpServerEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
				setSntpClientEnabled((Integer)newValue);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
				setSntpClientIpv4Address((String)newValue);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
				setSntpClientPort((Integer)newValue);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
				setSntpServerEnabled((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
				setSntpClientEnabled(SNTP_CLIENT_ENABLED_EDEFAULT);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
				setSntpClientIpv4Address(SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
				setSntpClientPort(SNTP_CLIENT_PORT_EDEFAULT);
				return;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
				setSntpServerEnabled(SNTP_SERVER_ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED:
				return sntpClientEnabled != SNTP_CLIENT_ENABLED_EDEFAULT;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS:
				return SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT == null ? sntpClientIpv4Address != null : !SNTP_CLIENT_IPV4_ADDRESS_EDEFAULT.equals(sntpClientIpv4Address);
			case ModelPackage.SNTP_CONFIGURATION__SNTP_CLIENT_PORT:
				return sntpClientPort != SNTP_CLIENT_PORT_EDEFAULT;
			case ModelPackage.SNTP_CONFIGURATION__SNTP_SERVER_ENABLED:
				return sntpServerEnabled != SNTP_SERVER_ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sntpClientEnabled: ");
		result.append(sntpClientEnabled);
		result.append(", sntpClientIpv4Address: ");
		result.append(sntpClientIpv4Address);
		result.append(", sntpClientPort: ");
		result.append(sntpClientPort);
		result.append(", sntpServerEnabled: ");
		result.append(sntpServerEnabled);
		result.append(')');
		return result.toString();
	}

} //SntpConfigurationImpl
