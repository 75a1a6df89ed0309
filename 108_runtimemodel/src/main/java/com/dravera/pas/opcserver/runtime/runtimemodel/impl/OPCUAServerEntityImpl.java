package com.dravera.pas.opcserver.runtime.runtimemodel.impl;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OPC UA Server Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getDeviceApplication <em>Device Application</em>}</li>
 *   <li>{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl#getAllDevices <em>All Devices</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OPCUAServerEntityImpl extends EObjectImpl implements OPCUAServerEntity {
	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = SystemEntityNames.OPC_UA_SERVER_ENTITY;

	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;

	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>System Entity Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfChannelsEntityRunsOn() <em>Number Of Channels Entity Runs On</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumberOfChannelsEntityRunsOn()
	 * @generated
	 * @ordered
	 */
	protected int numberOfChannelsEntityRunsOn = NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParentDevice() <em>Parent Device</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParentDevice()
	 * @generated
	 * @ordered
	 */
	protected PilzDevice parentDevice;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerBootupGroup() <em>Element Of Device Manager Bootup Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerBootupGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerBootupGroup = ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerBootupGroupOrdering() <em>Device Manager Bootup Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerBootupGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerBootupGroupOrdering = DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;

	/**
	 * The default value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isElementOfDeviceManagerCommunicationsGroup() <em>Element Of Device Manager Communications Group</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isElementOfDeviceManagerCommunicationsGroup()
	 * @generated
	 * @ordered
	 */
	protected boolean elementOfDeviceManagerCommunicationsGroup = ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDeviceManagerCommunicationsGroupOrdering() <em>Device Manager Communications Group Ordering</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceManagerCommunicationsGroupOrdering()
	 * @generated
	 * @ordered
	 */
	protected int deviceManagerCommunicationsGroupOrdering = DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;

	/**
	 * The cached value of the '{@link #getServices() <em>Services</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServices()
	 * @generated
	 * @ordered
	 */
	protected EList<IRuntimeService> services;

	/**
	 * The cached value of the '{@link #getDeviceApplication() <em>Device Application</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceApplication()
	 * @generated
	 * @ordered
	 */
	protected DeviceApplication deviceApplication;

	/**
	 * The cached value of the '{@link #getAllDevices() <em>All Devices</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllDevices()
	 * @generated
	 * @ordered
	 */
	protected EList<PilzDevice> allDevices;

	protected OPCUAServerEntityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RuntimemodelPackage.Literals.OPCUA_SERVER_ENTITY;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__ENTITY_NAME, oldEntityName, entityName));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	public String getLogicalId() {
		return logicalId;
	}

	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__LOGICAL_ID, oldLogicalId, logicalId));
	}

	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
	}

	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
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
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
	}

	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
	}

	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
	}

	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES);
		}
		return services;
	}

	public DeviceApplication getDeviceApplication() {
		if (deviceApplication != null && deviceApplication.eIsProxy()) {
			InternalEObject oldDeviceApplication = (InternalEObject)deviceApplication;
			deviceApplication = (DeviceApplication)eResolveProxy(oldDeviceApplication);
			if (deviceApplication != oldDeviceApplication) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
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
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION, oldDeviceApplication, deviceApplication));
	}

	@Override
	public EList<PilzDevice> getAllDevices() {
		if (allDevices == null) {
			allDevices = new EObjectResolvingEList<PilzDevice>(PilzDevice.class, this, RuntimemodelPackage.OPCUA_SERVER_ENTITY__ALL_DEVICES);
		}
		return allDevices;
	}

	public String getPhysicalId(int channelIndex) {
		if (getDeviceApplication() != null && channelIndex < getDeviceApplication().getChannelInformation().size()) {
			return ((ChannelInformation)getDeviceApplication().getChannelInformation().get(channelIndex)).getPhysicalId();
		}
		return null;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ENTITY_NAME:
				return getEntityName();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__INSTANCE_NAME:
				return getInstanceName();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__LOGICAL_ID:
				return getLogicalId();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE:
				return getSystemEntityType();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return getNumberOfChannelsEntityRunsOn();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return isElementOfDeviceManagerBootupGroup();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return getDeviceManagerBootupGroupOrdering();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return isElementOfDeviceManagerCommunicationsGroup();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return getDeviceManagerCommunicationsGroupOrdering();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES:
				return getServices();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION:
				if (resolve) return getDeviceApplication();
				return basicGetDeviceApplication();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ALL_DEVICES:
				return getAllDevices();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)newValue);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ALL_DEVICES:
				getAllDevices().clear();
				getAllDevices().addAll((Collection<? extends PilzDevice>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)null);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES:
				getServices().clear();
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION:
				setDeviceApplication((DeviceApplication)null);
				return;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ALL_DEVICES:
				getAllDevices().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__PARENT_DEVICE:
				return parentDevice != null;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__SERVICES:
				return services != null && !services.isEmpty();
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__DEVICE_APPLICATION:
				return deviceApplication != null;
			case RuntimemodelPackage.OPCUA_SERVER_ENTITY__ALL_DEVICES:
				return allDevices != null && !allDevices.isEmpty();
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

} //OPCUAServerEntityImpl
