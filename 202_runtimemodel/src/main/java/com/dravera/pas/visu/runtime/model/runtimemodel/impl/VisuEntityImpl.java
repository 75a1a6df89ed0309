package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuEntity;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuFile;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Visu Entity</b></em>'.
 * The system-entity features are kept as in the system entity of the runtime model; the visu
 * files and devices are references only, so the files must be held elsewhere to be saved.
 * <!-- end-user-doc -->
 * @generated
 */
public class VisuEntityImpl extends MinimalEObjectImpl.Container implements VisuEntity {
	protected static final String ENTITY_NAME_EDEFAULT = null;

	protected String entityName = ENTITY_NAME_EDEFAULT;

	protected static final String INSTANCE_NAME_EDEFAULT = null;

	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	protected static final String LOGICAL_ID_EDEFAULT = null;

	protected String logicalId = LOGICAL_ID_EDEFAULT;

	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	protected PilzDevice parentDevice;

	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	protected EList<IRuntimeService> services;

	protected DeviceApplication deviceApplication;

	protected EList<VisuFile> visuResourceFiles;

	protected VisuFile mainDll;

	protected EList<VisuFile> variableMappingFiles;

	protected EList<VisuFile> userResourceFiles;

	protected EList<PilzDevice> devices;

	/**
	 * @generated
	 */
	protected VisuEntityImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return VisuRtModelPackage.Literals.VISU_ENTITY;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__ENTITY_NAME, oldEntityName, entityName));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	public String getLogicalId() {
		return logicalId;
	}

	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__LOGICAL_ID, oldLogicalId, logicalId));
	}

	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
	}

	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
			}
		}
		return parentDevice;
	}

	public PilzDevice basicGetParentDevice() {
		return parentDevice;
	}

	public void setParentDevice(PilzDevice newParentDevice) {
		PilzDevice oldParentDevice = parentDevice;
		parentDevice = newParentDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
	}

	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
	}

	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
	}

	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, VisuRtModelPackage.VISU_ENTITY__SERVICES);
		}
		return services;
	}

	public DeviceApplication getDeviceApplication() {
		if (deviceApplication != null && deviceApplication.eIsProxy()) {
			InternalEObject oldDeviceApplication = (InternalEObject)deviceApplication;
			deviceApplication = (DeviceApplication)eResolveProxy(oldDeviceApplication);
			if (deviceApplication != oldDeviceApplication) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
			}
		}
		return deviceApplication;
	}

	public DeviceApplication basicGetDeviceApplication() {
		return deviceApplication;
	}

	public void setDeviceApplication(DeviceApplication newDeviceApplication) {
		DeviceApplication oldDeviceApplication = deviceApplication;
		deviceApplication = newDeviceApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
	}

	public EList<VisuFile> getVisuResourceFiles() {
		if (visuResourceFiles == null) {
			visuResourceFiles = new EObjectResolvingEList<VisuFile>(VisuFile.class, this, VisuRtModelPackage.VISU_ENTITY__VISU_RESOURCE_FILES);
		}
		return visuResourceFiles;
	}

	public VisuFile getMainDll() {
		if (mainDll != null && mainDll.eIsProxy()) {
			InternalEObject oldMainDll = (InternalEObject)mainDll;
			mainDll = (VisuFile)eResolveProxy(oldMainDll);
			if (mainDll != oldMainDll) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, VisuRtModelPackage.VISU_ENTITY__MAIN_DLL, oldMainDll, mainDll));
			}
		}
		return mainDll;
	}

	public VisuFile basicGetMainDll() {
		return mainDll;
	}

	public void setMainDll(VisuFile newMainDll) {
		VisuFile oldMainDll = mainDll;
		mainDll = newMainDll;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_ENTITY__MAIN_DLL, oldMainDll, mainDll));
	}

	public EList<VisuFile> getVariableMappingFiles() {
		if (variableMappingFiles == null) {
			variableMappingFiles = new EObjectResolvingEList<VisuFile>(VisuFile.class, this, VisuRtModelPackage.VISU_ENTITY__VARIABLE_MAPPING_FILES);
		}
		return variableMappingFiles;
	}

	public EList<VisuFile> getUserResourceFiles() {
		if (userResourceFiles == null) {
			userResourceFiles = new EObjectResolvingEList<VisuFile>(VisuFile.class, this, VisuRtModelPackage.VISU_ENTITY__USER_RESOURCE_FILES);
		}
		return userResourceFiles;
	}

	public EList<PilzDevice> getDevices() {
		if (devices == null) {
			devices = new EObjectResolvingEList<PilzDevice>(PilzDevice.class, this, VisuRtModelPackage.VISU_ENTITY__DEVICES);
		}
		return devices;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the physical id of the given channel of the device application, or null when
	 * there is no device application or no such channel.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getPhysicalId(int channelId) {
		if (getDeviceApplication() != null
				&& channelId < getDeviceApplication().getChannelInformation().size()) {
			return getDeviceApplication().getChannelInformation().get(channelId).getPhysicalId();
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_ENTITY__SERVICES:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_ENTITY__ENTITY_NAME:
				return getEntityName();
			case VisuRtModelPackage.VISU_ENTITY__INSTANCE_NAME:
				return getInstanceName();
			case VisuRtModelPackage.VISU_ENTITY__LOGICAL_ID:
				return getLogicalId();
			case VisuRtModelPackage.VISU_ENTITY__SYSTEM_ENTITY_TYPE:
				return getSystemEntityType();
			case VisuRtModelPackage.VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return getNumberOfChannelsEntityRunsOn();
			case VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return isElementOfDeviceManagerBootupGroup();
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return getDeviceManagerBootupGroupOrdering();
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return isElementOfDeviceManagerCommunicationsGroup();
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return getDeviceManagerCommunicationsGroupOrdering();
			case VisuRtModelPackage.VISU_ENTITY__SERVICES:
				return getServices();
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION:
				if (resolve) return getDeviceApplication();
				return basicGetDeviceApplication();
			case VisuRtModelPackage.VISU_ENTITY__VISU_RESOURCE_FILES:
				return getVisuResourceFiles();
			case VisuRtModelPackage.VISU_ENTITY__MAIN_DLL:
				if (resolve) return getMainDll();
				return basicGetMainDll();
			case VisuRtModelPackage.VISU_ENTITY__VARIABLE_MAPPING_FILES:
				return getVariableMappingFiles();
			case VisuRtModelPackage.VISU_ENTITY__USER_RESOURCE_FILES:
				return getUserResourceFiles();
			case VisuRtModelPackage.VISU_ENTITY__DEVICES:
				return getDevices();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_ENTITY__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__SERVICES:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__VISU_RESOURCE_FILES:
				getVisuResourceFiles().clear();
				getVisuResourceFiles().addAll((Collection<? extends VisuFile>)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__MAIN_DLL:
				setMainDll((VisuFile)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__VARIABLE_MAPPING_FILES:
				getVariableMappingFiles().clear();
				getVariableMappingFiles().addAll((Collection<? extends VisuFile>)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__USER_RESOURCE_FILES:
				getUserResourceFiles().clear();
				getUserResourceFiles().addAll((Collection<? extends VisuFile>)newValue);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICES:
				getDevices().clear();
				getDevices().addAll((Collection<? extends PilzDevice>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_ENTITY__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)null);
				return;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_ENTITY__SERVICES:
				getServices().clear();
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)null);
				return;
			case VisuRtModelPackage.VISU_ENTITY__VISU_RESOURCE_FILES:
				getVisuResourceFiles().clear();
				return;
			case VisuRtModelPackage.VISU_ENTITY__MAIN_DLL:
				setMainDll((VisuFile)null);
				return;
			case VisuRtModelPackage.VISU_ENTITY__VARIABLE_MAPPING_FILES:
				getVariableMappingFiles().clear();
				return;
			case VisuRtModelPackage.VISU_ENTITY__USER_RESOURCE_FILES:
				getUserResourceFiles().clear();
				return;
			case VisuRtModelPackage.VISU_ENTITY__DEVICES:
				getDevices().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_ENTITY__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case VisuRtModelPackage.VISU_ENTITY__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case VisuRtModelPackage.VISU_ENTITY__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case VisuRtModelPackage.VISU_ENTITY__SYSTEM_ENTITY_TYPE:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__PARENT_DEVICE:
				return parentDevice != null;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case VisuRtModelPackage.VISU_ENTITY__SERVICES:
				return services != null && !services.isEmpty();
			case VisuRtModelPackage.VISU_ENTITY__DEVICE_APPLICATION:
				return deviceApplication != null;
			case VisuRtModelPackage.VISU_ENTITY__VISU_RESOURCE_FILES:
				return visuResourceFiles != null && !visuResourceFiles.isEmpty();
			case VisuRtModelPackage.VISU_ENTITY__MAIN_DLL:
				return mainDll != null;
			case VisuRtModelPackage.VISU_ENTITY__VARIABLE_MAPPING_FILES:
				return variableMappingFiles != null && !variableMappingFiles.isEmpty();
			case VisuRtModelPackage.VISU_ENTITY__USER_RESOURCE_FILES:
				return userResourceFiles != null && !userResourceFiles.isEmpty();
			case VisuRtModelPackage.VISU_ENTITY__DEVICES:
				return devices != null && !devices.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (entityName: ");
		result.append(entityName);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(", logicalId: ");
		result.append(logicalId);
		result.append(", systemEntityType: ");
		result.append(systemEntityType);
		result.append(", numberOfChannelsEntityRunsOn: ");
		result.append(numberOfChannelsEntityRunsOn);
		result.append(", elementOfDeviceManagerBootupGroup: ");
		result.append(elementOfDeviceManagerBootupGroup);
		result.append(", deviceManagerBootupGroupOrdering: ");
		result.append(deviceManagerBootupGroupOrdering);
		result.append(", elementOfDeviceManagerCommunicationsGroup: ");
		result.append(elementOfDeviceManagerCommunicationsGroup);
		result.append(", deviceManagerCommunicationsGroupOrdering: ");
		result.append(deviceManagerCommunicationsGroupOrdering);
		result.append(')');
		return result.toString();
	}

} //VisuEntityImpl
