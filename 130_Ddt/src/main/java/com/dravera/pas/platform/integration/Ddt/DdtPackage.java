/*
 * Describes, as Ecore metadata, a model of projects, applications, devices, connections, Modbus
 * tables and mappings that is read from an XML schema. Each class gets an int classifier ID, each
 * of its features gets an int feature ID plus a feature count, and a getter returns the matching
 * EClass, EReference, EAttribute, EEnum or EDataType metaobject. The shared singleton eINSTANCE
 * comes from DdtPackageImpl.init(), and the nested Literals interface stores every getter's result
 * in a constant of the same name as the int ID. Callers that switch on int IDs have the values
 * compiled into them, because these are constant expressions, so renumbering requires rebuilding
 * those callers too.
 */
package com.dravera.pas.platform.integration.Ddt;

import com.dravera.pas.platform.integration.Ddt.impl.DdtPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * As an EPackage subtype, any instance can be handed to EMF APIs that expect a package, such as
 * registries, resource sets and reflective eGet or eSet calls keyed by feature.
 */
public interface DdtPackage extends EPackage
{
  /**
   * Package name reported by the EPackage; it is a plain constant and does not depend on eINSTANCE
   * being initialized.
   */
  String eNAME = "Ddt";

  /**
   * Namespace URI of the package; EMF matches namespace URIs as exact strings, so documents
   * written under a different value will not resolve to this package.
   */
  String eNS_URI = "platform:/resource/com.dravera.pas.platform.interaspect.mapping.gui/schema/ddt.xsd";

  /**
   * Namespace prefix used when the model is written out as XML with qualified names.
   */
  String eNS_PREFIX = "Ddt";

  /**
   * Interface fields are initialized once, when the interface is first initialized, and the JVM
   * serializes that step, so every reader sees the same instance; any failure inside
   * DdtPackageImpl.init() surfaces as an initialization error on first use.
   */
  DdtPackage eINSTANCE = DdtPackageImpl.init();

  /**
   * Classifier IDs run densely from 0 to 43: classes take 0 to 41, the enum takes 42 and the data
   * type 43. Feature IDs restart at 0 for every class, and each FEATURE_COUNT is the highest
   * feature ID plus one, so here 2 + 1 gives 3.
   */
  int APPLICATION_TYPE = 0;

  /**
   * GlobalVar and POU are references while Name is an attribute, as the getter return types show.
   */
  int APPLICATION_TYPE__GLOBAL_VAR = 0;

  int APPLICATION_TYPE__POU = 1;

  int APPLICATION_TYPE__NAME = 2;

  int APPLICATION_TYPE_FEATURE_COUNT = 3;

  /**
   * Value and Type are both attributes, so this class holds no child objects.
   */
  int CODE_SECTION_TYPE = 1;

  int CODE_SECTION_TYPE__VALUE = 0;

  int CODE_SECTION_TYPE__TYPE = 1;

  int CODE_SECTION_TYPE_FEATURE_COUNT = 2;

  /**
   * Direction is an attribute; DataTransmission and DataReception are references to the classes
   * with classifier IDs 6 and 5.
   */
  int COMMUNICATION_TYPE = 2;

  int COMMUNICATION_TYPE__DIRECTION = 0;

  int COMMUNICATION_TYPE__DATA_TRANSMISSION = 1;

  int COMMUNICATION_TYPE__DATA_RECEPTION = 2;

  int COMMUNICATION_TYPE_FEATURE_COUNT = 3;

  /**
   * A single reference holds the connections, so the feature count is 1 and the only valid feature
   * ID is 0.
   */
  int CONNECTIONS_TYPE = 3;

  int CONNECTIONS_TYPE__CONNECTION = 0;

  int CONNECTIONS_TYPE_FEATURE_COUNT = 1;

  /**
   * Largest class apart from the document root, with feature IDs 0 to 17; any reflective loop over
   * its features should run up to CONNECTION_TYPE_FEATURE_COUNT, not a hard-coded bound.
   */
  int CONNECTION_TYPE = 4;

  /**
   * ConnectionID, LocalPort, PartnerIP, PartnerPort and BroadcastEnabled are attributes; the
   * references in this class are MulticastSettings, KeepAliveSettings, Timeout, TimingValues,
   * ModbusClient and Communication.
   */
  int CONNECTION_TYPE__CONNECTION_ID = 0;

  int CONNECTION_TYPE__LOCAL_PORT = 1;

  int CONNECTION_TYPE__PARTNER_IP = 2;

  int CONNECTION_TYPE__PARTNER_PORT = 3;

  int CONNECTION_TYPE__BROADCAST_ENABLED = 4;

  /**
   * Reference to a multicast-settings object, matching classifier 23, which carries GroupIP,
   * SourceIP and DestinationIP attributes.
   */
  int CONNECTION_TYPE__MULTICAST_SETTINGS = 5;

  int CONNECTION_TYPE__LOOPBACK_RECEPTION = 6;

  int CONNECTION_TYPE__RECEIVE_IN_SEQUENCE = 7;

  /**
   * Reference slot 8 points to the keep-alive class, classifier 15, which has its own three
   * attributes.
   */
  int CONNECTION_TYPE__KEEP_ALIVE_SETTINGS = 8;

  int CONNECTION_TYPE__SERVER_MODE = 9;

  int CONNECTION_TYPE__UNIT_ID = 10;

  int CONNECTION_TYPE__DATA_BLOCKING_COMBINED_REQUESTS = 11;

  /**
   * Feature 12 here is a reference, while the document root has both an attribute Timeout (75) and
   * a reference Timeout1 (76); the two roots must not be confused when mapping root elements to
   * connection features.
   */
  int CONNECTION_TYPE__TIMEOUT = 12;

  int CONNECTION_TYPE__TIMING_VALUES = 13;

  /**
   * ModbusClient has ID 14 and Communication 15, while the getters and the Literals list
   * Communication first; reflective access goes by these numbers, not by declaration order.
   */
  int CONNECTION_TYPE__MODBUS_CLIENT = 14;

  int CONNECTION_TYPE__COMMUNICATION = 15;

  int CONNECTION_TYPE__TYPE = 16;

  int CONNECTION_TYPE__SEND_ONLY_IF_MODIFIED = 17;

  /**
   * Eighteen features, IDs 0 to 17, so SEND_ONLY_IF_MODIFIED at 17 is the last valid index.
   */
  int CONNECTION_TYPE_FEATURE_COUNT = 18;

  /**
   * Address and Length are attributes, and the transmission class at 6 uses the same two slots.
   */
  int DATA_RECEPTION_TYPE = 5;

  int DATA_RECEPTION_TYPE__ADDRESS = 0;

  int DATA_RECEPTION_TYPE__LENGTH = 1;

  int DATA_RECEPTION_TYPE_FEATURE_COUNT = 2;

  /**
   * Same layout as the reception class at 5: Address at 0, Length at 1, count 2, so code can index
   * either one with the same numbers.
   */
  int DATA_TRANSMISSION_TYPE = 6;

  int DATA_TRANSMISSION_TYPE__ADDRESS = 0;

  int DATA_TRANSMISSION_TYPE__LENGTH = 1;

  int DATA_TRANSMISSION_TYPE_FEATURE_COUNT = 2;

  /**
   * ResMapping and Mapping are references; Mapping points to the mapping class with five
   * mapping-list features.
   */
  int DEPLOYMENT_TYPE = 7;

  int DEPLOYMENT_TYPE__RES_MAPPING = 0;

  int DEPLOYMENT_TYPE__MAPPING = 1;

  int DEPLOYMENT_TYPE_FEATURE_COUNT = 2;

  /**
   * Single Property reference; each property in turn references a hardware ref (classifier 12).
   */
  int DEVICE_CONFIG_TYPE = 8;

  int DEVICE_CONFIG_TYPE__PROPERTY = 0;

  int DEVICE_CONFIG_TYPE_FEATURE_COUNT = 1;

  /**
   * Name, Ipaddress and Id are attributes; Module, ModbusTable, Connections and DeviceConfig are
   * references, which makes a device the parent of its Modbus table and connection list.
   */
  int DEVICE_TYPE = 9;

  int DEVICE_TYPE__NAME = 0;

  int DEVICE_TYPE__IPADDRESS = 1;

  int DEVICE_TYPE__MODULE = 2;

  int DEVICE_TYPE__MODBUS_TABLE = 3;

  int DEVICE_TYPE__CONNECTIONS = 4;

  int DEVICE_TYPE__DEVICE_CONFIG = 5;

  int DEVICE_TYPE__ID = 6;

  int DEVICE_TYPE_FEATURE_COUNT = 7;

  /**
   * The first three features are the mixed-content attribute, the xmlns prefix map and the xsi
   * schema location map, as in the usual EMF document root for schema-based models; the remaining
   * 86 features, IDs 3 to 88, each name one possible top-level element.
   */
  int DOCUMENT_ROOT = 10;

  /**
   * Mixed is an attribute holding the ordered content, so text and elements keep their relative
   * order when read and written.
   */
  int DOCUMENT_ROOT__MIXED = 0;

  int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

  int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

  int DOCUMENT_ROOT__ACTIVATION_TEST = 3;

  int DOCUMENT_ROOT__ADDRESS = 4;

  int DOCUMENT_ROOT__APPLICATION = 5;

  int DOCUMENT_ROOT__BROADCAST_ENABLED = 6;

  int DOCUMENT_ROOT__CODE_SECTION = 7;

  /**
   * Comment (8) and Comment1 (9) are two separate attribute slots; setting one does not touch the
   * other.
   */
  int DOCUMENT_ROOT__COMMENT = 8;

  int DOCUMENT_ROOT__COMMENT1 = 9;

  int DOCUMENT_ROOT__COMMUNICATION = 10;

  int DOCUMENT_ROOT__CONNECTION = 11;

  int DOCUMENT_ROOT__CONNECTION_ID = 12;

  int DOCUMENT_ROOT__CONNECTIONS = 13;

  int DOCUMENT_ROOT__CYCLE_MULTIPLIER = 14;

  int DOCUMENT_ROOT__CYCLE_OFFSET = 15;

  int DOCUMENT_ROOT__CYCLE_TIME = 16;

  int DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS = 17;

  int DOCUMENT_ROOT__DATA_RECEPTION = 18;

  int DOCUMENT_ROOT__DATA_TRANSMISSION = 19;

  int DOCUMENT_ROOT__DEACTIVATION_TEST = 20;

  int DOCUMENT_ROOT__DEPLOYMENT = 21;

  int DOCUMENT_ROOT__DESTINATION_IP = 22;

  int DOCUMENT_ROOT__DEVICE = 23;

  int DOCUMENT_ROOT__DEVICE_CONFIG = 24;

  int DOCUMENT_ROOT__DEVICE_RESOURCE = 25;

  int DOCUMENT_ROOT__DIRECTION = 26;

  int DOCUMENT_ROOT__FUNCTION_CODE = 27;

  int DOCUMENT_ROOT__GLOBAL_VAR = 28;

  int DOCUMENT_ROOT__GROUP_IP = 29;

  int DOCUMENT_ROOT__HARDWARE_REF = 30;

  int DOCUMENT_ROOT__IO_TO_IO_MAPPING = 31;

  /**
   * Iopoint in the root is an attribute, not a reference to the IOPOINT class at 13.
   */
  int DOCUMENT_ROOT__IOPOINT = 32;

  int DOCUMENT_ROOT__IPADDRESS = 33;

  int DOCUMENT_ROOT__KEEP_ALIVE_ENABLED = 34;

  int DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL = 35;

  int DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS = 36;

  int DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT = 37;

  int DOCUMENT_ROOT__LENGTH = 38;

  int DOCUMENT_ROOT__LOCAL_PORT = 39;

  int DOCUMENT_ROOT__LOOPBACK_RECEPTION = 40;

  /**
   * Mapping (41) and Mapping1 (42) are distinct references, in line with there being two mapping
   * classes, MAPPING_TYPE at 16 and MAPPING_TYPE1 at 17.
   */
  int DOCUMENT_ROOT__MAPPING = 41;

  int DOCUMENT_ROOT__MAPPING1 = 42;

  int DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING = 43;

  int DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING = 44;

  int DOCUMENT_ROOT__MODBUS_CLIENT = 45;

  int DOCUMENT_ROOT__MODBUSREGISTER = 46;

  int DOCUMENT_ROOT__MODBUS_TABLE = 47;

  int DOCUMENT_ROOT__MODULE = 48;

  int DOCUMENT_ROOT__MULTICAST_SETTINGS = 49;

  int DOCUMENT_ROOT__NAME = 50;

  int DOCUMENT_ROOT__NETWORK = 51;

  int DOCUMENT_ROOT__NUMBER_MODULES = 52;

  int DOCUMENT_ROOT__OFFSET = 53;

  int DOCUMENT_ROOT__PARTNER_IP = 54;

  int DOCUMENT_ROOT__PARTNER_PORT = 55;

  int DOCUMENT_ROOT__POU = 56;

  int DOCUMENT_ROOT__PRIORITY = 57;

  int DOCUMENT_ROOT__PROGRAM = 58;

  int DOCUMENT_ROOT__PROJECT = 59;

  int DOCUMENT_ROOT__PROJECTS = 60;

  int DOCUMENT_ROOT__PROPERTY = 61;

  int DOCUMENT_ROOT__READ0X = 62;

  int DOCUMENT_ROOT__READ1X = 63;

  int DOCUMENT_ROOT__READ3X = 64;

  int DOCUMENT_ROOT__READ4X = 65;

  int DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE = 66;

  int DOCUMENT_ROOT__RES_MAPPING = 67;

  int DOCUMENT_ROOT__SENSITIVITY = 68;

  int DOCUMENT_ROOT__SERVER_MODE = 69;

  int DOCUMENT_ROOT__SOURCE_IP = 70;

  int DOCUMENT_ROOT__STATE = 71;

  int DOCUMENT_ROOT__TASK_DEFINITION = 72;

  int DOCUMENT_ROOT__TEST_PULSE_TYPE = 73;

  int DOCUMENT_ROOT__TIME = 74;

  /**
   * Timeout at 75 is an attribute and Timeout1 at 76 is a reference, as the getters show, so the
   * two need different handling even though their names differ only by the suffix.
   */
  int DOCUMENT_ROOT__TIMEOUT = 75;

  int DOCUMENT_ROOT__TIMEOUT1 = 76;

  int DOCUMENT_ROOT__TIMEOUT_ENABLED = 77;

  int DOCUMENT_ROOT__TIMEOUT_VALUE = 78;

  int DOCUMENT_ROOT__TIMING_VALUES = 79;

  /**
   * Type (80) and TypeValue (81) are both attributes, mirroring the Type and TypeValue pair in the
   * task definition class.
   */
  int DOCUMENT_ROOT__TYPE = 80;

  int DOCUMENT_ROOT__TYPE_VALUE = 81;

  int DOCUMENT_ROOT__UNIT_ID = 82;

  int DOCUMENT_ROOT__VAR_SECTION = 83;

  int DOCUMENT_ROOT__VARIABLE = 84;

  int DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING = 85;

  int DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING = 86;

  int DOCUMENT_ROOT__WRITE0X = 87;

  int DOCUMENT_ROOT__WRITE4X = 88;

  /**
   * Eighty-nine features: IDs 0 to 88, where 3 fixed slots plus 86 element slots gives 89.
   */
  int DOCUMENT_ROOT_FEATURE_COUNT = 89;

  /**
   * Holds one VarSection reference; the POU class at 25 carries the same reference alongside its
   * code and task references.
   */
  int GLOBAL_VAR_TYPE = 11;

  int GLOBAL_VAR_TYPE__VAR_SECTION = 0;

  int GLOBAL_VAR_TYPE_FEATURE_COUNT = 1;

  /**
   * Five attributes and no references, so a hardware ref is a leaf in the containment tree.
   */
  int HARDWARE_REF_TYPE = 12;

  int HARDWARE_REF_TYPE__CHANNEL_ID = 0;

  int HARDWARE_REF_TYPE__DEVICE_NAME = 1;

  int HARDWARE_REF_TYPE__IOPOINT_ID = 2;

  int HARDWARE_REF_TYPE__SLOT_NUMBER = 3;

  int HARDWARE_REF_TYPE__TYPE = 4;

  int HARDWARE_REF_TYPE_FEATURE_COUNT = 5;

  /**
   * The name has no _TYPE suffix, unlike its neighbors, and the getter is getIopoint; both are
   * used as they stand.
   */
  int IOPOINT = 13;

  int IOPOINT__DEVICE_NAME = 0;

  int IOPOINT__IOPOINT_ID = 1;

  int IOPOINT__SLOT_NUMBER = 2;

  int IOPOINT__TYPE = 3;

  int IOPOINT_FEATURE_COUNT = 4;

  /**
   * Iopoint here is an attribute value, not a contained object, so the mapping stores the point by
   * value rather than nesting an IOPOINT instance.
   */
  int IO_TO_IO_MAPPING_TYPE = 14;

  int IO_TO_IO_MAPPING_TYPE__IOPOINT = 0;

  int IO_TO_IO_MAPPING_TYPE__CYCLE_TIME = 1;

  int IO_TO_IO_MAPPING_TYPE__TIMEOUT = 2;

  int IO_TO_IO_MAPPING_TYPE_FEATURE_COUNT = 3;

  /**
   * Three attributes in the order enabled, timeout, interval, while the document root lists them
   * as enabled (34), interval (35), timeout (37); the per-class IDs must be used for this class.
   */
  int KEEP_ALIVE_SETTINGS_TYPE = 15;

  int KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED = 0;

  int KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT = 1;

  int KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL = 2;

  int KEEP_ALIVE_SETTINGS_TYPE_FEATURE_COUNT = 3;

  /**
   * Five references, one per mapping kind; the class numbers 14, 20, 21, 37 and 38 hold the actual
   * mapping entries.
   */
  int MAPPING_TYPE = 16;

  int MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING = 0;

  int MAPPING_TYPE__IO_TO_IO_MAPPING = 1;

  int MAPPING_TYPE__MODBUS_TO_IO_MAPPING = 2;

  int MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING = 3;

  int MAPPING_TYPE__VARIABLE_TO_IO_MAPPING = 4;

  int MAPPING_TYPE_FEATURE_COUNT = 5;

  /**
   * Separate class from MAPPING_TYPE at 16, with two attributes DeviceResource and Program and no
   * references; the suffix is part of the identifier.
   */
  int MAPPING_TYPE1 = 17;

  int MAPPING_TYPE1__DEVICE_RESOURCE = 0;

  int MAPPING_TYPE1__PROGRAM = 1;

  int MAPPING_TYPE1_FEATURE_COUNT = 2;

  /**
   * FunctionCode is an attribute, while DataReception and DataTransmission are references to the
   * classes at 5 and 6.
   */
  int MODBUS_CLIENT_TYPE = 18;

  int MODBUS_CLIENT_TYPE__FUNCTION_CODE = 0;

  int MODBUS_CLIENT_TYPE__DATA_RECEPTION = 1;

  int MODBUS_CLIENT_TYPE__DATA_TRANSMISSION = 2;

  int MODBUS_CLIENT_TYPE_FEATURE_COUNT = 3;

  /**
   * Six references whose feature order is READ0X, WRITE0X, READ1X, READ3X, READ4X, WRITE4X, which
   * differs from the classifier order 29, 30, 31, 32, 40, 41 of their target classes.
   */
  int MODBUS_TABLE_TYPE = 19;

  int MODBUS_TABLE_TYPE__READ0X = 0;

  int MODBUS_TABLE_TYPE__WRITE0X = 1;

  int MODBUS_TABLE_TYPE__READ1X = 2;

  int MODBUS_TABLE_TYPE__READ3X = 3;

  int MODBUS_TABLE_TYPE__READ4X = 4;

  int MODBUS_TABLE_TYPE__WRITE4X = 5;

  int MODBUS_TABLE_TYPE_FEATURE_COUNT = 6;

  /**
   * Modbusregister and Iopoint are both attributes, so this mapping pairs two plain values.
   */
  int MODBUS_TO_IO_MAPPING_TYPE = 20;

  int MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER = 0;

  int MODBUS_TO_IO_MAPPING_TYPE__IOPOINT = 1;

  int MODBUS_TO_IO_MAPPING_TYPE_FEATURE_COUNT = 2;

  /**
   * Modbusregister and Variable are attributes; feature 0 carries the same name as in the class at
   * 20.
   */
  int MODBUS_TO_VARIABLE_MAPPING_TYPE = 21;

  int MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER = 0;

  int MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE = 1;

  int MODBUS_TO_VARIABLE_MAPPING_TYPE_FEATURE_COUNT = 2;

  /**
   * Five attributes and no references; ModuleName sits at 4, after the test settings.
   */
  int MODULE_TYPE = 22;

  int MODULE_TYPE__NUMBER_MODULES = 0;

  int MODULE_TYPE__TEST_PULSE_TYPE = 1;

  int MODULE_TYPE__ACTIVATION_TEST = 2;

  int MODULE_TYPE__DEACTIVATION_TEST = 3;

  int MODULE_TYPE__MODULE_NAME = 4;

  int MODULE_TYPE_FEATURE_COUNT = 5;

  int MULTICAST_SETTINGS_TYPE = 23;

  int MULTICAST_SETTINGS_TYPE__GROUP_IP = 0;

  int MULTICAST_SETTINGS_TYPE__SOURCE_IP = 1;

  int MULTICAST_SETTINGS_TYPE__DESTINATION_IP = 2;

  int MULTICAST_SETTINGS_TYPE_FEATURE_COUNT = 3;

  /**
   * One Device reference at 0; a network is the container of devices.
   */
  int NETWORK_TYPE = 24;

  int NETWORK_TYPE__DEVICE = 0;

  int NETWORK_TYPE_FEATURE_COUNT = 1;

  /**
   * Name, Language and Type are attributes at 0, 4 and 5; VarSection, CodeSection and
   * TaskDefinition at 1 to 3 are references.
   */
  int POU_TYPE = 25;

  int POU_TYPE__NAME = 0;

  int POU_TYPE__VAR_SECTION = 1;

  int POU_TYPE__CODE_SECTION = 2;

  int POU_TYPE__TASK_DEFINITION = 3;

  int POU_TYPE__LANGUAGE = 4;

  int POU_TYPE__TYPE = 5;

  int POU_TYPE_FEATURE_COUNT = 6;

  /**
   * Single Project reference at 0, the top of the project tree.
   */
  int PROJECTS_TYPE = 26;

  int PROJECTS_TYPE__PROJECT = 0;

  int PROJECTS_TYPE_FEATURE_COUNT = 1;

  /**
   * Application, Network and Deployment at 2 to 4 are references; Name, Comment, Active, Model and
   * Persistence are attributes.
   */
  int PROJECT_TYPE = 27;

  int PROJECT_TYPE__NAME = 0;

  int PROJECT_TYPE__COMMENT = 1;

  int PROJECT_TYPE__APPLICATION = 2;

  int PROJECT_TYPE__NETWORK = 3;

  int PROJECT_TYPE__DEPLOYMENT = 4;

  int PROJECT_TYPE__ACTIVE = 5;

  int PROJECT_TYPE__MODEL = 6;

  int PROJECT_TYPE__PERSISTENCE = 7;

  int PROJECT_TYPE_FEATURE_COUNT = 8;

  /**
   * HardwareRef at 0 is a reference; FeatureName and Value are attributes.
   */
  int PROPERTY_TYPE = 28;

  int PROPERTY_TYPE__HARDWARE_REF = 0;

  int PROPERTY_TYPE__FEATURE_NAME = 1;

  int PROPERTY_TYPE__VALUE = 2;

  int PROPERTY_TYPE_FEATURE_COUNT = 3;

  /**
   * The six read and write classes at 29 to 32, 40 and 41 share one layout, Length at 0 and Offset
   * at 1 with count 2, so code can treat them alike by index.
   */
  int READ0X_TYPE = 29;

  int READ0X_TYPE__LENGTH = 0;

  int READ0X_TYPE__OFFSET = 1;

  int READ0X_TYPE_FEATURE_COUNT = 2;

  int READ1X_TYPE = 30;

  int READ1X_TYPE__LENGTH = 0;

  int READ1X_TYPE__OFFSET = 1;

  int READ1X_TYPE_FEATURE_COUNT = 2;

  int READ3X_TYPE = 31;

  int READ3X_TYPE__LENGTH = 0;

  int READ3X_TYPE__OFFSET = 1;

  int READ3X_TYPE_FEATURE_COUNT = 2;

  int READ4X_TYPE = 32;

  int READ4X_TYPE__LENGTH = 0;

  int READ4X_TYPE__OFFSET = 1;

  int READ4X_TYPE_FEATURE_COUNT = 2;

  /**
   * One Mapping reference at 0.
   */
  int RES_MAPPING_TYPE = 33;

  int RES_MAPPING_TYPE__MAPPING = 0;

  int RES_MAPPING_TYPE_FEATURE_COUNT = 1;

  /**
   * Nine attributes, IDs 0 to 8, including both Type and TypeValue.
   */
  int TASK_DEFINITION_TYPE = 34;

  int TASK_DEFINITION_TYPE__PRIORITY = 0;

  int TASK_DEFINITION_TYPE__COMMENT = 1;

  int TASK_DEFINITION_TYPE__TYPE = 2;

  int TASK_DEFINITION_TYPE__TYPE_VALUE = 3;

  int TASK_DEFINITION_TYPE__STATE = 4;

  int TASK_DEFINITION_TYPE__SENSITIVITY = 5;

  int TASK_DEFINITION_TYPE__TIME = 6;

  int TASK_DEFINITION_TYPE__NAME = 7;

  /**
   * The identifier is spelled SEPERATE_TASK and must match the getter
   * getTaskDefinitionType_SeperateTask.
   */
  int TASK_DEFINITION_TYPE__SEPERATE_TASK = 8;

  int TASK_DEFINITION_TYPE_FEATURE_COUNT = 9;

  /**
   * TimeoutEnabled and TimeoutValue are attributes; this is the class that the connection's
   * Timeout reference at 12 points to.
   */
  int TIMEOUT_TYPE = 35;

  int TIMEOUT_TYPE__TIMEOUT_ENABLED = 0;

  int TIMEOUT_TYPE__TIMEOUT_VALUE = 1;

  int TIMEOUT_TYPE_FEATURE_COUNT = 2;

  /**
   * Two attributes, CycleMultiplier and CycleOffset; the connection's TimingValues reference at 13
   * points here.
   */
  int TIMING_VALUES_TYPE = 36;

  int TIMING_VALUES_TYPE__CYCLE_MULTIPLIER = 0;

  int TIMING_VALUES_TYPE__CYCLE_OFFSET = 1;

  int TIMING_VALUES_TYPE_FEATURE_COUNT = 2;

  /**
   * Four attributes at 0 to 3; unlike the variable-to-variable class at 38, it adds Iopoint at 1
   * and shifts CycleTime and Timeout up by one.
   */
  int VARIABLE_TO_IO_MAPPING_TYPE = 37;

  int VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE = 0;

  int VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT = 1;

  int VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME = 2;

  int VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT = 3;

  int VARIABLE_TO_IO_MAPPING_TYPE_FEATURE_COUNT = 4;

  /**
   * Three attributes; CycleTime is at 1 here but at 2 in the class at 37, so the two classes
   * cannot share feature IDs.
   */
  int VARIABLE_TO_VARIABLE_MAPPING_TYPE = 38;

  int VARIABLE_TO_VARIABLE_MAPPING_TYPE__VARIABLE = 0;

  int VARIABLE_TO_VARIABLE_MAPPING_TYPE__CYCLE_TIME = 1;

  int VARIABLE_TO_VARIABLE_MAPPING_TYPE__TIMEOUT = 2;

  int VARIABLE_TO_VARIABLE_MAPPING_TYPE_FEATURE_COUNT = 3;

  /**
   * Same layout as the code section class at 1: Value at 0, Type at 1.
   */
  int VAR_SECTION_TYPE = 39;

  int VAR_SECTION_TYPE__VALUE = 0;

  int VAR_SECTION_TYPE__TYPE = 1;

  int VAR_SECTION_TYPE_FEATURE_COUNT = 2;

  int WRITE0X_TYPE = 40;

  int WRITE0X_TYPE__LENGTH = 0;

  int WRITE0X_TYPE__OFFSET = 1;

  int WRITE0X_TYPE_FEATURE_COUNT = 2;

  int WRITE4X_TYPE = 41;

  int WRITE4X_TYPE__LENGTH = 0;

  int WRITE4X_TYPE__OFFSET = 1;

  int WRITE4X_TYPE_FEATURE_COUNT = 2;

  /**
   * First non-class classifier: classes end at WRITE4X_TYPE 41, so the enum takes 41 + 1 = 42. It
   * has no feature constants because an enum has no structural features.
   */
  int TYPE = 42;

  /**
   * Data type at 43, the last classifier ID; its getter returns an EDataType, not an EEnum.
   */
  int TYPE_OBJECT = 43;

  /**
   * Each getter returns the metaobject that the int constant of the same name numbers, so
   * getApplicationType() describes classifier 0 and getApplicationType_Name() describes its
   * feature 2.
   */
  EClass getApplicationType();

  EReference getApplicationType_GlobalVar();

  EReference getApplicationType_POU();

  EAttribute getApplicationType_Name();

  EClass getCodeSectionType();

  EAttribute getCodeSectionType_Value();

  EAttribute getCodeSectionType_Type();

  EClass getCommunicationType();

  EAttribute getCommunicationType_Direction();

  EReference getCommunicationType_DataTransmission();

  EReference getCommunicationType_DataReception();

  EClass getConnectionsType();

  EReference getConnectionsType_Connection();

  /**
   * Getters for a class appear in the order its metaobjects are declared; for this class that
   * order and the int IDs differ between Communication and ModbusClient.
   */
  EClass getConnectionType();

  EAttribute getConnectionType_ConnectionID();

  EAttribute getConnectionType_LocalPort();

  EAttribute getConnectionType_PartnerIP();

  EAttribute getConnectionType_PartnerPort();

  EAttribute getConnectionType_BroadcastEnabled();

  EReference getConnectionType_MulticastSettings();

  EAttribute getConnectionType_LoopbackReception();

  EAttribute getConnectionType_ReceiveInSequence();

  EReference getConnectionType_KeepAliveSettings();

  EAttribute getConnectionType_ServerMode();

  EAttribute getConnectionType_UnitID();

  EAttribute getConnectionType_DataBlockingCombinedRequests();

  EReference getConnectionType_Timeout();

  EReference getConnectionType_TimingValues();

  EReference getConnectionType_Communication();

  EReference getConnectionType_ModbusClient();

  EAttribute getConnectionType_Type();

  EAttribute getConnectionType_SendOnlyIfModified();

  EClass getDataReceptionType();

  EAttribute getDataReceptionType_Address();

  EAttribute getDataReceptionType_Length();

  EClass getDataTransmissionType();

  EAttribute getDataTransmissionType_Address();

  EAttribute getDataTransmissionType_Length();

  EClass getDeploymentType();

  EReference getDeploymentType_ResMapping();

  EReference getDeploymentType_Mapping();

  EClass getDeviceConfigType();

  EReference getDeviceConfigType_Property();

  EClass getDeviceType();

  EAttribute getDeviceType_Name();

  EAttribute getDeviceType_Ipaddress();

  EReference getDeviceType_Module();

  EReference getDeviceType_ModbusTable();

  EReference getDeviceType_Connections();

  EReference getDeviceType_DeviceConfig();

  EAttribute getDeviceType_Id();

  /**
   * Getters for the document root return metaobjects for the 89 slots numbered above, reference or
   * attribute matching each constant.
   */
  EClass getDocumentRoot();

  EAttribute getDocumentRoot_Mixed();

  EReference getDocumentRoot_XMLNSPrefixMap();

  EReference getDocumentRoot_XSISchemaLocation();

  EAttribute getDocumentRoot_ActivationTest();

  EAttribute getDocumentRoot_Address();

  EReference getDocumentRoot_Application();

  EAttribute getDocumentRoot_BroadcastEnabled();

  EReference getDocumentRoot_CodeSection();

  EAttribute getDocumentRoot_Comment();

  EAttribute getDocumentRoot_Comment1();

  EReference getDocumentRoot_Communication();

  EReference getDocumentRoot_Connection();

  EAttribute getDocumentRoot_ConnectionID();

  EReference getDocumentRoot_Connections();

  EAttribute getDocumentRoot_CycleMultiplier();

  EAttribute getDocumentRoot_CycleOffset();

  EAttribute getDocumentRoot_CycleTime();

  EAttribute getDocumentRoot_DataBlockingCombinedRequests();

  EReference getDocumentRoot_DataReception();

  EReference getDocumentRoot_DataTransmission();

  EAttribute getDocumentRoot_DeactivationTest();

  EReference getDocumentRoot_Deployment();

  EAttribute getDocumentRoot_DestinationIP();

  EReference getDocumentRoot_Device();

  EReference getDocumentRoot_DeviceConfig();

  EAttribute getDocumentRoot_DeviceResource();

  EAttribute getDocumentRoot_Direction();

  EAttribute getDocumentRoot_FunctionCode();

  EReference getDocumentRoot_GlobalVar();

  EAttribute getDocumentRoot_GroupIP();

  EReference getDocumentRoot_HardwareRef();

  EReference getDocumentRoot_IoToIoMapping();

  EAttribute getDocumentRoot_Iopoint();

  EAttribute getDocumentRoot_Ipaddress();

  EAttribute getDocumentRoot_KeepAliveEnabled();

  EAttribute getDocumentRoot_KeepAliveInterval();

  EReference getDocumentRoot_KeepAliveSettings();

  EAttribute getDocumentRoot_KeepAliveTimeout();

  EAttribute getDocumentRoot_Length();

  EAttribute getDocumentRoot_LocalPort();

  EAttribute getDocumentRoot_LoopbackReception();

  EReference getDocumentRoot_Mapping();

  EReference getDocumentRoot_Mapping1();

  EReference getDocumentRoot_ModbusToIoMapping();

  EReference getDocumentRoot_ModbusToVariableMapping();

  EReference getDocumentRoot_ModbusClient();

  EAttribute getDocumentRoot_Modbusregister();

  EReference getDocumentRoot_ModbusTable();

  EReference getDocumentRoot_Module();

  EReference getDocumentRoot_MulticastSettings();

  EAttribute getDocumentRoot_Name();

  EReference getDocumentRoot_Network();

  EAttribute getDocumentRoot_NumberModules();

  EAttribute getDocumentRoot_Offset();

  EAttribute getDocumentRoot_PartnerIP();

  EAttribute getDocumentRoot_PartnerPort();

  EReference getDocumentRoot_POU();

  EAttribute getDocumentRoot_Priority();

  EAttribute getDocumentRoot_Program();

  EReference getDocumentRoot_Project();

  EReference getDocumentRoot_Projects();

  EReference getDocumentRoot_Property();

  EReference getDocumentRoot_Read0x();

  EReference getDocumentRoot_Read1x();

  EReference getDocumentRoot_Read3x();

  EReference getDocumentRoot_Read4x();

  EAttribute getDocumentRoot_ReceiveInSequence();

  EReference getDocumentRoot_ResMapping();

  EAttribute getDocumentRoot_Sensitivity();

  EAttribute getDocumentRoot_ServerMode();

  EAttribute getDocumentRoot_SourceIP();

  EAttribute getDocumentRoot_State();

  EReference getDocumentRoot_TaskDefinition();

  EAttribute getDocumentRoot_TestPulseType();

  EAttribute getDocumentRoot_Time();

  EAttribute getDocumentRoot_Timeout();

  EReference getDocumentRoot_Timeout1();

  EAttribute getDocumentRoot_TimeoutEnabled();

  EAttribute getDocumentRoot_TimeoutValue();

  EReference getDocumentRoot_TimingValues();

  EAttribute getDocumentRoot_Type();

  EAttribute getDocumentRoot_TypeValue();

  EAttribute getDocumentRoot_UnitID();

  EReference getDocumentRoot_VarSection();

  EAttribute getDocumentRoot_Variable();

  EReference getDocumentRoot_VariableToIoMapping();

  EReference getDocumentRoot_VariableToVariableMapping();

  EReference getDocumentRoot_Write0x();

  EReference getDocumentRoot_Write4x();

  EClass getGlobalVarType();

  EReference getGlobalVarType_VarSection();

  EClass getHardwareRefType();

  EAttribute getHardwareRefType_ChannelId();

  EAttribute getHardwareRefType_DeviceName();

  EAttribute getHardwareRefType_IopointId();

  EAttribute getHardwareRefType_SlotNumber();

  EAttribute getHardwareRefType_Type();

  EClass getIopoint();

  EAttribute getIopoint_DeviceName();

  EAttribute getIopoint_IopointId();

  EAttribute getIopoint_SlotNumber();

  EAttribute getIopoint_Type();

  EClass getIoToIoMappingType();

  EAttribute getIoToIoMappingType_Iopoint();

  EAttribute getIoToIoMappingType_CycleTime();

  EAttribute getIoToIoMappingType_Timeout();

  EClass getKeepAliveSettingsType();

  EAttribute getKeepAliveSettingsType_KeepAliveEnabled();

  EAttribute getKeepAliveSettingsType_KeepAliveTimeout();

  EAttribute getKeepAliveSettingsType_KeepAliveInterval();

  EClass getMappingType();

  EReference getMappingType_VariableToVariableMapping();

  EReference getMappingType_IoToIoMapping();

  EReference getMappingType_ModbusToIoMapping();

  EReference getMappingType_ModbusToVariableMapping();

  EReference getMappingType_VariableToIoMapping();

  EClass getMappingType1();

  EAttribute getMappingType1_DeviceResource();

  EAttribute getMappingType1_Program();

  EClass getModbusClientType();

  EAttribute getModbusClientType_FunctionCode();

  EReference getModbusClientType_DataReception();

  EReference getModbusClientType_DataTransmission();

  EClass getModbusTableType();

  EReference getModbusTableType_Read0x();

  EReference getModbusTableType_Write0x();

  EReference getModbusTableType_Read1x();

  EReference getModbusTableType_Read3x();

  EReference getModbusTableType_Read4x();

  EReference getModbusTableType_Write4x();

  EClass getModbusToIoMappingType();

  EAttribute getModbusToIoMappingType_Modbusregister();

  EAttribute getModbusToIoMappingType_Iopoint();

  EClass getModbusToVariableMappingType();

  EAttribute getModbusToVariableMappingType_Modbusregister();

  EAttribute getModbusToVariableMappingType_Variable();

  EClass getModuleType();

  EAttribute getModuleType_NumberModules();

  EAttribute getModuleType_TestPulseType();

  EAttribute getModuleType_ActivationTest();

  EAttribute getModuleType_DeactivationTest();

  EAttribute getModuleType_ModuleName();

  EClass getMulticastSettingsType();

  EAttribute getMulticastSettingsType_GroupIP();

  EAttribute getMulticastSettingsType_SourceIP();

  EAttribute getMulticastSettingsType_DestinationIP();

  EClass getNetworkType();

  EReference getNetworkType_Device();

  EClass getPOUType();

  EAttribute getPOUType_Name();

  EReference getPOUType_VarSection();

  EReference getPOUType_CodeSection();

  EReference getPOUType_TaskDefinition();

  EAttribute getPOUType_Language();

  EAttribute getPOUType_Type();

  EClass getProjectsType();

  EReference getProjectsType_Project();

  EClass getProjectType();

  EAttribute getProjectType_Name();

  EAttribute getProjectType_Comment();

  EReference getProjectType_Application();

  EReference getProjectType_Network();

  EReference getProjectType_Deployment();

  EAttribute getProjectType_Active();

  EAttribute getProjectType_Model();

  EAttribute getProjectType_Persistence();

  EClass getPropertyType();

  EReference getPropertyType_HardwareRef();

  EAttribute getPropertyType_FeatureName();

  EAttribute getPropertyType_Value();

  EClass getRead0xType();

  EAttribute getRead0xType_Length();

  EAttribute getRead0xType_Offset();

  EClass getRead1xType();

  EAttribute getRead1xType_Length();

  EAttribute getRead1xType_Offset();

  EClass getRead3xType();

  EAttribute getRead3xType_Length();

  EAttribute getRead3xType_Offset();

  EClass getRead4xType();

  EAttribute getRead4xType_Length();

  EAttribute getRead4xType_Offset();

  EClass getResMappingType();

  EReference getResMappingType_Mapping();

  EClass getTaskDefinitionType();

  EAttribute getTaskDefinitionType_Priority();

  EAttribute getTaskDefinitionType_Comment();

  EAttribute getTaskDefinitionType_Type();

  EAttribute getTaskDefinitionType_TypeValue();

  EAttribute getTaskDefinitionType_State();

  EAttribute getTaskDefinitionType_Sensitivity();

  EAttribute getTaskDefinitionType_Time();

  EAttribute getTaskDefinitionType_Name();

  EAttribute getTaskDefinitionType_SeperateTask();

  EClass getTimeoutType();

  EAttribute getTimeoutType_TimeoutEnabled();

  EAttribute getTimeoutType_TimeoutValue();

  EClass getTimingValuesType();

  EAttribute getTimingValuesType_CycleMultiplier();

  EAttribute getTimingValuesType_CycleOffset();

  EClass getVariableToIoMappingType();

  EAttribute getVariableToIoMappingType_Variable();

  EAttribute getVariableToIoMappingType_Iopoint();

  EAttribute getVariableToIoMappingType_CycleTime();

  EAttribute getVariableToIoMappingType_Timeout();

  EClass getVariableToVariableMappingType();

  EAttribute getVariableToVariableMappingType_Variable();

  EAttribute getVariableToVariableMappingType_CycleTime();

  EAttribute getVariableToVariableMappingType_Timeout();

  EClass getVarSectionType();

  EAttribute getVarSectionType_Value();

  EAttribute getVarSectionType_Type();

  EClass getWrite0xType();

  EAttribute getWrite0xType_Length();

  EAttribute getWrite0xType_Offset();

  EClass getWrite4xType();

  EAttribute getWrite4xType_Length();

  EAttribute getWrite4xType_Offset();

  /**
   * Returns the enum metaobject for classifier 42; enum literals are read from it, not from this
   * interface.
   */
  EEnum getType();

  /**
   * Returns the data type metaobject for classifier 43.
   */
  EDataType getTypeObject();

  /**
   * Returns the package's factory as DdtFactory, so callers can create model objects without
   * casting the EFactory.
   */
  DdtFactory getDdtFactory();

  /**
   * Every constant here is set by calling a getter on eINSTANCE, so touching Literals first
   * initializes DdtPackage and runs DdtPackageImpl.init(). Names repeat the outer int IDs but hold
   * metaobjects, so under static imports the two must be qualified to avoid ambiguity.
   */
  public interface Literals
  {
    /**
     * Holds the same EClass object that getApplicationType() returns, captured once when Literals
     * is initialized.
     */
    EClass APPLICATION_TYPE = eINSTANCE.getApplicationType();

    EReference APPLICATION_TYPE__GLOBAL_VAR = eINSTANCE.getApplicationType_GlobalVar();

    EReference APPLICATION_TYPE__POU = eINSTANCE.getApplicationType_POU();

    EAttribute APPLICATION_TYPE__NAME = eINSTANCE.getApplicationType_Name();

    EClass CODE_SECTION_TYPE = eINSTANCE.getCodeSectionType();

    EAttribute CODE_SECTION_TYPE__VALUE = eINSTANCE.getCodeSectionType_Value();

    EAttribute CODE_SECTION_TYPE__TYPE = eINSTANCE.getCodeSectionType_Type();

    EClass COMMUNICATION_TYPE = eINSTANCE.getCommunicationType();

    EAttribute COMMUNICATION_TYPE__DIRECTION = eINSTANCE.getCommunicationType_Direction();

    EReference COMMUNICATION_TYPE__DATA_TRANSMISSION = eINSTANCE.getCommunicationType_DataTransmission();

    EReference COMMUNICATION_TYPE__DATA_RECEPTION = eINSTANCE.getCommunicationType_DataReception();

    EClass CONNECTIONS_TYPE = eINSTANCE.getConnectionsType();

    EReference CONNECTIONS_TYPE__CONNECTION = eINSTANCE.getConnectionsType_Connection();

    /**
     * Declares MODBUS_CLIENT before COMMUNICATION; as with the getters, the order here has no
     * effect on the feature IDs 14 and 15.
     */
    EClass CONNECTION_TYPE = eINSTANCE.getConnectionType();

    EAttribute CONNECTION_TYPE__CONNECTION_ID = eINSTANCE.getConnectionType_ConnectionID();

    EAttribute CONNECTION_TYPE__LOCAL_PORT = eINSTANCE.getConnectionType_LocalPort();

    EAttribute CONNECTION_TYPE__PARTNER_IP = eINSTANCE.getConnectionType_PartnerIP();

    EAttribute CONNECTION_TYPE__PARTNER_PORT = eINSTANCE.getConnectionType_PartnerPort();

    EAttribute CONNECTION_TYPE__BROADCAST_ENABLED = eINSTANCE.getConnectionType_BroadcastEnabled();

    EReference CONNECTION_TYPE__MULTICAST_SETTINGS = eINSTANCE.getConnectionType_MulticastSettings();

    EAttribute CONNECTION_TYPE__LOOPBACK_RECEPTION = eINSTANCE.getConnectionType_LoopbackReception();

    EAttribute CONNECTION_TYPE__RECEIVE_IN_SEQUENCE = eINSTANCE.getConnectionType_ReceiveInSequence();

    EReference CONNECTION_TYPE__KEEP_ALIVE_SETTINGS = eINSTANCE.getConnectionType_KeepAliveSettings();

    EAttribute CONNECTION_TYPE__SERVER_MODE = eINSTANCE.getConnectionType_ServerMode();

    EAttribute CONNECTION_TYPE__UNIT_ID = eINSTANCE.getConnectionType_UnitID();

    EAttribute CONNECTION_TYPE__DATA_BLOCKING_COMBINED_REQUESTS = eINSTANCE.getConnectionType_DataBlockingCombinedRequests();

    EReference CONNECTION_TYPE__TIMEOUT = eINSTANCE.getConnectionType_Timeout();

    EReference CONNECTION_TYPE__TIMING_VALUES = eINSTANCE.getConnectionType_TimingValues();

    EReference CONNECTION_TYPE__COMMUNICATION = eINSTANCE.getConnectionType_Communication();

    EReference CONNECTION_TYPE__MODBUS_CLIENT = eINSTANCE.getConnectionType_ModbusClient();

    EAttribute CONNECTION_TYPE__TYPE = eINSTANCE.getConnectionType_Type();

    EAttribute CONNECTION_TYPE__SEND_ONLY_IF_MODIFIED = eINSTANCE.getConnectionType_SendOnlyIfModified();

    EClass DATA_RECEPTION_TYPE = eINSTANCE.getDataReceptionType();

    EAttribute DATA_RECEPTION_TYPE__ADDRESS = eINSTANCE.getDataReceptionType_Address();

    EAttribute DATA_RECEPTION_TYPE__LENGTH = eINSTANCE.getDataReceptionType_Length();

    EClass DATA_TRANSMISSION_TYPE = eINSTANCE.getDataTransmissionType();

    EAttribute DATA_TRANSMISSION_TYPE__ADDRESS = eINSTANCE.getDataTransmissionType_Address();

    EAttribute DATA_TRANSMISSION_TYPE__LENGTH = eINSTANCE.getDataTransmissionType_Length();

    EClass DEPLOYMENT_TYPE = eINSTANCE.getDeploymentType();

    EReference DEPLOYMENT_TYPE__RES_MAPPING = eINSTANCE.getDeploymentType_ResMapping();

    EReference DEPLOYMENT_TYPE__MAPPING = eINSTANCE.getDeploymentType_Mapping();

    EClass DEVICE_CONFIG_TYPE = eINSTANCE.getDeviceConfigType();

    EReference DEVICE_CONFIG_TYPE__PROPERTY = eINSTANCE.getDeviceConfigType_Property();

    EClass DEVICE_TYPE = eINSTANCE.getDeviceType();

    EAttribute DEVICE_TYPE__NAME = eINSTANCE.getDeviceType_Name();

    EAttribute DEVICE_TYPE__IPADDRESS = eINSTANCE.getDeviceType_Ipaddress();

    EReference DEVICE_TYPE__MODULE = eINSTANCE.getDeviceType_Module();

    EReference DEVICE_TYPE__MODBUS_TABLE = eINSTANCE.getDeviceType_ModbusTable();

    EReference DEVICE_TYPE__CONNECTIONS = eINSTANCE.getDeviceType_Connections();

    EReference DEVICE_TYPE__DEVICE_CONFIG = eINSTANCE.getDeviceType_DeviceConfig();

    EAttribute DEVICE_TYPE__ID = eINSTANCE.getDeviceType_Id();

    /**
     * EClass of the document root, the entry whose features let a parser pick the class for each
     * top-level element.
     */
    EClass DOCUMENT_ROOT = eINSTANCE.getDocumentRoot();

    EAttribute DOCUMENT_ROOT__MIXED = eINSTANCE.getDocumentRoot_Mixed();

    EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

    EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = eINSTANCE.getDocumentRoot_XSISchemaLocation();

    EAttribute DOCUMENT_ROOT__ACTIVATION_TEST = eINSTANCE.getDocumentRoot_ActivationTest();

    EAttribute DOCUMENT_ROOT__ADDRESS = eINSTANCE.getDocumentRoot_Address();

    EReference DOCUMENT_ROOT__APPLICATION = eINSTANCE.getDocumentRoot_Application();

    EAttribute DOCUMENT_ROOT__BROADCAST_ENABLED = eINSTANCE.getDocumentRoot_BroadcastEnabled();

    EReference DOCUMENT_ROOT__CODE_SECTION = eINSTANCE.getDocumentRoot_CodeSection();

    EAttribute DOCUMENT_ROOT__COMMENT = eINSTANCE.getDocumentRoot_Comment();

    EAttribute DOCUMENT_ROOT__COMMENT1 = eINSTANCE.getDocumentRoot_Comment1();

    EReference DOCUMENT_ROOT__COMMUNICATION = eINSTANCE.getDocumentRoot_Communication();

    EReference DOCUMENT_ROOT__CONNECTION = eINSTANCE.getDocumentRoot_Connection();

    EAttribute DOCUMENT_ROOT__CONNECTION_ID = eINSTANCE.getDocumentRoot_ConnectionID();

    EReference DOCUMENT_ROOT__CONNECTIONS = eINSTANCE.getDocumentRoot_Connections();

    EAttribute DOCUMENT_ROOT__CYCLE_MULTIPLIER = eINSTANCE.getDocumentRoot_CycleMultiplier();

    EAttribute DOCUMENT_ROOT__CYCLE_OFFSET = eINSTANCE.getDocumentRoot_CycleOffset();

    EAttribute DOCUMENT_ROOT__CYCLE_TIME = eINSTANCE.getDocumentRoot_CycleTime();

    EAttribute DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS = eINSTANCE.getDocumentRoot_DataBlockingCombinedRequests();

    EReference DOCUMENT_ROOT__DATA_RECEPTION = eINSTANCE.getDocumentRoot_DataReception();

    EReference DOCUMENT_ROOT__DATA_TRANSMISSION = eINSTANCE.getDocumentRoot_DataTransmission();

    EAttribute DOCUMENT_ROOT__DEACTIVATION_TEST = eINSTANCE.getDocumentRoot_DeactivationTest();

    EReference DOCUMENT_ROOT__DEPLOYMENT = eINSTANCE.getDocumentRoot_Deployment();

    EAttribute DOCUMENT_ROOT__DESTINATION_IP = eINSTANCE.getDocumentRoot_DestinationIP();

    EReference DOCUMENT_ROOT__DEVICE = eINSTANCE.getDocumentRoot_Device();

    EReference DOCUMENT_ROOT__DEVICE_CONFIG = eINSTANCE.getDocumentRoot_DeviceConfig();

    EAttribute DOCUMENT_ROOT__DEVICE_RESOURCE = eINSTANCE.getDocumentRoot_DeviceResource();

    EAttribute DOCUMENT_ROOT__DIRECTION = eINSTANCE.getDocumentRoot_Direction();

    EAttribute DOCUMENT_ROOT__FUNCTION_CODE = eINSTANCE.getDocumentRoot_FunctionCode();

    EReference DOCUMENT_ROOT__GLOBAL_VAR = eINSTANCE.getDocumentRoot_GlobalVar();

    EAttribute DOCUMENT_ROOT__GROUP_IP = eINSTANCE.getDocumentRoot_GroupIP();

    EReference DOCUMENT_ROOT__HARDWARE_REF = eINSTANCE.getDocumentRoot_HardwareRef();

    EReference DOCUMENT_ROOT__IO_TO_IO_MAPPING = eINSTANCE.getDocumentRoot_IoToIoMapping();

    EAttribute DOCUMENT_ROOT__IOPOINT = eINSTANCE.getDocumentRoot_Iopoint();

    EAttribute DOCUMENT_ROOT__IPADDRESS = eINSTANCE.getDocumentRoot_Ipaddress();

    EAttribute DOCUMENT_ROOT__KEEP_ALIVE_ENABLED = eINSTANCE.getDocumentRoot_KeepAliveEnabled();

    EAttribute DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL = eINSTANCE.getDocumentRoot_KeepAliveInterval();

    EReference DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS = eINSTANCE.getDocumentRoot_KeepAliveSettings();

    EAttribute DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT = eINSTANCE.getDocumentRoot_KeepAliveTimeout();

    EAttribute DOCUMENT_ROOT__LENGTH = eINSTANCE.getDocumentRoot_Length();

    EAttribute DOCUMENT_ROOT__LOCAL_PORT = eINSTANCE.getDocumentRoot_LocalPort();

    EAttribute DOCUMENT_ROOT__LOOPBACK_RECEPTION = eINSTANCE.getDocumentRoot_LoopbackReception();

    EReference DOCUMENT_ROOT__MAPPING = eINSTANCE.getDocumentRoot_Mapping();

    EReference DOCUMENT_ROOT__MAPPING1 = eINSTANCE.getDocumentRoot_Mapping1();

    EReference DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING = eINSTANCE.getDocumentRoot_ModbusToIoMapping();

    EReference DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING = eINSTANCE.getDocumentRoot_ModbusToVariableMapping();

    EReference DOCUMENT_ROOT__MODBUS_CLIENT = eINSTANCE.getDocumentRoot_ModbusClient();

    EAttribute DOCUMENT_ROOT__MODBUSREGISTER = eINSTANCE.getDocumentRoot_Modbusregister();

    EReference DOCUMENT_ROOT__MODBUS_TABLE = eINSTANCE.getDocumentRoot_ModbusTable();

    EReference DOCUMENT_ROOT__MODULE = eINSTANCE.getDocumentRoot_Module();

    EReference DOCUMENT_ROOT__MULTICAST_SETTINGS = eINSTANCE.getDocumentRoot_MulticastSettings();

    EAttribute DOCUMENT_ROOT__NAME = eINSTANCE.getDocumentRoot_Name();

    EReference DOCUMENT_ROOT__NETWORK = eINSTANCE.getDocumentRoot_Network();

    EAttribute DOCUMENT_ROOT__NUMBER_MODULES = eINSTANCE.getDocumentRoot_NumberModules();

    EAttribute DOCUMENT_ROOT__OFFSET = eINSTANCE.getDocumentRoot_Offset();

    EAttribute DOCUMENT_ROOT__PARTNER_IP = eINSTANCE.getDocumentRoot_PartnerIP();

    EAttribute DOCUMENT_ROOT__PARTNER_PORT = eINSTANCE.getDocumentRoot_PartnerPort();

    EReference DOCUMENT_ROOT__POU = eINSTANCE.getDocumentRoot_POU();

    EAttribute DOCUMENT_ROOT__PRIORITY = eINSTANCE.getDocumentRoot_Priority();

    EAttribute DOCUMENT_ROOT__PROGRAM = eINSTANCE.getDocumentRoot_Program();

    EReference DOCUMENT_ROOT__PROJECT = eINSTANCE.getDocumentRoot_Project();

    EReference DOCUMENT_ROOT__PROJECTS = eINSTANCE.getDocumentRoot_Projects();

    EReference DOCUMENT_ROOT__PROPERTY = eINSTANCE.getDocumentRoot_Property();

    EReference DOCUMENT_ROOT__READ0X = eINSTANCE.getDocumentRoot_Read0x();

    EReference DOCUMENT_ROOT__READ1X = eINSTANCE.getDocumentRoot_Read1x();

    EReference DOCUMENT_ROOT__READ3X = eINSTANCE.getDocumentRoot_Read3x();

    EReference DOCUMENT_ROOT__READ4X = eINSTANCE.getDocumentRoot_Read4x();

    EAttribute DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE = eINSTANCE.getDocumentRoot_ReceiveInSequence();

    EReference DOCUMENT_ROOT__RES_MAPPING = eINSTANCE.getDocumentRoot_ResMapping();

    EAttribute DOCUMENT_ROOT__SENSITIVITY = eINSTANCE.getDocumentRoot_Sensitivity();

    EAttribute DOCUMENT_ROOT__SERVER_MODE = eINSTANCE.getDocumentRoot_ServerMode();

    EAttribute DOCUMENT_ROOT__SOURCE_IP = eINSTANCE.getDocumentRoot_SourceIP();

    EAttribute DOCUMENT_ROOT__STATE = eINSTANCE.getDocumentRoot_State();

    EReference DOCUMENT_ROOT__TASK_DEFINITION = eINSTANCE.getDocumentRoot_TaskDefinition();

    EAttribute DOCUMENT_ROOT__TEST_PULSE_TYPE = eINSTANCE.getDocumentRoot_TestPulseType();

    EAttribute DOCUMENT_ROOT__TIME = eINSTANCE.getDocumentRoot_Time();

    EAttribute DOCUMENT_ROOT__TIMEOUT = eINSTANCE.getDocumentRoot_Timeout();

    /**
     * Reference literal for Timeout1, unlike the attribute literal DOCUMENT_ROOT__TIMEOUT just
     * above.
     */
    EReference DOCUMENT_ROOT__TIMEOUT1 = eINSTANCE.getDocumentRoot_Timeout1();

    EAttribute DOCUMENT_ROOT__TIMEOUT_ENABLED = eINSTANCE.getDocumentRoot_TimeoutEnabled();

    EAttribute DOCUMENT_ROOT__TIMEOUT_VALUE = eINSTANCE.getDocumentRoot_TimeoutValue();

    EReference DOCUMENT_ROOT__TIMING_VALUES = eINSTANCE.getDocumentRoot_TimingValues();

    EAttribute DOCUMENT_ROOT__TYPE = eINSTANCE.getDocumentRoot_Type();

    EAttribute DOCUMENT_ROOT__TYPE_VALUE = eINSTANCE.getDocumentRoot_TypeValue();

    EAttribute DOCUMENT_ROOT__UNIT_ID = eINSTANCE.getDocumentRoot_UnitID();

    EReference DOCUMENT_ROOT__VAR_SECTION = eINSTANCE.getDocumentRoot_VarSection();

    EAttribute DOCUMENT_ROOT__VARIABLE = eINSTANCE.getDocumentRoot_Variable();

    EReference DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING = eINSTANCE.getDocumentRoot_VariableToIoMapping();

    EReference DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING = eINSTANCE.getDocumentRoot_VariableToVariableMapping();

    EReference DOCUMENT_ROOT__WRITE0X = eINSTANCE.getDocumentRoot_Write0x();

    EReference DOCUMENT_ROOT__WRITE4X = eINSTANCE.getDocumentRoot_Write4x();

    EClass GLOBAL_VAR_TYPE = eINSTANCE.getGlobalVarType();

    EReference GLOBAL_VAR_TYPE__VAR_SECTION = eINSTANCE.getGlobalVarType_VarSection();

    EClass HARDWARE_REF_TYPE = eINSTANCE.getHardwareRefType();

    EAttribute HARDWARE_REF_TYPE__CHANNEL_ID = eINSTANCE.getHardwareRefType_ChannelId();

    EAttribute HARDWARE_REF_TYPE__DEVICE_NAME = eINSTANCE.getHardwareRefType_DeviceName();

    EAttribute HARDWARE_REF_TYPE__IOPOINT_ID = eINSTANCE.getHardwareRefType_IopointId();

    EAttribute HARDWARE_REF_TYPE__SLOT_NUMBER = eINSTANCE.getHardwareRefType_SlotNumber();

    EAttribute HARDWARE_REF_TYPE__TYPE = eINSTANCE.getHardwareRefType_Type();

    EClass IOPOINT = eINSTANCE.getIopoint();

    EAttribute IOPOINT__DEVICE_NAME = eINSTANCE.getIopoint_DeviceName();

    EAttribute IOPOINT__IOPOINT_ID = eINSTANCE.getIopoint_IopointId();

    EAttribute IOPOINT__SLOT_NUMBER = eINSTANCE.getIopoint_SlotNumber();

    EAttribute IOPOINT__TYPE = eINSTANCE.getIopoint_Type();

    EClass IO_TO_IO_MAPPING_TYPE = eINSTANCE.getIoToIoMappingType();

    EAttribute IO_TO_IO_MAPPING_TYPE__IOPOINT = eINSTANCE.getIoToIoMappingType_Iopoint();

    EAttribute IO_TO_IO_MAPPING_TYPE__CYCLE_TIME = eINSTANCE.getIoToIoMappingType_CycleTime();

    EAttribute IO_TO_IO_MAPPING_TYPE__TIMEOUT = eINSTANCE.getIoToIoMappingType_Timeout();

    EClass KEEP_ALIVE_SETTINGS_TYPE = eINSTANCE.getKeepAliveSettingsType();

    EAttribute KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED = eINSTANCE.getKeepAliveSettingsType_KeepAliveEnabled();

    EAttribute KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT = eINSTANCE.getKeepAliveSettingsType_KeepAliveTimeout();

    EAttribute KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL = eINSTANCE.getKeepAliveSettingsType_KeepAliveInterval();

    EClass MAPPING_TYPE = eINSTANCE.getMappingType();

    EReference MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING = eINSTANCE.getMappingType_VariableToVariableMapping();

    EReference MAPPING_TYPE__IO_TO_IO_MAPPING = eINSTANCE.getMappingType_IoToIoMapping();

    EReference MAPPING_TYPE__MODBUS_TO_IO_MAPPING = eINSTANCE.getMappingType_ModbusToIoMapping();

    EReference MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING = eINSTANCE.getMappingType_ModbusToVariableMapping();

    EReference MAPPING_TYPE__VARIABLE_TO_IO_MAPPING = eINSTANCE.getMappingType_VariableToIoMapping();

    EClass MAPPING_TYPE1 = eINSTANCE.getMappingType1();

    EAttribute MAPPING_TYPE1__DEVICE_RESOURCE = eINSTANCE.getMappingType1_DeviceResource();

    EAttribute MAPPING_TYPE1__PROGRAM = eINSTANCE.getMappingType1_Program();

    EClass MODBUS_CLIENT_TYPE = eINSTANCE.getModbusClientType();

    EAttribute MODBUS_CLIENT_TYPE__FUNCTION_CODE = eINSTANCE.getModbusClientType_FunctionCode();

    EReference MODBUS_CLIENT_TYPE__DATA_RECEPTION = eINSTANCE.getModbusClientType_DataReception();

    EReference MODBUS_CLIENT_TYPE__DATA_TRANSMISSION = eINSTANCE.getModbusClientType_DataTransmission();

    EClass MODBUS_TABLE_TYPE = eINSTANCE.getModbusTableType();

    EReference MODBUS_TABLE_TYPE__READ0X = eINSTANCE.getModbusTableType_Read0x();

    EReference MODBUS_TABLE_TYPE__WRITE0X = eINSTANCE.getModbusTableType_Write0x();

    EReference MODBUS_TABLE_TYPE__READ1X = eINSTANCE.getModbusTableType_Read1x();

    EReference MODBUS_TABLE_TYPE__READ3X = eINSTANCE.getModbusTableType_Read3x();

    EReference MODBUS_TABLE_TYPE__READ4X = eINSTANCE.getModbusTableType_Read4x();

    EReference MODBUS_TABLE_TYPE__WRITE4X = eINSTANCE.getModbusTableType_Write4x();

    EClass MODBUS_TO_IO_MAPPING_TYPE = eINSTANCE.getModbusToIoMappingType();

    EAttribute MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER = eINSTANCE.getModbusToIoMappingType_Modbusregister();

    EAttribute MODBUS_TO_IO_MAPPING_TYPE__IOPOINT = eINSTANCE.getModbusToIoMappingType_Iopoint();

    EClass MODBUS_TO_VARIABLE_MAPPING_TYPE = eINSTANCE.getModbusToVariableMappingType();

    EAttribute MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER = eINSTANCE.getModbusToVariableMappingType_Modbusregister();

    EAttribute MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE = eINSTANCE.getModbusToVariableMappingType_Variable();

    EClass MODULE_TYPE = eINSTANCE.getModuleType();

    EAttribute MODULE_TYPE__NUMBER_MODULES = eINSTANCE.getModuleType_NumberModules();

    EAttribute MODULE_TYPE__TEST_PULSE_TYPE = eINSTANCE.getModuleType_TestPulseType();

    EAttribute MODULE_TYPE__ACTIVATION_TEST = eINSTANCE.getModuleType_ActivationTest();

    EAttribute MODULE_TYPE__DEACTIVATION_TEST = eINSTANCE.getModuleType_DeactivationTest();

    EAttribute MODULE_TYPE__MODULE_NAME = eINSTANCE.getModuleType_ModuleName();

    EClass MULTICAST_SETTINGS_TYPE = eINSTANCE.getMulticastSettingsType();

    EAttribute MULTICAST_SETTINGS_TYPE__GROUP_IP = eINSTANCE.getMulticastSettingsType_GroupIP();

    EAttribute MULTICAST_SETTINGS_TYPE__SOURCE_IP = eINSTANCE.getMulticastSettingsType_SourceIP();

    EAttribute MULTICAST_SETTINGS_TYPE__DESTINATION_IP = eINSTANCE.getMulticastSettingsType_DestinationIP();

    EClass NETWORK_TYPE = eINSTANCE.getNetworkType();

    EReference NETWORK_TYPE__DEVICE = eINSTANCE.getNetworkType_Device();

    EClass POU_TYPE = eINSTANCE.getPOUType();

    EAttribute POU_TYPE__NAME = eINSTANCE.getPOUType_Name();

    EReference POU_TYPE__VAR_SECTION = eINSTANCE.getPOUType_VarSection();

    EReference POU_TYPE__CODE_SECTION = eINSTANCE.getPOUType_CodeSection();

    EReference POU_TYPE__TASK_DEFINITION = eINSTANCE.getPOUType_TaskDefinition();

    EAttribute POU_TYPE__LANGUAGE = eINSTANCE.getPOUType_Language();

    EAttribute POU_TYPE__TYPE = eINSTANCE.getPOUType_Type();

    EClass PROJECTS_TYPE = eINSTANCE.getProjectsType();

    EReference PROJECTS_TYPE__PROJECT = eINSTANCE.getProjectsType_Project();

    EClass PROJECT_TYPE = eINSTANCE.getProjectType();

    EAttribute PROJECT_TYPE__NAME = eINSTANCE.getProjectType_Name();

    EAttribute PROJECT_TYPE__COMMENT = eINSTANCE.getProjectType_Comment();

    EReference PROJECT_TYPE__APPLICATION = eINSTANCE.getProjectType_Application();

    EReference PROJECT_TYPE__NETWORK = eINSTANCE.getProjectType_Network();

    EReference PROJECT_TYPE__DEPLOYMENT = eINSTANCE.getProjectType_Deployment();

    EAttribute PROJECT_TYPE__ACTIVE = eINSTANCE.getProjectType_Active();

    EAttribute PROJECT_TYPE__MODEL = eINSTANCE.getProjectType_Model();

    EAttribute PROJECT_TYPE__PERSISTENCE = eINSTANCE.getProjectType_Persistence();

    EClass PROPERTY_TYPE = eINSTANCE.getPropertyType();

    EReference PROPERTY_TYPE__HARDWARE_REF = eINSTANCE.getPropertyType_HardwareRef();

    EAttribute PROPERTY_TYPE__FEATURE_NAME = eINSTANCE.getPropertyType_FeatureName();

    EAttribute PROPERTY_TYPE__VALUE = eINSTANCE.getPropertyType_Value();

    EClass READ0X_TYPE = eINSTANCE.getRead0xType();

    EAttribute READ0X_TYPE__LENGTH = eINSTANCE.getRead0xType_Length();

    EAttribute READ0X_TYPE__OFFSET = eINSTANCE.getRead0xType_Offset();

    EClass READ1X_TYPE = eINSTANCE.getRead1xType();

    EAttribute READ1X_TYPE__LENGTH = eINSTANCE.getRead1xType_Length();

    EAttribute READ1X_TYPE__OFFSET = eINSTANCE.getRead1xType_Offset();

    EClass READ3X_TYPE = eINSTANCE.getRead3xType();

    EAttribute READ3X_TYPE__LENGTH = eINSTANCE.getRead3xType_Length();

    EAttribute READ3X_TYPE__OFFSET = eINSTANCE.getRead3xType_Offset();

    EClass READ4X_TYPE = eINSTANCE.getRead4xType();

    EAttribute READ4X_TYPE__LENGTH = eINSTANCE.getRead4xType_Length();

    EAttribute READ4X_TYPE__OFFSET = eINSTANCE.getRead4xType_Offset();

    EClass RES_MAPPING_TYPE = eINSTANCE.getResMappingType();

    EReference RES_MAPPING_TYPE__MAPPING = eINSTANCE.getResMappingType_Mapping();

    EClass TASK_DEFINITION_TYPE = eINSTANCE.getTaskDefinitionType();

    EAttribute TASK_DEFINITION_TYPE__PRIORITY = eINSTANCE.getTaskDefinitionType_Priority();

    EAttribute TASK_DEFINITION_TYPE__COMMENT = eINSTANCE.getTaskDefinitionType_Comment();

    EAttribute TASK_DEFINITION_TYPE__TYPE = eINSTANCE.getTaskDefinitionType_Type();

    EAttribute TASK_DEFINITION_TYPE__TYPE_VALUE = eINSTANCE.getTaskDefinitionType_TypeValue();

    EAttribute TASK_DEFINITION_TYPE__STATE = eINSTANCE.getTaskDefinitionType_State();

    EAttribute TASK_DEFINITION_TYPE__SENSITIVITY = eINSTANCE.getTaskDefinitionType_Sensitivity();

    EAttribute TASK_DEFINITION_TYPE__TIME = eINSTANCE.getTaskDefinitionType_Time();

    EAttribute TASK_DEFINITION_TYPE__NAME = eINSTANCE.getTaskDefinitionType_Name();

    /**
     * Keeps the SEPERATE_TASK spelling so the constant lines up with its getter and int ID.
     */
    EAttribute TASK_DEFINITION_TYPE__SEPERATE_TASK = eINSTANCE.getTaskDefinitionType_SeperateTask();

    EClass TIMEOUT_TYPE = eINSTANCE.getTimeoutType();

    EAttribute TIMEOUT_TYPE__TIMEOUT_ENABLED = eINSTANCE.getTimeoutType_TimeoutEnabled();

    EAttribute TIMEOUT_TYPE__TIMEOUT_VALUE = eINSTANCE.getTimeoutType_TimeoutValue();

    EClass TIMING_VALUES_TYPE = eINSTANCE.getTimingValuesType();

    EAttribute TIMING_VALUES_TYPE__CYCLE_MULTIPLIER = eINSTANCE.getTimingValuesType_CycleMultiplier();

    EAttribute TIMING_VALUES_TYPE__CYCLE_OFFSET = eINSTANCE.getTimingValuesType_CycleOffset();

    EClass VARIABLE_TO_IO_MAPPING_TYPE = eINSTANCE.getVariableToIoMappingType();

    EAttribute VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE = eINSTANCE.getVariableToIoMappingType_Variable();

    EAttribute VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT = eINSTANCE.getVariableToIoMappingType_Iopoint();

    EAttribute VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME = eINSTANCE.getVariableToIoMappingType_CycleTime();

    EAttribute VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT = eINSTANCE.getVariableToIoMappingType_Timeout();

    EClass VARIABLE_TO_VARIABLE_MAPPING_TYPE = eINSTANCE.getVariableToVariableMappingType();

    EAttribute VARIABLE_TO_VARIABLE_MAPPING_TYPE__VARIABLE = eINSTANCE.getVariableToVariableMappingType_Variable();

    EAttribute VARIABLE_TO_VARIABLE_MAPPING_TYPE__CYCLE_TIME = eINSTANCE.getVariableToVariableMappingType_CycleTime();

    EAttribute VARIABLE_TO_VARIABLE_MAPPING_TYPE__TIMEOUT = eINSTANCE.getVariableToVariableMappingType_Timeout();

    EClass VAR_SECTION_TYPE = eINSTANCE.getVarSectionType();

    EAttribute VAR_SECTION_TYPE__VALUE = eINSTANCE.getVarSectionType_Value();

    EAttribute VAR_SECTION_TYPE__TYPE = eINSTANCE.getVarSectionType_Type();

    EClass WRITE0X_TYPE = eINSTANCE.getWrite0xType();

    EAttribute WRITE0X_TYPE__LENGTH = eINSTANCE.getWrite0xType_Length();

    EAttribute WRITE0X_TYPE__OFFSET = eINSTANCE.getWrite0xType_Offset();

    EClass WRITE4X_TYPE = eINSTANCE.getWrite4xType();

    EAttribute WRITE4X_TYPE__LENGTH = eINSTANCE.getWrite4xType_Length();

    EAttribute WRITE4X_TYPE__OFFSET = eINSTANCE.getWrite4xType_Offset();

    /**
     * EEnum metaobject for classifier 42, fixed at Literals initialization.
     */
    EEnum TYPE = eINSTANCE.getType();

    /**
     * EDataType metaobject for classifier 43, the last literal initialized; if any earlier getter
     * throws, initialization fails before reaching it.
     */
    EDataType TYPE_OBJECT = eINSTANCE.getTypeObject();

  }

}
