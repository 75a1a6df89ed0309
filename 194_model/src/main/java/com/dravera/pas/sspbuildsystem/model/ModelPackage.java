package com.dravera.pas.sspbuildsystem.model;

import com.dravera.pas.sspbuildsystem.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the runtime model of the build system: the classifier ids
 * (0 to 25 for the classes, as {@link com.dravera.pas.sspbuildsystem.model.util.ModelSwitch} uses them, then the enums)
 * and, per class, the feature ids, inherited features first.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>NetworkRuntime</em>}' class.
	 * @generated
	 */
	int NETWORK_RUNTIME = 0;

	int NETWORK_RUNTIME__BASE_CYCLE_TIME = 0;

	int NETWORK_RUNTIME__DEVICES = 1;

	int NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST = 2;

	int NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME = 3;

	int NETWORK_RUNTIME__PROJECT_BUILD_TIME = 4;

	int NETWORK_RUNTIME__PROJECT_FS_CHECKSUM = 5;

	int NETWORK_RUNTIME__SNP_VERSION = 6;

	int NETWORK_RUNTIME__WAIT_TIME = 7;

	/**
	 * The number of structural features of the '<em>NetworkRuntime</em>' class.
	 * @generated
	 */
	int NETWORK_RUNTIME_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>PilzDevice</em>}' class.
	 * @generated
	 */
	int PILZ_DEVICE = 1;

	int PILZ_DEVICE__DEVICE_NAME = 0;

	int PILZ_DEVICE__NUMBER_OF_CHANNELS = 1;

	int PILZ_DEVICE__PRODUCT_TYPE = 2;

	int PILZ_DEVICE__IP_ADDRESS = 3;

	int PILZ_DEVICE__SAFE_ID = 4;

	int PILZ_DEVICE__DEVICE_MANAGER = 5;

	int PILZ_DEVICE__EVENT_BROKER = 6;

	int PILZ_DEVICE__DATA_BROKER = 7;

	int PILZ_DEVICE__SYSTEM_ENTITIES = 8;

	int PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES = 9;

	int PILZ_DEVICE__PARENT_NETWORK_RUNTIME = 10;

	int PILZ_DEVICE__DIAGNOSTIC_RT_ID = 11;

	int PILZ_DEVICE__PROJECT_SERVER_ID = 12;

	int PILZ_DEVICE__TOOL_RUNNING = 13;

	int PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS = 14;

	int PILZ_DEVICE__MAXIMAL_CYCLE_TIME = 15;

	int PILZ_DEVICE__MINIMAL_CYCLE_TIME = 16;

	int PILZ_DEVICE__DEVICE_CYCLE_TIME = 17;

	int PILZ_DEVICE__SNTP_CONFIGURATION = 18;

	int PILZ_DEVICE__DEVICE_ORDER_NUMBER = 19;

	int PILZ_DEVICE__PRODUCT_CLASS_TYPE = 20;

	int PILZ_DEVICE__FIRMWARE_INFORMATION = 21;

	int PILZ_DEVICE__BIND_TO_SD_CARD = 22;

	int PILZ_DEVICE__OPC_SERVER_TYPE = 23;

	int PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE = 24;

	/**
	 * The number of structural features of the '<em>PilzDevice</em>' class.
	 * @generated
	 */
	int PILZ_DEVICE_FEATURE_COUNT = 25;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystemEntity</em>}' class.
	 * @generated
	 */
	int ISYSTEM_ENTITY = 2;

	int ISYSTEM_ENTITY__ENTITY_NAME = 0;

	int ISYSTEM_ENTITY__INSTANCE_NAME = 1;

	int ISYSTEM_ENTITY__LOGICAL_ID = 2;

	int ISYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	int ISYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int ISYSTEM_ENTITY__PARENT_DEVICE = 5;

	int ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int ISYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int ISYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int ISYSTEM_ENTITY__SERVICES = 10;

	int ISYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The number of structural features of the '<em>ISystemEntity</em>' class.
	 * @generated
	 */
	int ISYSTEM_ENTITY_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>DeviceApplication</em>}' class.
	 * @generated
	 */
	int DEVICE_APPLICATION = 3;

	int DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME = 0;

	int DEVICE_APPLICATION__CHANNEL_INFORMATION = 1;

	/**
	 * The number of structural features of the '<em>DeviceApplication</em>' class.
	 * @generated
	 */
	int DEVICE_APPLICATION_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>ChannelInformation</em>}' class.
	 * @generated
	 */
	int CHANNEL_INFORMATION = 4;

	int CHANNEL_INFORMATION__CHANNEL_ID = 0;

	int CHANNEL_INFORMATION__PHYSICAL_ID = 1;

	int CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID = 2;

	/**
	 * The number of structural features of the '<em>ChannelInformation</em>' class.
	 * @generated
	 */
	int CHANNEL_INFORMATION_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSPSystemEntity</em>}' class.
	 * @generated
	 */
	int SSP_SYSTEM_ENTITY = 5;

	int SSP_SYSTEM_ENTITY__ENTITY_NAME = 0;

	int SSP_SYSTEM_ENTITY__INSTANCE_NAME = 1;

	int SSP_SYSTEM_ENTITY__LOGICAL_ID = 2;

	int SSP_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	int SSP_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int SSP_SYSTEM_ENTITY__PARENT_DEVICE = 5;

	int SSP_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int SSP_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int SSP_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int SSP_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int SSP_SYSTEM_ENTITY__SERVICES = 10;

	int SSP_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	int SSP_SYSTEM_ENTITY__TASKS = 12;

	int SSP_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

	int SSP_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

	int SSP_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

	int SSP_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

	/**
	 * The number of structural features of the '<em>SSPSystemEntity</em>' class.
	 * @generated
	 */
	int SSP_SYSTEM_ENTITY_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}' class.
	 * @generated
	 */
	int TASK = 6;

	int TASK__TASK_NAME = 0;

	int TASK__CONSUMPTIONS = 1;

	int TASK__PRODUCTIONS = 2;

	int TASK__PARENT_ENTITY = 3;

	int TASK__FIXED_CYCLE_TIME = 4;

	int TASK__CYCLE_TIME = 5;

	int TASK__MINIMAL_CYCLE_TIME = 6;

	int TASK__MAXIMAL_CYCLE_TIME = 7;

	int TASK__TASK_ID = 8;

	int TASK__TASK_PRIORITY = 9;

	int TASK__FSST = 10;

	int TASK__OVERSAMPLING_RATE = 11;

	/**
	 * The number of structural features of the '<em>Task</em>' class.
	 * @generated
	 */
	int TASK_FEATURE_COUNT = 12;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}' class.
	 * @generated
	 */
	int CONSUMPTION = 7;

	int CONSUMPTION__PARENT_TASKS = 0;

	int CONSUMPTION__DEPENDENTS = 1;

	int CONSUMPTION__DEPENDEES = 2;

	int CONSUMPTION__ELEMENTS = 3;

	int CONSUMPTION__FSST = 4;

	int CONSUMPTION__SCHEDULING_PARTICIPANT = 5;

	int CONSUMPTION__GLOBAL_NODE = 6;

	int CONSUMPTION__CYCLE_MULTIPLIER = 7;

	int CONSUMPTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	int CONSUMPTION__MAX_CYCLE_MULTIPLIER = 9;

	int CONSUMPTION__MIN_CYCLE_MUTIPLIER = 10;

	int CONSUMPTION__CONSUMPTION_NAME = 11;

	int CONSUMPTION__GRACE_TIME = 12;

	/**
	 * The number of structural features of the '<em>Consumption</em>' class.
	 * @generated
	 */
	int CONSUMPTION_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}' class.
	 * @generated
	 */
	int PRODUCTION = 8;

	int PRODUCTION__PARENT_TASKS = 0;

	int PRODUCTION__DEPENDENTS = 1;

	int PRODUCTION__DEPENDEES = 2;

	int PRODUCTION__ELEMENTS = 3;

	int PRODUCTION__FSST = 4;

	int PRODUCTION__SCHEDULING_PARTICIPANT = 5;

	int PRODUCTION__GLOBAL_NODE = 6;

	int PRODUCTION__CYCLE_MULTIPLIER = 7;

	int PRODUCTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	int PRODUCTION__MAX_CYCLE_MULTIPLIER = 9;

	int PRODUCTION__MIN_CYCLE_MUTIPLIER = 10;

	int PRODUCTION__PRODUCTION_NAME = 11;

	int PRODUCTION__VALID_TIME = 12;

	int PRODUCTION__CONSISTENCY_RANGE_NAME = 13;

	/**
	 * The number of structural features of the '<em>Production</em>' class.
	 * @generated
	 */
	int PRODUCTION_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}' class.
	 * @generated
	 */
	int ELEMENT = 9;

	int ELEMENT__ELEMENT_NAME = 0;

	int ELEMENT__TYPE = 1;

	int ELEMENT__INDEX = 2;

	int ELEMENT__FSST = 3;

	int ELEMENT__ELEMENT_IM_VARIABLE = 4;

	int ELEMENT__ELEMENT_CONNECTION_STRATEGY = 5;

	int ELEMENT__PARENT_DATA_FLOW_NODE = 6;

	int ELEMENT__VALID_BIT = 7;

	int ELEMENT__INVALIDITY_REACTION = 8;

	int ELEMENT__OFFSET = 9;

	int ELEMENT__BITOFFSET = 10;

	int ELEMENT__DEFINES_OFFSET = 11;

	int ELEMENT__LOGICAL_ADDRESS = 12;

	int ELEMENT__VALID_EXTENSION_FOR = 13;

	int ELEMENT__VALID_EXTENSION = 14;

	int ELEMENT__PART_OF_AGREE = 15;

	int ELEMENT__NUMBER_OF_ELEMENTS = 16;

	/**
	 * The number of structural features of the '<em>Element</em>' class.
	 * @generated
	 */
	int ELEMENT_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}' class.
	 * @generated
	 */
	int IENTITY = 10;

	int IENTITY__ENTITY_NAME = 0;

	int IENTITY__INSTANCE_NAME = 1;

	int IENTITY__LOGICAL_ID = 2;

	int IENTITY__SYSTEM_ENTITY_TYPE = 3;

	int IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int IENTITY__PARENT_DEVICE = 5;

	int IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int IENTITY__SERVICES = 10;

	/**
	 * The number of structural features of the '<em>IEntity</em>' class.
	 * @generated
	 */
	int IENTITY_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFWEntity</em>}' class.
	 * @generated
	 */
	int ISFW_ENTITY = 11;

	int ISFW_ENTITY__ENTITY_NAME = 0;

	int ISFW_ENTITY__INSTANCE_NAME = 1;

	int ISFW_ENTITY__LOGICAL_ID = 2;

	int ISFW_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	int ISFW_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int ISFW_ENTITY__PARENT_DEVICE = 5;

	int ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int ISFW_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int ISFW_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int ISFW_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int ISFW_ENTITY__SERVICES = 10;

	int ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME = 11;

	int ISFW_ENTITY__CHANNEL_INFORMATION = 12;

	/**
	 * The number of structural features of the '<em>ISFWEntity</em>' class.
	 * @generated
	 */
	int ISFW_ENTITY_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>DataFlowNode</em>}' class.
	 * @generated
	 */
	int DATA_FLOW_NODE = 12;

	int DATA_FLOW_NODE__PARENT_TASKS = 0;

	int DATA_FLOW_NODE__DEPENDENTS = 1;

	int DATA_FLOW_NODE__DEPENDEES = 2;

	int DATA_FLOW_NODE__ELEMENTS = 3;

	int DATA_FLOW_NODE__FSST = 4;

	int DATA_FLOW_NODE__SCHEDULING_PARTICIPANT = 5;

	int DATA_FLOW_NODE__GLOBAL_NODE = 6;

	int DATA_FLOW_NODE__CYCLE_MULTIPLIER = 7;

	int DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

	int DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER = 9;

	int DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER = 10;

	/**
	 * The number of structural features of the '<em>DataFlowNode</em>' class.
	 * @generated
	 */
	int DATA_FLOW_NODE_FEATURE_COUNT = 11;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>SntpConfiguration</em>}' class.
	 * @generated
	 */
	int SNTP_CONFIGURATION = 13;

	int SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = 0;

	int SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = 1;

	int SNTP_CONFIGURATION__SNTP_CLIENT_PORT = 2;

	int SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = 3;

	/**
	 * The number of structural features of the '<em>SntpConfiguration</em>' class.
	 * @generated
	 */
	int SNTP_CONFIGURATION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElementConnectionStrategy</em>}' class.
	 * @generated
	 */
	int IELEMENT_CONNECTION_STRATEGY = 14;

	int IELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = 0;

	int IELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = 1;

	/**
	 * The number of structural features of the '<em>IElementConnectionStrategy</em>' class.
	 * @generated
	 */
	int IELEMENT_CONNECTION_STRATEGY_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>DefaultElementConnectionStrategy</em>}' class.
	 * @generated
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY = 15;

	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = 0;

	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = 1;

	int DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = 2;

	/**
	 * The number of structural features of the '<em>DefaultElementConnectionStrategy</em>' class.
	 * @generated
	 */
	int DEFAULT_ELEMENT_CONNECTION_STRATEGY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntimeElementVisitor</em>}' class.
	 * @generated
	 */
	int IRUNTIME_ELEMENT_VISITOR = 16;

	/**
	 * The number of structural features of the '<em>IRuntimeElementVisitor</em>' class.
	 * @generated
	 */
	int IRUNTIME_ELEMENT_VISITOR_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSPEndPointSystemEntity</em>}' class.
	 * @generated
	 */
	int SSP_END_POINT_SYSTEM_ENTITY = 17;

	int SSP_END_POINT_SYSTEM_ENTITY__ENTITY_NAME = 0;

	int SSP_END_POINT_SYSTEM_ENTITY__INSTANCE_NAME = 1;

	int SSP_END_POINT_SYSTEM_ENTITY__LOGICAL_ID = 2;

	int SSP_END_POINT_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	int SSP_END_POINT_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int SSP_END_POINT_SYSTEM_ENTITY__PARENT_DEVICE = 5;

	int SSP_END_POINT_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int SSP_END_POINT_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int SSP_END_POINT_SYSTEM_ENTITY__SERVICES = 10;

	int SSP_END_POINT_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	int SSP_END_POINT_SYSTEM_ENTITY__TASKS = 12;

	int SSP_END_POINT_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

	int SSP_END_POINT_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

	int SSP_END_POINT_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

	int SSP_END_POINT_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

	int SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY = 17;

	/**
	 * The number of structural features of the '<em>SSPEndPointSystemEntity</em>' class.
	 * @generated
	 */
	int SSP_END_POINT_SYSTEM_ENTITY_FEATURE_COUNT = 18;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedulingStrategy</em>}' class.
	 * @generated
	 */
	int ISCHEDULING_STRATEGY = 18;

	/**
	 * The number of structural features of the '<em>ISchedulingStrategy</em>' class.
	 * @generated
	 */
	int ISCHEDULING_STRATEGY_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntimeService</em>}' class.
	 * @generated
	 */
	int IRUNTIME_SERVICE = 19;

	/**
	 * The number of structural features of the '<em>IRuntimeService</em>' class.
	 * @generated
	 */
	int IRUNTIME_SERVICE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNSService</em>}' class.
	 * @generated
	 */
	int ILNS_SERVICE = 20;

	int ILNS_SERVICE__CONFIG_ID = 0;

	/**
	 * The number of structural features of the '<em>ILNSService</em>' class.
	 * @generated
	 */
	int ILNS_SERVICE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>PilzRTFirmwareInformation</em>}' class.
	 * @generated
	 */
	int PILZ_RT_FIRMWARE_INFORMATION = 21;

	int PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION = 0;

	int PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER = 1;

	int PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER = 2;

	int PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE = 3;

	int PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER = 4;

	/**
	 * The number of structural features of the '<em>PilzRTFirmwareInformation</em>' class.
	 * @generated
	 */
	int PILZ_RT_FIRMWARE_INFORMATION_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>DocumentDistributionList</em>}' class.
	 * @generated
	 */
	int DOCUMENT_DISTRIBUTION_LIST = 22;

	int DOCUMENT_DISTRIBUTION_LIST__STEPS = 0;

	/**
	 * The number of structural features of the '<em>DocumentDistributionList</em>' class.
	 * @generated
	 */
	int DOCUMENT_DISTRIBUTION_LIST_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDLStep</em>}' class.
	 * @generated
	 */
	int DDL_STEP = 23;

	int DDL_STEP__DEVICES = 0;

	/**
	 * The number of structural features of the '<em>DDLStep</em>' class.
	 * @generated
	 */
	int DDL_STEP_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>UdpRuntimeService</em>}' class.
	 * @generated
	 */
	int UDP_RUNTIME_SERVICE = 24;

	/**
	 * The number of structural features of the '<em>UdpRuntimeService</em>' class.
	 * @generated
	 */
	int UDP_RUNTIME_SERVICE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>TaskUdpInformation</em>}' class.
	 * @generated
	 */
	int TASK_UDP_INFORMATION = 25;

	int TASK_UDP_INFORMATION__TASK_NAME = 0;

	int TASK_UDP_INFORMATION__TASK_ID = 1;

	int TASK_UDP_INFORMATION__CYCLE_TIME = 2;

	int TASK_UDP_INFORMATION__IS_FS = 3;

	int TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE = 4;

	int TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE = 5;

	int TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS = 6;

	int TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS = 7;

	/**
	 * The number of structural features of the '<em>TaskUdpInformation</em>' class.
	 * @generated
	 */
	int TASK_UDP_INFORMATION_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.Fsst <em>Fsst</em>}' enum.
	 * @generated
	 */
	int FSST = 26;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.SystemEntityType <em>SystemEntityType</em>}' enum.
	 * @generated
	 */
	int SYSTEM_ENTITY_TYPE = 27;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.InvalidityReaction <em>InvalidityReaction</em>}' enum.
	 * @generated
	 */
	int INVALIDITY_REACTION = 28;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.NetworkRuntime <em>NetworkRuntime</em>}'.
	 * @generated
	 */
	EClass getNetworkRuntime();

	EAttribute getNetworkRuntime_BaseCycleTime();

	EReference getNetworkRuntime_Devices();

	EReference getNetworkRuntime_DocumentDistributionList();

	EAttribute getNetworkRuntime_SystemCycleTickTime();

	EAttribute getNetworkRuntime_ProjectBuildTime();

	EAttribute getNetworkRuntime_ProjectFSChecksum();

	EAttribute getNetworkRuntime_SnpVersion();

	EAttribute getNetworkRuntime_WaitTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.PilzDevice <em>PilzDevice</em>}'.
	 * @generated
	 */
	EClass getPilzDevice();

	EAttribute getPilzDevice_DeviceName();

	EAttribute getPilzDevice_NumberOfChannels();

	EAttribute getPilzDevice_ProductType();

	EAttribute getPilzDevice_IpAddress();

	EAttribute getPilzDevice_SafeID();

	EReference getPilzDevice_DeviceManager();

	EReference getPilzDevice_EventBroker();

	EReference getPilzDevice_DataBroker();

	EReference getPilzDevice_SystemEntities();

	EReference getPilzDevice_SystemFrameWorkEntities();

	EReference getPilzDevice_ParentNetworkRuntime();

	EAttribute getPilzDevice_DiagnosticRtId();

	EAttribute getPilzDevice_ProjectServerId();

	EAttribute getPilzDevice_ToolRunning();

	EAttribute getPilzDevice_EngineeringDefinitionExists();

	EAttribute getPilzDevice_MaximalCycleTime();

	EAttribute getPilzDevice_MinimalCycleTime();

	EAttribute getPilzDevice_DeviceCycleTime();

	EReference getPilzDevice_SntpConfiguration();

	EAttribute getPilzDevice_DeviceOrderNumber();

	EAttribute getPilzDevice_ProductClassType();

	EReference getPilzDevice_FirmwareInformation();

	EAttribute getPilzDevice_BindToSdCard();

	EAttribute getPilzDevice_OpcServerType();

	EAttribute getPilzDevice_OpcArrayAccessType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystemEntity</em>}'.
	 * @generated
	 */
	EClass getISystemEntity();

	EReference getISystemEntity_DeviceApplication();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DeviceApplication <em>DeviceApplication</em>}'.
	 * @generated
	 */
	EClass getDeviceApplication();

	EAttribute getDeviceApplication_DeviceApplicationDocumentName();

	EReference getDeviceApplication_ChannelInformation();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ChannelInformation <em>ChannelInformation</em>}'.
	 * @generated
	 */
	EClass getChannelInformation();

	EAttribute getChannelInformation_ChannelId();

	EAttribute getChannelInformation_PhysicalId();

	EAttribute getChannelInformation_DeviceApplicationTypeId();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSPSystemEntity</em>}'.
	 * @generated
	 */
	EClass getSSPSystemEntity();

	EReference getSSPSystemEntity_Tasks();

	EAttribute getSSPSystemEntity_StMinCycleTime();

	EAttribute getSSPSystemEntity_StMaxCycleTime();

	EAttribute getSSPSystemEntity_FsMinCycleTime();

	EAttribute getSSPSystemEntity_FsMaxCycleTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Task <em>Task</em>}'.
	 * @generated
	 */
	EClass getTask();

	EAttribute getTask_TaskName();

	EReference getTask_Consumptions();

	EReference getTask_Productions();

	EReference getTask_ParentEntity();

	EAttribute getTask_FixedCycleTime();

	EAttribute getTask_CycleTime();

	EAttribute getTask_MinimalCycleTime();

	EAttribute getTask_MaximalCycleTime();

	EAttribute getTask_TaskId();

	EAttribute getTask_TaskPriority();

	EAttribute getTask_Fsst();

	EAttribute getTask_OversamplingRate();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}'.
	 * @generated
	 */
	EClass getConsumption();

	EAttribute getConsumption_ConsumptionName();

	EAttribute getConsumption_GraceTime();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}'.
	 * @generated
	 */
	EClass getProduction();

	EAttribute getProduction_ProductionName();

	EAttribute getProduction_ValidTime();

	EAttribute getProduction_ConsistencyRangeName();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.Element <em>Element</em>}'.
	 * @generated
	 */
	EClass getElement();

	EAttribute getElement_ElementName();

	EAttribute getElement_Type();

	EAttribute getElement_Index();

	EAttribute getElement_Fsst();

	EReference getElement_ElementIMVariable();

	EReference getElement_ElementConnectionStrategy();

	EReference getElement_ParentDataFlowNode();

	EReference getElement_ValidBit();

	EAttribute getElement_InvalidityReaction();

	EAttribute getElement_Offset();

	EAttribute getElement_Bitoffset();

	EAttribute getElement_DefinesOffset();

	EAttribute getElement_LogicalAddress();

	EReference getElement_ValidExtensionFor();

	EReference getElement_ValidExtension();

	EAttribute getElement_PartOfAgree();

	EAttribute getElement_NumberOfElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
	 * @generated
	 */
	EClass getIEntity();

	EAttribute getIEntity_EntityName();

	EAttribute getIEntity_InstanceName();

	EAttribute getIEntity_LogicalId();

	EAttribute getIEntity_SystemEntityType();

	EAttribute getIEntity_NumberOfChannelsEntityRunsOn();

	EReference getIEntity_ParentDevice();

	EAttribute getIEntity_ElementOfDeviceManagerBootupGroup();

	EAttribute getIEntity_DeviceManagerBootupGroupOrdering();

	EAttribute getIEntity_ElementOfDeviceManagerCommunicationsGroup();

	EAttribute getIEntity_DeviceManagerCommunicationsGroupOrdering();

	EReference getIEntity_Services();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISFWEntity <em>ISFWEntity</em>}'.
	 * @generated
	 */
	EClass getISFWEntity();

	EAttribute getISFWEntity_ConfigurationDocumentName();

	EReference getISFWEntity_ChannelInformation();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>DataFlowNode</em>}'.
	 * @generated
	 */
	EClass getDataFlowNode();

	EReference getDataFlowNode_ParentTasks();

	EReference getDataFlowNode_Dependents();

	EReference getDataFlowNode_Dependees();

	EReference getDataFlowNode_Elements();

	EAttribute getDataFlowNode_Fsst();

	EAttribute getDataFlowNode_SchedulingParticipant();

	EAttribute getDataFlowNode_GlobalNode();

	EAttribute getDataFlowNode_CycleMultiplier();

	EAttribute getDataFlowNode_AutoCalcCycleTimeEnabled();

	EAttribute getDataFlowNode_MaxCycleMultiplier();

	EAttribute getDataFlowNode_MinCycleMutiplier();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SntpConfiguration <em>SntpConfiguration</em>}'.
	 * @generated
	 */
	EClass getSntpConfiguration();

	EAttribute getSntpConfiguration_SntpClientEnabled();

	EAttribute getSntpConfiguration_SntpClientIpv4Address();

	EAttribute getSntpConfiguration_SntpClientPort();

	EAttribute getSntpConfiguration_SntpServerEnabled();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy <em>IElementConnectionStrategy</em>}'.
	 * @generated
	 */
	EClass getIElementConnectionStrategy();

	EReference getIElementConnectionStrategy_SourceElement();

	EReference getIElementConnectionStrategy_TargetElements();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DefaultElementConnectionStrategy <em>DefaultElementConnectionStrategy</em>}'.
	 * @generated
	 */
	EClass getDefaultElementConnectionStrategy();

	EAttribute getDefaultElementConnectionStrategy_ElementsBeenFound();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntimeElementVisitor</em>}'.
	 * @generated
	 */
	EClass getIRuntimeElementVisitor();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSPEndPointSystemEntity</em>}'.
	 * @generated
	 */
	EClass getSSPEndPointSystemEntity();

	EReference getSSPEndPointSystemEntity_SchedulingStrategy();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy <em>ISchedulingStrategy</em>}'.
	 * @generated
	 */
	EClass getISchedulingStrategy();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeService <em>IRuntimeService</em>}'.
	 * @generated
	 */
	EClass getIRuntimeService();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ILNSService <em>ILNSService</em>}'.
	 * @generated
	 */
	EClass getILNSService();

	EAttribute getILNSService_ConfigID();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation <em>PilzRTFirmwareInformation</em>}'.
	 * @generated
	 */
	EClass getPilzRTFirmwareInformation();

	EAttribute getPilzRTFirmwareInformation_FirwareVersion();

	EAttribute getPilzRTFirmwareInformation_ReleaseCycleNumber();

	EAttribute getPilzRTFirmwareInformation_BugFixNumber();

	EAttribute getPilzRTFirmwareInformation_IntegrationSlice();

	EAttribute getPilzRTFirmwareInformation_BuildNumber();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DocumentDistributionList <em>DocumentDistributionList</em>}'.
	 * @generated
	 */
	EClass getDocumentDistributionList();

	EReference getDocumentDistributionList_Steps();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.DDLStep <em>DDLStep</em>}'.
	 * @generated
	 */
	EClass getDDLStep();

	EReference getDDLStep_Devices();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.UdpRuntimeService <em>UdpRuntimeService</em>}'.
	 * @generated
	 */
	EClass getUdpRuntimeService();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.TaskUdpInformation <em>TaskUdpInformation</em>}'.
	 * @generated
	 */
	EClass getTaskUdpInformation();

	EAttribute getTaskUdpInformation_TaskName();

	EAttribute getTaskUdpInformation_TaskId();

	EAttribute getTaskUdpInformation_CycleTime();

	EAttribute getTaskUdpInformation_IsFS();

	EAttribute getTaskUdpInformation_SendEffectiveBufferSize();

	EAttribute getTaskUdpInformation_ReceiveEffectiveBufferSize();

	EAttribute getTaskUdpInformation_Production1131LogicalAddress();

	EAttribute getTaskUdpInformation_Consumption1131LogicalAddress();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.Fsst <em>Fsst</em>}'.
	 * @generated
	 */
	EEnum getFsst();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.SystemEntityType <em>SystemEntityType</em>}'.
	 * @generated
	 */
	EEnum getSystemEntityType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.sspbuildsystem.model.InvalidityReaction <em>InvalidityReaction</em>}'.
	 * @generated
	 */
	EEnum getInvalidityReaction();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class, each feature of
	 * each class and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		EClass NETWORK_RUNTIME = eINSTANCE.getNetworkRuntime();

		EAttribute NETWORK_RUNTIME__BASE_CYCLE_TIME = eINSTANCE.getNetworkRuntime_BaseCycleTime();

		EReference NETWORK_RUNTIME__DEVICES = eINSTANCE.getNetworkRuntime_Devices();

		EReference NETWORK_RUNTIME__DOCUMENT_DISTRIBUTION_LIST = eINSTANCE.getNetworkRuntime_DocumentDistributionList();

		EAttribute NETWORK_RUNTIME__SYSTEM_CYCLE_TICK_TIME = eINSTANCE.getNetworkRuntime_SystemCycleTickTime();

		EAttribute NETWORK_RUNTIME__PROJECT_BUILD_TIME = eINSTANCE.getNetworkRuntime_ProjectBuildTime();

		EAttribute NETWORK_RUNTIME__PROJECT_FS_CHECKSUM = eINSTANCE.getNetworkRuntime_ProjectFSChecksum();

		EAttribute NETWORK_RUNTIME__SNP_VERSION = eINSTANCE.getNetworkRuntime_SnpVersion();

		EAttribute NETWORK_RUNTIME__WAIT_TIME = eINSTANCE.getNetworkRuntime_WaitTime();

		EClass PILZ_DEVICE = eINSTANCE.getPilzDevice();

		EAttribute PILZ_DEVICE__DEVICE_NAME = eINSTANCE.getPilzDevice_DeviceName();

		EAttribute PILZ_DEVICE__NUMBER_OF_CHANNELS = eINSTANCE.getPilzDevice_NumberOfChannels();

		EAttribute PILZ_DEVICE__PRODUCT_TYPE = eINSTANCE.getPilzDevice_ProductType();

		EAttribute PILZ_DEVICE__IP_ADDRESS = eINSTANCE.getPilzDevice_IpAddress();

		EAttribute PILZ_DEVICE__SAFE_ID = eINSTANCE.getPilzDevice_SafeID();

		EReference PILZ_DEVICE__DEVICE_MANAGER = eINSTANCE.getPilzDevice_DeviceManager();

		EReference PILZ_DEVICE__EVENT_BROKER = eINSTANCE.getPilzDevice_EventBroker();

		EReference PILZ_DEVICE__DATA_BROKER = eINSTANCE.getPilzDevice_DataBroker();

		EReference PILZ_DEVICE__SYSTEM_ENTITIES = eINSTANCE.getPilzDevice_SystemEntities();

		EReference PILZ_DEVICE__SYSTEM_FRAME_WORK_ENTITIES = eINSTANCE.getPilzDevice_SystemFrameWorkEntities();

		EReference PILZ_DEVICE__PARENT_NETWORK_RUNTIME = eINSTANCE.getPilzDevice_ParentNetworkRuntime();

		EAttribute PILZ_DEVICE__DIAGNOSTIC_RT_ID = eINSTANCE.getPilzDevice_DiagnosticRtId();

		EAttribute PILZ_DEVICE__PROJECT_SERVER_ID = eINSTANCE.getPilzDevice_ProjectServerId();

		EAttribute PILZ_DEVICE__TOOL_RUNNING = eINSTANCE.getPilzDevice_ToolRunning();

		EAttribute PILZ_DEVICE__ENGINEERING_DEFINITION_EXISTS = eINSTANCE.getPilzDevice_EngineeringDefinitionExists();

		EAttribute PILZ_DEVICE__MAXIMAL_CYCLE_TIME = eINSTANCE.getPilzDevice_MaximalCycleTime();

		EAttribute PILZ_DEVICE__MINIMAL_CYCLE_TIME = eINSTANCE.getPilzDevice_MinimalCycleTime();

		EAttribute PILZ_DEVICE__DEVICE_CYCLE_TIME = eINSTANCE.getPilzDevice_DeviceCycleTime();

		EReference PILZ_DEVICE__SNTP_CONFIGURATION = eINSTANCE.getPilzDevice_SntpConfiguration();

		EAttribute PILZ_DEVICE__DEVICE_ORDER_NUMBER = eINSTANCE.getPilzDevice_DeviceOrderNumber();

		EAttribute PILZ_DEVICE__PRODUCT_CLASS_TYPE = eINSTANCE.getPilzDevice_ProductClassType();

		EReference PILZ_DEVICE__FIRMWARE_INFORMATION = eINSTANCE.getPilzDevice_FirmwareInformation();

		EAttribute PILZ_DEVICE__BIND_TO_SD_CARD = eINSTANCE.getPilzDevice_BindToSdCard();

		EAttribute PILZ_DEVICE__OPC_SERVER_TYPE = eINSTANCE.getPilzDevice_OpcServerType();

		EAttribute PILZ_DEVICE__OPC_ARRAY_ACCESS_TYPE = eINSTANCE.getPilzDevice_OpcArrayAccessType();

		EClass ISYSTEM_ENTITY = eINSTANCE.getISystemEntity();

		EReference ISYSTEM_ENTITY__DEVICE_APPLICATION = eINSTANCE.getISystemEntity_DeviceApplication();

		EClass DEVICE_APPLICATION = eINSTANCE.getDeviceApplication();

		EAttribute DEVICE_APPLICATION__DEVICE_APPLICATION_DOCUMENT_NAME = eINSTANCE.getDeviceApplication_DeviceApplicationDocumentName();

		EReference DEVICE_APPLICATION__CHANNEL_INFORMATION = eINSTANCE.getDeviceApplication_ChannelInformation();

		EClass CHANNEL_INFORMATION = eINSTANCE.getChannelInformation();

		EAttribute CHANNEL_INFORMATION__CHANNEL_ID = eINSTANCE.getChannelInformation_ChannelId();

		EAttribute CHANNEL_INFORMATION__PHYSICAL_ID = eINSTANCE.getChannelInformation_PhysicalId();

		EAttribute CHANNEL_INFORMATION__DEVICE_APPLICATION_TYPE_ID = eINSTANCE.getChannelInformation_DeviceApplicationTypeId();

		EClass SSP_SYSTEM_ENTITY = eINSTANCE.getSSPSystemEntity();

		EReference SSP_SYSTEM_ENTITY__TASKS = eINSTANCE.getSSPSystemEntity_Tasks();

		EAttribute SSP_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_StMinCycleTime();

		EAttribute SSP_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_StMaxCycleTime();

		EAttribute SSP_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_FsMinCycleTime();

		EAttribute SSP_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = eINSTANCE.getSSPSystemEntity_FsMaxCycleTime();

		EClass TASK = eINSTANCE.getTask();

		EAttribute TASK__TASK_NAME = eINSTANCE.getTask_TaskName();

		EReference TASK__CONSUMPTIONS = eINSTANCE.getTask_Consumptions();

		EReference TASK__PRODUCTIONS = eINSTANCE.getTask_Productions();

		EReference TASK__PARENT_ENTITY = eINSTANCE.getTask_ParentEntity();

		EAttribute TASK__FIXED_CYCLE_TIME = eINSTANCE.getTask_FixedCycleTime();

		EAttribute TASK__CYCLE_TIME = eINSTANCE.getTask_CycleTime();

		EAttribute TASK__MINIMAL_CYCLE_TIME = eINSTANCE.getTask_MinimalCycleTime();

		EAttribute TASK__MAXIMAL_CYCLE_TIME = eINSTANCE.getTask_MaximalCycleTime();

		EAttribute TASK__TASK_ID = eINSTANCE.getTask_TaskId();

		EAttribute TASK__TASK_PRIORITY = eINSTANCE.getTask_TaskPriority();

		EAttribute TASK__FSST = eINSTANCE.getTask_Fsst();

		EAttribute TASK__OVERSAMPLING_RATE = eINSTANCE.getTask_OversamplingRate();

		EClass CONSUMPTION = eINSTANCE.getConsumption();

		EAttribute CONSUMPTION__CONSUMPTION_NAME = eINSTANCE.getConsumption_ConsumptionName();

		EAttribute CONSUMPTION__GRACE_TIME = eINSTANCE.getConsumption_GraceTime();

		EClass PRODUCTION = eINSTANCE.getProduction();

		EAttribute PRODUCTION__PRODUCTION_NAME = eINSTANCE.getProduction_ProductionName();

		EAttribute PRODUCTION__VALID_TIME = eINSTANCE.getProduction_ValidTime();

		EAttribute PRODUCTION__CONSISTENCY_RANGE_NAME = eINSTANCE.getProduction_ConsistencyRangeName();

		EClass ELEMENT = eINSTANCE.getElement();

		EAttribute ELEMENT__ELEMENT_NAME = eINSTANCE.getElement_ElementName();

		EAttribute ELEMENT__TYPE = eINSTANCE.getElement_Type();

		EAttribute ELEMENT__INDEX = eINSTANCE.getElement_Index();

		EAttribute ELEMENT__FSST = eINSTANCE.getElement_Fsst();

		EReference ELEMENT__ELEMENT_IM_VARIABLE = eINSTANCE.getElement_ElementIMVariable();

		EReference ELEMENT__ELEMENT_CONNECTION_STRATEGY = eINSTANCE.getElement_ElementConnectionStrategy();

		EReference ELEMENT__PARENT_DATA_FLOW_NODE = eINSTANCE.getElement_ParentDataFlowNode();

		EReference ELEMENT__VALID_BIT = eINSTANCE.getElement_ValidBit();

		EAttribute ELEMENT__INVALIDITY_REACTION = eINSTANCE.getElement_InvalidityReaction();

		EAttribute ELEMENT__OFFSET = eINSTANCE.getElement_Offset();

		EAttribute ELEMENT__BITOFFSET = eINSTANCE.getElement_Bitoffset();

		EAttribute ELEMENT__DEFINES_OFFSET = eINSTANCE.getElement_DefinesOffset();

		EAttribute ELEMENT__LOGICAL_ADDRESS = eINSTANCE.getElement_LogicalAddress();

		EReference ELEMENT__VALID_EXTENSION_FOR = eINSTANCE.getElement_ValidExtensionFor();

		EReference ELEMENT__VALID_EXTENSION = eINSTANCE.getElement_ValidExtension();

		EAttribute ELEMENT__PART_OF_AGREE = eINSTANCE.getElement_PartOfAgree();

		EAttribute ELEMENT__NUMBER_OF_ELEMENTS = eINSTANCE.getElement_NumberOfElements();

		EClass IENTITY = eINSTANCE.getIEntity();

		EAttribute IENTITY__ENTITY_NAME = eINSTANCE.getIEntity_EntityName();

		EAttribute IENTITY__INSTANCE_NAME = eINSTANCE.getIEntity_InstanceName();

		EAttribute IENTITY__LOGICAL_ID = eINSTANCE.getIEntity_LogicalId();

		EAttribute IENTITY__SYSTEM_ENTITY_TYPE = eINSTANCE.getIEntity_SystemEntityType();

		EAttribute IENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = eINSTANCE.getIEntity_NumberOfChannelsEntityRunsOn();

		EReference IENTITY__PARENT_DEVICE = eINSTANCE.getIEntity_ParentDevice();

		EAttribute IENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = eINSTANCE.getIEntity_ElementOfDeviceManagerBootupGroup();

		EAttribute IENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = eINSTANCE.getIEntity_DeviceManagerBootupGroupOrdering();

		EAttribute IENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = eINSTANCE.getIEntity_ElementOfDeviceManagerCommunicationsGroup();

		EAttribute IENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = eINSTANCE.getIEntity_DeviceManagerCommunicationsGroupOrdering();

		EReference IENTITY__SERVICES = eINSTANCE.getIEntity_Services();

		EClass ISFW_ENTITY = eINSTANCE.getISFWEntity();

		EAttribute ISFW_ENTITY__CONFIGURATION_DOCUMENT_NAME = eINSTANCE.getISFWEntity_ConfigurationDocumentName();

		EReference ISFW_ENTITY__CHANNEL_INFORMATION = eINSTANCE.getISFWEntity_ChannelInformation();

		EClass DATA_FLOW_NODE = eINSTANCE.getDataFlowNode();

		EReference DATA_FLOW_NODE__PARENT_TASKS = eINSTANCE.getDataFlowNode_ParentTasks();

		EReference DATA_FLOW_NODE__DEPENDENTS = eINSTANCE.getDataFlowNode_Dependents();

		EReference DATA_FLOW_NODE__DEPENDEES = eINSTANCE.getDataFlowNode_Dependees();

		EReference DATA_FLOW_NODE__ELEMENTS = eINSTANCE.getDataFlowNode_Elements();

		EAttribute DATA_FLOW_NODE__FSST = eINSTANCE.getDataFlowNode_Fsst();

		EAttribute DATA_FLOW_NODE__SCHEDULING_PARTICIPANT = eINSTANCE.getDataFlowNode_SchedulingParticipant();

		EAttribute DATA_FLOW_NODE__GLOBAL_NODE = eINSTANCE.getDataFlowNode_GlobalNode();

		EAttribute DATA_FLOW_NODE__CYCLE_MULTIPLIER = eINSTANCE.getDataFlowNode_CycleMultiplier();

		EAttribute DATA_FLOW_NODE__AUTO_CALC_CYCLE_TIME_ENABLED = eINSTANCE.getDataFlowNode_AutoCalcCycleTimeEnabled();

		EAttribute DATA_FLOW_NODE__MAX_CYCLE_MULTIPLIER = eINSTANCE.getDataFlowNode_MaxCycleMultiplier();

		EAttribute DATA_FLOW_NODE__MIN_CYCLE_MUTIPLIER = eINSTANCE.getDataFlowNode_MinCycleMutiplier();

		EClass SNTP_CONFIGURATION = eINSTANCE.getSntpConfiguration();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = eINSTANCE.getSntpConfiguration_SntpClientEnabled();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = eINSTANCE.getSntpConfiguration_SntpClientIpv4Address();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_PORT = eINSTANCE.getSntpConfiguration_SntpClientPort();

		EAttribute SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = eINSTANCE.getSntpConfiguration_SntpServerEnabled();

		EClass IELEMENT_CONNECTION_STRATEGY = eINSTANCE.getIElementConnectionStrategy();

		EReference IELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = eINSTANCE.getIElementConnectionStrategy_SourceElement();

		EReference IELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = eINSTANCE.getIElementConnectionStrategy_TargetElements();

		EClass DEFAULT_ELEMENT_CONNECTION_STRATEGY = eINSTANCE.getDefaultElementConnectionStrategy();

		EAttribute DEFAULT_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = eINSTANCE.getDefaultElementConnectionStrategy_ElementsBeenFound();

		EClass IRUNTIME_ELEMENT_VISITOR = eINSTANCE.getIRuntimeElementVisitor();

		EClass SSP_END_POINT_SYSTEM_ENTITY = eINSTANCE.getSSPEndPointSystemEntity();

		EReference SSP_END_POINT_SYSTEM_ENTITY__SCHEDULING_STRATEGY = eINSTANCE.getSSPEndPointSystemEntity_SchedulingStrategy();

		EClass ISCHEDULING_STRATEGY = eINSTANCE.getISchedulingStrategy();

		EClass IRUNTIME_SERVICE = eINSTANCE.getIRuntimeService();

		EClass ILNS_SERVICE = eINSTANCE.getILNSService();

		EAttribute ILNS_SERVICE__CONFIG_ID = eINSTANCE.getILNSService_ConfigID();

		EClass PILZ_RT_FIRMWARE_INFORMATION = eINSTANCE.getPilzRTFirmwareInformation();

		EAttribute PILZ_RT_FIRMWARE_INFORMATION__FIRWARE_VERSION = eINSTANCE.getPilzRTFirmwareInformation_FirwareVersion();

		EAttribute PILZ_RT_FIRMWARE_INFORMATION__RELEASE_CYCLE_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_ReleaseCycleNumber();

		EAttribute PILZ_RT_FIRMWARE_INFORMATION__BUG_FIX_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_BugFixNumber();

		EAttribute PILZ_RT_FIRMWARE_INFORMATION__INTEGRATION_SLICE = eINSTANCE.getPilzRTFirmwareInformation_IntegrationSlice();

		EAttribute PILZ_RT_FIRMWARE_INFORMATION__BUILD_NUMBER = eINSTANCE.getPilzRTFirmwareInformation_BuildNumber();

		EClass DOCUMENT_DISTRIBUTION_LIST = eINSTANCE.getDocumentDistributionList();

		EReference DOCUMENT_DISTRIBUTION_LIST__STEPS = eINSTANCE.getDocumentDistributionList_Steps();

		EClass DDL_STEP = eINSTANCE.getDDLStep();

		EReference DDL_STEP__DEVICES = eINSTANCE.getDDLStep_Devices();

		EClass UDP_RUNTIME_SERVICE = eINSTANCE.getUdpRuntimeService();

		EClass TASK_UDP_INFORMATION = eINSTANCE.getTaskUdpInformation();

		EAttribute TASK_UDP_INFORMATION__TASK_NAME = eINSTANCE.getTaskUdpInformation_TaskName();

		EAttribute TASK_UDP_INFORMATION__TASK_ID = eINSTANCE.getTaskUdpInformation_TaskId();

		EAttribute TASK_UDP_INFORMATION__CYCLE_TIME = eINSTANCE.getTaskUdpInformation_CycleTime();

		EAttribute TASK_UDP_INFORMATION__IS_FS = eINSTANCE.getTaskUdpInformation_IsFS();

		EAttribute TASK_UDP_INFORMATION__SEND_EFFECTIVE_BUFFER_SIZE = eINSTANCE.getTaskUdpInformation_SendEffectiveBufferSize();

		EAttribute TASK_UDP_INFORMATION__RECEIVE_EFFECTIVE_BUFFER_SIZE = eINSTANCE.getTaskUdpInformation_ReceiveEffectiveBufferSize();

		EAttribute TASK_UDP_INFORMATION__PRODUCTION1131_LOGICAL_ADDRESS = eINSTANCE.getTaskUdpInformation_Production1131LogicalAddress();

		EAttribute TASK_UDP_INFORMATION__CONSUMPTION1131_LOGICAL_ADDRESS = eINSTANCE.getTaskUdpInformation_Consumption1131LogicalAddress();

		EEnum FSST = eINSTANCE.getFsst();

		EEnum SYSTEM_ENTITY_TYPE = eINSTANCE.getSystemEntityType();

		EEnum INVALIDITY_REACTION = eINSTANCE.getInvalidityReaction();

	}

} //ModelPackage
