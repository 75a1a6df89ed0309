/*
 * Describes the networkmanager metamodel to Eclipse EMF. It names the package and its namespace,
 * gives every model class a class id from 0 to 20, and gives each class numbered feature ids plus
 * a feature count. It also declares accessors that return the EClass, EAttribute and EReference
 * metaobjects. The shared instance comes from NetworkmanagerPackageImpl.init() the first time
 * eINSTANCE is read, and the nested Literals interface copies selected metaobjects out of that
 * instance, so other code can name model elements either by int id or by metaobject.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.network.runtime.model.networkmanager.impl.NetworkmanagerPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extending EPackage keeps the generic EPackage lookups available, while the methods below give
 * direct, named access to each class and feature metaobject.
 */
public interface NetworkmanagerPackage extends EPackage {
	/**
	 * Like every String and int constant in this interface, this is a compile-time constant, so
	 * javac inlines it and reading it never runs NetworkmanagerPackageImpl.init().
	 */
	String eNAME = "networkmanager";

	/**
	 * Namespace URI that identifies this metamodel in EMF. Serialized models refer to their
	 * classes through it, so changing the string changes how existing documents are matched to
	 * this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0";

	/**
	 * Prefix that goes with eNS_URI when EMF writes a namespace declaration; here it equals the
	 * Java package name.
	 */
	String eNS_PREFIX = "com.dravera.pas.network.runtime.model.networkmanager";

	/**
	 * This is the only non-constant field of the outer interface, so its first read, whether
	 * direct or through Literals, is what initializes the interface and runs
	 * NetworkmanagerPackageImpl.init(). Every later read sees the same final object.
	 */
	NetworkmanagerPackage eINSTANCE = NetworkmanagerPackageImpl.init();

	/**
	 * Class ids run from 0 to 20 in declaration order. Feature ids restart at 0 inside each class
	 * and give positions in that class's feature list, and each _FEATURE_COUNT is one past the
	 * class's last id.
	 */
	int NETWORK_MANAGER_SYSTEM_ENTITY = 0;

	/**
	 * This class numbers its features differently from most: it starts with ENTITY_NAME,
	 * INSTANCE_NAME and LOGICAL_ID rather than the ID, CHILDREN, OBJECT_TYPE block that nineteen
	 * of the twenty-one classes share.
	 */
	int NETWORK_MANAGER_SYSTEM_ENTITY__ENTITY_NAME = 0;

	int NETWORK_MANAGER_SYSTEM_ENTITY__INSTANCE_NAME = 1;

	int NETWORK_MANAGER_SYSTEM_ENTITY__LOGICAL_ID = 2;

	int NETWORK_MANAGER_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	int NETWORK_MANAGER_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	int NETWORK_MANAGER_SYSTEM_ENTITY__PARENT_DEVICE = 5;

	int NETWORK_MANAGER_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	int NETWORK_MANAGER_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	int NETWORK_MANAGER_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	int NETWORK_MANAGER_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	int NETWORK_MANAGER_SYSTEM_ENTITY__SERVICES = 10;

	int NETWORK_MANAGER_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

	int NETWORK_MANAGER_SYSTEM_ENTITY__TASKS = 12;

	int NETWORK_MANAGER_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

	int NETWORK_MANAGER_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

	int NETWORK_MANAGER_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

	int NETWORK_MANAGER_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

	/**
	 * Only ids 17 and 18 of this class have metaobject getters in this interface; ids 0 to 16 are
	 * numbered here but have no accessor.
	 */
	int NETWORK_MANAGER_SYSTEM_ENTITY__NETWORK_COMMON_CONFIGURATION = 17;

	int NETWORK_MANAGER_SYSTEM_ENTITY__SCHEDULING_STRATEGY = 18;

	/**
	 * Nineteen features, ids 0 through 18. Appending a feature gives id 19 and a count of 20,
	 * while inserting one earlier shifts every later id by one.
	 */
	int NETWORK_MANAGER_SYSTEM_ENTITY_FEATURE_COUNT = 19;

	int NETWORK_COMMON_CONFIGURATION = 1;

	/**
	 * Ids 0 to 5 (ID, CHILDREN, OBJECT_TYPE, NAME, CREATION_DATE, LAST_MODIFICATION_DATE) have the
	 * same names and numbers in every class from here through EVENT_ROUTE except
	 * NETWORK_ELEMENT_CONNECTION_STRATEGY, so class-specific features begin at 6. No accessor is
	 * declared for these six.
	 */
	int NETWORK_COMMON_CONFIGURATION__ID = 0;

	int NETWORK_COMMON_CONFIGURATION__CHILDREN = 1;

	int NETWORK_COMMON_CONFIGURATION__OBJECT_TYPE = 2;

	int NETWORK_COMMON_CONFIGURATION__NAME = 3;

	int NETWORK_COMMON_CONFIGURATION__CREATION_DATE = 4;

	int NETWORK_COMMON_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * Links the two branches of the model: id 6 refers to the standard configuration (class 2) and
	 * id 7 to the fail-safe configuration (class 9). Both getters return EReference.
	 */
	int NETWORK_COMMON_CONFIGURATION__NETWORK_STANDARD_CONFIGURATION = 6;

	int NETWORK_COMMON_CONFIGURATION__NETWORK_FAIL_SAFE_CONFIGURATION = 7;

	int NETWORK_COMMON_CONFIGURATION_FEATURE_COUNT = 8;

	int NETWORK_STANDARD_CONFIGURATION = 2;

	int NETWORK_STANDARD_CONFIGURATION__ID = 0;

	int NETWORK_STANDARD_CONFIGURATION__CHILDREN = 1;

	int NETWORK_STANDARD_CONFIGURATION__OBJECT_TYPE = 2;

	int NETWORK_STANDARD_CONFIGURATION__NAME = 3;

	int NETWORK_STANDARD_CONFIGURATION__CREATION_DATE = 4;

	int NETWORK_STANDARD_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * Three references, to the PDO configuration, the event routing and the standard communication
	 * framework interface, matching the three EReference getters declared for this class.
	 */
	int NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION = 6;

	int NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING = 7;

	int NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE = 8;

	int NETWORK_STANDARD_CONFIGURATION_FEATURE_COUNT = 9;

	int PDO_CONFIGURATION = 3;

	int PDO_CONFIGURATION__ID = 0;

	int PDO_CONFIGURATION__CHILDREN = 1;

	int PDO_CONFIGURATION__OBJECT_TYPE = 2;

	int PDO_CONFIGURATION__NAME = 3;

	int PDO_CONFIGURATION__CREATION_DATE = 4;

	int PDO_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * The tx list comes first at 6 and the rx list at 7. Their accessors keep the lowercase
	 * spelling St_tx_pdo_list and St_rx_pdo_list.
	 */
	int PDO_CONFIGURATION__ST_TX_PDO_LIST = 6;

	int PDO_CONFIGURATION__ST_RX_PDO_LIST = 7;

	int PDO_CONFIGURATION_FEATURE_COUNT = 8;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE = 4;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__ID = 0;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__CHILDREN = 1;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__OBJECT_TYPE = 2;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__NAME = 3;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__CREATION_DATE = 4;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__LAST_MODIFICATION_DATE = 5;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__PRODUCTION_LIST = 6;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__CONSUMPTION_LIST = 7;

	/**
	 * TIME_OUT_TOLERANCE is the only attribute of this class. The production and consumption lists
	 * are references, which is why their getters return EReference and this one returns
	 * EAttribute.
	 */
	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__TIME_OUT_TOLERANCE = 8;

	int STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE_FEATURE_COUNT = 9;

	/**
	 * TRANSMIT_PDO and RECEIVE_PDO hold feature lists that later classes repeat id for id. TX_PDO
	 * and TX_SPDO copy ids 0 to 8 of TRANSMIT_PDO, RX_PDO and RX_SPDO copy ids 0 to 12 of
	 * RECEIVE_PDO, and each then appends its own.
	 */
	int TRANSMIT_PDO = 5;

	int TRANSMIT_PDO__ID = 0;

	int TRANSMIT_PDO__CHILDREN = 1;

	int TRANSMIT_PDO__OBJECT_TYPE = 2;

	int TRANSMIT_PDO__NAME = 3;

	int TRANSMIT_PDO__CREATION_DATE = 4;

	int TRANSMIT_PDO__LAST_MODIFICATION_DATE = 5;

	int TRANSMIT_PDO__PID = 6;

	int TRANSMIT_PDO__CONSUMPTION_ID = 7;

	int TRANSMIT_PDO__IS_EXTERNAL = 8;

	/**
	 * Nine features, ids 0 to 8. TX_PDO reuses all nine and adds PDO_NUMBER at 9, which gives
	 * TX_PDO_FEATURE_COUNT 10.
	 */
	int TRANSMIT_PDO_FEATURE_COUNT = 9;

	int RECEIVE_PDO = 6;

	int RECEIVE_PDO__ID = 0;

	int RECEIVE_PDO__CHILDREN = 1;

	int RECEIVE_PDO__OBJECT_TYPE = 2;

	int RECEIVE_PDO__NAME = 3;

	int RECEIVE_PDO__CREATION_DATE = 4;

	int RECEIVE_PDO__LAST_MODIFICATION_DATE = 5;

	/**
	 * The receive side starts its own features with IP_ADDRESS at 6, so PID is 7 here but 6 in
	 * TRANSMIT_PDO. Code that maps ids between the two directions cannot use one number for both.
	 */
	int RECEIVE_PDO__IP_ADDRESS = 6;

	int RECEIVE_PDO__PID = 7;

	int RECEIVE_PDO__PRODUCTION_ID = 8;

	/**
	 * SENDER_CONSUMPTION_ID at 9 is an attribute and SENDER_CONSUMPTION at 10 is a reference, as
	 * their accessor return types show. RX_PDO and RX_SPDO repeat both at the same ids, so
	 * renumbering here must be mirrored there.
	 */
	int RECEIVE_PDO__SENDER_CONSUMPTION_ID = 9;

	int RECEIVE_PDO__SENDER_CONSUMPTION = 10;

	int RECEIVE_PDO__IS_EXTERNAL = 11;

	int RECEIVE_PDO__TIME_OUT_MULTIPLIER = 12;

	int RECEIVE_PDO_FEATURE_COUNT = 13;

	int TX_PDO = 7;

	int TX_PDO__ID = 0;

	int TX_PDO__CHILDREN = 1;

	int TX_PDO__OBJECT_TYPE = 2;

	int TX_PDO__NAME = 3;

	int TX_PDO__CREATION_DATE = 4;

	int TX_PDO__LAST_MODIFICATION_DATE = 5;

	int TX_PDO__PID = 6;

	int TX_PDO__CONSUMPTION_ID = 7;

	int TX_PDO__IS_EXTERNAL = 8;

	/**
	 * PDO_NUMBER is the only feature TX_PDO adds, and getTx_PDO_PdoNumber is its only feature
	 * accessor here. The nine ids before it mirror TRANSMIT_PDO name for name.
	 */
	int TX_PDO__PDO_NUMBER = 9;

	int TX_PDO_FEATURE_COUNT = 10;

	int RX_PDO = 8;

	int RX_PDO__ID = 0;

	int RX_PDO__CHILDREN = 1;

	int RX_PDO__OBJECT_TYPE = 2;

	int RX_PDO__NAME = 3;

	int RX_PDO__CREATION_DATE = 4;

	int RX_PDO__LAST_MODIFICATION_DATE = 5;

	int RX_PDO__IP_ADDRESS = 6;

	int RX_PDO__PID = 7;

	int RX_PDO__PRODUCTION_ID = 8;

	int RX_PDO__SENDER_CONSUMPTION_ID = 9;

	int RX_PDO__SENDER_CONSUMPTION = 10;

	int RX_PDO__IS_EXTERNAL = 11;

	int RX_PDO__TIME_OUT_MULTIPLIER = 12;

	/**
	 * Same pattern on the receive side: thirteen ids mirrored from RECEIVE_PDO, then PDO_NUMBER at
	 * 13, so 13 + 1 gives a count of 14.
	 */
	int RX_PDO__PDO_NUMBER = 13;

	int RX_PDO_FEATURE_COUNT = 14;

	/**
	 * The fail-safe branch parallels the standard one with three references: the communication
	 * framework interface, the SPDO configuration and the safe heartbeat configuration.
	 */
	int NETWORK_FAIL_SAFE_CONFIGURATION = 9;

	int NETWORK_FAIL_SAFE_CONFIGURATION__ID = 0;

	int NETWORK_FAIL_SAFE_CONFIGURATION__CHILDREN = 1;

	int NETWORK_FAIL_SAFE_CONFIGURATION__OBJECT_TYPE = 2;

	int NETWORK_FAIL_SAFE_CONFIGURATION__NAME = 3;

	int NETWORK_FAIL_SAFE_CONFIGURATION__CREATION_DATE = 4;

	int NETWORK_FAIL_SAFE_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	int NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE = 6;

	int NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION = 7;

	int NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION = 8;

	int NETWORK_FAIL_SAFE_CONFIGURATION_FEATURE_COUNT = 9;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE = 10;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__ID = 0;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__CHILDREN = 1;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__OBJECT_TYPE = 2;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__NAME = 3;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__CREATION_DATE = 4;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__LAST_MODIFICATION_DATE = 5;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__PRODUCTION_LIST = 6;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__CONSUMPTION_LIST = 7;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__TIME_OUT_TOLERANCE = 8;

	/**
	 * Ids 0 to 8 line up name for name with STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE.
	 * NUMBER_OF_RESENDS at 9 is the extra attribute, so the count is 10 instead of 9.
	 */
	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__NUMBER_OF_RESENDS = 9;

	int FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE_FEATURE_COUNT = 10;

	int SPDO_CONFIGURATION = 11;

	int SPDO_CONFIGURATION__ID = 0;

	int SPDO_CONFIGURATION__CHILDREN = 1;

	int SPDO_CONFIGURATION__OBJECT_TYPE = 2;

	int SPDO_CONFIGURATION__NAME = 3;

	int SPDO_CONFIGURATION__CREATION_DATE = 4;

	int SPDO_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * The order is reversed relative to PDO_CONFIGURATION: here the rx list is id 6 and the tx
	 * list is id 7.
	 */
	int SPDO_CONFIGURATION__FS_RX_SPDO_LIST = 6;

	int SPDO_CONFIGURATION__FS_TX_SPDO_LIST = 7;

	int SPDO_CONFIGURATION_FEATURE_COUNT = 8;

	int TX_SPDO = 12;

	int TX_SPDO__ID = 0;

	int TX_SPDO__CHILDREN = 1;

	int TX_SPDO__OBJECT_TYPE = 2;

	int TX_SPDO__NAME = 3;

	int TX_SPDO__CREATION_DATE = 4;

	int TX_SPDO__LAST_MODIFICATION_DATE = 5;

	int TX_SPDO__PID = 6;

	int TX_SPDO__CONSUMPTION_ID = 7;

	int TX_SPDO__IS_EXTERNAL = 8;

	/**
	 * Follows the TX_PDO layout, with SPDO_NUMBER in place of PDO_NUMBER at id 9.
	 */
	int TX_SPDO__SPDO_NUMBER = 9;

	int TX_SPDO_FEATURE_COUNT = 10;

	int RX_SPDO = 13;

	int RX_SPDO__ID = 0;

	int RX_SPDO__CHILDREN = 1;

	int RX_SPDO__OBJECT_TYPE = 2;

	int RX_SPDO__NAME = 3;

	int RX_SPDO__CREATION_DATE = 4;

	int RX_SPDO__LAST_MODIFICATION_DATE = 5;

	int RX_SPDO__IP_ADDRESS = 6;

	int RX_SPDO__PID = 7;

	int RX_SPDO__PRODUCTION_ID = 8;

	int RX_SPDO__SENDER_CONSUMPTION_ID = 9;

	int RX_SPDO__SENDER_CONSUMPTION = 10;

	int RX_SPDO__IS_EXTERNAL = 11;

	int RX_SPDO__TIME_OUT_MULTIPLIER = 12;

	int RX_SPDO__SPDO_NUMBER = 13;

	/**
	 * Adds two features after the thirteen receive ids, SPDO_NUMBER at 13 and PRODUCER_SID at 14,
	 * so 13 + 2 gives RX_SPDO_FEATURE_COUNT 15.
	 */
	int RX_SPDO__PRODUCER_SID = 14;

	int RX_SPDO_FEATURE_COUNT = 15;

	int SAFE_HEARTBEAT_CONFIGURATION = 14;

	int SAFE_HEARTBEAT_CONFIGURATION__ID = 0;

	int SAFE_HEARTBEAT_CONFIGURATION__CHILDREN = 1;

	int SAFE_HEARTBEAT_CONFIGURATION__OBJECT_TYPE = 2;

	int SAFE_HEARTBEAT_CONFIGURATION__NAME = 3;

	int SAFE_HEARTBEAT_CONFIGURATION__CREATION_DATE = 4;

	int SAFE_HEARTBEAT_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * Three references (consumer list at 6, expected response list at 7, producer configuration at
	 * 8) come before the single attribute TIMER_TOLERANCE at 9.
	 */
	int SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST = 6;

	int SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST = 7;

	int SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION = 8;

	int SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE = 9;

	int SAFE_HEARTBEAT_CONFIGURATION_FEATURE_COUNT = 10;

	int SAFE_HEARTBEAT_CONSUMER = 15;

	int SAFE_HEARTBEAT_CONSUMER__ID = 0;

	int SAFE_HEARTBEAT_CONSUMER__CHILDREN = 1;

	int SAFE_HEARTBEAT_CONSUMER__OBJECT_TYPE = 2;

	int SAFE_HEARTBEAT_CONSUMER__NAME = 3;

	int SAFE_HEARTBEAT_CONSUMER__CREATION_DATE = 4;

	int SAFE_HEARTBEAT_CONSUMER__LAST_MODIFICATION_DATE = 5;

	/**
	 * All seven class-specific features of the consumer, ids 6 to 12, are attributes with their
	 * own getters. SHB_PACKET_NUMBER and RESPONSE_PID also appear in EXPECTED_RESPONSE, but at ids
	 * 6 and 8 there versus 6 and 11 here.
	 */
	int SAFE_HEARTBEAT_CONSUMER__SHB_PACKET_NUMBER = 6;

	int SAFE_HEARTBEAT_CONSUMER__PRODUCER_SID = 7;

	int SAFE_HEARTBEAT_CONSUMER__SHB_PID = 8;

	int SAFE_HEARTBEAT_CONSUMER__IP_ADDRESS = 9;

	int SAFE_HEARTBEAT_CONSUMER__TIMEOUT = 10;

	int SAFE_HEARTBEAT_CONSUMER__RESPONSE_PID = 11;

	int SAFE_HEARTBEAT_CONSUMER__IS_EXTERNAL = 12;

	int SAFE_HEARTBEAT_CONSUMER_FEATURE_COUNT = 13;

	int EXPECTED_RESPONSE = 16;

	int EXPECTED_RESPONSE__ID = 0;

	int EXPECTED_RESPONSE__CHILDREN = 1;

	int EXPECTED_RESPONSE__OBJECT_TYPE = 2;

	int EXPECTED_RESPONSE__NAME = 3;

	int EXPECTED_RESPONSE__CREATION_DATE = 4;

	int EXPECTED_RESPONSE__LAST_MODIFICATION_DATE = 5;

	/**
	 * Five attributes at ids 6 to 10, for a count of 11.
	 */
	int EXPECTED_RESPONSE__SHB_PACKET_NUMBER = 6;

	int EXPECTED_RESPONSE__MAXIMUM_DELAY = 7;

	int EXPECTED_RESPONSE__RESPONSE_PID = 8;

	int EXPECTED_RESPONSE__RESPONSE_SENDER_SID = 9;

	int EXPECTED_RESPONSE__SENDER_IP_ADDRESS = 10;

	int EXPECTED_RESPONSE_FEATURE_COUNT = 11;

	int SHB_PRODUCER_CONFIGURATION = 17;

	int SHB_PRODUCER_CONFIGURATION__ID = 0;

	int SHB_PRODUCER_CONFIGURATION__CHILDREN = 1;

	int SHB_PRODUCER_CONFIGURATION__OBJECT_TYPE = 2;

	int SHB_PRODUCER_CONFIGURATION__NAME = 3;

	int SHB_PRODUCER_CONFIGURATION__CREATION_DATE = 4;

	int SHB_PRODUCER_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * PID at 6 and CYCLE_MULTIPLIER at 7 are the producer configuration's only own features, both
	 * attributes.
	 */
	int SHB_PRODUCER_CONFIGURATION__PID = 6;

	int SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER = 7;

	int SHB_PRODUCER_CONFIGURATION_FEATURE_COUNT = 8;

	/**
	 * This class lacks the shared six-feature prefix. Its ids start with SOURCE_ELEMENT at 0,
	 * TARGET_ELEMENTS at 1 and ELEMENTS_BEEN_FOUND at 2, and only the last has an accessor
	 * declared in this interface.
	 */
	int NETWORK_ELEMENT_CONNECTION_STRATEGY = 18;

	int NETWORK_ELEMENT_CONNECTION_STRATEGY__SOURCE_ELEMENT = 0;

	int NETWORK_ELEMENT_CONNECTION_STRATEGY__TARGET_ELEMENTS = 1;

	int NETWORK_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = 2;

	int NETWORK_ELEMENT_CONNECTION_STRATEGY_FEATURE_COUNT = 3;

	int EVENT_ROUTING = 19;

	int EVENT_ROUTING__ID = 0;

	int EVENT_ROUTING__CHILDREN = 1;

	int EVENT_ROUTING__OBJECT_TYPE = 2;

	int EVENT_ROUTING__NAME = 3;

	int EVENT_ROUTING__CREATION_DATE = 4;

	int EVENT_ROUTING__LAST_MODIFICATION_DATE = 5;

	/**
	 * EVENT_ROUTE_LIST is the class's only own feature, so the count is 6 + 1 = 7.
	 */
	int EVENT_ROUTING__EVENT_ROUTE_LIST = 6;

	int EVENT_ROUTING_FEATURE_COUNT = 7;

	int EVENT_ROUTE = 20;

	int EVENT_ROUTE__ID = 0;

	int EVENT_ROUTE__CHILDREN = 1;

	int EVENT_ROUTE__OBJECT_TYPE = 2;

	int EVENT_ROUTE__NAME = 3;

	int EVENT_ROUTE__CREATION_DATE = 4;

	int EVENT_ROUTE__LAST_MODIFICATION_DATE = 5;

	/**
	 * EVENT_BROKER_ID at 6 and IP_ADDRESS at 7 are both attributes. IP_ADDRESS has a different id
	 * here than in RECEIVE_PDO (6) or SAFE_HEARTBEAT_CONSUMER (9).
	 */
	int EVENT_ROUTE__EVENT_BROKER_ID = 6;

	int EVENT_ROUTE__IP_ADDRESS = 7;

	int EVENT_ROUTE_FEATURE_COUNT = 8;

	/**
	 * The accessors come in groups: one EClass getter per class, then getters for that class's own
	 * features, typed EReference or EAttribute by kind. Names join class and feature with an
	 * underscore and keep the class's spelling, as in getPDO_Configuration and getTx_PDO.
	 */
	EClass getNetworkManagerSystemEntity();

	EReference getNetworkManagerSystemEntity_NetworkCommonConfiguration();

	EReference getNetworkManagerSystemEntity_SchedulingStrategy();

	EClass getNetworkCommonConfiguration();

	EReference getNetworkCommonConfiguration_NetworkStandardConfiguration();

	EReference getNetworkCommonConfiguration_NetworkFailSafeConfiguration();

	EClass getNetworkStandardConfiguration();

	EReference getNetworkStandardConfiguration_Pdo_Configuration();

	EReference getNetworkStandardConfiguration_EventRouting();

	EReference getNetworkStandardConfiguration_StandardCommunicationFrameworkInterface();

	EClass getPDO_Configuration();

	EReference getPDO_Configuration_St_tx_pdo_list();

	EReference getPDO_Configuration_St_rx_pdo_list();

	EClass getStandardCommunicationFrameworkInterface();

	EReference getStandardCommunicationFrameworkInterface_ProductionList();

	EReference getStandardCommunicationFrameworkInterface_ConsumptionList();

	EAttribute getStandardCommunicationFrameworkInterface_TimeOutTolerance();

	EClass getTransmitPDO();

	EAttribute getTransmitPDO_Pid();

	EAttribute getTransmitPDO_ConsumptionID();

	EAttribute getTransmitPDO_IsExternal();

	EClass getReceivePDO();

	EAttribute getReceivePDO_IpAddress();

	EAttribute getReceivePDO_Pid();

	EAttribute getReceivePDO_ProductionID();

	EAttribute getReceivePDO_SenderConsumptionID();

	/**
	 * The one EReference among this class's otherwise EAttribute accessors.
	 */
	EReference getReceivePDO_SenderConsumption();

	EAttribute getReceivePDO_IsExternal();

	EAttribute getReceivePDO_TimeOutMultiplier();

	EClass getTx_PDO();

	EAttribute getTx_PDO_PdoNumber();

	EClass getRx_PDO();

	EAttribute getRx_PDO_PdoNumber();

	EClass getNetworkFailSafeConfiguration();

	EReference getNetworkFailSafeConfiguration_FailSafeCommunicationFrameworkInterface();

	EReference getNetworkFailSafeConfiguration_Spdo_Configuration();

	EReference getNetworkFailSafeConfiguration_SafeHeartbeatConfiguration();

	EClass getFailSafeCommunicationFrameworkInterface();

	EReference getFailSafeCommunicationFrameworkInterface_ProductionList();

	EReference getFailSafeCommunicationFrameworkInterface_ConsumptionList();

	EAttribute getFailSafeCommunicationFrameworkInterface_TimeOutTolerance();

	EAttribute getFailSafeCommunicationFrameworkInterface_NumberOfResends();

	EClass getSPDO_Configuration();

	EReference getSPDO_Configuration_Fs_rx_spdo_list();

	EReference getSPDO_Configuration_Fs_tx_spdo_list();

	EClass getTxSPDO();

	EAttribute getTxSPDO_SpdoNumber();

	EClass getRxSPDO();

	EAttribute getRxSPDO_SpdoNumber();

	EAttribute getRxSPDO_ProducerSid();

	EClass getSafeHeartbeatConfiguration();

	EReference getSafeHeartbeatConfiguration_SafeHeartbeatConsumerList();

	EReference getSafeHeartbeatConfiguration_ExpectedResponseList();

	EReference getSafeHeartbeatConfiguration_ShbProducerConfiguration();

	EAttribute getSafeHeartbeatConfiguration_TimerTolerance();

	EClass getSafeHeartbeatConsumer();

	EAttribute getSafeHeartbeatConsumer_ShbPacketNumber();

	EAttribute getSafeHeartbeatConsumer_ProducerSid();

	EAttribute getSafeHeartbeatConsumer_ShbPid();

	EAttribute getSafeHeartbeatConsumer_IpAddress();

	EAttribute getSafeHeartbeatConsumer_Timeout();

	EAttribute getSafeHeartbeatConsumer_ResponsePid();

	EAttribute getSafeHeartbeatConsumer_IsExternal();

	EClass getExpectedResponse();

	EAttribute getExpectedResponse_ShbPacketNumber();

	EAttribute getExpectedResponse_MaximumDelay();

	EAttribute getExpectedResponse_ResponsePid();

	EAttribute getExpectedResponse_ResponseSenderSid();

	EAttribute getExpectedResponse_SenderIpAddress();

	EClass getSHB_ProducerConfiguration();

	EAttribute getSHB_ProducerConfiguration_Pid();

	EAttribute getSHB_ProducerConfiguration_CycleMultiplier();

	EClass getNetworkElementConnectionStrategy();

	EAttribute getNetworkElementConnectionStrategy_ElementsBeenFound();

	EClass getEventRouting();

	EReference getEventRouting_EventRouteList();

	EClass getEventRoute();

	EAttribute getEventRoute_EventBrokerID();

	EAttribute getEventRoute_IpAddress();

	/**
	 * Returns the factory paired with this package; this interface itself only describes classes
	 * and features.
	 */
	NetworkmanagerFactory getNetworkmanagerFactory();

	/**
	 * Each constant is read from eINSTANCE once, when Literals is first initialized, so touching
	 * any literal first forces package initialization. Afterwards each literal is the same object
	 * its getter returned at that moment, for example Literals.TX_PDO and getTx_PDO().
	 */
	interface Literals {
		/**
		 * Only metaobjects that have a getter in the outer interface appear here. Ids without
		 * getters, such as ENTITY_NAME or SOURCE_ELEMENT, have no literal.
		 */
		EClass NETWORK_MANAGER_SYSTEM_ENTITY = eINSTANCE.getNetworkManagerSystemEntity();

		EReference NETWORK_MANAGER_SYSTEM_ENTITY__NETWORK_COMMON_CONFIGURATION = eINSTANCE.getNetworkManagerSystemEntity_NetworkCommonConfiguration();

		EReference NETWORK_MANAGER_SYSTEM_ENTITY__SCHEDULING_STRATEGY = eINSTANCE.getNetworkManagerSystemEntity_SchedulingStrategy();

		EClass NETWORK_COMMON_CONFIGURATION = eINSTANCE.getNetworkCommonConfiguration();

		EReference NETWORK_COMMON_CONFIGURATION__NETWORK_STANDARD_CONFIGURATION = eINSTANCE.getNetworkCommonConfiguration_NetworkStandardConfiguration();

		EReference NETWORK_COMMON_CONFIGURATION__NETWORK_FAIL_SAFE_CONFIGURATION = eINSTANCE.getNetworkCommonConfiguration_NetworkFailSafeConfiguration();

		EClass NETWORK_STANDARD_CONFIGURATION = eINSTANCE.getNetworkStandardConfiguration();

		EReference NETWORK_STANDARD_CONFIGURATION__PDO_CONFIGURATION = eINSTANCE.getNetworkStandardConfiguration_Pdo_Configuration();

		EReference NETWORK_STANDARD_CONFIGURATION__EVENT_ROUTING = eINSTANCE.getNetworkStandardConfiguration_EventRouting();

		EReference NETWORK_STANDARD_CONFIGURATION__STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE = eINSTANCE.getNetworkStandardConfiguration_StandardCommunicationFrameworkInterface();

		EClass PDO_CONFIGURATION = eINSTANCE.getPDO_Configuration();

		EReference PDO_CONFIGURATION__ST_TX_PDO_LIST = eINSTANCE.getPDO_Configuration_St_tx_pdo_list();

		EReference PDO_CONFIGURATION__ST_RX_PDO_LIST = eINSTANCE.getPDO_Configuration_St_rx_pdo_list();

		EClass STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE = eINSTANCE.getStandardCommunicationFrameworkInterface();

		EReference STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__PRODUCTION_LIST = eINSTANCE.getStandardCommunicationFrameworkInterface_ProductionList();

		EReference STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__CONSUMPTION_LIST = eINSTANCE.getStandardCommunicationFrameworkInterface_ConsumptionList();

		EAttribute STANDARD_COMMUNICATION_FRAMEWORK_INTERFACE__TIME_OUT_TOLERANCE = eINSTANCE.getStandardCommunicationFrameworkInterface_TimeOutTolerance();

		EClass TRANSMIT_PDO = eINSTANCE.getTransmitPDO();

		EAttribute TRANSMIT_PDO__PID = eINSTANCE.getTransmitPDO_Pid();

		EAttribute TRANSMIT_PDO__CONSUMPTION_ID = eINSTANCE.getTransmitPDO_ConsumptionID();

		EAttribute TRANSMIT_PDO__IS_EXTERNAL = eINSTANCE.getTransmitPDO_IsExternal();

		EClass RECEIVE_PDO = eINSTANCE.getReceivePDO();

		EAttribute RECEIVE_PDO__IP_ADDRESS = eINSTANCE.getReceivePDO_IpAddress();

		EAttribute RECEIVE_PDO__PID = eINSTANCE.getReceivePDO_Pid();

		EAttribute RECEIVE_PDO__PRODUCTION_ID = eINSTANCE.getReceivePDO_ProductionID();

		EAttribute RECEIVE_PDO__SENDER_CONSUMPTION_ID = eINSTANCE.getReceivePDO_SenderConsumptionID();

		EReference RECEIVE_PDO__SENDER_CONSUMPTION = eINSTANCE.getReceivePDO_SenderConsumption();

		EAttribute RECEIVE_PDO__IS_EXTERNAL = eINSTANCE.getReceivePDO_IsExternal();

		EAttribute RECEIVE_PDO__TIME_OUT_MULTIPLIER = eINSTANCE.getReceivePDO_TimeOutMultiplier();

		/**
		 * The names match the outer int constants but hold metaobjects. Literals.TX_PDO is an
		 * EClass, while NetworkmanagerPackage.TX_PDO is the int 7.
		 */
		EClass TX_PDO = eINSTANCE.getTx_PDO();

		EAttribute TX_PDO__PDO_NUMBER = eINSTANCE.getTx_PDO_PdoNumber();

		EClass RX_PDO = eINSTANCE.getRx_PDO();

		EAttribute RX_PDO__PDO_NUMBER = eINSTANCE.getRx_PDO_PdoNumber();

		EClass NETWORK_FAIL_SAFE_CONFIGURATION = eINSTANCE.getNetworkFailSafeConfiguration();

		EReference NETWORK_FAIL_SAFE_CONFIGURATION__FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE = eINSTANCE.getNetworkFailSafeConfiguration_FailSafeCommunicationFrameworkInterface();

		EReference NETWORK_FAIL_SAFE_CONFIGURATION__SPDO_CONFIGURATION = eINSTANCE.getNetworkFailSafeConfiguration_Spdo_Configuration();

		EReference NETWORK_FAIL_SAFE_CONFIGURATION__SAFE_HEARTBEAT_CONFIGURATION = eINSTANCE.getNetworkFailSafeConfiguration_SafeHeartbeatConfiguration();

		EClass FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE = eINSTANCE.getFailSafeCommunicationFrameworkInterface();

		EReference FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__PRODUCTION_LIST = eINSTANCE.getFailSafeCommunicationFrameworkInterface_ProductionList();

		EReference FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__CONSUMPTION_LIST = eINSTANCE.getFailSafeCommunicationFrameworkInterface_ConsumptionList();

		EAttribute FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__TIME_OUT_TOLERANCE = eINSTANCE.getFailSafeCommunicationFrameworkInterface_TimeOutTolerance();

		EAttribute FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE__NUMBER_OF_RESENDS = eINSTANCE.getFailSafeCommunicationFrameworkInterface_NumberOfResends();

		EClass SPDO_CONFIGURATION = eINSTANCE.getSPDO_Configuration();

		EReference SPDO_CONFIGURATION__FS_RX_SPDO_LIST = eINSTANCE.getSPDO_Configuration_Fs_rx_spdo_list();

		EReference SPDO_CONFIGURATION__FS_TX_SPDO_LIST = eINSTANCE.getSPDO_Configuration_Fs_tx_spdo_list();

		EClass TX_SPDO = eINSTANCE.getTxSPDO();

		EAttribute TX_SPDO__SPDO_NUMBER = eINSTANCE.getTxSPDO_SpdoNumber();

		EClass RX_SPDO = eINSTANCE.getRxSPDO();

		EAttribute RX_SPDO__SPDO_NUMBER = eINSTANCE.getRxSPDO_SpdoNumber();

		EAttribute RX_SPDO__PRODUCER_SID = eINSTANCE.getRxSPDO_ProducerSid();

		EClass SAFE_HEARTBEAT_CONFIGURATION = eINSTANCE.getSafeHeartbeatConfiguration();

		EReference SAFE_HEARTBEAT_CONFIGURATION__SAFE_HEARTBEAT_CONSUMER_LIST = eINSTANCE.getSafeHeartbeatConfiguration_SafeHeartbeatConsumerList();

		EReference SAFE_HEARTBEAT_CONFIGURATION__EXPECTED_RESPONSE_LIST = eINSTANCE.getSafeHeartbeatConfiguration_ExpectedResponseList();

		EReference SAFE_HEARTBEAT_CONFIGURATION__SHB_PRODUCER_CONFIGURATION = eINSTANCE.getSafeHeartbeatConfiguration_ShbProducerConfiguration();

		EAttribute SAFE_HEARTBEAT_CONFIGURATION__TIMER_TOLERANCE = eINSTANCE.getSafeHeartbeatConfiguration_TimerTolerance();

		EClass SAFE_HEARTBEAT_CONSUMER = eINSTANCE.getSafeHeartbeatConsumer();

		EAttribute SAFE_HEARTBEAT_CONSUMER__SHB_PACKET_NUMBER = eINSTANCE.getSafeHeartbeatConsumer_ShbPacketNumber();

		EAttribute SAFE_HEARTBEAT_CONSUMER__PRODUCER_SID = eINSTANCE.getSafeHeartbeatConsumer_ProducerSid();

		EAttribute SAFE_HEARTBEAT_CONSUMER__SHB_PID = eINSTANCE.getSafeHeartbeatConsumer_ShbPid();

		EAttribute SAFE_HEARTBEAT_CONSUMER__IP_ADDRESS = eINSTANCE.getSafeHeartbeatConsumer_IpAddress();

		EAttribute SAFE_HEARTBEAT_CONSUMER__TIMEOUT = eINSTANCE.getSafeHeartbeatConsumer_Timeout();

		EAttribute SAFE_HEARTBEAT_CONSUMER__RESPONSE_PID = eINSTANCE.getSafeHeartbeatConsumer_ResponsePid();

		EAttribute SAFE_HEARTBEAT_CONSUMER__IS_EXTERNAL = eINSTANCE.getSafeHeartbeatConsumer_IsExternal();

		EClass EXPECTED_RESPONSE = eINSTANCE.getExpectedResponse();

		EAttribute EXPECTED_RESPONSE__SHB_PACKET_NUMBER = eINSTANCE.getExpectedResponse_ShbPacketNumber();

		EAttribute EXPECTED_RESPONSE__MAXIMUM_DELAY = eINSTANCE.getExpectedResponse_MaximumDelay();

		EAttribute EXPECTED_RESPONSE__RESPONSE_PID = eINSTANCE.getExpectedResponse_ResponsePid();

		EAttribute EXPECTED_RESPONSE__RESPONSE_SENDER_SID = eINSTANCE.getExpectedResponse_ResponseSenderSid();

		EAttribute EXPECTED_RESPONSE__SENDER_IP_ADDRESS = eINSTANCE.getExpectedResponse_SenderIpAddress();

		EClass SHB_PRODUCER_CONFIGURATION = eINSTANCE.getSHB_ProducerConfiguration();

		EAttribute SHB_PRODUCER_CONFIGURATION__PID = eINSTANCE.getSHB_ProducerConfiguration_Pid();

		EAttribute SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER = eINSTANCE.getSHB_ProducerConfiguration_CycleMultiplier();

		EClass NETWORK_ELEMENT_CONNECTION_STRATEGY = eINSTANCE.getNetworkElementConnectionStrategy();

		/**
		 * The only literal for this class's features, matching its single feature getter.
		 */
		EAttribute NETWORK_ELEMENT_CONNECTION_STRATEGY__ELEMENTS_BEEN_FOUND = eINSTANCE.getNetworkElementConnectionStrategy_ElementsBeenFound();

		EClass EVENT_ROUTING = eINSTANCE.getEventRouting();

		EReference EVENT_ROUTING__EVENT_ROUTE_LIST = eINSTANCE.getEventRouting_EventRouteList();

		EClass EVENT_ROUTE = eINSTANCE.getEventRoute();

		EAttribute EVENT_ROUTE__EVENT_BROKER_ID = eINSTANCE.getEventRoute_EventBrokerID();

		/**
		 * Adding a class or feature touches three places that must stay in step: its id constants
		 * and count, its getter, and its literal here.
		 */
		EAttribute EVENT_ROUTE__IP_ADDRESS = eINSTANCE.getEventRoute_IpAddress();
	}
}
