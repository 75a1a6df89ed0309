package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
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
 * An implementation of the model object '<em><b>Event Broker SFW Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getEntityName <em>Entity Name</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getLogicalId <em>Logical Id</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getSystemEntityType <em>System Entity Type</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getNumberOfChannelsEntityRunsOn <em>Number Of Channels Entity Runs On</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getParentDevice <em>Parent Device</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#isElementOfDeviceManagerBootupGroup <em>Element Of Device Manager Bootup Group</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getDeviceManagerBootupGroupOrdering <em>Device Manager Bootup Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#isElementOfDeviceManagerCommunicationsGroup <em>Element Of Device Manager Communications Group</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getDeviceManagerCommunicationsGroupOrdering <em>Device Manager Communications Group Ordering</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getServices <em>Services</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getConfigurationDocumentName <em>Configuration Document Name</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getChannelInformation <em>Channel Information</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getSystemEntityRoutingInfos <em>System Entity Routing Infos</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getEventBrokerRoutingInfos <em>Event Broker Routing Infos</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl#getLogicalPhysicalRoutings <em>Logical Physical Routings</em>}</li>
 * </ul>
 *
 * @generated
 */
public class EventBrokerSFWEntityImpl extends EObjectImpl implements EventBrokerSFWEntity {

	/**
	 * The default value of the '{@link #getEntityName() <em>Entity Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEntityName()
	 * @generated
	 * @ordered
	 */
	protected static final String ENTITY_NAME_EDEFAULT = "";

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
	 * The cached value of the '{@link #getSystemEntityRoutingInfos() <em>System Entity Routing Infos</em>}' containment reference list.
	 * @see #getSystemEntityRoutingInfos()
	 */
	protected EList<SystemEntityRoutingInfo> systemEntityRoutingInfos;

	/**
	 * The cached value of the '{@link #getEventBrokerRoutingInfos() <em>Event Broker Routing Infos</em>}' containment reference list.
	 * @see #getEventBrokerRoutingInfos()
	 */
	protected EList<EventBrokerRoutingInfo> eventBrokerRoutingInfos;

	/**
	 * The cached value of the '{@link #getLogicalPhysicalRoutings() <em>Logical Physical Routings</em>}' containment reference list.
	 * @see #getLogicalPhysicalRoutings()
	 */
	protected EList<LogicalPhysicalRouting> logicalPhysicalRoutings;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EventBrokerSFWEntityImpl() {
		super();

		/*
		 * Fill the identifying fields of the event broker with their values
		 */
		this.setEntityName(SystemEntityNames.EVENT_BROKER_ENTITY);
		this.setLogicalId(SystemEntityMessages.EventBrokerSystemEntityImpl_LogicalDeviceApplicationID);
		this.setInstanceName(SystemEntityMessages.EventBrokerSystemEntityImpl_EventBroker_IntanceName);

	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EbPackage.Literals.EVENT_BROKER_SFW_ENTITY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEntityName() {
		return entityName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEntityName(String newEntityName) {
		String oldEntityName = entityName;
		entityName = newEntityName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__ENTITY_NAME, oldEntityName, entityName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLogicalId() {
		return logicalId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLogicalId(String newLogicalId) {
		String oldLogicalId = logicalId;
		logicalId = newLogicalId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_ID, oldLogicalId, logicalId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SystemEntityType getSystemEntityType() {
		return systemEntityType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSystemEntityType(SystemEntityType newSystemEntityType) {
		SystemEntityType oldSystemEntityType = systemEntityType;
		systemEntityType = newSystemEntityType == null ? SYSTEM_ENTITY_TYPE_EDEFAULT : newSystemEntityType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE, oldSystemEntityType, systemEntityType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfChannelsEntityRunsOn() {
		return numberOfChannelsEntityRunsOn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfChannelsEntityRunsOn(int newNumberOfChannelsEntityRunsOn) {
		int oldNumberOfChannelsEntityRunsOn = numberOfChannelsEntityRunsOn;
		numberOfChannelsEntityRunsOn = newNumberOfChannelsEntityRunsOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON, oldNumberOfChannelsEntityRunsOn, numberOfChannelsEntityRunsOn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PilzDevice getParentDevice() {
		if (parentDevice != null && parentDevice.eIsProxy()) {
			InternalEObject oldParentDevice = (InternalEObject)parentDevice;
			parentDevice = (PilzDevice)eResolveProxy(oldParentDevice);
			if (parentDevice != oldParentDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
			}
		}
		return parentDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public PilzDevice basicGetParentDevice() {
		return parentDevice;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentDevice(PilzDevice newParentDevice) {
		PilzDevice oldParentDevice = parentDevice;
		parentDevice = newParentDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE, oldParentDevice, parentDevice));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerBootupGroup() {
		return elementOfDeviceManagerBootupGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerBootupGroup(boolean newElementOfDeviceManagerBootupGroup) {
		boolean oldElementOfDeviceManagerBootupGroup = elementOfDeviceManagerBootupGroup;
		elementOfDeviceManagerBootupGroup = newElementOfDeviceManagerBootupGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP, oldElementOfDeviceManagerBootupGroup, elementOfDeviceManagerBootupGroup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDeviceManagerBootupGroupOrdering() {
		return deviceManagerBootupGroupOrdering;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceManagerBootupGroupOrdering(int newDeviceManagerBootupGroupOrdering) {
		int oldDeviceManagerBootupGroupOrdering = deviceManagerBootupGroupOrdering;
		deviceManagerBootupGroupOrdering = newDeviceManagerBootupGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING, oldDeviceManagerBootupGroupOrdering, deviceManagerBootupGroupOrdering));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isElementOfDeviceManagerCommunicationsGroup() {
		return elementOfDeviceManagerCommunicationsGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementOfDeviceManagerCommunicationsGroup(boolean newElementOfDeviceManagerCommunicationsGroup) {
		boolean oldElementOfDeviceManagerCommunicationsGroup = elementOfDeviceManagerCommunicationsGroup;
		elementOfDeviceManagerCommunicationsGroup = newElementOfDeviceManagerCommunicationsGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP, oldElementOfDeviceManagerCommunicationsGroup, elementOfDeviceManagerCommunicationsGroup));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getDeviceManagerCommunicationsGroupOrdering() {
		return deviceManagerCommunicationsGroupOrdering;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceManagerCommunicationsGroupOrdering(int newDeviceManagerCommunicationsGroupOrdering) {
		int oldDeviceManagerCommunicationsGroupOrdering = deviceManagerCommunicationsGroupOrdering;
		deviceManagerCommunicationsGroupOrdering = newDeviceManagerCommunicationsGroupOrdering;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING, oldDeviceManagerCommunicationsGroupOrdering, deviceManagerCommunicationsGroupOrdering));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IRuntimeService> getServices() {
		if (services == null) {
			services = new EObjectContainmentEList<IRuntimeService>(IRuntimeService.class, this, EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES);
		}
		return services;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getConfigurationDocumentName() {
		return configurationDocumentName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConfigurationDocumentName(String newConfigurationDocumentName) {
		String oldConfigurationDocumentName = configurationDocumentName;
		configurationDocumentName = newConfigurationDocumentName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EbPackage.EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME, oldConfigurationDocumentName, configurationDocumentName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ChannelInformation> getChannelInformation() {
		if (channelInformation == null) {
			channelInformation = new EObjectResolvingEList<ChannelInformation>(ChannelInformation.class, this, EbPackage.EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION);
		}
		return channelInformation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<SystemEntityRoutingInfo> getSystemEntityRoutingInfos() {
		if (systemEntityRoutingInfos == null) {
			systemEntityRoutingInfos = new EObjectContainmentEList<SystemEntityRoutingInfo>(SystemEntityRoutingInfo.class, this, EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS);
		}
		return systemEntityRoutingInfos;
	}

	@Override
	public EList<EventBrokerRoutingInfo> getEventBrokerRoutingInfos() {
		if (eventBrokerRoutingInfos == null) {
			eventBrokerRoutingInfos = new EObjectContainmentEList<EventBrokerRoutingInfo>(EventBrokerRoutingInfo.class, this, EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS);
		}
		return eventBrokerRoutingInfos;
	}

	@Override
	public EList<LogicalPhysicalRouting> getLogicalPhysicalRoutings() {
		if (logicalPhysicalRoutings == null) {
			logicalPhysicalRoutings = new EObjectContainmentEList<LogicalPhysicalRouting>(LogicalPhysicalRouting.class, this, EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS);
		}
		return logicalPhysicalRoutings;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getPhysicalId(int channel) {

		if (channel < this.getChannelInformation().size()) {

			return this.getChannelInformation().get(channel).getPhysicalId();
		}

		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES:
				return ((InternalEList<?>)getServices()).basicRemove(otherEnd, msgs);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS:
				return ((InternalEList<?>)getSystemEntityRoutingInfos()).basicRemove(otherEnd, msgs);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS:
				return ((InternalEList<?>)getEventBrokerRoutingInfos()).basicRemove(otherEnd, msgs);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS:
				return ((InternalEList<?>)getLogicalPhysicalRoutings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ENTITY_NAME:
				return getEntityName();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME:
				return getInstanceName();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_ID:
				return getLogicalId();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE:
				return getSystemEntityType();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return getNumberOfChannelsEntityRunsOn();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE:
				if (resolve) return getParentDevice();
				return basicGetParentDevice();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return isElementOfDeviceManagerBootupGroup();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return getDeviceManagerBootupGroupOrdering();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return isElementOfDeviceManagerCommunicationsGroup();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return getDeviceManagerCommunicationsGroupOrdering();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES:
				return getServices();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME:
				return getConfigurationDocumentName();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION:
				return getChannelInformation();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS:
				return getSystemEntityRoutingInfos();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS:
				return getEventBrokerRoutingInfos();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS:
				return getLogicalPhysicalRoutings();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ENTITY_NAME:
				setEntityName((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_ID:
				setLogicalId((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType((SystemEntityType)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn((Integer)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup((Boolean)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering((Integer)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup((Boolean)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering((Integer)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES:
				getServices().clear();
				getServices().addAll((Collection<? extends IRuntimeService>)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME:
				setConfigurationDocumentName((String)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				getChannelInformation().addAll((Collection<? extends ChannelInformation>)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS:
				getSystemEntityRoutingInfos().clear();
				getSystemEntityRoutingInfos().addAll((Collection<? extends SystemEntityRoutingInfo>)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS:
				getEventBrokerRoutingInfos().clear();
				getEventBrokerRoutingInfos().addAll((Collection<? extends EventBrokerRoutingInfo>)newValue);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS:
				getLogicalPhysicalRoutings().clear();
				getLogicalPhysicalRoutings().addAll((Collection<? extends LogicalPhysicalRouting>)newValue);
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
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ENTITY_NAME:
				setEntityName(ENTITY_NAME_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_ID:
				setLogicalId(LOGICAL_ID_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE:
				setSystemEntityType(SYSTEM_ENTITY_TYPE_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				setNumberOfChannelsEntityRunsOn(NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE:
				setParentDevice((PilzDevice)null);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				setElementOfDeviceManagerBootupGroup(ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				setDeviceManagerBootupGroupOrdering(DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				setElementOfDeviceManagerCommunicationsGroup(ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				setDeviceManagerCommunicationsGroupOrdering(DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES:
				getServices().clear();
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME:
				setConfigurationDocumentName(CONFIGURATION_DOCUMENT_NAME_EDEFAULT);
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION:
				getChannelInformation().clear();
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS:
				getSystemEntityRoutingInfos().clear();
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS:
				getEventBrokerRoutingInfos().clear();
				return;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS:
				getLogicalPhysicalRoutings().clear();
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
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ENTITY_NAME:
				return ENTITY_NAME_EDEFAULT == null ? entityName != null : !ENTITY_NAME_EDEFAULT.equals(entityName);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_ID:
				return LOGICAL_ID_EDEFAULT == null ? logicalId != null : !LOGICAL_ID_EDEFAULT.equals(logicalId);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE:
				return systemEntityType != SYSTEM_ENTITY_TYPE_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON:
				return numberOfChannelsEntityRunsOn != NUMBER_OF_CHANNELS_ENTITY_RUNS_ON_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE:
				return parentDevice != null;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP:
				return elementOfDeviceManagerBootupGroup != ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING:
				return deviceManagerBootupGroupOrdering != DEVICE_MANAGER_BOOTUP_GROUP_ORDERING_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP:
				return elementOfDeviceManagerCommunicationsGroup != ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING:
				return deviceManagerCommunicationsGroupOrdering != DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING_EDEFAULT;
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SERVICES:
				return services != null && !services.isEmpty();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME:
				return CONFIGURATION_DOCUMENT_NAME_EDEFAULT == null ? configurationDocumentName != null : !CONFIGURATION_DOCUMENT_NAME_EDEFAULT.equals(configurationDocumentName);
			case EbPackage.EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION:
				return channelInformation != null && !channelInformation.isEmpty();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS:
				return systemEntityRoutingInfos != null && !systemEntityRoutingInfos.isEmpty();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS:
				return eventBrokerRoutingInfos != null && !eventBrokerRoutingInfos.isEmpty();
			case EbPackage.EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS:
				return logicalPhysicalRoutings != null && !logicalPhysicalRoutings.isEmpty();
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
		result.append(')');
		return result.toString();
	}

} // EventBrokerSFWEntityImpl
