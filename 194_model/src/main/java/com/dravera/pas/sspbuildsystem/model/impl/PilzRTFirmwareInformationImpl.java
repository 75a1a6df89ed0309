package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pilz RTFirmware Information</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class PilzRTFirmwareInformationImpl extends MinimalEObjectImpl.Container implements PilzRTFirmwareInformation {
	protected static final String FIRWARE_VERSION_EDEFAULT = null;

	protected String firwareVersion = FIRWARE_VERSION_EDEFAULT;

	protected static final long RELEASE_CYCLE_NUMBER_EDEFAULT = 0L;

	protected long releaseCycleNumber = RELEASE_CYCLE_NUMBER_EDEFAULT;

	protected static final long BUG_FIX_NUMBER_EDEFAULT = 0L;

	protected long bugFixNumber = BUG_FIX_NUMBER_EDEFAULT;

	protected static final String INTEGRATION_SLICE_EDEFAULT = null;

	protected String integrationSlice = INTEGRATION_SLICE_EDEFAULT;

	protected static final long BUILD_NUMBER_EDEFAULT = 0L;

	protected long buildNumber = BUILD_NUMBER_EDEFAULT;

	/**
	 * @generated
	 */
	protected PilzRTFirmwareInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.PILZ_RT_FIRMWARE_INFORMATION;
	}

	public String getFirwareVersion() {
		return firwareVersion;
	}

	public void setFirwareVersion(String newFirwareVersion) {
		String oldFirwareVersion = firwareVersion;
		firwareVersion = newFirwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION, oldFirwareVersion, firwareVersion));
	}

	public long getReleaseCycleNumber() {
		return releaseCycleNumber;
	}

	public void setReleaseCycleNumber(long newReleaseCycleNumber) {
		long oldReleaseCycleNumber = releaseCycleNumber;
		releaseCycleNumber = newReleaseCycleNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER, oldReleaseCycleNumber, releaseCycleNumber));
	}

	public long getBugFixNumber() {
		return bugFixNumber;
	}

	public void setBugFixNumber(long newBugFixNumber) {
		long oldBugFixNumber = bugFixNumber;
		bugFixNumber = newBugFixNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER, oldBugFixNumber, bugFixNumber));
	}

	public String getIntegrationSlice() {
		return integrationSlice;
	}

	public void setIntegrationSlice(String newIntegrationSlice) {
		String oldIntegrationSlice = integrationSlice;
		integrationSlice = newIntegrationSlice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE, oldIntegrationSlice, integrationSlice));
	}

	public long getBuildNumber() {
		return buildNumber;
	}

	public void setBuildNumber(long newBuildNumber) {
		long oldBuildNumber = buildNumber;
		buildNumber = newBuildNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER, oldBuildNumber, buildNumber));
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
				return getFirwareVersion();
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
				return getReleaseCycleNumber();
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
				return getBugFixNumber();
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
				return getIntegrationSlice();
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
				return getBuildNumber();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
				setFirwareVersion((String)newValue);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
				setReleaseCycleNumber((Long)newValue);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
				setBugFixNumber((Long)newValue);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
				setIntegrationSlice((String)newValue);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
				setBuildNumber((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
				setFirwareVersion(FIRWARE_VERSION_EDEFAULT);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
				setReleaseCycleNumber(RELEASE_CYCLE_NUMBER_EDEFAULT);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
				setBugFixNumber(BUG_FIX_NUMBER_EDEFAULT);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
				setIntegrationSlice(INTEGRATION_SLICE_EDEFAULT);
				return;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
				setBuildNumber(BUILD_NUMBER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION:
				return FIRWARE_VERSION_EDEFAULT == null ? firwareVersion != null : !FIRWARE_VERSION_EDEFAULT.equals(firwareVersion);
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER:
				return releaseCycleNumber != RELEASE_CYCLE_NUMBER_EDEFAULT;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER:
				return bugFixNumber != BUG_FIX_NUMBER_EDEFAULT;
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE:
				return INTEGRATION_SLICE_EDEFAULT == null ? integrationSlice != null : !INTEGRATION_SLICE_EDEFAULT.equals(integrationSlice);
			case ModelPackage.PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER:
				return buildNumber != BUILD_NUMBER_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (firwareVersion: ");
		result.append(firwareVersion);
		result.append(", releaseCycleNumber: ");
		result.append(releaseCycleNumber);
		result.append(", bugFixNumber: ");
		result.append(bugFixNumber);
		result.append(", integrationSlice: ");
		result.append(integrationSlice);
		result.append(", buildNumber: ");
		result.append(buildNumber);
		result.append(')');
		return result.toString();
	}

} //PilzRTFirmwareInformationImpl
