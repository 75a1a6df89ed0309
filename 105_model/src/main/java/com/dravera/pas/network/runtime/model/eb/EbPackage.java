package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.network.runtime.model.eb.EbFactory
 * @model kind="package"
 * @generated
 */
public interface EbPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "eb";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/network/runtime/model/eb/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.network.runtime.model.eb";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EbPackage eINSTANCE = EbPackageImpl
			.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl <em>Event Broker SFW Entity</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getEventBrokerSFWEntity()
	 * @generated
	 */
	int EVENT_BROKER_SFW_ENTITY = 0;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Configuration Document Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__CONFIGURATION_DOCUMENT_NAME = 11;

	/**
	 * The feature id for the '<em><b>Channel Information</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__CHANNEL_INFORMATION = 12;

	/**
	 * The feature id for the '<em><b>System Entity Routing Infos</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS = 13;

	/**
	 * The feature id for the '<em><b>Event Broker Routing Infos</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS = 14;

	/**
	 * The feature id for the '<em><b>Logical Physical Routings</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS = 15;

	/**
	 * The number of structural features of the '<em>Event Broker SFW Entity</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_SFW_ENTITY_FEATURE_COUNT = 16;

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.runtime.model.eb.impl.SystemEntityRoutingInfoImpl <em>System Entity Routing Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.network.runtime.model.eb.impl.SystemEntityRoutingInfoImpl
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getSystemEntityRoutingInfo()
	 * @generated
	 */
	int SYSTEM_ENTITY_ROUTING_INFO = 1;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Event Broker ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__EVENT_BROKER_ID = 6;

	/**
	 * The feature id for the '<em><b>System Entity ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__SYSTEM_ENTITY_ID = 7;

	/**
	 * The feature id for the '<em><b>Channel ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO__CHANNEL_ID = 8;

	/**
	 * The number of structural features of the '<em>System Entity Routing Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SYSTEM_ENTITY_ROUTING_INFO_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl <em>Logical Physical Routing</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getLogicalPhysicalRouting()
	 * @generated
	 */
	int LOGICAL_PHYSICAL_ROUTING = 2;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Logical System Entity Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__LOGICAL_SYSTEM_ENTITY_ID = 6;

	/**
	 * The feature id for the '<em><b>Physical System Entity Id List</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING__PHYSICAL_SYSTEM_ENTITY_ID_LIST = 7;

	/**
	 * The number of structural features of the '<em>Logical Physical Routing</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LOGICAL_PHYSICAL_ROUTING_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl <em>Event Broker Routing Info</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl
	 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getEventBrokerRoutingInfo()
	 * @generated
	 */
	int EVENT_BROKER_ROUTING_INFO = 3;

	/**
	 * The feature id for the '<em><b>ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Event Broker ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID = 6;

	/**
	 * The feature id for the '<em><b>Network Manager ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID = 7;

	/**
	 * The feature id for the '<em><b>Channel ID</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO__CHANNEL_ID = 8;

	/**
	 * The number of structural features of the '<em>Event Broker Routing Info</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int EVENT_BROKER_ROUTING_INFO_FEATURE_COUNT = 9;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity <em>Event Broker SFW Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Event Broker SFW Entity</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity
	 * @generated
	 */
	EClass getEventBrokerSFWEntity();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getSystemEntityRoutingInfos <em>System Entity Routing Infos</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>System Entity Routing Infos</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getSystemEntityRoutingInfos()
	 * @see #getEventBrokerSFWEntity()
	 * @generated
	 */
	EReference getEventBrokerSFWEntity_SystemEntityRoutingInfos();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getEventBrokerRoutingInfos <em>Event Broker Routing Infos</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Event Broker Routing Infos</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getEventBrokerRoutingInfos()
	 * @see #getEventBrokerSFWEntity()
	 * @generated
	 */
	EReference getEventBrokerSFWEntity_EventBrokerRoutingInfos();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getLogicalPhysicalRoutings <em>Logical Physical Routings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Logical Physical Routings</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity#getLogicalPhysicalRoutings()
	 * @see #getEventBrokerSFWEntity()
	 * @generated
	 */
	EReference getEventBrokerSFWEntity_LogicalPhysicalRoutings();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo <em>System Entity Routing Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>System Entity Routing Info</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo
	 * @generated
	 */
	EClass getSystemEntityRoutingInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Broker ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getEventBrokerID()
	 * @see #getSystemEntityRoutingInfo()
	 * @generated
	 */
	EAttribute getSystemEntityRoutingInfo_EventBrokerID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getSystemEntityID <em>System Entity ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>System Entity ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getSystemEntityID()
	 * @see #getSystemEntityRoutingInfo()
	 * @generated
	 */
	EAttribute getSystemEntityRoutingInfo_SystemEntityID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getChannelID <em>Channel ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Channel ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo#getChannelID()
	 * @see #getSystemEntityRoutingInfo()
	 * @generated
	 */
	EAttribute getSystemEntityRoutingInfo_ChannelID();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting <em>Logical Physical Routing</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Logical Physical Routing</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting
	 * @generated
	 */
	EClass getLogicalPhysicalRouting();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getLogicalSystemEntityId <em>Logical System Entity Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Logical System Entity Id</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getLogicalSystemEntityId()
	 * @see #getLogicalPhysicalRouting()
	 * @generated
	 */
	EAttribute getLogicalPhysicalRouting_LogicalSystemEntityId();

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getPhysicalSystemEntityIdList <em>Physical System Entity Id List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Physical System Entity Id List</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting#getPhysicalSystemEntityIdList()
	 * @see #getLogicalPhysicalRouting()
	 * @generated
	 */
	EAttribute getLogicalPhysicalRouting_PhysicalSystemEntityIdList();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo <em>Event Broker Routing Info</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Event Broker Routing Info</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo
	 * @generated
	 */
	EClass getEventBrokerRoutingInfo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getEventBrokerID <em>Event Broker ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Event Broker ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getEventBrokerID()
	 * @see #getEventBrokerRoutingInfo()
	 * @generated
	 */
	EAttribute getEventBrokerRoutingInfo_EventBrokerID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getNetworkManagerID <em>Network Manager ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Network Manager ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getNetworkManagerID()
	 * @see #getEventBrokerRoutingInfo()
	 * @generated
	 */
	EAttribute getEventBrokerRoutingInfo_NetworkManagerID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getChannelID <em>Channel ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Channel ID</em>'.
	 * @see com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo#getChannelID()
	 * @see #getEventBrokerRoutingInfo()
	 * @generated
	 */
	EAttribute getEventBrokerRoutingInfo_ChannelID();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	EbFactory getEbFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl <em>Event Broker SFW Entity</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EventBrokerSFWEntityImpl
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getEventBrokerSFWEntity()
		 * @generated
		 */
		EClass EVENT_BROKER_SFW_ENTITY = eINSTANCE.getEventBrokerSFWEntity();

		/**
		 * The meta object literal for the '<em><b>System Entity Routing Infos</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS = eINSTANCE
				.getEventBrokerSFWEntity_SystemEntityRoutingInfos();

		/**
		 * The meta object literal for the '<em><b>Event Broker Routing Infos</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS = eINSTANCE
				.getEventBrokerSFWEntity_EventBrokerRoutingInfos();

		/**
		 * The meta object literal for the '<em><b>Logical Physical Routings</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS = eINSTANCE
				.getEventBrokerSFWEntity_LogicalPhysicalRoutings();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.network.runtime.model.eb.impl.SystemEntityRoutingInfoImpl <em>System Entity Routing Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.network.runtime.model.eb.impl.SystemEntityRoutingInfoImpl
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getSystemEntityRoutingInfo()
		 * @generated
		 */
		EClass SYSTEM_ENTITY_ROUTING_INFO = eINSTANCE.getSystemEntityRoutingInfo();

		/**
		 * The meta object literal for the '<em><b>Event Broker ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYSTEM_ENTITY_ROUTING_INFO__EVENT_BROKER_ID = eINSTANCE
				.getSystemEntityRoutingInfo_EventBrokerID();

		/**
		 * The meta object literal for the '<em><b>System Entity ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYSTEM_ENTITY_ROUTING_INFO__SYSTEM_ENTITY_ID = eINSTANCE
				.getSystemEntityRoutingInfo_SystemEntityID();

		/**
		 * The meta object literal for the '<em><b>Channel ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SYSTEM_ENTITY_ROUTING_INFO__CHANNEL_ID = eINSTANCE
				.getSystemEntityRoutingInfo_ChannelID();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl <em>Logical Physical Routing</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.network.runtime.model.eb.impl.LogicalPhysicalRoutingImpl
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getLogicalPhysicalRouting()
		 * @generated
		 */
		EClass LOGICAL_PHYSICAL_ROUTING = eINSTANCE.getLogicalPhysicalRouting();

		/**
		 * The meta object literal for the '<em><b>Logical System Entity Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOGICAL_PHYSICAL_ROUTING__LOGICAL_SYSTEM_ENTITY_ID = eINSTANCE
				.getLogicalPhysicalRouting_LogicalSystemEntityId();

		/**
		 * The meta object literal for the '<em><b>Physical System Entity Id List</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LOGICAL_PHYSICAL_ROUTING__PHYSICAL_SYSTEM_ENTITY_ID_LIST = eINSTANCE
				.getLogicalPhysicalRouting_PhysicalSystemEntityIdList();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl <em>Event Broker Routing Info</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EventBrokerRoutingInfoImpl
		 * @see com.dravera.pas.network.runtime.model.eb.impl.EbPackageImpl#getEventBrokerRoutingInfo()
		 * @generated
		 */
		EClass EVENT_BROKER_ROUTING_INFO = eINSTANCE.getEventBrokerRoutingInfo();

		/**
		 * The meta object literal for the '<em><b>Event Broker ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID = eINSTANCE
				.getEventBrokerRoutingInfo_EventBrokerID();

		/**
		 * The meta object literal for the '<em><b>Network Manager ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID = eINSTANCE
				.getEventBrokerRoutingInfo_NetworkManagerID();

		/**
		 * The meta object literal for the '<em><b>Channel ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute EVENT_BROKER_ROUTING_INFO__CHANNEL_ID = eINSTANCE
				.getEventBrokerRoutingInfo_ChannelID();

	}

} //EbPackage
