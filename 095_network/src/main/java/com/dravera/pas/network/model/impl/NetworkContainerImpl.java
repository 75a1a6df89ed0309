package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Network Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getFsSafetyNetpWaitTime <em>Fs Safety Netp Wait Time</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getProjectKey <em>Project Key</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#isProjectKeyEnabled <em>Project Key Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getSHBCycleTime <em>SHB Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#isSHBCycleTimeAuto <em>SHB Cycle Time Auto</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getSHBCycleTimeAutoValue <em>SHB Cycle Time Auto Value</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getMaxSafetyNETDelay <em>Max Safety NET Delay</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getSHBCycleTimeCalculatedOnMigration <em>SHB Cycle Time Calculated On Migration</em>}</li>
 *   <li>{@link com.dravera.pas.network.model.impl.NetworkContainerImpl#getMaxSafetyNETDelayCalculatedOnMigration <em>Max Safety NET Delay Calculated On Migration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NetworkContainerImpl extends PVersionObjectImpl implements NetworkContainer {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getFsSafetyNetpWaitTime() <em>Fs Safety Netp Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsSafetyNetpWaitTime()
	 * @generated
	 * @ordered
	 */
	protected static final String FS_SAFETY_NETP_WAIT_TIME_EDEFAULT = "Auto";

	/**
	 * The cached value of the '{@link #getFsSafetyNetpWaitTime() <em>Fs Safety Netp Wait Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsSafetyNetpWaitTime()
	 * @generated
	 * @ordered
	 */
	protected String fsSafetyNetpWaitTime = FS_SAFETY_NETP_WAIT_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectKey() <em>Project Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectKey()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_KEY_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectKey() <em>Project Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectKey()
	 * @generated
	 * @ordered
	 */
	protected String projectKey = PROJECT_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #isProjectKeyEnabled() <em>Project Key Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isProjectKeyEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PROJECT_KEY_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isProjectKeyEnabled() <em>Project Key Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isProjectKeyEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean projectKeyEnabled = PROJECT_KEY_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getSHBCycleTime() <em>SHB Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final int SHB_CYCLE_TIME_EDEFAULT = 120;

	/**
	 * The cached value of the '{@link #getSHBCycleTime() <em>SHB Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTime()
	 * @generated
	 * @ordered
	 */
	protected int sHBCycleTime = SHB_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSHBCycleTimeAuto() <em>SHB Cycle Time Auto</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSHBCycleTimeAuto()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHB_CYCLE_TIME_AUTO_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSHBCycleTimeAuto() <em>SHB Cycle Time Auto</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSHBCycleTimeAuto()
	 * @generated
	 * @ordered
	 */
	protected boolean sHBCycleTimeAuto = SHB_CYCLE_TIME_AUTO_EDEFAULT;

	/**
	 * The default value of the '{@link #getSHBCycleTimeAutoValue() <em>SHB Cycle Time Auto Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTimeAutoValue()
	 * @generated
	 * @ordered
	 */
	protected static final int SHB_CYCLE_TIME_AUTO_VALUE_EDEFAULT = 120;

	/**
	 * The cached value of the '{@link #getSHBCycleTimeAutoValue() <em>SHB Cycle Time Auto Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTimeAutoValue()
	 * @generated
	 * @ordered
	 */
	protected int sHBCycleTimeAutoValue = SHB_CYCLE_TIME_AUTO_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxSafetyNETDelay() <em>Max Safety NET Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSafetyNETDelay()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_SAFETY_NET_DELAY_EDEFAULT = 12;

	/**
	 * The cached value of the '{@link #getMaxSafetyNETDelay() <em>Max Safety NET Delay</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSafetyNETDelay()
	 * @generated
	 * @ordered
	 */
	protected int maxSafetyNETDelay = MAX_SAFETY_NET_DELAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSHBCycleTimeCalculatedOnMigration() <em>SHB Cycle Time Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTimeCalculatedOnMigration()
	 * @generated
	 * @ordered
	 */
	protected static final long SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getSHBCycleTimeCalculatedOnMigration() <em>SHB Cycle Time Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSHBCycleTimeCalculatedOnMigration()
	 * @generated
	 * @ordered
	 */
	protected long sHBCycleTimeCalculatedOnMigration = SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaxSafetyNETDelayCalculatedOnMigration() <em>Max Safety NET Delay Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSafetyNETDelayCalculatedOnMigration()
	 * @generated
	 * @ordered
	 */
	protected static final long MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getMaxSafetyNETDelayCalculatedOnMigration() <em>Max Safety NET Delay Calculated On Migration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxSafetyNETDelayCalculatedOnMigration()
	 * @generated
	 * @ordered
	 */
	protected long maxSafetyNETDelayCalculatedOnMigration = MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected NetworkContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return NetworkPackage.Literals.NETWORK_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getFsSafetyNetpWaitTime() {
		return fsSafetyNetpWaitTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsSafetyNetpWaitTime(String newFsSafetyNetpWaitTime) {
		String oldFsSafetyNetpWaitTime = fsSafetyNetpWaitTime;
		fsSafetyNetpWaitTime = newFsSafetyNetpWaitTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME, oldFsSafetyNetpWaitTime, fsSafetyNetpWaitTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProjectKey() {
		return projectKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectKey(String newProjectKey) {
		String oldProjectKey = projectKey;
		projectKey = newProjectKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY, oldProjectKey, projectKey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isProjectKeyEnabled() {
		return projectKeyEnabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectKeyEnabled(boolean newProjectKeyEnabled) {
		boolean oldProjectKeyEnabled = projectKeyEnabled;
		projectKeyEnabled = newProjectKeyEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY_ENABLED, oldProjectKeyEnabled, projectKeyEnabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSHBCycleTime() {
		return sHBCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSHBCycleTime(int newSHBCycleTime) {
		int oldSHBCycleTime = sHBCycleTime;
		sHBCycleTime = newSHBCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME, oldSHBCycleTime, sHBCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSHBCycleTimeAuto() {
		return sHBCycleTimeAuto;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSHBCycleTimeAuto(boolean newSHBCycleTimeAuto) {
		boolean oldSHBCycleTimeAuto = sHBCycleTimeAuto;
		sHBCycleTimeAuto = newSHBCycleTimeAuto;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO, oldSHBCycleTimeAuto, sHBCycleTimeAuto));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSHBCycleTimeAutoValue() {
		return sHBCycleTimeAutoValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSHBCycleTimeAutoValue(int newSHBCycleTimeAutoValue) {
		int oldSHBCycleTimeAutoValue = sHBCycleTimeAutoValue;
		sHBCycleTimeAutoValue = newSHBCycleTimeAutoValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE, oldSHBCycleTimeAutoValue, sHBCycleTimeAutoValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getMaxSafetyNETDelay() {
		return maxSafetyNETDelay;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxSafetyNETDelay(int newMaxSafetyNETDelay) {
		int oldMaxSafetyNETDelay = maxSafetyNETDelay;
		maxSafetyNETDelay = newMaxSafetyNETDelay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY, oldMaxSafetyNETDelay, maxSafetyNETDelay));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getSHBCycleTimeCalculatedOnMigration() {
		return sHBCycleTimeCalculatedOnMigration;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSHBCycleTimeCalculatedOnMigration(long newSHBCycleTimeCalculatedOnMigration) {
		long oldSHBCycleTimeCalculatedOnMigration = sHBCycleTimeCalculatedOnMigration;
		sHBCycleTimeCalculatedOnMigration = newSHBCycleTimeCalculatedOnMigration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION, oldSHBCycleTimeCalculatedOnMigration, sHBCycleTimeCalculatedOnMigration));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getMaxSafetyNETDelayCalculatedOnMigration() {
		return maxSafetyNETDelayCalculatedOnMigration;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMaxSafetyNETDelayCalculatedOnMigration(long newMaxSafetyNETDelayCalculatedOnMigration) {
		long oldMaxSafetyNETDelayCalculatedOnMigration = maxSafetyNETDelayCalculatedOnMigration;
		maxSafetyNETDelayCalculatedOnMigration = newMaxSafetyNETDelayCalculatedOnMigration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION, oldMaxSafetyNETDelayCalculatedOnMigration, maxSafetyNETDelayCalculatedOnMigration));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case NetworkPackage.NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME:
				return getFsSafetyNetpWaitTime();
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY:
				return getProjectKey();
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY_ENABLED:
				return isProjectKeyEnabled();
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME:
				return getSHBCycleTime();
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO:
				return isSHBCycleTimeAuto();
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE:
				return getSHBCycleTimeAutoValue();
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY:
				return getMaxSafetyNETDelay();
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION:
				return getSHBCycleTimeCalculatedOnMigration();
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION:
				return getMaxSafetyNETDelayCalculatedOnMigration();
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
			case NetworkPackage.NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME:
				setFsSafetyNetpWaitTime((String)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY:
				setProjectKey((String)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY_ENABLED:
				setProjectKeyEnabled((Boolean)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME:
				setSHBCycleTime((Integer)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO:
				setSHBCycleTimeAuto((Boolean)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE:
				setSHBCycleTimeAutoValue((Integer)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY:
				setMaxSafetyNETDelay((Integer)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION:
				setSHBCycleTimeCalculatedOnMigration((Long)newValue);
				return;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION:
				setMaxSafetyNETDelayCalculatedOnMigration((Long)newValue);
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
			case NetworkPackage.NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME:
				setFsSafetyNetpWaitTime(FS_SAFETY_NETP_WAIT_TIME_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY:
				setProjectKey(PROJECT_KEY_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY_ENABLED:
				setProjectKeyEnabled(PROJECT_KEY_ENABLED_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME:
				setSHBCycleTime(SHB_CYCLE_TIME_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO:
				setSHBCycleTimeAuto(SHB_CYCLE_TIME_AUTO_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE:
				setSHBCycleTimeAutoValue(SHB_CYCLE_TIME_AUTO_VALUE_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY:
				setMaxSafetyNETDelay(MAX_SAFETY_NET_DELAY_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION:
				setSHBCycleTimeCalculatedOnMigration(SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION_EDEFAULT);
				return;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION:
				setMaxSafetyNETDelayCalculatedOnMigration(MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION_EDEFAULT);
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
			case NetworkPackage.NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME:
				return FS_SAFETY_NETP_WAIT_TIME_EDEFAULT == null ? fsSafetyNetpWaitTime != null : !FS_SAFETY_NETP_WAIT_TIME_EDEFAULT.equals(fsSafetyNetpWaitTime);
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY:
				return PROJECT_KEY_EDEFAULT == null ? projectKey != null : !PROJECT_KEY_EDEFAULT.equals(projectKey);
			case NetworkPackage.NETWORK_CONTAINER__PROJECT_KEY_ENABLED:
				return projectKeyEnabled != PROJECT_KEY_ENABLED_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME:
				return sHBCycleTime != SHB_CYCLE_TIME_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO:
				return sHBCycleTimeAuto != SHB_CYCLE_TIME_AUTO_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE:
				return sHBCycleTimeAutoValue != SHB_CYCLE_TIME_AUTO_VALUE_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY:
				return maxSafetyNETDelay != MAX_SAFETY_NET_DELAY_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION:
				return sHBCycleTimeCalculatedOnMigration != SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION_EDEFAULT;
			case NetworkPackage.NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION:
				return maxSafetyNETDelayCalculatedOnMigration != MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION_EDEFAULT;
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fsSafetyNetpWaitTime: ");
		result.append(fsSafetyNetpWaitTime);
		result.append(", projectKey: ");
		result.append(projectKey);
		result.append(", projectKeyEnabled: ");
		result.append(projectKeyEnabled);
		result.append(", sHBCycleTime: ");
		result.append(sHBCycleTime);
		result.append(", sHBCycleTimeAuto: ");
		result.append(sHBCycleTimeAuto);
		result.append(", sHBCycleTimeAutoValue: ");
		result.append(sHBCycleTimeAutoValue);
		result.append(", maxSafetyNETDelay: ");
		result.append(maxSafetyNETDelay);
		result.append(", sHBCycleTimeCalculatedOnMigration: ");
		result.append(sHBCycleTimeCalculatedOnMigration);
		result.append(", maxSafetyNETDelayCalculatedOnMigration: ");
		result.append(maxSafetyNETDelayCalculatedOnMigration);
		result.append(')');
		return result.toString();
	}

} //NetworkContainerImpl
