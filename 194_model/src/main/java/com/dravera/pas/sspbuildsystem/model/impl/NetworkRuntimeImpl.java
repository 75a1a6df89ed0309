package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DocumentDistributionList;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import java.math.BigInteger;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Network Runtime</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class NetworkRuntimeImpl extends MinimalEObjectImpl.Container implements NetworkRuntime {
	protected static final long BASE_CYCLE_TIME_EDEFAULT = 0L;

	protected long baseCycleTime = BASE_CYCLE_TIME_EDEFAULT;

	protected EList<PilzDevice> devices;

	protected DocumentDistributionList documentDistributionList;

	protected static final long SYSTEM_CYCLE_TICK_TIME_EDEFAULT = 0L;

	protected long systemCycleTickTime = SYSTEM_CYCLE_TICK_TIME_EDEFAULT;

	protected static final BigInteger PROJECT_BUILD_TIME_EDEFAULT = null;

	protected BigInteger projectBuildTime = PROJECT_BUILD_TIME_EDEFAULT;

	protected static final long PROJECT_FS_CHECKSUM_EDEFAULT = 0L;

	protected long projectFSChecksum = PROJECT_FS_CHECKSUM_EDEFAULT;

	protected static final long SNP_VERSION_EDEFAULT = 0L;

	protected long snpVersion = SNP_VERSION_EDEFAULT;

	protected static final long WAIT_TIME_EDEFAULT = 0L;

	protected long waitTime = WAIT_TIME_EDEFAULT;

	/**
	 * @generated
	 */
	protected NetworkRuntimeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.NETWORK_RUNTIME;
	}

	public long getBaseCycleTime() {
		return baseCycleTime;
	}

	public void setBaseCycleTime(long newBaseCycleTime) {
		long oldBaseCycleTime = baseCycleTime;
		baseCycleTime = newBaseCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME, oldBaseCycleTime, baseCycleTime));
	}

	public EList<PilzDevice> getDevices() {
		if (devices == null) {
			devices = new EObjectContainmentEList<PilzDevice>(PilzDevice.class, this, ModelPackage.NETWORK_RUNTIME__DEVICES);
		}
		return devices;
	}

	public DocumentDistributionList getDocumentDistributionList() {
		return documentDistributionList;
	}

	public NotificationChain basicSetDocumentDistributionList(DocumentDistributionList newDocumentDistributionList, NotificationChain msgs) {
		DocumentDistributionList oldDocumentDistributionList = documentDistributionList;
		documentDistributionList = newDocumentDistributionList;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, oldDocumentDistributionList, newDocumentDistributionList);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDocumentDistributionList(DocumentDistributionList newDocumentDistributionList) {
		if (newDocumentDistributionList != documentDistributionList) {
			NotificationChain msgs = null;
			if (documentDistributionList != null)
				msgs = ((InternalEObject)documentDistributionList).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, null, msgs);
			if (newDocumentDistributionList != null)
				msgs = ((InternalEObject)newDocumentDistributionList).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, null, msgs);
			msgs = basicSetDocumentDistributionList(newDocumentDistributionList, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST, newDocumentDistributionList, newDocumentDistributionList));
	}

	public long getSystemCycleTickTime() {
		return systemCycleTickTime;
	}

	public void setSystemCycleTickTime(long newSystemCycleTickTime) {
		long oldSystemCycleTickTime = systemCycleTickTime;
		systemCycleTickTime = newSystemCycleTickTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME, oldSystemCycleTickTime, systemCycleTickTime));
	}

	public BigInteger getProjectBuildTime() {
		return projectBuildTime;
	}

	public void setProjectBuildTime(BigInteger newProjectBuildTime) {
		BigInteger oldProjectBuildTime = projectBuildTime;
		projectBuildTime = newProjectBuildTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME, oldProjectBuildTime, projectBuildTime));
	}

	public long getProjectFSChecksum() {
		return projectFSChecksum;
	}

	public void setProjectFSChecksum(long newProjectFSChecksum) {
		long oldProjectFSChecksum = projectFSChecksum;
		projectFSChecksum = newProjectFSChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM, oldProjectFSChecksum, projectFSChecksum));
	}

	public long getSnpVersion() {
		return snpVersion;
	}

	public void setSnpVersion(long newSnpVersion) {
		long oldSnpVersion = snpVersion;
		snpVersion = newSnpVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__SNP_VERSION, oldSnpVersion, snpVersion));
	}

	public long getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(long newWaitTime) {
		long oldWaitTime = waitTime;
		waitTime = newWaitTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.NETWORK_RUNTIME__WAIT_TIME, oldWaitTime, waitTime));
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.NETWORK_RUNTIME__DEVICES:
				return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
			case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
				return basicSetDocumentDistributionList(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
				return getBaseCycleTime();
			case ModelPackage.NETWORK_RUNTIME__DEVICES:
				return getDevices();
			case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
				return getDocumentDistributionList();
			case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
				return getSystemCycleTickTime();
			case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
				return getProjectBuildTime();
			case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
				return getProjectFSChecksum();
			case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
				return getSnpVersion();
			case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
				return getWaitTime();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
				setBaseCycleTime((Long)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__DEVICES:
				getDevices().clear();
				getDevices().addAll((Collection<? extends PilzDevice>)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
				setDocumentDistributionList((DocumentDistributionList)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
				setSystemCycleTickTime((Long)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
				setProjectBuildTime((BigInteger)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
				setProjectFSChecksum((Long)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
				setSnpVersion((Long)newValue);
				return;
			case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
				setWaitTime((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
				setBaseCycleTime(BASE_CYCLE_TIME_EDEFAULT);
				return;
			case ModelPackage.NETWORK_RUNTIME__DEVICES:
				getDevices().clear();
				return;
			case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
				setDocumentDistributionList((DocumentDistributionList)null);
				return;
			case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
				setSystemCycleTickTime(SYSTEM_CYCLE_TICK_TIME_EDEFAULT);
				return;
			case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
				setProjectBuildTime(PROJECT_BUILD_TIME_EDEFAULT);
				return;
			case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
				setProjectFSChecksum(PROJECT_FS_CHECKSUM_EDEFAULT);
				return;
			case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
				setSnpVersion(SNP_VERSION_EDEFAULT);
				return;
			case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
				setWaitTime(WAIT_TIME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.NETWORK_RUNTIME__BASE_CYCLE_TIME:
				return baseCycleTime != BASE_CYCLE_TIME_EDEFAULT;
			case ModelPackage.NETWORK_RUNTIME__DEVICES:
				return devices != null && !devices.isEmpty();
			case ModelPackage.NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST:
				return documentDistributionList != null;
			case ModelPackage.NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME:
				return systemCycleTickTime != SYSTEM_CYCLE_TICK_TIME_EDEFAULT;
			case ModelPackage.NETWORK_RUNTIME__PROJECT_BUILD_TIME:
				return PROJECT_BUILD_TIME_EDEFAULT == null ? projectBuildTime != null : !PROJECT_BUILD_TIME_EDEFAULT.equals(projectBuildTime);
			case ModelPackage.NETWORK_RUNTIME__PROJECT_FS_CHECKSUM:
				return projectFSChecksum != PROJECT_FS_CHECKSUM_EDEFAULT;
			case ModelPackage.NETWORK_RUNTIME__SNP_VERSION:
				return snpVersion != SNP_VERSION_EDEFAULT;
			case ModelPackage.NETWORK_RUNTIME__WAIT_TIME:
				return waitTime != WAIT_TIME_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (baseCycleTime: ");
		result.append(baseCycleTime);
		result.append(", systemCycleTickTime: ");
		result.append(systemCycleTickTime);
		result.append(", projectBuildTime: ");
		result.append(projectBuildTime);
		result.append(", projectFSChecksum: ");
		result.append(projectFSChecksum);
		result.append(", snpVersion: ");
		result.append(snpVersion);
		result.append(", waitTime: ");
		result.append(waitTime);
		result.append(')');
		return result.toString();
	}

} //NetworkRuntimeImpl
