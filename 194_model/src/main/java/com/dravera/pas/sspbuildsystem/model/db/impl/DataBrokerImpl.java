package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.IRuntimeService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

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

public class DataBrokerImpl extends MinimalEObjectImpl.Container
		implements DataBroker {
	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";
	/**
	 * The cached value of the '{@link #getEntityName() <em>Entity Name</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected String entityName = ENTITY_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceName()
	 * @generated
	 * @ordered
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getLogicalId() <em>Logical Id</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLogicalId() <em>Logical Id</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLogicalId()
	 * @generated
	 * @ordered
	 */
	protected String logicalId = LOGICAL_ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getSystemEntityType() <em>System Entity
	 * Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected static final SystemEntityType SYSTEM_ENTITY_TYPE_EDEFAULT = SystemEntityType.ST;
	/**
	 * The cached value of the '{@link #getSystemEntityType() <em>System Entity
	 * Type</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSystemEntityType()
	 * @generated
	 * @ordered
	 */
	protected SystemEntityType systemEntityType = SYSTEM_ENTITY_TYPE_EDEFAULT;
	/**
	 * The default value of the '{@link #getNumberOfChannelsEntityRunsOn()
	 * <em>Number Of Channels Entity Runs On</em>}' attribute.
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
	 * The default value of the '{@link #getConfigurationDocumentName() <em>Configuration Document Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigurationDocumentName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONFIGURATION_DOCUMENT_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getConfigurationDocumentName() <em>Configuration Document Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigurationDocumentName()
	 * @generated
	 * @ordered
	 */
	protected String configurationDocumentName = CONFIGURATION_DOCUMENT_NAME_EDEFAULT;
	/**
	 * The cached value of the '{@link #getChannelInformation() <em>Channel Information</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChannelInformation()
	 * @generated
	 * @ordered
	 */
	protected EList<ChannelInformation> channelInformation;
	/**
	 * The cached value of the '{@link #getConsumptionProductionDependencies() <em>Consumption Production Dependencies</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConsumptionProductionDependencies()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionProductionDependency> consumptionProductionDependencies;
	/**
	 * The cached value of the '{@link #getConsumptionMappings() <em>Consumption Mappings</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConsumptionMappings()
	 * @generated
	 * @ordered
	 */
	protected EList<ConsumptionMapping> consumptionMappings;
	/**
	 * The cached value of the '{@link #getProductions() <em>Productions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProductions()
	 * @generated
	 * @ordered
	 */
	protected EList<Production> productions;
	/**
	 * The cached value of the '{@link #getConsumptions() <em>Consumptions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConsumptions()
	 * @generated
	 * @ordered
	 */
	protected EList<Consumption> consumptions;
	/**
	 * The default value of the '{@link #isContainsFailSafeData() <em>Contains Fail Safe Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isContainsFailSafeData()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CONTAINS_FAIL_SAFE_DATA_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isContainsFailSafeData() <em>Contains Fail Safe Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isContainsFailSafeData()
	 * @generated
	 * @ordered
	 */
	protected boolean containsFailSafeData = CONTAINS_FAIL_SAFE_DATA_EDEFAULT;

	protected DataBrokerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DBPackage.Literals.DATA_BROKER;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldEntityName,
					entityName));
		}
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldInstanceName,
					instanceName));
		}
	}

	public String getLogicalId() {
		return logicalId;
	}

	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldLogicalId, logicalId));
		}
	}

	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null
				? SYSTEM_ENTITY_TYPE_EDEFAULT
				: newSystemEntityType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldSystemEntityType, systemEntityType));
		}
	}

	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5, oldParentDevice, parentDevice));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldParentDevice, parentDevice));
	}

	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
	}

	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
	}

	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, 10);
		}
		return services;
	}

	public String getConfigurationDocumentName() {
		return configurationDocumentName;
	}

	public void setConfigurationDocumentName(String newConfigurationDocumentName) {
		String oldConfigurationDocumentName = configurationDocumentName;
		configurationDocumentName = newConfigurationDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldConfigurationDocumentName, configurationDocumentName));
	}

	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new EObjectResolvingEList<ChannelInformation>(ChannelInformation.class, this, 12);
		}
		return channelInformation;
	}

	public EList<ConsumptionProductionDependency> getConsumptionProductionDependencies() {
		if (consumptionProductionDependencies == null) {
			consumptionProductionDependencies = new EObjectResolvingEList<ConsumptionProductionDependency>(ConsumptionProductionDependency.class, this, 13);
		}
		return consumptionProductionDependencies;
	}

	public EList<ConsumptionMapping> getConsumptionMappings() {
		if (consumptionMappings == null) {
			consumptionMappings = new EObjectResolvingEList<ConsumptionMapping>(ConsumptionMapping.class, this, 14);
		}
		return consumptionMappings;
	}

	public EList<Production> getProductions() {
		if (productions == null) {
			productions = new EObjectResolvingEList<Production>(Production.class, this, 15);
		}
		return productions;
	}

	public EList<Consumption> getConsumptions() {
		if (consumptions == null) {
			consumptions = new EObjectResolvingEList<Consumption>(Consumption.class, this, 16);
		}
		return consumptions;
	}

	public boolean isContainsFailSafeData() {
		return containsFailSafeData;
	}

	public void setContainsFailSafeData(boolean newContainsFailSafeData) {
		boolean oldContainsFailSafeData = containsFailSafeData;
		containsFailSafeData = newContainsFailSafeData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldContainsFailSafeData, containsFailSafeData));
	}

	/**
	 * Returns the physical ID of the channel corresponding to the given channel index. 
	 * @generated NOT
	 */
	@Override
	public String getPhysicalId(int channelIndex) {
		// channelIndex is zero-based 
		if (channelIndex < getChannelInformation().size()) {
			return getChannelInformation().get(channelIndex).getPhysicalId();
		}
		return null;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getEntityName();
		case 1:
			return getInstanceName();
		case 2:
			return getLogicalId();
		case 3:
			return getSystemEntityType();
		case 4:
			return getNumberOfChannelsEntityRunsOn();
		case 5:
			if (resolve) return getParentDevice();
			return basicGetParentDevice();
		case 6:
			return isElementOfDeviceManagerBootupGroup();
		case 7:
			return getDeviceManagerBootupGroupOrdering();
		case 8:
			return isElementOfDeviceManagerCommunicationsGroup();
		case 9:
			return getDeviceManagerCommunicationsGroupOrdering();
		case 10:
			return getServices();
		case 11:
			return getConfigurationDocumentName();
		case 12:
			return getChannelInformation();
		case 13:
			return getConsumptionProductionDependencies();
		case 14:
			return getConsumptionMappings();
		case 15:
			return getProductions();
		case 16:
			return getConsumptions();
		case 17:
			return isContainsFailSafeData();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setEntityName((String)newValue);
			return;
		case 1:
			setInstanceName((String)newValue);
			return;
		case 2:
			setLogicalId((String)newValue);
			return;
		case 3:
			setSystemEntityType((SystemEntityType)newValue);
			return;
		case 4:
			setNumberOfChannelsEntityRunsOn((Integer)newValue);
			return;
		case 5:
			setParentDevice((PilzDevice)newValue);
			return;
		case 6:
			setElementOfDeviceManagerBootupGroup((Boolean)newValue);
			return;
		case 7:
			setDeviceManagerBootupGroupOrdering((Integer)newValue);
			return;
		case 8:
			setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
			return;
		case 9:
			setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
			return;
		case 10:
			getServices().clear();
			getServices().addAll((Collection<? extends IRuntimeService>)newValue);
			return;
		case 11:
			setConfigurationDocumentName((String)newValue);
			return;
		case 12:
			getChannelInformation().clear();
			getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
			return;
		case 13:
			getConsumptionProductionDependencies().clear();
			getConsumptionProductionDependencies().addAll((Collection<? extends ConsumptionProductionDependency>)newValue);
			return;
		case 14:
			getConsumptionMappings().clear();
			getConsumptionMappings().addAll((Collection<? extends ConsumptionMapping>)newValue);
			return;
		case 15:
			getProductions().clear();
			getProductions().addAll((Collection<? extends Production>)newValue);
			return;
		case 16:
			getConsumptions().clear();
			getConsumptions().addAll((Collection<? extends Consumption>)newValue);
			return;
		case 17:
			setContainsFailSafeData((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setEntityName(ENTITY_NAME_EDEFAULT);
			return;
		case 1:
			setInstanceName(INSTANCE_NAME_EDEFAULT);
			return;
		case 2:
			setLogicalId(LOGICAL_ID_EDEFAULT);
			return;
		case 3:
			setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
			return;
		case 4:
			setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
			return;
		case 5:
			setParentDevice((PilzDevice)null);
			return;
		case 6:
			setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
			return;
		case 7:
			setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
			return;
		case 8:
			setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
			return;
		case 9:
			setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
			return;
		case 10:
			getServices().clear();
			return;
		case 11:
			setConfigurationDocumentName(CONFIGURATION_DOCUMENT_NAME_EDEFAULT);
			return;
		case 12:
			getChannelInformation().clear();
			return;
		case 13:
			getConsumptionProductionDependencies().clear();
			return;
		case 14:
			getConsumptionMappings().clear();
			return;
		case 15:
			getProductions().clear();
			return;
		case 16:
			getConsumptions().clear();
			return;
		case 17:
			setContainsFailSafeData(CONTAINS_FAIL_SAFE_DATA_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
		case 1:
			return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
		case 2:
			return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
		case 3:
			return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
		case 4:
			return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
		case 5:
			return parentDevice != null;
		case 6:
			return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
		case 7:
			return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
		case 8:
			return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
		case 9:
			return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
		case 10:
			return services != null && !services.isEmpty();
		case 11:
			return CONFIGURATION_DOCUMENT_NAME_EDEFAULT == null ? configurationDocumentName != null : !CONFIGURATION_DOCUMENT_NAME_EDEFAULT.equals(configurationDocumentName);
		case 12:
			return channelInformation != null && !channelInformation.isEmpty();
		case 13:
			return consumptionProductionDependencies != null && !consumptionProductionDependencies.isEmpty();
		case 14:
			return consumptionMappings != null && !consumptionMappings.isEmpty();
		case 15:
			return productions != null && !productions.isEmpty();
		case 16:
			return consumptions != null && !consumptions.isEmpty();
		case 17:
			return containsFailSafeData != CONTAINS_FAIL_SAFE_DATA_EDEFAULT;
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
		result.append(", configurationDocumentName: ");
		result.append(configurationDocumentName);
		result.append(", containsFailSafeData: ");
		result.append(containsFailSafeData);
		result.append(')');
		return result.toString();
	}
}
