/*
 * Describes an EMF model of Modbus configuration as metadata. The model covers server tables and
 * their register ranges, a connection class with Modbus, raw, UDP and TCP variants, client
 * settings, data accesses, registers, a variable extension, two producer classes, two interfaces
 * and four enums. Integer constants give every classifier an id and, for each class, the id of
 * every feature, inherited ones first, closed by a FEATURE_COUNT. Getters hand out the matching
 * EClass, EEnum, EAttribute and EReference objects of the singleton eINSTANCE, and the nested
 * Literals interface keeps the same objects as constants. Reflective calls such as eGet and eSet
 * take these ids only together with an object of the class whose list the id comes from.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.modbus.model.impl.ModbusPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so classifiers can also be looked up by name through the inherited EPackage
 * methods. The int and String constants here are compile-time constants, which Java copies into
 * every class that reads them, so changing a value only reaches callers that are compiled again.
 */
public interface ModbusPackage extends EPackage {
  /**
   * Short name of the package; together with eNS_URI and eNS_PREFIX it identifies the package to
   * EMF.
   */
  String eNAME = "model";

  /**
   * EMF's package registry and XML or XMI resources match saved content to a package by this
   * namespace URI, so content saved under one URI does not load against a package carrying
   * another.
   */
  String eNS_URI = "http://www.dravera.com/pas/modbus/model/1.0.0";

  /**
   * Namespace prefix written in front of this package's element and type names when EMF saves a
   * model as XML.
   */
  String eNS_PREFIX = "com.dravera.pas.modbus.model";

  /**
   * Reading this field, or any field of Literals, runs ModbusPackageImpl.init(), because it is not
   * a compile-time constant. Reading the int ids does not run init(). An exception thrown inside
   * init() surfaces as an initialization error in whichever class first touched this field.
   */
  ModbusPackage eINSTANCE = ModbusPackageImpl.init();

  /**
   * Classifier ids run 0 to 19 across the classes and enums here. Each id must stay unique and
   * must match the position the package gives that classifier. They are not declared in numeric
   * order.
   */
  int MODBUS_CONFIGURATION = 0;

  /**
   * Ids 0 to 5, ID through LAST_MODIFICATION_DATE, open every class list in this interface in the
   * same order. The two lists that lack them are IMODBUS_REGISTER_CONTAINER and IMODBUS_PRODUCER.
   */
  int MODBUS_CONFIGURATION__ID = 0;

  int MODBUS_CONFIGURATION__CHILDREN = 1;

  int MODBUS_CONFIGURATION__OBJECT_TYPE = 2;

  int MODBUS_CONFIGURATION__NAME = 3;

  int MODBUS_CONFIGURATION__CREATION_DATE = 4;

  int MODBUS_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

  /**
   * Ids 6 to 11, VERSION through PARENT_LINK, have no getModbusConfiguration_ accessor and no
   * Literals entry. The four features that do have them are 12 to 15.
   */
  int MODBUS_CONFIGURATION__VERSION = 6;

  int MODBUS_CONFIGURATION__USER = 7;

  int MODBUS_CONFIGURATION__AUTHOR = 8;

  int MODBUS_CONFIGURATION__VERSION_LABEL = 9;

  int MODBUS_CONFIGURATION__COMMENT = 10;

  int MODBUS_CONFIGURATION__PARENT_LINK = 11;

  int MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE = 12;

  int MODBUS_CONFIGURATION__CONNECTIONS = 13;

  int MODBUS_CONFIGURATION__AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED = 14;

  int MODBUS_CONFIGURATION__UPDATE_RATE_VALUE_UDP_RECEIVE = 15;

  /**
   * Every count equals the last id plus one, here 15 + 1. In the lists below, a class that repeats
   * another's ids numbers its own first feature at that other class's count.
   */
  int MODBUS_CONFIGURATION_FEATURE_COUNT = 16;

  /**
   * Feature ids restart at 0 for every class because they index within one class, not across the
   * package. Id 6, for example, is VERSION for a configuration, RANGE0_READ for a server table and
   * INTERFACE_NAME for a server range.
   */
  int MODBUS_SERVER_TABLE = 1;

  int MODBUS_SERVER_TABLE__ID = 0;

  int MODBUS_SERVER_TABLE__CHILDREN = 1;

  int MODBUS_SERVER_TABLE__OBJECT_TYPE = 2;

  int MODBUS_SERVER_TABLE__NAME = 3;

  int MODBUS_SERVER_TABLE__CREATION_DATE = 4;

  int MODBUS_SERVER_TABLE__LAST_MODIFICATION_DATE = 5;

  /**
   * Ids 6 to 11 are six references, each with its own getModbusServerTable_ accessor. The digit in
   * a name cannot be derived from the id: 8 is RANGE1_READ, 9 is RANGE3_READ and 10 is
   * RANGE4_READ, with no range 2 entry.
   */
  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ = 6;

  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE = 7;

  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ = 8;

  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ = 9;

  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ = 10;

  int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE = 11;

  int MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED = 12;

  int MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE = 13;

  /**
   * The two attributes after the references bring the count to 14, which is 13 + 1.
   */
  int MODBUS_SERVER_TABLE_FEATURE_COUNT = 14;

  int MODBUS_SERVER_RANGE = 2;

  /**
   * The same ids 0 to 21, in the same order, recur in CONNECTION, the four other connection
   * classes, MODBUS_DATA_ACCESS, MODBUS_REGISTER and both producer classes.
   * MODBUS_IM_VARIABLE_EXTENSION shares only ids 0 to 19.
   */
  int MODBUS_SERVER_RANGE__ID = 0;

  int MODBUS_SERVER_RANGE__CHILDREN = 1;

  int MODBUS_SERVER_RANGE__OBJECT_TYPE = 2;

  int MODBUS_SERVER_RANGE__NAME = 3;

  int MODBUS_SERVER_RANGE__CREATION_DATE = 4;

  int MODBUS_SERVER_RANGE__LAST_MODIFICATION_DATE = 5;

  /**
   * From here on this list no longer follows MODBUS_CONFIGURATION and MODBUS_SERVER_TABLE, whose
   * id 6 is VERSION and RANGE0_READ.
   */
  int MODBUS_SERVER_RANGE__INTERFACE_NAME = 6;

  int MODBUS_SERVER_RANGE__ASPECT_ID = 7;

  int MODBUS_SERVER_RANGE__SAFETYTYPE = 8;

  int MODBUS_SERVER_RANGE__DISPLAY_NAME = 9;

  int MODBUS_SERVER_RANGE__INSTANCE_TREE = 10;

  int MODBUS_SERVER_RANGE__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_SERVER_RANGE__IN_LIBRARY = 12;

  int MODBUS_SERVER_RANGE__DATATYPE = 13;

  int MODBUS_SERVER_RANGE__INPUT = 14;

  int MODBUS_SERVER_RANGE__OUTPUT = 15;

  int MODBUS_SERVER_RANGE__PATH = 16;

  int MODBUS_SERVER_RANGE__EXTENSIONS = 17;

  int MODBUS_SERVER_RANGE__SUB_VARIABLES = 18;

  int MODBUS_SERVER_RANGE__VARIABLE_PARENT = 19;

  int MODBUS_SERVER_RANGE__TYPE_REF = 20;

  int MODBUS_SERVER_RANGE__REFERENCED_EXEC = 21;

  /**
   * The register list is id 22 in this class, while IMODBUS_REGISTER_CONTAINER__MODBUS_REGISTERS
   * is 19. Passing 19 with a server range selects VARIABLE_PARENT. No getModbusServerRange_
   * accessor is declared for this feature.
   */
  int MODBUS_SERVER_RANGE__MODBUS_REGISTERS = 22;

  /**
   * In this class LENGTH is 23, after MODBUS_REGISTERS. MODBUS_DATA_ACCESS__LENGTH is 23 too, because ADDRESS takes 22 there.
   * Use the constant of the object's own class, not whichever LENGTH is at hand.
   */
  int MODBUS_SERVER_RANGE__LENGTH = 23;

  int MODBUS_SERVER_RANGE__START_REGISTER = 24;

  /**
   * FUNCTION_CODE is 25 here, 23 in MODBUS_REGISTER and 6 in MODBUS_CLIENT_SETTINGS. Each has its
   * own getter and its own Literals constant, so the name alone does not pick the id.
   */
  int MODBUS_SERVER_RANGE__FUNCTION_CODE = 25;

  /**
   * MODBUS_SERVER_RANGE_PRODUCER repeats ids 0 to 25 of this list unchanged and places its
   * VALID_BIT at this count, 26.
   */
  int MODBUS_SERVER_RANGE_FEATURE_COUNT = 26;

  /**
   * CONNECTION's ids 0 to 40 are repeated unchanged by MODBUS_CONNECTION, RAW_CONNECTION,
   * UDP_CONNECTION and TCP_CONNECTION. Inserting a feature here shifts every later id in all five
   * classes.
   */
  int CONNECTION = 3;

  int CONNECTION__ID = 0;

  int CONNECTION__CHILDREN = 1;

  int CONNECTION__OBJECT_TYPE = 2;

  int CONNECTION__NAME = 3;

  int CONNECTION__CREATION_DATE = 4;

  int CONNECTION__LAST_MODIFICATION_DATE = 5;

  int CONNECTION__INTERFACE_NAME = 6;

  int CONNECTION__ASPECT_ID = 7;

  int CONNECTION__SAFETYTYPE = 8;

  int CONNECTION__DISPLAY_NAME = 9;

  int CONNECTION__INSTANCE_TREE = 10;

  int CONNECTION__CONTAINING_ICM_INTERFACE = 11;

  int CONNECTION__IN_LIBRARY = 12;

  int CONNECTION__DATATYPE = 13;

  int CONNECTION__INPUT = 14;

  int CONNECTION__OUTPUT = 15;

  int CONNECTION__PATH = 16;

  int CONNECTION__EXTENSIONS = 17;

  int CONNECTION__SUB_VARIABLES = 18;

  int CONNECTION__VARIABLE_PARENT = 19;

  int CONNECTION__TYPE_REF = 20;

  int CONNECTION__REFERENCED_EXEC = 21;

  /** Registers of the container, contained here; its sub-variables refer to them. */
  int CONNECTION__MODBUS_REGISTERS = 22;

  /**
   * Ids 23 to 40 are the 18 attributes that have getConnection_ accessors and Literals entries;
   * ids 0 to 22 have neither under the CONNECTION name.
   */
  int CONNECTION__CONNECTION_NAME = 23;

  int CONNECTION__LOCAL_PORT = 24;

  int CONNECTION__PARTNER_IP = 25;

  int CONNECTION__PARTNER_PORT = 26;

  int CONNECTION__BROADCAST_RECEPTION_ENABLED = 27;

  int CONNECTION__MULTICAST_RECEPTION_ENABLED = 28;

  int CONNECTION__MULTICAST_GROUP_IP = 29;

  int CONNECTION__MULTICAST_SOURCE_IP = 30;

  int CONNECTION__MULTICAST_DESTINATION_IP = 31;

  int CONNECTION__LOOPBACK_RECEPTION_ENABLED = 32;

  int CONNECTION__TIMEOUT_ENABLED = 33;

  int CONNECTION__TIMEOUT_VALUE = 34;

  int CONNECTION__CYCLE_MULTIPLIER = 35;

  int CONNECTION__CYCLE_OFFSET = 36;

  int CONNECTION__ACTIVE = 37;

  int CONNECTION__CONNECTION_CYCLE_TIME = 38;

  int CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = 39;

  int CONNECTION__SERVER_MODE = 40;

  /**
   * Because all five connection classes share ids below this value, a test such as featureID <
   * CONNECTION_FEATURE_COUNT separates shared features from added ones. For example, 34
   * (TIMEOUT_VALUE) is shared, while 41 means a different feature in MODBUS_CONNECTION than in the
   * raw, UDP and TCP lists.
   */
  int CONNECTION_FEATURE_COUNT = 41;

  /**
   * Keeping CONNECTION's ids unchanged is what lets an id from the CONNECTION list, such as 24 for
   * LOCAL_PORT, reach the same attribute on an object of this class.
   */
  int MODBUS_CONNECTION = 4;

  int MODBUS_CONNECTION__ID = 0;

  int MODBUS_CONNECTION__CHILDREN = 1;

  int MODBUS_CONNECTION__OBJECT_TYPE = 2;

  int MODBUS_CONNECTION__NAME = 3;

  int MODBUS_CONNECTION__CREATION_DATE = 4;

  int MODBUS_CONNECTION__LAST_MODIFICATION_DATE = 5;

  int MODBUS_CONNECTION__INTERFACE_NAME = 6;

  int MODBUS_CONNECTION__ASPECT_ID = 7;

  int MODBUS_CONNECTION__SAFETYTYPE = 8;

  int MODBUS_CONNECTION__DISPLAY_NAME = 9;

  int MODBUS_CONNECTION__INSTANCE_TREE = 10;

  int MODBUS_CONNECTION__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_CONNECTION__IN_LIBRARY = 12;

  int MODBUS_CONNECTION__DATATYPE = 13;

  int MODBUS_CONNECTION__INPUT = 14;

  int MODBUS_CONNECTION__OUTPUT = 15;

  int MODBUS_CONNECTION__PATH = 16;

  int MODBUS_CONNECTION__EXTENSIONS = 17;

  int MODBUS_CONNECTION__SUB_VARIABLES = 18;

  int MODBUS_CONNECTION__VARIABLE_PARENT = 19;

  int MODBUS_CONNECTION__TYPE_REF = 20;

  int MODBUS_CONNECTION__REFERENCED_EXEC = 21;

  /** Registers of the container, contained here; its sub-variables refer to them. */
  int MODBUS_CONNECTION__MODBUS_REGISTERS = 22;

  int MODBUS_CONNECTION__CONNECTION_NAME = 23;

  int MODBUS_CONNECTION__LOCAL_PORT = 24;

  int MODBUS_CONNECTION__PARTNER_IP = 25;

  int MODBUS_CONNECTION__PARTNER_PORT = 26;

  int MODBUS_CONNECTION__BROADCAST_RECEPTION_ENABLED = 27;

  int MODBUS_CONNECTION__MULTICAST_RECEPTION_ENABLED = 28;

  int MODBUS_CONNECTION__MULTICAST_GROUP_IP = 29;

  int MODBUS_CONNECTION__MULTICAST_SOURCE_IP = 30;

  int MODBUS_CONNECTION__MULTICAST_DESTINATION_IP = 31;

  int MODBUS_CONNECTION__LOOPBACK_RECEPTION_ENABLED = 32;

  int MODBUS_CONNECTION__TIMEOUT_ENABLED = 33;

  int MODBUS_CONNECTION__TIMEOUT_VALUE = 34;

  int MODBUS_CONNECTION__CYCLE_MULTIPLIER = 35;

  int MODBUS_CONNECTION__CYCLE_OFFSET = 36;

  int MODBUS_CONNECTION__ACTIVE = 37;

  int MODBUS_CONNECTION__CONNECTION_CYCLE_TIME = 38;

  int MODBUS_CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = 39;

  int MODBUS_CONNECTION__SERVER_MODE = 40;

  /**
   * MODBUS_CONNECTION's own features start at 41, right after CONNECTION's count of 41. Features 23
   * to 40 are read through the getConnection_ accessors.
   */
  int MODBUS_CONNECTION__KEEP_ALIVE_ENABLED = 41;

  int MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT = 42;

  int MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL = 43;

  int MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS = 44;

  int MODBUS_CONNECTION__UNIT_ID = 45;

  /**
   * The five own attributes come first, at 41 to 45, and the one own reference comes last:
   * getModbusConnection_ModbusClientSettings returns an EReference, while the other five
   * getModbusConnection_ getters return EAttribute.
   */
  int MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS = 46;

  /**
   * This value equals UDP_CONNECTION_FEATURE_COUNT and TCP_CONNECTION_FEATURE_COUNT, yet id 41 is
   * KEEP_ALIVE_ENABLED here and COMMUNICATION_TYPE in the other two, so equal counts do not mean
   * equal layouts.
   */
  int MODBUS_CONNECTION_FEATURE_COUNT = 47;

  /**
   * Only the shared ids 0 to 5 come before its own FUNCTION_CODE, RECEPTION_DATA_ACCESS and
   * TRANSMISSION_DATA_ACCESS at 6 to 8. The last two are references, like the features of the same
   * names at 42 and 43 in RAW_CONNECTION.
   */
  int MODBUS_CLIENT_SETTINGS = 5;

  int MODBUS_CLIENT_SETTINGS__ID = 0;

  int MODBUS_CLIENT_SETTINGS__CHILDREN = 1;

  int MODBUS_CLIENT_SETTINGS__OBJECT_TYPE = 2;

  int MODBUS_CLIENT_SETTINGS__NAME = 3;

  int MODBUS_CLIENT_SETTINGS__CREATION_DATE = 4;

  int MODBUS_CLIENT_SETTINGS__LAST_MODIFICATION_DATE = 5;

  int MODBUS_CLIENT_SETTINGS__FUNCTION_CODE = 6;

  int MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS = 7;

  int MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS = 8;

  int MODBUS_CLIENT_SETTINGS_FEATURE_COUNT = 9;

  /**
   * The feature ids of classifier 9 are not declared next to it: they follow
   * TCP_CONNECTION_FEATURE_COUNT, under the MODBUS_DATA_ACCESS__ prefix.
   */
  int MODBUS_DATA_ACCESS = 9;

  int RAW_CONNECTION = 6;

  int RAW_CONNECTION__ID = 0;

  int RAW_CONNECTION__CHILDREN = 1;

  int RAW_CONNECTION__OBJECT_TYPE = 2;

  int RAW_CONNECTION__NAME = 3;

  int RAW_CONNECTION__CREATION_DATE = 4;

  int RAW_CONNECTION__LAST_MODIFICATION_DATE = 5;

  int RAW_CONNECTION__INTERFACE_NAME = 6;

  int RAW_CONNECTION__ASPECT_ID = 7;

  int RAW_CONNECTION__SAFETYTYPE = 8;

  int RAW_CONNECTION__DISPLAY_NAME = 9;

  int RAW_CONNECTION__INSTANCE_TREE = 10;

  int RAW_CONNECTION__CONTAINING_ICM_INTERFACE = 11;

  int RAW_CONNECTION__IN_LIBRARY = 12;

  int RAW_CONNECTION__DATATYPE = 13;

  int RAW_CONNECTION__INPUT = 14;

  int RAW_CONNECTION__OUTPUT = 15;

  int RAW_CONNECTION__PATH = 16;

  int RAW_CONNECTION__EXTENSIONS = 17;

  int RAW_CONNECTION__SUB_VARIABLES = 18;

  int RAW_CONNECTION__VARIABLE_PARENT = 19;

  int RAW_CONNECTION__TYPE_REF = 20;

  int RAW_CONNECTION__REFERENCED_EXEC = 21;

  /** Registers of the container, contained here; its sub-variables refer to them. */
  int RAW_CONNECTION__MODBUS_REGISTERS = 22;

  int RAW_CONNECTION__CONNECTION_NAME = 23;

  int RAW_CONNECTION__LOCAL_PORT = 24;

  int RAW_CONNECTION__PARTNER_IP = 25;

  int RAW_CONNECTION__PARTNER_PORT = 26;

  int RAW_CONNECTION__BROADCAST_RECEPTION_ENABLED = 27;

  int RAW_CONNECTION__MULTICAST_RECEPTION_ENABLED = 28;

  int RAW_CONNECTION__MULTICAST_GROUP_IP = 29;

  int RAW_CONNECTION__MULTICAST_SOURCE_IP = 30;

  int RAW_CONNECTION__MULTICAST_DESTINATION_IP = 31;

  int RAW_CONNECTION__LOOPBACK_RECEPTION_ENABLED = 32;

  int RAW_CONNECTION__TIMEOUT_ENABLED = 33;

  int RAW_CONNECTION__TIMEOUT_VALUE = 34;

  int RAW_CONNECTION__CYCLE_MULTIPLIER = 35;

  int RAW_CONNECTION__CYCLE_OFFSET = 36;

  int RAW_CONNECTION__ACTIVE = 37;

  int RAW_CONNECTION__CONNECTION_CYCLE_TIME = 38;

  int RAW_CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = 39;

  int RAW_CONNECTION__SERVER_MODE = 40;

  /**
   * RAW_CONNECTION adds ids 41 to 45 after CONNECTION's 0 to 40. UDP_CONNECTION and TCP_CONNECTION
   * repeat all 46 of these ids.
   */
  int RAW_CONNECTION__COMMUNICATION_TYPE = 41;

  /**
   * This and TRANSMISSION_DATA_ACCESS are references, since their getRawConnection_ getters return
   * EReference; the other three features added at 41, 44 and 45 are attributes.
   */
  int RAW_CONNECTION__RECEPTION_DATA_ACCESS = 42;

  int RAW_CONNECTION__TRANSMISSION_DATA_ACCESS = 43;

  int RAW_CONNECTION__SEND_ONLY_IF_MODIFIED = 44;

  int RAW_CONNECTION__RECEIVE_IN_SEQUENCE = 45;

  int RAW_CONNECTION_FEATURE_COUNT = 46;

  int UDP_CONNECTION = 7;

  int UDP_CONNECTION__ID = 0;

  int UDP_CONNECTION__CHILDREN = 1;

  int UDP_CONNECTION__OBJECT_TYPE = 2;

  int UDP_CONNECTION__NAME = 3;

  int UDP_CONNECTION__CREATION_DATE = 4;

  int UDP_CONNECTION__LAST_MODIFICATION_DATE = 5;

  int UDP_CONNECTION__INTERFACE_NAME = 6;

  int UDP_CONNECTION__ASPECT_ID = 7;

  int UDP_CONNECTION__SAFETYTYPE = 8;

  int UDP_CONNECTION__DISPLAY_NAME = 9;

  int UDP_CONNECTION__INSTANCE_TREE = 10;

  int UDP_CONNECTION__CONTAINING_ICM_INTERFACE = 11;

  int UDP_CONNECTION__IN_LIBRARY = 12;

  int UDP_CONNECTION__DATATYPE = 13;

  int UDP_CONNECTION__INPUT = 14;

  int UDP_CONNECTION__OUTPUT = 15;

  int UDP_CONNECTION__PATH = 16;

  int UDP_CONNECTION__EXTENSIONS = 17;

  int UDP_CONNECTION__SUB_VARIABLES = 18;

  int UDP_CONNECTION__VARIABLE_PARENT = 19;

  int UDP_CONNECTION__TYPE_REF = 20;

  int UDP_CONNECTION__REFERENCED_EXEC = 21;

  /** Registers of the container, contained here; its sub-variables refer to them. */
  int UDP_CONNECTION__MODBUS_REGISTERS = 22;

  int UDP_CONNECTION__CONNECTION_NAME = 23;

  int UDP_CONNECTION__LOCAL_PORT = 24;

  int UDP_CONNECTION__PARTNER_IP = 25;

  int UDP_CONNECTION__PARTNER_PORT = 26;

  int UDP_CONNECTION__BROADCAST_RECEPTION_ENABLED = 27;

  int UDP_CONNECTION__MULTICAST_RECEPTION_ENABLED = 28;

  int UDP_CONNECTION__MULTICAST_GROUP_IP = 29;

  int UDP_CONNECTION__MULTICAST_SOURCE_IP = 30;

  int UDP_CONNECTION__MULTICAST_DESTINATION_IP = 31;

  int UDP_CONNECTION__LOOPBACK_RECEPTION_ENABLED = 32;

  int UDP_CONNECTION__TIMEOUT_ENABLED = 33;

  int UDP_CONNECTION__TIMEOUT_VALUE = 34;

  int UDP_CONNECTION__CYCLE_MULTIPLIER = 35;

  int UDP_CONNECTION__CYCLE_OFFSET = 36;

  int UDP_CONNECTION__ACTIVE = 37;

  int UDP_CONNECTION__CONNECTION_CYCLE_TIME = 38;

  int UDP_CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = 39;

  int UDP_CONNECTION__SERVER_MODE = 40;

  /**
   * From 41 on, this list follows RAW_CONNECTION, not MODBUS_CONNECTION, although
   * MODBUS_CONNECTION__KEEP_ALIVE_ENABLED is also 41.
   */
  int UDP_CONNECTION__COMMUNICATION_TYPE = 41;

  int UDP_CONNECTION__RECEPTION_DATA_ACCESS = 42;

  int UDP_CONNECTION__TRANSMISSION_DATA_ACCESS = 43;

  int UDP_CONNECTION__SEND_ONLY_IF_MODIFIED = 44;

  int UDP_CONNECTION__RECEIVE_IN_SEQUENCE = 45;

  /**
   * Id 46 is TIME_TO_LIVE here and ALLOW_RECEIVE_SHORT in TCP_CONNECTION. Both classes have a
   * count of 47, so a switch over id 46 must first check the class.
   */
  int UDP_CONNECTION__TIME_TO_LIVE = 46;

  int UDP_CONNECTION_FEATURE_COUNT = 47;

  int TCP_CONNECTION = 8;

  int TCP_CONNECTION__ID = 0;

  int TCP_CONNECTION__CHILDREN = 1;

  int TCP_CONNECTION__OBJECT_TYPE = 2;

  int TCP_CONNECTION__NAME = 3;

  int TCP_CONNECTION__CREATION_DATE = 4;

  int TCP_CONNECTION__LAST_MODIFICATION_DATE = 5;

  int TCP_CONNECTION__INTERFACE_NAME = 6;

  int TCP_CONNECTION__ASPECT_ID = 7;

  int TCP_CONNECTION__SAFETYTYPE = 8;

  int TCP_CONNECTION__DISPLAY_NAME = 9;

  int TCP_CONNECTION__INSTANCE_TREE = 10;

  int TCP_CONNECTION__CONTAINING_ICM_INTERFACE = 11;

  int TCP_CONNECTION__IN_LIBRARY = 12;

  int TCP_CONNECTION__DATATYPE = 13;

  int TCP_CONNECTION__INPUT = 14;

  int TCP_CONNECTION__OUTPUT = 15;

  int TCP_CONNECTION__PATH = 16;

  int TCP_CONNECTION__EXTENSIONS = 17;

  int TCP_CONNECTION__SUB_VARIABLES = 18;

  int TCP_CONNECTION__VARIABLE_PARENT = 19;

  int TCP_CONNECTION__TYPE_REF = 20;

  int TCP_CONNECTION__REFERENCED_EXEC = 21;

  /** Registers of the container, contained here; its sub-variables refer to them. */
  int TCP_CONNECTION__MODBUS_REGISTERS = 22;

  int TCP_CONNECTION__CONNECTION_NAME = 23;

  int TCP_CONNECTION__LOCAL_PORT = 24;

  int TCP_CONNECTION__PARTNER_IP = 25;

  int TCP_CONNECTION__PARTNER_PORT = 26;

  int TCP_CONNECTION__BROADCAST_RECEPTION_ENABLED = 27;

  int TCP_CONNECTION__MULTICAST_RECEPTION_ENABLED = 28;

  int TCP_CONNECTION__MULTICAST_GROUP_IP = 29;

  int TCP_CONNECTION__MULTICAST_SOURCE_IP = 30;

  int TCP_CONNECTION__MULTICAST_DESTINATION_IP = 31;

  int TCP_CONNECTION__LOOPBACK_RECEPTION_ENABLED = 32;

  int TCP_CONNECTION__TIMEOUT_ENABLED = 33;

  int TCP_CONNECTION__TIMEOUT_VALUE = 34;

  int TCP_CONNECTION__CYCLE_MULTIPLIER = 35;

  int TCP_CONNECTION__CYCLE_OFFSET = 36;

  int TCP_CONNECTION__ACTIVE = 37;

  int TCP_CONNECTION__CONNECTION_CYCLE_TIME = 38;

  int TCP_CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = 39;

  int TCP_CONNECTION__SERVER_MODE = 40;

  /**
   * No TCP-specific getter exists for ids 41 to 45; their metaobjects come from the
   * getRawConnection_ accessors. getTCPConnection_AllowReceiveShort is the only getter under the
   * TCP name.
   */
  int TCP_CONNECTION__COMMUNICATION_TYPE = 41;

  int TCP_CONNECTION__RECEPTION_DATA_ACCESS = 42;

  int TCP_CONNECTION__TRANSMISSION_DATA_ACCESS = 43;

  int TCP_CONNECTION__SEND_ONLY_IF_MODIFIED = 44;

  int TCP_CONNECTION__RECEIVE_IN_SEQUENCE = 45;

  int TCP_CONNECTION__ALLOW_RECEIVE_SHORT = 46;

  /**
   * The count is 46 + 1. Adding a feature to RAW_CONNECTION would move ALLOW_RECEIVE_SHORT to 47
   * and this count to 48, and would shift UDP_CONNECTION__TIME_TO_LIVE and its count in the same
   * way.
   */
  int TCP_CONNECTION_FEATURE_COUNT = 47;

  /**
   * This is the list of classifier 9, which is declared higher up, right after
   * MODBUS_CLIENT_SETTINGS_FEATURE_COUNT.
   */
  int MODBUS_DATA_ACCESS__ID = 0;

  int MODBUS_DATA_ACCESS__CHILDREN = 1;

  int MODBUS_DATA_ACCESS__OBJECT_TYPE = 2;

  int MODBUS_DATA_ACCESS__NAME = 3;

  int MODBUS_DATA_ACCESS__CREATION_DATE = 4;

  int MODBUS_DATA_ACCESS__LAST_MODIFICATION_DATE = 5;

  int MODBUS_DATA_ACCESS__INTERFACE_NAME = 6;

  int MODBUS_DATA_ACCESS__ASPECT_ID = 7;

  int MODBUS_DATA_ACCESS__SAFETYTYPE = 8;

  int MODBUS_DATA_ACCESS__DISPLAY_NAME = 9;

  int MODBUS_DATA_ACCESS__INSTANCE_TREE = 10;

  int MODBUS_DATA_ACCESS__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_DATA_ACCESS__IN_LIBRARY = 12;

  int MODBUS_DATA_ACCESS__DATATYPE = 13;

  int MODBUS_DATA_ACCESS__INPUT = 14;

  int MODBUS_DATA_ACCESS__OUTPUT = 15;

  int MODBUS_DATA_ACCESS__PATH = 16;

  int MODBUS_DATA_ACCESS__EXTENSIONS = 17;

  int MODBUS_DATA_ACCESS__SUB_VARIABLES = 18;

  int MODBUS_DATA_ACCESS__VARIABLE_PARENT = 19;

  int MODBUS_DATA_ACCESS__TYPE_REF = 20;

  int MODBUS_DATA_ACCESS__REFERENCED_EXEC = 21;

  /**
   * ADDRESS takes 22 here, so LENGTH moves to 23. Ids 0 to 21 match MODBUS_SERVER_RANGE.
   */
  int MODBUS_DATA_ACCESS__ADDRESS = 22;

  int MODBUS_DATA_ACCESS__LENGTH = 23;

  /**
   * MODBUS_DATA_ACCESS_PRODUCER repeats ids 0 to 23 of this list and places its VALID_BIT at this
   * count, 24.
   */
  int MODBUS_DATA_ACCESS_FEATURE_COUNT = 24;

  /**
   * The four enum classifiers, ids 10 to 13, have no feature lists; their literals belong to the
   * EEnum objects that the four EEnum getters return.
   */
  int MODBUS_REGISTER_RANGES = 10;

  int MODBUS_FUNCTION_CODES = 11;

  int MODBUS_SERVER_RANGES = 12;

  int RAW_COMMUNICATION_TYPES = 13;

  /**
   * The classes after the enums: a register of a connection or server range, the valid bit
   * extension of a variable, the data access and server range that produce a valid bit, and the
   * two interfaces (register container, producer) their references are typed by.
   */
  int MODBUS_REGISTER = 14;

  int MODBUS_REGISTER__ID = 0;

  int MODBUS_REGISTER__CHILDREN = 1;

  int MODBUS_REGISTER__OBJECT_TYPE = 2;

  int MODBUS_REGISTER__NAME = 3;

  int MODBUS_REGISTER__CREATION_DATE = 4;

  int MODBUS_REGISTER__LAST_MODIFICATION_DATE = 5;

  int MODBUS_REGISTER__INTERFACE_NAME = 6;

  int MODBUS_REGISTER__ASPECT_ID = 7;

  int MODBUS_REGISTER__SAFETYTYPE = 8;

  int MODBUS_REGISTER__DISPLAY_NAME = 9;

  int MODBUS_REGISTER__INSTANCE_TREE = 10;

  int MODBUS_REGISTER__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_REGISTER__IN_LIBRARY = 12;

  int MODBUS_REGISTER__DATATYPE = 13;

  int MODBUS_REGISTER__INPUT = 14;

  int MODBUS_REGISTER__OUTPUT = 15;

  int MODBUS_REGISTER__PATH = 16;

  int MODBUS_REGISTER__EXTENSIONS = 17;

  int MODBUS_REGISTER__SUB_VARIABLES = 18;

  int MODBUS_REGISTER__VARIABLE_PARENT = 19;

  int MODBUS_REGISTER__TYPE_REF = 20;

  int MODBUS_REGISTER__REFERENCED_EXEC = 21;

  /**
   * ADDRESS is 22 here, as it is in MODBUS_DATA_ACCESS, but getModbusRegister_Address and
   * getModbusDataAccess_Address are separate getters, so the equal id does not make them one
   * feature.
   */
  int MODBUS_REGISTER__ADDRESS = 22;

  int MODBUS_REGISTER__FUNCTION_CODE = 23;

  /**
   * Together with ADDRESS and FUNCTION_CODE at 22 and 23, this own reference brings the count to
   * 25. Its getter returns an EReference, while the other two getters return EAttribute.
   */
  int MODBUS_REGISTER__REGISTER_PARENT = 24;

  int MODBUS_REGISTER_FEATURE_COUNT = 25;

  int MODBUS_IM_VARIABLE_EXTENSION = 15;

  int MODBUS_IM_VARIABLE_EXTENSION__ID = 0;

  int MODBUS_IM_VARIABLE_EXTENSION__CHILDREN = 1;

  int MODBUS_IM_VARIABLE_EXTENSION__OBJECT_TYPE = 2;

  int MODBUS_IM_VARIABLE_EXTENSION__NAME = 3;

  int MODBUS_IM_VARIABLE_EXTENSION__CREATION_DATE = 4;

  int MODBUS_IM_VARIABLE_EXTENSION__LAST_MODIFICATION_DATE = 5;

  int MODBUS_IM_VARIABLE_EXTENSION__INTERFACE_NAME = 6;

  int MODBUS_IM_VARIABLE_EXTENSION__ASPECT_ID = 7;

  int MODBUS_IM_VARIABLE_EXTENSION__SAFETYTYPE = 8;

  int MODBUS_IM_VARIABLE_EXTENSION__DISPLAY_NAME = 9;

  int MODBUS_IM_VARIABLE_EXTENSION__INSTANCE_TREE = 10;

  int MODBUS_IM_VARIABLE_EXTENSION__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_IM_VARIABLE_EXTENSION__IN_LIBRARY = 12;

  int MODBUS_IM_VARIABLE_EXTENSION__DATATYPE = 13;

  int MODBUS_IM_VARIABLE_EXTENSION__INPUT = 14;

  int MODBUS_IM_VARIABLE_EXTENSION__OUTPUT = 15;

  int MODBUS_IM_VARIABLE_EXTENSION__PATH = 16;

  int MODBUS_IM_VARIABLE_EXTENSION__EXTENSIONS = 17;

  int MODBUS_IM_VARIABLE_EXTENSION__SUB_VARIABLES = 18;

  int MODBUS_IM_VARIABLE_EXTENSION__VARIABLE_PARENT = 19;

  /**
   * Ids 20 and 21 differ from the other lists that share 0 to 19, which use them for TYPE_REF and
   * REFERENCED_EXEC. An id from 20 up therefore cannot be carried between an extension and such a
   * class.
   */
  int MODBUS_IM_VARIABLE_EXTENSION__EXTENSION_TYPE = 20;

  int MODBUS_IM_VARIABLE_EXTENSION__EXTENDED_FROM = 21;

  /**
   * This feature is an attribute, with getModbusIMVariableExtension_ValidBitName. VALID_BIT in the
   * producer classes is a reference.
   */
  int MODBUS_IM_VARIABLE_EXTENSION__VALID_BIT_NAME = 22;

  int MODBUS_IM_VARIABLE_EXTENSION_FEATURE_COUNT = 23;

  /**
   * The constants repeat ids 0 to 23 of MODBUS_DATA_ACCESS and add VALID_BIT at 24. Only the class
   * getter getModbusDataAccessProducer is declared for it, with no feature accessors of its own.
   */
  int MODBUS_DATA_ACCESS_PRODUCER = 16;

  int MODBUS_DATA_ACCESS_PRODUCER__ID = 0;

  int MODBUS_DATA_ACCESS_PRODUCER__CHILDREN = 1;

  int MODBUS_DATA_ACCESS_PRODUCER__OBJECT_TYPE = 2;

  int MODBUS_DATA_ACCESS_PRODUCER__NAME = 3;

  int MODBUS_DATA_ACCESS_PRODUCER__CREATION_DATE = 4;

  int MODBUS_DATA_ACCESS_PRODUCER__LAST_MODIFICATION_DATE = 5;

  int MODBUS_DATA_ACCESS_PRODUCER__INTERFACE_NAME = 6;

  int MODBUS_DATA_ACCESS_PRODUCER__ASPECT_ID = 7;

  int MODBUS_DATA_ACCESS_PRODUCER__SAFETYTYPE = 8;

  int MODBUS_DATA_ACCESS_PRODUCER__DISPLAY_NAME = 9;

  int MODBUS_DATA_ACCESS_PRODUCER__INSTANCE_TREE = 10;

  int MODBUS_DATA_ACCESS_PRODUCER__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_DATA_ACCESS_PRODUCER__IN_LIBRARY = 12;

  int MODBUS_DATA_ACCESS_PRODUCER__DATATYPE = 13;

  int MODBUS_DATA_ACCESS_PRODUCER__INPUT = 14;

  int MODBUS_DATA_ACCESS_PRODUCER__OUTPUT = 15;

  int MODBUS_DATA_ACCESS_PRODUCER__PATH = 16;

  int MODBUS_DATA_ACCESS_PRODUCER__EXTENSIONS = 17;

  int MODBUS_DATA_ACCESS_PRODUCER__SUB_VARIABLES = 18;

  int MODBUS_DATA_ACCESS_PRODUCER__VARIABLE_PARENT = 19;

  int MODBUS_DATA_ACCESS_PRODUCER__TYPE_REF = 20;

  int MODBUS_DATA_ACCESS_PRODUCER__REFERENCED_EXEC = 21;

  int MODBUS_DATA_ACCESS_PRODUCER__ADDRESS = 22;

  int MODBUS_DATA_ACCESS_PRODUCER__LENGTH = 23;

  /**
   * VALID_BIT is 24 here, 26 in MODBUS_SERVER_RANGE_PRODUCER and 0 in IMODBUS_PRODUCER. Each of
   * the three ids is valid only with an object of its own class.
   */
  int MODBUS_DATA_ACCESS_PRODUCER__VALID_BIT = 24;

  int MODBUS_DATA_ACCESS_PRODUCER_FEATURE_COUNT = 25;

  /**
   * Repeats ids 0 to 25 of MODBUS_SERVER_RANGE one for one, so LENGTH is 23 and START_REGISTER is
   * 24 here as well.
   */
  int MODBUS_SERVER_RANGE_PRODUCER = 17;

  int MODBUS_SERVER_RANGE_PRODUCER__ID = 0;

  int MODBUS_SERVER_RANGE_PRODUCER__CHILDREN = 1;

  int MODBUS_SERVER_RANGE_PRODUCER__OBJECT_TYPE = 2;

  int MODBUS_SERVER_RANGE_PRODUCER__NAME = 3;

  int MODBUS_SERVER_RANGE_PRODUCER__CREATION_DATE = 4;

  int MODBUS_SERVER_RANGE_PRODUCER__LAST_MODIFICATION_DATE = 5;

  int MODBUS_SERVER_RANGE_PRODUCER__INTERFACE_NAME = 6;

  int MODBUS_SERVER_RANGE_PRODUCER__ASPECT_ID = 7;

  int MODBUS_SERVER_RANGE_PRODUCER__SAFETYTYPE = 8;

  int MODBUS_SERVER_RANGE_PRODUCER__DISPLAY_NAME = 9;

  int MODBUS_SERVER_RANGE_PRODUCER__INSTANCE_TREE = 10;

  int MODBUS_SERVER_RANGE_PRODUCER__CONTAINING_ICM_INTERFACE = 11;

  int MODBUS_SERVER_RANGE_PRODUCER__IN_LIBRARY = 12;

  int MODBUS_SERVER_RANGE_PRODUCER__DATATYPE = 13;

  int MODBUS_SERVER_RANGE_PRODUCER__INPUT = 14;

  int MODBUS_SERVER_RANGE_PRODUCER__OUTPUT = 15;

  int MODBUS_SERVER_RANGE_PRODUCER__PATH = 16;

  int MODBUS_SERVER_RANGE_PRODUCER__EXTENSIONS = 17;

  int MODBUS_SERVER_RANGE_PRODUCER__SUB_VARIABLES = 18;

  int MODBUS_SERVER_RANGE_PRODUCER__VARIABLE_PARENT = 19;

  int MODBUS_SERVER_RANGE_PRODUCER__TYPE_REF = 20;

  int MODBUS_SERVER_RANGE_PRODUCER__REFERENCED_EXEC = 21;

  int MODBUS_SERVER_RANGE_PRODUCER__MODBUS_REGISTERS = 22;

  int MODBUS_SERVER_RANGE_PRODUCER__LENGTH = 23;

  int MODBUS_SERVER_RANGE_PRODUCER__START_REGISTER = 24;

  int MODBUS_SERVER_RANGE_PRODUCER__FUNCTION_CODE = 25;

  int MODBUS_SERVER_RANGE_PRODUCER__VALID_BIT = 26;

  int MODBUS_SERVER_RANGE_PRODUCER_FEATURE_COUNT = 27;

  int IMODBUS_REGISTER_CONTAINER = 18;

  /** Its own feature follows the 19 of IMVariable. */
  int IMODBUS_REGISTER_CONTAINER__MODBUS_REGISTERS = 19;

  /**
   * Ids 0 to 18 of this list have no constants under this prefix. The 19 above does not reach the
   * register list of a server range or a connection, where that feature is 22.
   */
  int IMODBUS_REGISTER_CONTAINER_FEATURE_COUNT = 20;

  /**
   * Has no inherited features, so VALID_BIT is 0 and the count is 1.
   */
  int IMODBUS_PRODUCER = 19;

  int IMODBUS_PRODUCER__VALID_BIT = 0;

  int IMODBUS_PRODUCER_FEATURE_COUNT = 1;

  /**
   * From here on, getters return the metaobjects that the int ids index into. An EAttribute or
   * EReference from them can be passed to eGet or eSet instead of an id, which avoids picking the
   * right per-class number.
   */
  EClass getModbusConfiguration();

  EReference getModbusConfiguration_ModbusServerTable();

  EReference getModbusConfiguration_Connections();

  EAttribute getModbusConfiguration_AutoUpdateRateUDPReceiveEnabled();

  EAttribute getModbusConfiguration_UpdateRateValueUDPReceive();

  EClass getModbusServerTable();

  EReference getModbusServerTable_ModbusServerRange0Read();

  EReference getModbusServerTable_ModbusServerRange0Write();

  EReference getModbusServerTable_ModbusServerRange1Read();

  EReference getModbusServerTable_ModbusServerRange3Read();

  EReference getModbusServerTable_ModbusServerRange4Read();

  EReference getModbusServerTable_ModbusServerRange4Write();

  EAttribute getModbusServerTable_AutoUpdateRateEnabled();

  EAttribute getModbusServerTable_UpdateRateValue();

  EClass getModbusServerRange();

  EAttribute getModbusServerRange_Length();

  EAttribute getModbusServerRange_StartRegister();

  EAttribute getModbusServerRange_FunctionCode();

  EClass getConnection();

  EAttribute getConnection_ConnectionName();

  EAttribute getConnection_LocalPort();

  EAttribute getConnection_PartnerIP();

  EAttribute getConnection_PartnerPort();

  EAttribute getConnection_BroadcastReceptionEnabled();

  EAttribute getConnection_MulticastReceptionEnabled();

  EAttribute getConnection_MulticastGroupIP();

  EAttribute getConnection_MulticastSourceIP();

  EAttribute getConnection_MulticastDestinationIP();

  EAttribute getConnection_LoopbackReceptionEnabled();

  EAttribute getConnection_TimeoutEnabled();

  EAttribute getConnection_TimeoutValue();

  EAttribute getConnection_CycleMultiplier();

  EAttribute getConnection_CycleOffset();

  EAttribute getConnection_Active();

  EAttribute getConnection_ConnectionCycleTime();

  EAttribute getConnection_AutoCalcCycleTimeEnabled();

  EAttribute getConnection_ServerMode();

  EClass getModbusConnection();

  EAttribute getModbusConnection_KeepAliveEnabled();

  EAttribute getModbusConnection_KeepAliveTimeout();

  EAttribute getModbusConnection_KeepAliveInterval();

  EAttribute getModbusConnection_DataBlockingCombinedRequests();

  EAttribute getModbusConnection_UnitID();

  EReference getModbusConnection_ModbusClientSettings();

  EClass getModbusClientSettings();

  EAttribute getModbusClientSettings_FunctionCode();

  EReference getModbusClientSettings_ReceptionDataAccess();

  EReference getModbusClientSettings_TransmissionDataAccess();

  EClass getModbusDataAccess();

  EAttribute getModbusDataAccess_Address();

  EAttribute getModbusDataAccess_Length();

  EClass getUDPConnection();

  EAttribute getUDPConnection_TimeToLive();

  EClass getTCPConnection();

  EAttribute getTCPConnection_AllowReceiveShort();

  EClass getRawConnection();

  EAttribute getRawConnection_CommunicationType();

  EReference getRawConnection_ReceptionDataAccess();

  EReference getRawConnection_TransmissionDataAccess();

  EAttribute getRawConnection_SendOnlyIfModified();

  EAttribute getRawConnection_ReceiveInSequence();

  /**
   * The four EEnum getters match ids 10 to 13. The literals of each enum are read from the
   * returned EEnum, for example with getEEnumLiteral.
   */
  EEnum getModbusRegisterRanges();

  EEnum getModbusFunctionCodes();

  EEnum getModbusServerRanges();

  EEnum getRawCommunicationTypes();

  EClass getModbusRegister();

  EAttribute getModbusRegister_Address();

  EAttribute getModbusRegister_FunctionCode();

  EReference getModbusRegister_RegisterParent();

  EClass getModbusIMVariableExtension();

  EAttribute getModbusIMVariableExtension_ValidBitName();

  EClass getModbusDataAccessProducer();

  EClass getModbusServerRangeProducer();

  EClass getIModbusRegisterContainer();

  /**
   * Passing this EReference to eGet on an object whose class inherits it lets EMF look up that
   * class's own id for it, so the caller does not have to choose between 19 and 22.
   */
  EReference getIModbusRegisterContainer_ModbusRegisters();

  EClass getIModbusProducer();

  EReference getIModbusProducer_ValidBit();

  /**
   * Typed as ModbusFactory rather than the plain EFactory that EPackage offers through
   * getEFactoryInstance.
   */
  ModbusFactory getModbusFactory();

  /**
   * Field names here repeat the outer int constant names with a different type. Inside Literals,
   * and through Literals.X, a name means the metaobject; through ModbusPackage.X it means the int
   * id. Each field stores whatever the matching eINSTANCE getter returns when Literals is first
   * initialized.
   */
  public interface Literals {
    EClass MODBUS_CONFIGURATION = ModbusPackage.eINSTANCE.getModbusConfiguration();

    EReference MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE = ModbusPackage.eINSTANCE.getModbusConfiguration_ModbusServerTable();

    EReference MODBUS_CONFIGURATION__CONNECTIONS = ModbusPackage.eINSTANCE.getModbusConfiguration_Connections();

    EAttribute MODBUS_CONFIGURATION__AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED = ModbusPackage.eINSTANCE.getModbusConfiguration_AutoUpdateRateUDPReceiveEnabled();

    EAttribute MODBUS_CONFIGURATION__UPDATE_RATE_VALUE_UDP_RECEIVE = ModbusPackage.eINSTANCE.getModbusConfiguration_UpdateRateValueUDPReceive();

    EClass MODBUS_SERVER_TABLE = ModbusPackage.eINSTANCE.getModbusServerTable();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read();

    EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write();

    EAttribute MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED = ModbusPackage.eINSTANCE.getModbusServerTable_AutoUpdateRateEnabled();

    EAttribute MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE = ModbusPackage.eINSTANCE.getModbusServerTable_UpdateRateValue();

    EClass MODBUS_SERVER_RANGE = ModbusPackage.eINSTANCE.getModbusServerRange();

    EAttribute MODBUS_SERVER_RANGE__LENGTH = ModbusPackage.eINSTANCE.getModbusServerRange_Length();

    EAttribute MODBUS_SERVER_RANGE__START_REGISTER = ModbusPackage.eINSTANCE.getModbusServerRange_StartRegister();

    EClass CONNECTION = ModbusPackage.eINSTANCE.getConnection();

    EAttribute CONNECTION__CONNECTION_NAME = ModbusPackage.eINSTANCE.getConnection_ConnectionName();

    EAttribute CONNECTION__LOCAL_PORT = ModbusPackage.eINSTANCE.getConnection_LocalPort();

    EAttribute CONNECTION__PARTNER_IP = ModbusPackage.eINSTANCE.getConnection_PartnerIP();

    EAttribute CONNECTION__PARTNER_PORT = ModbusPackage.eINSTANCE.getConnection_PartnerPort();

    EAttribute CONNECTION__BROADCAST_RECEPTION_ENABLED = ModbusPackage.eINSTANCE.getConnection_BroadcastReceptionEnabled();

    EAttribute CONNECTION__MULTICAST_RECEPTION_ENABLED = ModbusPackage.eINSTANCE.getConnection_MulticastReceptionEnabled();

    EAttribute CONNECTION__MULTICAST_GROUP_IP = ModbusPackage.eINSTANCE.getConnection_MulticastGroupIP();

    EAttribute CONNECTION__MULTICAST_SOURCE_IP = ModbusPackage.eINSTANCE.getConnection_MulticastSourceIP();

    EAttribute CONNECTION__MULTICAST_DESTINATION_IP = ModbusPackage.eINSTANCE.getConnection_MulticastDestinationIP();

    EAttribute CONNECTION__LOOPBACK_RECEPTION_ENABLED = ModbusPackage.eINSTANCE.getConnection_LoopbackReceptionEnabled();

    EAttribute CONNECTION__TIMEOUT_ENABLED = ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled();

    EAttribute CONNECTION__TIMEOUT_VALUE = ModbusPackage.eINSTANCE.getConnection_TimeoutValue();

    EAttribute CONNECTION__CYCLE_MULTIPLIER = ModbusPackage.eINSTANCE.getConnection_CycleMultiplier();

    EAttribute CONNECTION__CYCLE_OFFSET = ModbusPackage.eINSTANCE.getConnection_CycleOffset();

    EAttribute CONNECTION__ACTIVE = ModbusPackage.eINSTANCE.getConnection_Active();

    EAttribute CONNECTION__CONNECTION_CYCLE_TIME = ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime();

    EAttribute CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = ModbusPackage.eINSTANCE.getConnection_AutoCalcCycleTimeEnabled();

    EAttribute CONNECTION__SERVER_MODE = ModbusPackage.eINSTANCE.getConnection_ServerMode();

    /**
     * Literals for the connection subclasses list only the features each adds. For attributes in
     * the shared CONNECTION range, the CONNECTION__ constants apply, for example
     * CONNECTION__LOCAL_PORT on a TCP connection.
     */
    EClass MODBUS_CONNECTION = ModbusPackage.eINSTANCE.getModbusConnection();

    EAttribute MODBUS_CONNECTION__KEEP_ALIVE_ENABLED = ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled();

    EAttribute MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT = ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveTimeout();

    EAttribute MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL = ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveInterval();

    EAttribute MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS = ModbusPackage.eINSTANCE.getModbusConnection_DataBlockingCombinedRequests();

    EAttribute MODBUS_CONNECTION__UNIT_ID = ModbusPackage.eINSTANCE.getModbusConnection_UnitID();

    EReference MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS = ModbusPackage.eINSTANCE.getModbusConnection_ModbusClientSettings();

    EClass MODBUS_CLIENT_SETTINGS = ModbusPackage.eINSTANCE.getModbusClientSettings();

    EAttribute MODBUS_CLIENT_SETTINGS__FUNCTION_CODE = ModbusPackage.eINSTANCE.getModbusClientSettings_FunctionCode();

    EReference MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS = ModbusPackage.eINSTANCE.getModbusClientSettings_ReceptionDataAccess();

    EReference MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS = ModbusPackage.eINSTANCE.getModbusClientSettings_TransmissionDataAccess();

    EClass MODBUS_DATA_ACCESS = ModbusPackage.eINSTANCE.getModbusDataAccess();

    EAttribute MODBUS_DATA_ACCESS__ADDRESS = ModbusPackage.eINSTANCE.getModbusDataAccess_Address();

    EAttribute MODBUS_DATA_ACCESS__LENGTH = ModbusPackage.eINSTANCE.getModbusDataAccess_Length();

    EClass UDP_CONNECTION = ModbusPackage.eINSTANCE.getUDPConnection();

    EAttribute UDP_CONNECTION__TIME_TO_LIVE = ModbusPackage.eINSTANCE.getUDPConnection_TimeToLive();

    EClass TCP_CONNECTION = ModbusPackage.eINSTANCE.getTCPConnection();

    EAttribute TCP_CONNECTION__ALLOW_RECEIVE_SHORT = ModbusPackage.eINSTANCE.getTCPConnection_AllowReceiveShort();

    EClass RAW_CONNECTION = ModbusPackage.eINSTANCE.getRawConnection();

    EAttribute RAW_CONNECTION__COMMUNICATION_TYPE = ModbusPackage.eINSTANCE.getRawConnection_CommunicationType();

    EReference RAW_CONNECTION__RECEPTION_DATA_ACCESS = ModbusPackage.eINSTANCE.getRawConnection_ReceptionDataAccess();

    EReference RAW_CONNECTION__TRANSMISSION_DATA_ACCESS = ModbusPackage.eINSTANCE.getRawConnection_TransmissionDataAccess();

    EAttribute RAW_CONNECTION__SEND_ONLY_IF_MODIFIED = ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified();

    EAttribute RAW_CONNECTION__RECEIVE_IN_SEQUENCE = ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence();

    EEnum MODBUS_REGISTER_RANGES = ModbusPackage.eINSTANCE.getModbusRegisterRanges();

    EEnum MODBUS_FUNCTION_CODES = ModbusPackage.eINSTANCE.getModbusFunctionCodes();

    EEnum MODBUS_SERVER_RANGES = ModbusPackage.eINSTANCE.getModbusServerRanges();

    EEnum RAW_COMMUNICATION_TYPES = ModbusPackage.eINSTANCE.getRawCommunicationTypes();

    EClass MODBUS_REGISTER = ModbusPackage.eINSTANCE.getModbusRegister();

    /**
     * This entry sits apart from the other MODBUS_SERVER_RANGE entries. Its position only changes
     * when its getter runs during initialization, not the object it stores.
     */
    EAttribute MODBUS_SERVER_RANGE__FUNCTION_CODE = ModbusPackage.eINSTANCE.getModbusServerRange_FunctionCode();

    EAttribute MODBUS_REGISTER__ADDRESS = ModbusPackage.eINSTANCE.getModbusRegister_Address();

    EAttribute MODBUS_REGISTER__FUNCTION_CODE = ModbusPackage.eINSTANCE.getModbusRegister_FunctionCode();

    EReference MODBUS_REGISTER__REGISTER_PARENT = ModbusPackage.eINSTANCE.getModbusRegister_RegisterParent();

    EClass MODBUS_IM_VARIABLE_EXTENSION = ModbusPackage.eINSTANCE.getModbusIMVariableExtension();

    EAttribute MODBUS_IM_VARIABLE_EXTENSION__VALID_BIT_NAME = ModbusPackage.eINSTANCE.getModbusIMVariableExtension_ValidBitName();

    /**
     * Both producer classes have only their class literals here. The one VALID_BIT metaobject in
     * Literals is IMODBUS_PRODUCER__VALID_BIT.
     */
    EClass MODBUS_DATA_ACCESS_PRODUCER = ModbusPackage.eINSTANCE.getModbusDataAccessProducer();

    EClass MODBUS_SERVER_RANGE_PRODUCER = ModbusPackage.eINSTANCE.getModbusServerRangeProducer();

    EClass IMODBUS_REGISTER_CONTAINER = ModbusPackage.eINSTANCE.getIModbusRegisterContainer();

    EReference IMODBUS_REGISTER_CONTAINER__MODBUS_REGISTERS = ModbusPackage.eINSTANCE.getIModbusRegisterContainer_ModbusRegisters();

    EClass IMODBUS_PRODUCER = ModbusPackage.eINSTANCE.getIModbusProducer();

    /**
     * This field is an EReference. The int IMODBUS_PRODUCER__VALID_BIT in the outer interface is
     * 0, and inside Literals this field hides it.
     */
    EReference IMODBUS_PRODUCER__VALID_BIT = ModbusPackage.eINSTANCE.getIModbusProducer_ValidBit();
  }
}
