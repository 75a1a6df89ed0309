/*
 * Describes the runtime hardware-configuration metamodel as an EMF EPackage: an integer ID for
 * each of 37 classifiers (36 EClasses at 0–35 and one EEnum at 36), per-class feature IDs,
 * accessors returning the EClass, EAttribute, EReference and EEnum metaobjects, and a nested
 * Literals interface caching those metaobjects as constants. The int IDs and the metaobjects name
 * the same features from two sides, so both must stay in step with RuntimePackageImpl, which
 * supplies the singleton eINSTANCE. Every Literals constant is read from that one instance.
 * Feature IDs are per class, so equal numbers in two classes are unrelated slots.
 */
package com.dravera.pas.hwconfig.runtime.model;

import com.dravera.pas.hwconfig.runtime.model.impl.RuntimePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the standard reflective lookups such as getEClassifiers are available next
 * to the typed accessors declared here.
 */
public interface RuntimePackage extends EPackage
{
   /**
    * Short package name; together with eNS_URI and eNS_PREFIX it identifies the package, the URI
    * being the key EMF uses to match serialized namespaces and registry entries to this package.
    */
   String eNAME = "model";

   /**
    * Changing this value changes the namespace carried by saved models, so documents written with
    * an earlier value would no longer resolve to this package through a URI lookup.
    */
   String eNS_URI = "http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0";

   /**
    * XML namespace prefix written for this package when a model is serialized; it affects only the
    * prefix text, while matching goes by eNS_URI.
    */
   String eNS_PREFIX = "com.dravera.pas.hwconfig.runtime.model";

   /**
    * Java initializes this field when the interface itself is first initialized, so the first
    * access to any non-constant member, including any Literals field, runs
    * RuntimePackageImpl.init(). The int constants below are compile-time constants and reading
    * them does not trigger that initialization.
    */
   RuntimePackage eINSTANCE = RuntimePackageImpl.init();

   /**
    * Classifier ID 0. Classifier IDs run 0–36 with no gaps, one per EClass or EEnum. Slots 0–5
    * here (ID through LAST_MODIFICATION_DATE) recur with the same numbers in 25 of the 36 classes,
    * so the own features of those classes start at 6.
    */
   int MBUS_CONFIGURATION = 0;

   int MBUS_CONFIGURATION__ID = 0;

   int MBUS_CONFIGURATION__CHILDREN = 1;

   int MBUS_CONFIGURATION__OBJECT_TYPE = 2;

   int MBUS_CONFIGURATION__NAME = 3;

   int MBUS_CONFIGURATION__CREATION_DATE = 4;

   int MBUS_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

   /**
    * First own feature of this class; from here to 17 the ST and FS slots alternate, ST on the
    * even slot and FS on the odd one, for example ST_NUM_INPUT_BYTES at 6 and FS_NUM_INPUT_BYTES
    * at 7.
    */
   int MBUS_CONFIGURATION__ST_NUM_INPUT_BYTES = 6;

   int MBUS_CONFIGURATION__FS_NUM_INPUT_BYTES = 7;

   int MBUS_CONFIGURATION__ST_NUM_OUTPUT_BYTES = 8;

   int MBUS_CONFIGURATION__FS_NUM_OUTPUT_BYTES = 9;

   int MBUS_CONFIGURATION__ST_NUMBER_OF_MODULES = 10;

   int MBUS_CONFIGURATION__FS_NUMBER_OF_MODULES = 11;

   int MBUS_CONFIGURATION__ST_NUM_ANALOGUE_INPUT_BYTES = 12;

   int MBUS_CONFIGURATION__FS_NUM_ANALOGUE_INPUT_BYTES = 13;

   int MBUS_CONFIGURATION__ST_NUM_ANALOGUE_OUTPUT_BYTES = 14;

   int MBUS_CONFIGURATION__FS_NUM_ANALOGUE_OUTPUT_BYTES = 15;

   int MBUS_CONFIGURATION__ST_NUMBER_OF_PVM_PRODUCE_BYTES = 16;

   int MBUS_CONFIGURATION__FS_NUMBER_OF_PVM_PRODUCE_BYTES = 17;

   /**
    * A single FS-only slot that breaks the alternating ST/FS pattern, so slots from here on cannot
    * be computed from a pair position.
    */
   int MBUS_CONFIGURATION__FS_CYCLE_TIME = 18;

   /**
    * FS_CONTENT is numbered 19 and ST_CONTENT 20, while the accessor for ST_CONTENT is declared
    * before the one for FS_CONTENT; resolve features by ID or by accessor name, not by declaration
    * position.
    */
   int MBUS_CONFIGURATION__FS_CONTENT = 19;

   int MBUS_CONFIGURATION__ST_CONTENT = 20;

   /**
    * Last slot of the class; a new feature would take 22 and raise the count.
    */
   int MBUS_CONFIGURATION__NUMBER_OF_ST_ANALOG_INPUT_MODULES = 21;

   /**
    * Highest slot plus one: 6 shared slots plus 16 own ones at 6–21 give 22.
    */
   int MBUS_CONFIGURATION_FEATURE_COUNT = 22;

   /**
    * Classifier ID 1. Own features occupy 6–11: three attributes followed by three references, per
    * the accessor return types declared below.
    */
   int MBUS_FS_CONFIG = 1;

   int MBUS_FS_CONFIG__ID = 0;

   int MBUS_FS_CONFIG__CHILDREN = 1;

   int MBUS_FS_CONFIG__OBJECT_TYPE = 2;

   int MBUS_FS_CONFIG__NAME = 3;

   int MBUS_FS_CONFIG__CREATION_DATE = 4;

   int MBUS_FS_CONFIG__LAST_MODIFICATION_DATE = 5;

   int MBUS_FS_CONFIG__INDICATE_LED_ERROR_INPUT = 6;

   int MBUS_FS_CONFIG__INDICATE_RELEASE_LED = 7;

   int MBUS_FS_CONFIG__OPERATE_RELEASE_LED = 8;

   int MBUS_FS_CONFIG__OUTPUT_LIST = 9;

   int MBUS_FS_CONFIG__INPUT_LIST = 10;

   /**
    * Slot 11 here, while the equally named feature of MBUS_ST_CONFIG sits at 6; the two constants
    * are not interchangeable.
    */
   int MBUS_FS_CONFIG__TANALOGUE_DEFAULTS = 11;

   /**
    * 6 shared slots plus 6 own ones give 12.
    */
   int MBUS_FS_CONFIG_FEATURE_COUNT = 12;

   /**
    * Classifier ID 2. Its only own feature is TANALOGUE_DEFAULTS at 6, so its count is 7.
    */
   int MBUS_ST_CONFIG = 2;

   int MBUS_ST_CONFIG__ID = 0;

   int MBUS_ST_CONFIG__CHILDREN = 1;

   int MBUS_ST_CONFIG__OBJECT_TYPE = 2;

   int MBUS_ST_CONFIG__NAME = 3;

   int MBUS_ST_CONFIG__CREATION_DATE = 4;

   int MBUS_ST_CONFIG__LAST_MODIFICATION_DATE = 5;

   int MBUS_ST_CONFIG__TANALOGUE_DEFAULTS = 6;

   int MBUS_ST_CONFIG_FEATURE_COUNT = 7;

   /**
    * Classifier ID 3. Two own attributes at 6 and 7 give a count of 8.
    */
   int OUTPUT = 3;

   int OUTPUT__ID = 0;

   int OUTPUT__CHILDREN = 1;

   int OUTPUT__OBJECT_TYPE = 2;

   int OUTPUT__NAME = 3;

   int OUTPUT__CREATION_DATE = 4;

   int OUTPUT__LAST_MODIFICATION_DATE = 5;

   int OUTPUT__ACTIVATION_TEST = 6;

   int OUTPUT__DEACTIVATION_TEST = 7;

   int OUTPUT_FEATURE_COUNT = 8;

   /**
    * Classifier ID 4. One own attribute at 6 gives a count of 7.
    */
   int INPUT = 4;

   int INPUT__ID = 0;

   int INPUT__CHILDREN = 1;

   int INPUT__OBJECT_TYPE = 2;

   int INPUT__NAME = 3;

   int INPUT__CREATION_DATE = 4;

   int INPUT__LAST_MODIFICATION_DATE = 5;

   int INPUT__TEST_PULSE = 6;

   int INPUT_FEATURE_COUNT = 7;

   /**
    * Classifier ID 5. One attribute at 6 followed by three references at 7–9; 6 shared plus 4 own
    * slots give a count of 10.
    */
   int RIO_GENERIC_CONFIGURATION = 5;

   int RIO_GENERIC_CONFIGURATION__ID = 0;

   int RIO_GENERIC_CONFIGURATION__CHILDREN = 1;

   int RIO_GENERIC_CONFIGURATION__OBJECT_TYPE = 2;

   int RIO_GENERIC_CONFIGURATION__NAME = 3;

   int RIO_GENERIC_CONFIGURATION__CREATION_DATE = 4;

   int RIO_GENERIC_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

   int RIO_GENERIC_CONFIGURATION__FS_CYCLE_TIME_TICKER = 6;

   int RIO_GENERIC_CONFIGURATION__CONSUMPTION_LIST = 7;

   int RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 8;

   int RIO_GENERIC_CONFIGURATION__DATA_FLOW_BLOCK = 9;

   int RIO_GENERIC_CONFIGURATION_FEATURE_COUNT = 10;

   /**
    * Classifier ID 6. Its only own feature is the COPY_ACTIONS reference at 6.
    */
   int BIT_MAPPING_ENTRY = 6;

   int BIT_MAPPING_ENTRY__ID = 0;

   int BIT_MAPPING_ENTRY__CHILDREN = 1;

   int BIT_MAPPING_ENTRY__OBJECT_TYPE = 2;

   int BIT_MAPPING_ENTRY__NAME = 3;

   int BIT_MAPPING_ENTRY__CREATION_DATE = 4;

   int BIT_MAPPING_ENTRY__LAST_MODIFICATION_DATE = 5;

   int BIT_MAPPING_ENTRY__COPY_ACTIONS = 6;

   int BIT_MAPPING_ENTRY_FEATURE_COUNT = 7;

   /**
    * Classifier ID 7. Five own attributes at 6–10: two bit masks, one bit shift and two byte
    * offsets; only the source side has a shift slot.
    */
   int COPY_ACTION = 7;

   int COPY_ACTION__ID = 0;

   int COPY_ACTION__CHILDREN = 1;

   int COPY_ACTION__OBJECT_TYPE = 2;

   int COPY_ACTION__NAME = 3;

   int COPY_ACTION__CREATION_DATE = 4;

   int COPY_ACTION__LAST_MODIFICATION_DATE = 5;

   int COPY_ACTION__BIT_MASK_SOURCE = 6;

   int COPY_ACTION__BIT_MASK_TARGET = 7;

   int COPY_ACTION__BIT_SHIFT_SOURCE = 8;

   int COPY_ACTION__BYTE_OFFSET_SOURCE = 9;

   int COPY_ACTION__BYTE_OFFSET_TARGET = 10;

   /**
    * 6 shared slots plus 5 own ones give 11.
    */
   int COPY_ACTION_FEATURE_COUNT = 11;

   /**
    * Classifier ID 8. Own features at 6–11 mix references (ELEMENT_LIST, BIT_MAPPING) and
    * attributes (INTERNAL_NAME, EXTERNAL_NAME, LENGTH, FSST), per the accessor return types
    * declared below.
    */
   int IO_GROUPING = 8;

   int IO_GROUPING__ID = 0;

   int IO_GROUPING__CHILDREN = 1;

   int IO_GROUPING__OBJECT_TYPE = 2;

   int IO_GROUPING__NAME = 3;

   int IO_GROUPING__CREATION_DATE = 4;

   int IO_GROUPING__LAST_MODIFICATION_DATE = 5;

   int IO_GROUPING__ELEMENT_LIST = 6;

   int IO_GROUPING__INTERNAL_NAME = 7;

   int IO_GROUPING__EXTERNAL_NAME = 8;

   int IO_GROUPING__BIT_MAPPING = 9;

   int IO_GROUPING__LENGTH = 10;

   int IO_GROUPING__FSST = 11;

   /**
    * 6 shared slots plus 6 own ones give 12; CONSUMPTION_GROUPING and PRODUCTION_GROUPING repeat
    * this same layout and count.
    */
   int IO_GROUPING_FEATURE_COUNT = 12;

   /**
    * Classifier ID 9. Four own attributes at 6–9 give a count of 10.
    */
   int DOCUMENT_TRANSLATION_ENTRY = 9;

   int DOCUMENT_TRANSLATION_ENTRY__ID = 0;

   int DOCUMENT_TRANSLATION_ENTRY__CHILDREN = 1;

   int DOCUMENT_TRANSLATION_ENTRY__OBJECT_TYPE = 2;

   int DOCUMENT_TRANSLATION_ENTRY__NAME = 3;

   int DOCUMENT_TRANSLATION_ENTRY__CREATION_DATE = 4;

   int DOCUMENT_TRANSLATION_ENTRY__LAST_MODIFICATION_DATE = 5;

   int DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = 6;

   int DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = 7;

   int DOCUMENT_TRANSLATION_ENTRY__CHID = 8;

   int DOCUMENT_TRANSLATION_ENTRY__NO_OF_CHANNELS = 9;

   int DOCUMENT_TRANSLATION_ENTRY_FEATURE_COUNT = 10;

   /**
    * Classifier ID 10. It has none of the six shared slots: numbering starts at 0 with
    * ENTITY_NAME. Only slots 18–22 have typed accessors in this interface, so from here slots 0–17
    * are reachable by ID or through the EClass's feature list.
    */
   int IO_SYSTEM_ENTITY = 10;

   int IO_SYSTEM_ENTITY__ENTITY_NAME = 0;

   int IO_SYSTEM_ENTITY__INSTANCE_NAME = 1;

   int IO_SYSTEM_ENTITY__LOGICAL_ID = 2;

   int IO_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = 3;

   int IO_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

   int IO_SYSTEM_ENTITY__PARENT_DEVICE = 5;

   int IO_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

   int IO_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

   int IO_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

   int IO_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

   int IO_SYSTEM_ENTITY__SERVICES = 10;

   int IO_SYSTEM_ENTITY__DEVICE_APPLICATION = 11;

   int IO_SYSTEM_ENTITY__TASKS = 12;

   /**
    * The cycle-time limits come as an ST pair at 13–14 and then an FS pair at 15–16, unlike
    * MBUS_CONFIGURATION, where ST and FS slots alternate.
    */
   int IO_SYSTEM_ENTITY__ST_MIN_CYCLE_TIME = 13;

   int IO_SYSTEM_ENTITY__ST_MAX_CYCLE_TIME = 14;

   int IO_SYSTEM_ENTITY__FS_MIN_CYCLE_TIME = 15;

   int IO_SYSTEM_ENTITY__FS_MAX_CYCLE_TIME = 16;

   int IO_SYSTEM_ENTITY__SCHEDULING_STRATEGY = 17;

   /**
    * First slot with a typed accessor; slots 18–22 are the features returned by the
    * getIOSystemEntity_* methods.
    */
   int IO_SYSTEM_ENTITY__IO_SYSTEM_ENTITY_TYPE = 18;

   int IO_SYSTEM_ENTITY__MBUS_CONFIGURATION = 19;

   int IO_SYSTEM_ENTITY__RIO_GENERIC_CONFIGURATION = 20;

   int IO_SYSTEM_ENTITY__ADDRESS_CONTENT = 21;

   int IO_SYSTEM_ENTITY__ANALOGUE_MODULES = 22;

   /**
    * Highest slot 22 plus one.
    */
   int IO_SYSTEM_ENTITY_FEATURE_COUNT = 23;

   /**
    * Classifier ID 11. Holds only two references, PRODUCTION_LIST at 0 and CONSUMPTION_LIST at 1,
    * with no shared slots, so its count is 2.
    */
   int DATA_FLOW_BLOCK = 11;

   int DATA_FLOW_BLOCK__PRODUCTION_LIST = 0;

   int DATA_FLOW_BLOCK__CONSUMPTION_LIST = 1;

   int DATA_FLOW_BLOCK_FEATURE_COUNT = 2;

   /**
    * Classifier ID 12. Has the six shared slots and nothing else, so its count is 6; classifiers
    * 13 and 14 each add exactly one reference at slot 6.
    */
   int DATA_FLOW_LIST = 12;

   int DATA_FLOW_LIST__ID = 0;

   int DATA_FLOW_LIST__CHILDREN = 1;

   int DATA_FLOW_LIST__OBJECT_TYPE = 2;

   int DATA_FLOW_LIST__NAME = 3;

   int DATA_FLOW_LIST__CREATION_DATE = 4;

   int DATA_FLOW_LIST__LAST_MODIFICATION_DATE = 5;

   int DATA_FLOW_LIST_FEATURE_COUNT = 6;

   /**
    * Classifier ID 13. PRODUCTION_GROUPING_LIST at 6 is its one own feature, giving 7.
    */
   int PRODUCTION_DATA_FLOW_LIST = 13;

   int PRODUCTION_DATA_FLOW_LIST__ID = 0;

   int PRODUCTION_DATA_FLOW_LIST__CHILDREN = 1;

   int PRODUCTION_DATA_FLOW_LIST__OBJECT_TYPE = 2;

   int PRODUCTION_DATA_FLOW_LIST__NAME = 3;

   int PRODUCTION_DATA_FLOW_LIST__CREATION_DATE = 4;

   int PRODUCTION_DATA_FLOW_LIST__LAST_MODIFICATION_DATE = 5;

   int PRODUCTION_DATA_FLOW_LIST__PRODUCTION_GROUPING_LIST = 6;

   int PRODUCTION_DATA_FLOW_LIST_FEATURE_COUNT = 7;

   /**
    * Classifier ID 14. Mirrors classifier 13, with CONSUMPTION_GROUPING_LIST at 6.
    */
   int CONSUMPTION_DATA_FLOW_LIST = 14;

   int CONSUMPTION_DATA_FLOW_LIST__ID = 0;

   int CONSUMPTION_DATA_FLOW_LIST__CHILDREN = 1;

   int CONSUMPTION_DATA_FLOW_LIST__OBJECT_TYPE = 2;

   int CONSUMPTION_DATA_FLOW_LIST__NAME = 3;

   int CONSUMPTION_DATA_FLOW_LIST__CREATION_DATE = 4;

   int CONSUMPTION_DATA_FLOW_LIST__LAST_MODIFICATION_DATE = 5;

   int CONSUMPTION_DATA_FLOW_LIST__CONSUMPTION_GROUPING_LIST = 6;

   int CONSUMPTION_DATA_FLOW_LIST_FEATURE_COUNT = 7;

   /**
    * Classifier ID 15. Slots 6–11 repeat IO_GROUPING's order as plain literals rather than by
    * naming the IO_GROUPING constants, so a renumbering there has to be copied here by hand.
    */
   int CONSUMPTION_GROUPING = 15;

   int CONSUMPTION_GROUPING__ID = 0;

   int CONSUMPTION_GROUPING__CHILDREN = 1;

   int CONSUMPTION_GROUPING__OBJECT_TYPE = 2;

   int CONSUMPTION_GROUPING__NAME = 3;

   int CONSUMPTION_GROUPING__CREATION_DATE = 4;

   int CONSUMPTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int CONSUMPTION_GROUPING__ELEMENT_LIST = 6;

   int CONSUMPTION_GROUPING__INTERNAL_NAME = 7;

   int CONSUMPTION_GROUPING__EXTERNAL_NAME = 8;

   int CONSUMPTION_GROUPING__BIT_MAPPING = 9;

   int CONSUMPTION_GROUPING__LENGTH = 10;

   int CONSUMPTION_GROUPING__FSST = 11;

   int CONSUMPTION_GROUPING_FEATURE_COUNT = 12;

   /**
    * Classifier ID 16. Same layout as CONSUMPTION_GROUPING and IO_GROUPING, again written as
    * literals.
    */
   int PRODUCTION_GROUPING = 16;

   int PRODUCTION_GROUPING__ID = 0;

   int PRODUCTION_GROUPING__CHILDREN = 1;

   int PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int PRODUCTION_GROUPING__NAME = 3;

   int PRODUCTION_GROUPING__CREATION_DATE = 4;

   int PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int PRODUCTION_GROUPING__ELEMENT_LIST = 6;

   int PRODUCTION_GROUPING__INTERNAL_NAME = 7;

   int PRODUCTION_GROUPING__EXTERNAL_NAME = 8;

   int PRODUCTION_GROUPING__BIT_MAPPING = 9;

   int PRODUCTION_GROUPING__LENGTH = 10;

   int PRODUCTION_GROUPING__FSST = 11;

   int PRODUCTION_GROUPING_FEATURE_COUNT = 12;

   /**
    * Classifier ID 17. Slots 6–11 are defined through the PRODUCTION_GROUPING constants and so
    * follow that class's numbering automatically, while slots 0–5 are literals.
    */
   int ADRESSVERGABE_PRODUCTION_GROUPING = 17;

   int ADRESSVERGABE_PRODUCTION_GROUPING__ID = 0;

   int ADRESSVERGABE_PRODUCTION_GROUPING__CHILDREN = 1;

   int ADRESSVERGABE_PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int ADRESSVERGABE_PRODUCTION_GROUPING__NAME = 3;

   int ADRESSVERGABE_PRODUCTION_GROUPING__CREATION_DATE = 4;

   int ADRESSVERGABE_PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int ADRESSVERGABE_PRODUCTION_GROUPING__ELEMENT_LIST = PRODUCTION_GROUPING__ELEMENT_LIST;

   int ADRESSVERGABE_PRODUCTION_GROUPING__INTERNAL_NAME = PRODUCTION_GROUPING__INTERNAL_NAME;

   int ADRESSVERGABE_PRODUCTION_GROUPING__EXTERNAL_NAME = PRODUCTION_GROUPING__EXTERNAL_NAME;

   int ADRESSVERGABE_PRODUCTION_GROUPING__BIT_MAPPING = PRODUCTION_GROUPING__BIT_MAPPING;

   int ADRESSVERGABE_PRODUCTION_GROUPING__LENGTH = PRODUCTION_GROUPING__LENGTH;

   int ADRESSVERGABE_PRODUCTION_GROUPING__FSST = PRODUCTION_GROUPING__FSST;

   /**
    * Adds nothing to PRODUCTION_GROUPING_FEATURE_COUNT: 12 + 0 = 12, so this class has no slots
    * beyond the aliased ones.
    */
   int ADRESSVERGABE_PRODUCTION_GROUPING_FEATURE_COUNT = PRODUCTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 18, the consumption counterpart of 17, aliasing CONSUMPTION_GROUPING's slots
    * 6–11.
    */
   int ADRESSVERGABE_CONSUMPTION_GROUPING = 18;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__ID = 0;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__CHILDREN = 1;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__OBJECT_TYPE = 2;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__NAME = 3;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__CREATION_DATE = 4;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__ELEMENT_LIST = CONSUMPTION_GROUPING__ELEMENT_LIST;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__INTERNAL_NAME = CONSUMPTION_GROUPING__INTERNAL_NAME;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__EXTERNAL_NAME = CONSUMPTION_GROUPING__EXTERNAL_NAME;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__BIT_MAPPING = CONSUMPTION_GROUPING__BIT_MAPPING;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__LENGTH = CONSUMPTION_GROUPING__LENGTH;

   int ADRESSVERGABE_CONSUMPTION_GROUPING__FSST = CONSUMPTION_GROUPING__FSST;

   /**
    * 12 + 0 = 12: no slots beyond the aliased ones.
    */
   int ADRESSVERGABE_CONSUMPTION_GROUPING_FEATURE_COUNT = CONSUMPTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 19. Same aliasing scheme as 17, on PRODUCTION_GROUPING.
    */
   int SIMULATED_PRODUCTION_GROUPING = 19;

   int SIMULATED_PRODUCTION_GROUPING__ID = 0;

   int SIMULATED_PRODUCTION_GROUPING__CHILDREN = 1;

   int SIMULATED_PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int SIMULATED_PRODUCTION_GROUPING__NAME = 3;

   int SIMULATED_PRODUCTION_GROUPING__CREATION_DATE = 4;

   int SIMULATED_PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int SIMULATED_PRODUCTION_GROUPING__ELEMENT_LIST = PRODUCTION_GROUPING__ELEMENT_LIST;

   int SIMULATED_PRODUCTION_GROUPING__INTERNAL_NAME = PRODUCTION_GROUPING__INTERNAL_NAME;

   int SIMULATED_PRODUCTION_GROUPING__EXTERNAL_NAME = PRODUCTION_GROUPING__EXTERNAL_NAME;

   int SIMULATED_PRODUCTION_GROUPING__BIT_MAPPING = PRODUCTION_GROUPING__BIT_MAPPING;

   int SIMULATED_PRODUCTION_GROUPING__LENGTH = PRODUCTION_GROUPING__LENGTH;

   int SIMULATED_PRODUCTION_GROUPING__FSST = PRODUCTION_GROUPING__FSST;

   int SIMULATED_PRODUCTION_GROUPING_FEATURE_COUNT = PRODUCTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 20. Same aliasing scheme as 18, on CONSUMPTION_GROUPING.
    */
   int SIMULATED_CONSUMPTION_GROUPING = 20;

   int SIMULATED_CONSUMPTION_GROUPING__ID = 0;

   int SIMULATED_CONSUMPTION_GROUPING__CHILDREN = 1;

   int SIMULATED_CONSUMPTION_GROUPING__OBJECT_TYPE = 2;

   int SIMULATED_CONSUMPTION_GROUPING__NAME = 3;

   int SIMULATED_CONSUMPTION_GROUPING__CREATION_DATE = 4;

   int SIMULATED_CONSUMPTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int SIMULATED_CONSUMPTION_GROUPING__ELEMENT_LIST = CONSUMPTION_GROUPING__ELEMENT_LIST;

   int SIMULATED_CONSUMPTION_GROUPING__INTERNAL_NAME = CONSUMPTION_GROUPING__INTERNAL_NAME;

   int SIMULATED_CONSUMPTION_GROUPING__EXTERNAL_NAME = CONSUMPTION_GROUPING__EXTERNAL_NAME;

   int SIMULATED_CONSUMPTION_GROUPING__BIT_MAPPING = CONSUMPTION_GROUPING__BIT_MAPPING;

   int SIMULATED_CONSUMPTION_GROUPING__LENGTH = CONSUMPTION_GROUPING__LENGTH;

   int SIMULATED_CONSUMPTION_GROUPING__FSST = CONSUMPTION_GROUPING__FSST;

   int SIMULATED_CONSUMPTION_GROUPING_FEATURE_COUNT = CONSUMPTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 21, production side; slots 6–11 alias PRODUCTION_GROUPING.
    */
   int HARDWARE_PRODUCTION_GROUPING = 21;

   int HARDWARE_PRODUCTION_GROUPING__ID = 0;

   int HARDWARE_PRODUCTION_GROUPING__CHILDREN = 1;

   int HARDWARE_PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int HARDWARE_PRODUCTION_GROUPING__NAME = 3;

   int HARDWARE_PRODUCTION_GROUPING__CREATION_DATE = 4;

   int HARDWARE_PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int HARDWARE_PRODUCTION_GROUPING__ELEMENT_LIST = PRODUCTION_GROUPING__ELEMENT_LIST;

   int HARDWARE_PRODUCTION_GROUPING__INTERNAL_NAME = PRODUCTION_GROUPING__INTERNAL_NAME;

   int HARDWARE_PRODUCTION_GROUPING__EXTERNAL_NAME = PRODUCTION_GROUPING__EXTERNAL_NAME;

   int HARDWARE_PRODUCTION_GROUPING__BIT_MAPPING = PRODUCTION_GROUPING__BIT_MAPPING;

   int HARDWARE_PRODUCTION_GROUPING__LENGTH = PRODUCTION_GROUPING__LENGTH;

   int HARDWARE_PRODUCTION_GROUPING__FSST = PRODUCTION_GROUPING__FSST;

   int HARDWARE_PRODUCTION_GROUPING_FEATURE_COUNT = PRODUCTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 22, consumption side; slots 6–11 alias CONSUMPTION_GROUPING.
    */
   int HARDWARE_CONSUMPTION_GROUPING = 22;

   int HARDWARE_CONSUMPTION_GROUPING__ID = 0;

   int HARDWARE_CONSUMPTION_GROUPING__CHILDREN = 1;

   int HARDWARE_CONSUMPTION_GROUPING__OBJECT_TYPE = 2;

   int HARDWARE_CONSUMPTION_GROUPING__NAME = 3;

   int HARDWARE_CONSUMPTION_GROUPING__CREATION_DATE = 4;

   int HARDWARE_CONSUMPTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int HARDWARE_CONSUMPTION_GROUPING__ELEMENT_LIST = CONSUMPTION_GROUPING__ELEMENT_LIST;

   int HARDWARE_CONSUMPTION_GROUPING__INTERNAL_NAME = CONSUMPTION_GROUPING__INTERNAL_NAME;

   int HARDWARE_CONSUMPTION_GROUPING__EXTERNAL_NAME = CONSUMPTION_GROUPING__EXTERNAL_NAME;

   int HARDWARE_CONSUMPTION_GROUPING__BIT_MAPPING = CONSUMPTION_GROUPING__BIT_MAPPING;

   int HARDWARE_CONSUMPTION_GROUPING__LENGTH = CONSUMPTION_GROUPING__LENGTH;

   int HARDWARE_CONSUMPTION_GROUPING__FSST = CONSUMPTION_GROUPING__FSST;

   int HARDWARE_CONSUMPTION_GROUPING_FEATURE_COUNT = CONSUMPTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 23. Production grouping variant with the aliased layout and a count of 12.
    */
   int INTERNAL_STATUS_PRODUCTION_GROUPING = 23;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__ID = 0;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__CHILDREN = 1;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__NAME = 3;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__CREATION_DATE = 4;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__ELEMENT_LIST = PRODUCTION_GROUPING__ELEMENT_LIST;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__INTERNAL_NAME = PRODUCTION_GROUPING__INTERNAL_NAME;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__EXTERNAL_NAME = PRODUCTION_GROUPING__EXTERNAL_NAME;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__BIT_MAPPING = PRODUCTION_GROUPING__BIT_MAPPING;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__LENGTH = PRODUCTION_GROUPING__LENGTH;

   int INTERNAL_STATUS_PRODUCTION_GROUPING__FSST = PRODUCTION_GROUPING__FSST;

   int INTERNAL_STATUS_PRODUCTION_GROUPING_FEATURE_COUNT = PRODUCTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 24. Consumption grouping variant with the aliased layout and a count of 12;
    * across IDs 17–24 the odd IDs are production groupings and the even ones consumption
    * groupings.
    */
   int INTERNAL_STATUS_CONSUMPTION_GROUPING = 24;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__ID = 0;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__CHILDREN = 1;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__OBJECT_TYPE = 2;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__NAME = 3;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__CREATION_DATE = 4;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__ELEMENT_LIST = CONSUMPTION_GROUPING__ELEMENT_LIST;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__INTERNAL_NAME = CONSUMPTION_GROUPING__INTERNAL_NAME;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__EXTERNAL_NAME = CONSUMPTION_GROUPING__EXTERNAL_NAME;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__BIT_MAPPING = CONSUMPTION_GROUPING__BIT_MAPPING;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__LENGTH = CONSUMPTION_GROUPING__LENGTH;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING__FSST = CONSUMPTION_GROUPING__FSST;

   int INTERNAL_STATUS_CONSUMPTION_GROUPING_FEATURE_COUNT = CONSUMPTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 25. Two own attributes, DEVICE_ID at 6 and FSST at 7, give a count of 8.
    */
   int RUNTIME_MODULE = 25;

   int RUNTIME_MODULE__ID = 0;

   int RUNTIME_MODULE__CHILDREN = 1;

   int RUNTIME_MODULE__OBJECT_TYPE = 2;

   int RUNTIME_MODULE__NAME = 3;

   int RUNTIME_MODULE__CREATION_DATE = 4;

   int RUNTIME_MODULE__LAST_MODIFICATION_DATE = 5;

   int RUNTIME_MODULE__DEVICE_ID = 6;

   int RUNTIME_MODULE__FSST = 7;

   int RUNTIME_MODULE_FEATURE_COUNT = 8;

   /**
    * Classifier ID 26. There are no shared slots: DEVICE_ID is at 0 and FSST at 4, so the
    * same-named RUNTIME_MODULE constants (6 and 7) do not apply to this class.
    */
   int ANALOGUE_MODULE = 26;

   int ANALOGUE_MODULE__DEVICE_ID = 0;

   int ANALOGUE_MODULE__SLOT = 1;

   /**
    * CHANNEL and PARAMETERS are references, per their EReference accessors below, while DEVICE_ID,
    * SLOT and FSST are attributes.
    */
   int ANALOGUE_MODULE__CHANNEL = 2;

   int ANALOGUE_MODULE__PARAMETERS = 3;

   int ANALOGUE_MODULE__FSST = 4;

   int ANALOGUE_MODULE_FEATURE_COUNT = 5;

   /**
    * Classifier ID 27. Nine attributes at 0–8 with no shared slots; after ID, VALUE and SIGNED
    * come three pairs, each a ..._VALUE slot followed by a slot of the same base name (BIG_INT,
    * PARAMETER48_BIT, LONG_INT).
    */
   int ANALOGUE_MODULE_PARAMETER = 27;

   int ANALOGUE_MODULE_PARAMETER__ID = 0;

   int ANALOGUE_MODULE_PARAMETER__VALUE = 1;

   int ANALOGUE_MODULE_PARAMETER__SIGNED = 2;

   int ANALOGUE_MODULE_PARAMETER__BIG_INT_VALUE = 3;

   int ANALOGUE_MODULE_PARAMETER__BIG_INT = 4;

   int ANALOGUE_MODULE_PARAMETER__PARAMETER48_BIT_VALUE = 5;

   int ANALOGUE_MODULE_PARAMETER__PARAMETER48_BIT = 6;

   int ANALOGUE_MODULE_PARAMETER__LONG_INT_VALUE = 7;

   int ANALOGUE_MODULE_PARAMETER__LONG_INT = 8;

   /**
    * Highest slot 8 plus one.
    */
   int ANALOGUE_MODULE_PARAMETER_FEATURE_COUNT = 9;

   /**
    * Classifier ID 28. A single reference, PARAMETERS at 0, so the count is 1.
    */
   int ANALOGUE_MODULE_CHANNEL = 28;

   int ANALOGUE_MODULE_CHANNEL__PARAMETERS = 0;

   int ANALOGUE_MODULE_CHANNEL_FEATURE_COUNT = 1;

   /**
    * Classifier ID 29. A single reference, MODULES at 0, so the count is 1.
    */
   int ANALOGUE_DEFAULT_VALUES = 29;

   int ANALOGUE_DEFAULT_VALUES__MODULES = 0;

   int ANALOGUE_DEFAULT_VALUES_FEATURE_COUNT = 1;

   /**
    * Classifier ID 30. CHANNELS reference at 0 and DEVICE_ID attribute at 1; its DEVICE_ID slot
    * differs from ANALOGUE_MODULE's (0) and RUNTIME_MODULE's (6).
    */
   int ANALOGUE_MODULE_DEFAULT = 30;

   int ANALOGUE_MODULE_DEFAULT__CHANNELS = 0;

   int ANALOGUE_MODULE_DEFAULT__DEVICE_ID = 1;

   int ANALOGUE_MODULE_DEFAULT_FEATURE_COUNT = 2;

   /**
    * Classifier ID 31. Four references at 0–3 and no attributes.
    */
   int ANALOGUE_CHANNEL_DEFAULT = 31;

   int ANALOGUE_CHANNEL_DEFAULT__STATUS = 0;

   int ANALOGUE_CHANNEL_DEFAULT__CONTROL = 1;

   int ANALOGUE_CHANNEL_DEFAULT__PII = 2;

   int ANALOGUE_CHANNEL_DEFAULT__PIO = 3;

   int ANALOGUE_CHANNEL_DEFAULT_FEATURE_COUNT = 4;

   /**
    * Classifier ID 32. Four attributes at 0–3 and no references, count 4.
    */
   int ANALOGUE_DATA_UNION = 32;

   int ANALOGUE_DATA_UNION__U8_DATA = 0;

   int ANALOGUE_DATA_UNION__U16_DATA = 1;

   int ANALOGUE_DATA_UNION__U32_DATA = 2;

   int ANALOGUE_DATA_UNION__U8_NO_OF_DATA = 3;

   int ANALOGUE_DATA_UNION_FEATURE_COUNT = 4;

   /**
    * Classifier ID 33. RUNTIME_MODULES reference at 0, then the attributes FS_CYCLE_TIME and FSST
    * at 1 and 2.
    */
   int RIOMBUS_ADRESS_CONTENT = 33;

   int RIOMBUS_ADRESS_CONTENT__RUNTIME_MODULES = 0;

   int RIOMBUS_ADRESS_CONTENT__FS_CYCLE_TIME = 1;

   int RIOMBUS_ADRESS_CONTENT__FSST = 2;

   int RIOMBUS_ADRESS_CONTENT_FEATURE_COUNT = 3;

   /**
    * Classifier ID 34. Another production grouping variant, placed after the analogue classes but
    * laid out exactly like 17, 19, 21 and 23 through the PRODUCTION_GROUPING aliases.
    */
   int PVM_PRODUCTION_GROUPING = 34;

   int PVM_PRODUCTION_GROUPING__ID = 0;

   int PVM_PRODUCTION_GROUPING__CHILDREN = 1;

   int PVM_PRODUCTION_GROUPING__OBJECT_TYPE = 2;

   int PVM_PRODUCTION_GROUPING__NAME = 3;

   int PVM_PRODUCTION_GROUPING__CREATION_DATE = 4;

   int PVM_PRODUCTION_GROUPING__LAST_MODIFICATION_DATE = 5;

   int PVM_PRODUCTION_GROUPING__ELEMENT_LIST = PRODUCTION_GROUPING__ELEMENT_LIST;

   int PVM_PRODUCTION_GROUPING__INTERNAL_NAME = PRODUCTION_GROUPING__INTERNAL_NAME;

   int PVM_PRODUCTION_GROUPING__EXTERNAL_NAME = PRODUCTION_GROUPING__EXTERNAL_NAME;

   int PVM_PRODUCTION_GROUPING__BIT_MAPPING = PRODUCTION_GROUPING__BIT_MAPPING;

   int PVM_PRODUCTION_GROUPING__LENGTH = PRODUCTION_GROUPING__LENGTH;

   int PVM_PRODUCTION_GROUPING__FSST = PRODUCTION_GROUPING__FSST;

   int PVM_PRODUCTION_GROUPING_FEATURE_COUNT = PRODUCTION_GROUPING_FEATURE_COUNT + 0;

   /**
    * Classifier ID 35. Fourteen slots at 0–13 without the shared six, yet this interface declares
    * no feature accessor for the class, so Literals holds only its EClass.
    */
   int PVM_PRODUCTION = 35;

   int PVM_PRODUCTION__PARENT_TASKS = 0;

   int PVM_PRODUCTION__DEPENDENTS = 1;

   int PVM_PRODUCTION__DEPENDEES = 2;

   int PVM_PRODUCTION__ELEMENTS = 3;

   int PVM_PRODUCTION__FSST = 4;

   int PVM_PRODUCTION__SCHEDULING_PARTICIPANT = 5;

   int PVM_PRODUCTION__GLOBAL_NODE = 6;

   int PVM_PRODUCTION__CYCLE_MULTIPLIER = 7;

   int PVM_PRODUCTION__AUTO_CALC_CYCLE_TIME_ENABLED = 8;

   int PVM_PRODUCTION__MAX_CYCLE_MULTIPLIER = 9;

   int PVM_PRODUCTION__MIN_CYCLE_MUTIPLIER = 10;

   int PVM_PRODUCTION__PRODUCTION_NAME = 11;

   int PVM_PRODUCTION__VALID_TIME = 12;

   int PVM_PRODUCTION__CONSISTENCY_RANGE_NAME = 13;

   int PVM_PRODUCTION_FEATURE_COUNT = 14;

   /**
    * Classifier ID 36, the package's only EEnum; an EEnum has no structural features, so no
    * feature IDs or count follow.
    */
   int IO_SYSTEM_ENTITY_TYPE = 36;

   /**
    * Typed metaobject accessors start here, in classifier-ID order, and are implemented by
    * RuntimePackageImpl; the Literals constants below are filled by calling them.
    */
   EClass getMBUSConfiguration();

   EAttribute getMBUSConfiguration_StNumInputBytes();

   EAttribute getMBUSConfiguration_FsNumInputBytes();

   EAttribute getMBUSConfiguration_StNumOutputBytes();

   EAttribute getMBUSConfiguration_FsNumOutputBytes();

   EAttribute getMBUSConfiguration_StNumberOfModules();

   EAttribute getMBUSConfiguration_FsNumberOfModules();

   EAttribute getMBUSConfiguration_StNumAnalogueInputBytes();

   EAttribute getMBUSConfiguration_FsNumAnalogueInputBytes();

   EAttribute getMBUSConfiguration_StNumAnalogueOutputBytes();

   EAttribute getMBUSConfiguration_FsNumAnalogueOutputBytes();

   EAttribute getMBUSConfiguration_StNumberOfPVMProduceBytes();

   EAttribute getMBUSConfiguration_FsNumberOfPVMProduceBytes();

   EAttribute getMBUSConfiguration_FsCycleTime();

   /**
    * Declared before the FS_CONTENT accessor, with an attribute accessor in between, so
    * declaration order is not the ID order.
    */
   EReference getMBUSConfiguration_StContent();

   EAttribute getMBUSConfiguration_NumberOfSTAnalogInputModules();

   EReference getMBUSConfiguration_FsContent();

   EClass getMBUSFsConfig();

   EAttribute getMBUSFsConfig_IndicateLEDErrorInput();

   EAttribute getMBUSFsConfig_IndicateReleaseLED();

   EAttribute getMBUSFsConfig_OperateReleaseLED();

   EReference getMBUSFsConfig_OutputList();

   EReference getMBUSFsConfig_InputList();

   EReference getMBUSFsConfig_TAnalogueDefaults();

   EClass getMBUSStConfig();

   EReference getMBUSStConfig_TAnalogueDefaults();

   EClass getOutput();

   EAttribute getOutput_ActivationTest();

   EAttribute getOutput_DeactivationTest();

   EClass getInput();

   EAttribute getInput_TestPulse();

   EClass getRIOGenericConfiguration();

   EAttribute getRIOGenericConfiguration_FsCycleTimeTicker();

   EReference getRIOGenericConfiguration_ConsumptionList();

   EReference getRIOGenericConfiguration_DocumentTranslationList();

   EReference getRIOGenericConfiguration_DataFlowBlock();

   EClass getBitMappingEntry();

   EReference getBitMappingEntry_CopyActions();

   EClass getCopyAction();

   EAttribute getCopyAction_BitMaskSource();

   EAttribute getCopyAction_BitMaskTarget();

   EAttribute getCopyAction_BitShiftSource();

   EAttribute getCopyAction_ByteOffsetSource();

   EAttribute getCopyAction_ByteOffsetTarget();

   EClass getIOGrouping();

   EReference getIOGrouping_ElementList();

   EAttribute getIOGrouping_InternalName();

   EAttribute getIOGrouping_ExternalName();

   EReference getIOGrouping_BitMapping();

   EAttribute getIOGrouping_Length();

   EAttribute getIOGrouping_Fsst();

   EClass getDocumentTranslationEntry();

   EAttribute getDocumentTranslationEntry_ExternalID();

   EAttribute getDocumentTranslationEntry_InternalID();

   EAttribute getDocumentTranslationEntry_Chid();

   EAttribute getDocumentTranslationEntry_NoOfChannels();

   /**
    * Only the five features at slots 18–22 have accessors; IDs 0–17 of IO_SYSTEM_ENTITY exist here
    * only as int constants.
    */
   EClass getIOSystemEntity();

   /**
    * Returns the EAttribute of this class; the EEnum classifier itself comes from
    * getIOSystemEntityType().
    */
   EAttribute getIOSystemEntity_IoSystemEntityType();

   EReference getIOSystemEntity_MbusConfiguration();

   EReference getIOSystemEntity_RioGenericConfiguration();

   EReference getIOSystemEntity_AddressContent();

   EReference getIOSystemEntity_AnalogueModules();

   EClass getDataFlowBlock();

   EReference getDataFlowBlock_ProductionList();

   EReference getDataFlowBlock_ConsumptionList();

   /**
    * No feature accessor follows because this class has only slots 0–5, and no class in this
    * interface has accessors for those six shared slots.
    */
   EClass getDataFlowList();

   EClass getProductionDataFlowList();

   EReference getProductionDataFlowList_ProductionGroupingList();

   EClass getConsumptionDataFlowList();

   EReference getConsumptionDataFlowList_ConsumptionGroupingList();

   /**
    * From here to getInternalStatusConsumptionGrouping only EClass accessors appear; the grouping
    * slots 6–11 are named by the getIOGrouping_* accessors and by no separate accessor per
    * grouping class.
    */
   EClass getConsumptionGrouping();

   EClass getProductionGrouping();

   EClass getAdressvergabeProductionGrouping();

   EClass getAdressvergabeConsumptionGrouping();

   EClass getSimulatedProductionGrouping();

   EClass getSimulatedConsumptionGrouping();

   EClass getHardwareProductionGrouping();

   EClass getHardwareConsumptionGrouping();

   EClass getInternalStatusProductionGrouping();

   EClass getInternalStatusConsumptionGrouping();

   EClass getRuntimeModule();

   EAttribute getRuntimeModule_DeviceID();

   EAttribute getRuntimeModule_Fsst();

   /**
    * The five accessors of this class follow its slot order 0–4.
    */
   EClass getAnalogueModule();

   EAttribute getAnalogueModule_DeviceID();

   EAttribute getAnalogueModule_Slot();

   EReference getAnalogueModule_Channel();

   EReference getAnalogueModule_Parameters();

   EAttribute getAnalogueModule_Fsst();

   /**
    * The nine accessors follow slots 0–8 in order.
    */
   EClass getAnalogueModuleParameter();

   EAttribute getAnalogueModuleParameter_Id();

   EAttribute getAnalogueModuleParameter_Value();

   EAttribute getAnalogueModuleParameter_Signed();

   EAttribute getAnalogueModuleParameter_BigIntValue();

   EAttribute getAnalogueModuleParameter_BigInt();

   EAttribute getAnalogueModuleParameter_Parameter48BitValue();

   EAttribute getAnalogueModuleParameter_Parameter48Bit();

   EAttribute getAnalogueModuleParameter_LongIntValue();

   EAttribute getAnalogueModuleParameter_LongInt();

   EClass getAnalogueModuleChannel();

   EReference getAnalogueModuleChannel_Parameters();

   EClass getAnalogueDefaultValues();

   EReference getAnalogueDefaultValues_Modules();

   EClass getAnalogueModuleDefault();

   EReference getAnalogueModuleDefault_Channels();

   EAttribute getAnalogueModuleDefault_DeviceID();

   EClass getAnalogueChannelDefault();

   EReference getAnalogueChannelDefault_Status();

   EReference getAnalogueChannelDefault_Control();

   EReference getAnalogueChannelDefault_Pii();

   EReference getAnalogueChannelDefault_Pio();

   EClass getAnalogueDataUnion();

   EAttribute getAnalogueDataUnion_U8Data();

   EAttribute getAnalogueDataUnion_U16Data();

   EAttribute getAnalogueDataUnion_U32Data();

   EAttribute getAnalogueDataUnion_U8NoOfData();

   EClass getRIOMBUSAdressContent();

   EReference getRIOMBUSAdressContent_RuntimeModules();

   EAttribute getRIOMBUSAdressContent_FsCycleTime();

   EAttribute getRIOMBUSAdressContent_Fsst();

   EClass getPVMProductionGrouping();

   EClass getPvmProduction();

   /**
    * Sole EEnum accessor; its classifier ID is IO_SYSTEM_ENTITY_TYPE = 36.
    */
   EEnum getIOSystemEntityType();

   /**
    * Returns the factory paired with this package, typed as RuntimeFactory rather than the generic
    * EFactory, for creating instances of these classes.
    */
   RuntimeFactory getRuntimeFactory();

   /**
    * Holds one constant per metaobject accessor above, initialized in declaration order from
    * eINSTANCE when Literals is first initialized; these are not compile-time constants, so
    * reading any of them runs the package initialization if it has not run yet.
    */
   public interface Literals
   {
      /**
       * The names reuse the outer ID names, so RuntimePackage.MBUS_CONFIGURATION is the int 0
       * while Literals.MBUS_CONFIGURATION is the EClass; inside Literals an unqualified name
       * resolves to the nested field, which shadows the outer one.
       */
      EClass MBUS_CONFIGURATION = eINSTANCE.getMBUSConfiguration();

      EAttribute MBUS_CONFIGURATION__ST_NUM_INPUT_BYTES = eINSTANCE.getMBUSConfiguration_StNumInputBytes();

      EAttribute MBUS_CONFIGURATION__FS_NUM_INPUT_BYTES = eINSTANCE.getMBUSConfiguration_FsNumInputBytes();

      EAttribute MBUS_CONFIGURATION__ST_NUM_OUTPUT_BYTES = eINSTANCE.getMBUSConfiguration_StNumOutputBytes();

      EAttribute MBUS_CONFIGURATION__FS_NUM_OUTPUT_BYTES = eINSTANCE.getMBUSConfiguration_FsNumOutputBytes();

      EAttribute MBUS_CONFIGURATION__ST_NUMBER_OF_MODULES = eINSTANCE.getMBUSConfiguration_StNumberOfModules();

      EAttribute MBUS_CONFIGURATION__FS_NUMBER_OF_MODULES = eINSTANCE.getMBUSConfiguration_FsNumberOfModules();

      EAttribute MBUS_CONFIGURATION__ST_NUM_ANALOGUE_INPUT_BYTES = eINSTANCE.getMBUSConfiguration_StNumAnalogueInputBytes();

      EAttribute MBUS_CONFIGURATION__FS_NUM_ANALOGUE_INPUT_BYTES = eINSTANCE.getMBUSConfiguration_FsNumAnalogueInputBytes();

      EAttribute MBUS_CONFIGURATION__ST_NUM_ANALOGUE_OUTPUT_BYTES = eINSTANCE.getMBUSConfiguration_StNumAnalogueOutputBytes();

      EAttribute MBUS_CONFIGURATION__FS_NUM_ANALOGUE_OUTPUT_BYTES = eINSTANCE.getMBUSConfiguration_FsNumAnalogueOutputBytes();

      EAttribute MBUS_CONFIGURATION__ST_NUMBER_OF_PVM_PRODUCE_BYTES = eINSTANCE.getMBUSConfiguration_StNumberOfPVMProduceBytes();

      EAttribute MBUS_CONFIGURATION__FS_NUMBER_OF_PVM_PRODUCE_BYTES = eINSTANCE.getMBUSConfiguration_FsNumberOfPVMProduceBytes();

      EAttribute MBUS_CONFIGURATION__FS_CYCLE_TIME = eINSTANCE.getMBUSConfiguration_FsCycleTime();

      /**
       * Literals copies the accessor order, so ST_CONTENT precedes
       * NUMBER_OF_ST_ANALOG_INPUT_MODULES and FS_CONTENT here as well.
       */
      EReference MBUS_CONFIGURATION__ST_CONTENT = eINSTANCE.getMBUSConfiguration_StContent();

      EAttribute MBUS_CONFIGURATION__NUMBER_OF_ST_ANALOG_INPUT_MODULES = eINSTANCE.getMBUSConfiguration_NumberOfSTAnalogInputModules();

      EReference MBUS_CONFIGURATION__FS_CONTENT = eINSTANCE.getMBUSConfiguration_FsContent();

      EClass MBUS_FS_CONFIG = eINSTANCE.getMBUSFsConfig();

      EAttribute MBUS_FS_CONFIG__INDICATE_LED_ERROR_INPUT = eINSTANCE.getMBUSFsConfig_IndicateLEDErrorInput();

      EAttribute MBUS_FS_CONFIG__INDICATE_RELEASE_LED = eINSTANCE.getMBUSFsConfig_IndicateReleaseLED();

      EAttribute MBUS_FS_CONFIG__OPERATE_RELEASE_LED = eINSTANCE.getMBUSFsConfig_OperateReleaseLED();

      EReference MBUS_FS_CONFIG__OUTPUT_LIST = eINSTANCE.getMBUSFsConfig_OutputList();

      EReference MBUS_FS_CONFIG__INPUT_LIST = eINSTANCE.getMBUSFsConfig_InputList();

      EReference MBUS_FS_CONFIG__TANALOGUE_DEFAULTS = eINSTANCE.getMBUSFsConfig_TAnalogueDefaults();

      EClass MBUS_ST_CONFIG = eINSTANCE.getMBUSStConfig();

      EReference MBUS_ST_CONFIG__TANALOGUE_DEFAULTS = eINSTANCE.getMBUSStConfig_TAnalogueDefaults();

      EClass OUTPUT = eINSTANCE.getOutput();

      EAttribute OUTPUT__ACTIVATION_TEST = eINSTANCE.getOutput_ActivationTest();

      EAttribute OUTPUT__DEACTIVATION_TEST = eINSTANCE.getOutput_DeactivationTest();

      EClass INPUT = eINSTANCE.getInput();

      EAttribute INPUT__TEST_PULSE = eINSTANCE.getInput_TestPulse();

      EClass RIO_GENERIC_CONFIGURATION = eINSTANCE.getRIOGenericConfiguration();

      EAttribute RIO_GENERIC_CONFIGURATION__FS_CYCLE_TIME_TICKER = eINSTANCE.getRIOGenericConfiguration_FsCycleTimeTicker();

      EReference RIO_GENERIC_CONFIGURATION__CONSUMPTION_LIST = eINSTANCE.getRIOGenericConfiguration_ConsumptionList();

      EReference RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = eINSTANCE.getRIOGenericConfiguration_DocumentTranslationList();

      EReference RIO_GENERIC_CONFIGURATION__DATA_FLOW_BLOCK = eINSTANCE.getRIOGenericConfiguration_DataFlowBlock();

      EClass BIT_MAPPING_ENTRY = eINSTANCE.getBitMappingEntry();

      EReference BIT_MAPPING_ENTRY__COPY_ACTIONS = eINSTANCE.getBitMappingEntry_CopyActions();

      EClass COPY_ACTION = eINSTANCE.getCopyAction();

      EAttribute COPY_ACTION__BIT_MASK_SOURCE = eINSTANCE.getCopyAction_BitMaskSource();

      EAttribute COPY_ACTION__BIT_MASK_TARGET = eINSTANCE.getCopyAction_BitMaskTarget();

      EAttribute COPY_ACTION__BIT_SHIFT_SOURCE = eINSTANCE.getCopyAction_BitShiftSource();

      EAttribute COPY_ACTION__BYTE_OFFSET_SOURCE = eINSTANCE.getCopyAction_ByteOffsetSource();

      EAttribute COPY_ACTION__BYTE_OFFSET_TARGET = eINSTANCE.getCopyAction_ByteOffsetTarget();

      EClass IO_GROUPING = eINSTANCE.getIOGrouping();

      EReference IO_GROUPING__ELEMENT_LIST = eINSTANCE.getIOGrouping_ElementList();

      EAttribute IO_GROUPING__INTERNAL_NAME = eINSTANCE.getIOGrouping_InternalName();

      EAttribute IO_GROUPING__EXTERNAL_NAME = eINSTANCE.getIOGrouping_ExternalName();

      EReference IO_GROUPING__BIT_MAPPING = eINSTANCE.getIOGrouping_BitMapping();

      EAttribute IO_GROUPING__LENGTH = eINSTANCE.getIOGrouping_Length();

      EAttribute IO_GROUPING__FSST = eINSTANCE.getIOGrouping_Fsst();

      EClass DOCUMENT_TRANSLATION_ENTRY = eINSTANCE.getDocumentTranslationEntry();

      EAttribute DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = eINSTANCE.getDocumentTranslationEntry_ExternalID();

      EAttribute DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = eINSTANCE.getDocumentTranslationEntry_InternalID();

      EAttribute DOCUMENT_TRANSLATION_ENTRY__CHID = eINSTANCE.getDocumentTranslationEntry_Chid();

      EAttribute DOCUMENT_TRANSLATION_ENTRY__NO_OF_CHANNELS = eINSTANCE.getDocumentTranslationEntry_NoOfChannels();

      /**
       * Only the slot 18–22 features of IO_SYSTEM_ENTITY get entries here, matching its accessors.
       */
      EClass IO_SYSTEM_ENTITY = eINSTANCE.getIOSystemEntity();

      EAttribute IO_SYSTEM_ENTITY__IO_SYSTEM_ENTITY_TYPE = eINSTANCE.getIOSystemEntity_IoSystemEntityType();

      EReference IO_SYSTEM_ENTITY__MBUS_CONFIGURATION = eINSTANCE.getIOSystemEntity_MbusConfiguration();

      EReference IO_SYSTEM_ENTITY__RIO_GENERIC_CONFIGURATION = eINSTANCE.getIOSystemEntity_RioGenericConfiguration();

      EReference IO_SYSTEM_ENTITY__ADDRESS_CONTENT = eINSTANCE.getIOSystemEntity_AddressContent();

      EReference IO_SYSTEM_ENTITY__ANALOGUE_MODULES = eINSTANCE.getIOSystemEntity_AnalogueModules();

      EClass DATA_FLOW_BLOCK = eINSTANCE.getDataFlowBlock();

      EReference DATA_FLOW_BLOCK__PRODUCTION_LIST = eINSTANCE.getDataFlowBlock_ProductionList();

      EReference DATA_FLOW_BLOCK__CONSUMPTION_LIST = eINSTANCE.getDataFlowBlock_ConsumptionList();

      EClass DATA_FLOW_LIST = eINSTANCE.getDataFlowList();

      EClass PRODUCTION_DATA_FLOW_LIST = eINSTANCE.getProductionDataFlowList();

      EReference PRODUCTION_DATA_FLOW_LIST__PRODUCTION_GROUPING_LIST = eINSTANCE.getProductionDataFlowList_ProductionGroupingList();

      EClass CONSUMPTION_DATA_FLOW_LIST = eINSTANCE.getConsumptionDataFlowList();

      EReference CONSUMPTION_DATA_FLOW_LIST__CONSUMPTION_GROUPING_LIST = eINSTANCE.getConsumptionDataFlowList_ConsumptionGroupingList();

      /**
       * Grouping classes 15–24 appear only as EClass constants.
       */
      EClass CONSUMPTION_GROUPING = eINSTANCE.getConsumptionGrouping();

      EClass PRODUCTION_GROUPING = eINSTANCE.getProductionGrouping();

      EClass ADRESSVERGABE_PRODUCTION_GROUPING = eINSTANCE.getAdressvergabeProductionGrouping();

      EClass ADRESSVERGABE_CONSUMPTION_GROUPING = eINSTANCE.getAdressvergabeConsumptionGrouping();

      EClass SIMULATED_PRODUCTION_GROUPING = eINSTANCE.getSimulatedProductionGrouping();

      EClass SIMULATED_CONSUMPTION_GROUPING = eINSTANCE.getSimulatedConsumptionGrouping();

      EClass HARDWARE_PRODUCTION_GROUPING = eINSTANCE.getHardwareProductionGrouping();

      EClass HARDWARE_CONSUMPTION_GROUPING = eINSTANCE.getHardwareConsumptionGrouping();

      EClass INTERNAL_STATUS_PRODUCTION_GROUPING = eINSTANCE.getInternalStatusProductionGrouping();

      EClass INTERNAL_STATUS_CONSUMPTION_GROUPING = eINSTANCE.getInternalStatusConsumptionGrouping();

      EClass RUNTIME_MODULE = eINSTANCE.getRuntimeModule();

      EAttribute RUNTIME_MODULE__DEVICE_ID = eINSTANCE.getRuntimeModule_DeviceID();

      EAttribute RUNTIME_MODULE__FSST = eINSTANCE.getRuntimeModule_Fsst();

      EClass ANALOGUE_MODULE = eINSTANCE.getAnalogueModule();

      EAttribute ANALOGUE_MODULE__DEVICE_ID = eINSTANCE.getAnalogueModule_DeviceID();

      EAttribute ANALOGUE_MODULE__SLOT = eINSTANCE.getAnalogueModule_Slot();

      EReference ANALOGUE_MODULE__CHANNEL = eINSTANCE.getAnalogueModule_Channel();

      EReference ANALOGUE_MODULE__PARAMETERS = eINSTANCE.getAnalogueModule_Parameters();

      EAttribute ANALOGUE_MODULE__FSST = eINSTANCE.getAnalogueModule_Fsst();

      /**
       * All nine attributes of ANALOGUE_MODULE_PARAMETER have entries, in slot order.
       */
      EClass ANALOGUE_MODULE_PARAMETER = eINSTANCE.getAnalogueModuleParameter();

      EAttribute ANALOGUE_MODULE_PARAMETER__ID = eINSTANCE.getAnalogueModuleParameter_Id();

      EAttribute ANALOGUE_MODULE_PARAMETER__VALUE = eINSTANCE.getAnalogueModuleParameter_Value();

      EAttribute ANALOGUE_MODULE_PARAMETER__SIGNED = eINSTANCE.getAnalogueModuleParameter_Signed();

      EAttribute ANALOGUE_MODULE_PARAMETER__BIG_INT_VALUE = eINSTANCE.getAnalogueModuleParameter_BigIntValue();

      EAttribute ANALOGUE_MODULE_PARAMETER__BIG_INT = eINSTANCE.getAnalogueModuleParameter_BigInt();

      EAttribute ANALOGUE_MODULE_PARAMETER__PARAMETER48_BIT_VALUE = eINSTANCE.getAnalogueModuleParameter_Parameter48BitValue();

      EAttribute ANALOGUE_MODULE_PARAMETER__PARAMETER48_BIT = eINSTANCE.getAnalogueModuleParameter_Parameter48Bit();

      EAttribute ANALOGUE_MODULE_PARAMETER__LONG_INT_VALUE = eINSTANCE.getAnalogueModuleParameter_LongIntValue();

      EAttribute ANALOGUE_MODULE_PARAMETER__LONG_INT = eINSTANCE.getAnalogueModuleParameter_LongInt();

      EClass ANALOGUE_MODULE_CHANNEL = eINSTANCE.getAnalogueModuleChannel();

      EReference ANALOGUE_MODULE_CHANNEL__PARAMETERS = eINSTANCE.getAnalogueModuleChannel_Parameters();

      EClass ANALOGUE_DEFAULT_VALUES = eINSTANCE.getAnalogueDefaultValues();

      EReference ANALOGUE_DEFAULT_VALUES__MODULES = eINSTANCE.getAnalogueDefaultValues_Modules();

      EClass ANALOGUE_MODULE_DEFAULT = eINSTANCE.getAnalogueModuleDefault();

      EReference ANALOGUE_MODULE_DEFAULT__CHANNELS = eINSTANCE.getAnalogueModuleDefault_Channels();

      EAttribute ANALOGUE_MODULE_DEFAULT__DEVICE_ID = eINSTANCE.getAnalogueModuleDefault_DeviceID();

      EClass ANALOGUE_CHANNEL_DEFAULT = eINSTANCE.getAnalogueChannelDefault();

      EReference ANALOGUE_CHANNEL_DEFAULT__STATUS = eINSTANCE.getAnalogueChannelDefault_Status();

      EReference ANALOGUE_CHANNEL_DEFAULT__CONTROL = eINSTANCE.getAnalogueChannelDefault_Control();

      EReference ANALOGUE_CHANNEL_DEFAULT__PII = eINSTANCE.getAnalogueChannelDefault_Pii();

      EReference ANALOGUE_CHANNEL_DEFAULT__PIO = eINSTANCE.getAnalogueChannelDefault_Pio();

      EClass ANALOGUE_DATA_UNION = eINSTANCE.getAnalogueDataUnion();

      EAttribute ANALOGUE_DATA_UNION__U8_DATA = eINSTANCE.getAnalogueDataUnion_U8Data();

      EAttribute ANALOGUE_DATA_UNION__U16_DATA = eINSTANCE.getAnalogueDataUnion_U16Data();

      EAttribute ANALOGUE_DATA_UNION__U32_DATA = eINSTANCE.getAnalogueDataUnion_U32Data();

      EAttribute ANALOGUE_DATA_UNION__U8_NO_OF_DATA = eINSTANCE.getAnalogueDataUnion_U8NoOfData();

      EClass RIOMBUS_ADRESS_CONTENT = eINSTANCE.getRIOMBUSAdressContent();

      EReference RIOMBUS_ADRESS_CONTENT__RUNTIME_MODULES = eINSTANCE.getRIOMBUSAdressContent_RuntimeModules();

      EAttribute RIOMBUS_ADRESS_CONTENT__FS_CYCLE_TIME = eINSTANCE.getRIOMBUSAdressContent_FsCycleTime();

      EAttribute RIOMBUS_ADRESS_CONTENT__FSST = eINSTANCE.getRIOMBUSAdressContent_Fsst();

      EClass PVM_PRODUCTION_GROUPING = eINSTANCE.getPVMProductionGrouping();

      /**
       * Only the EClass; no feature constants exist for PVM_PRODUCTION.
       */
      EClass PVM_PRODUCTION = eINSTANCE.getPvmProduction();

      /**
       * Last field read from eINSTANCE and the only one typed EEnum rather than EClass, EAttribute
       * or EReference.
       */
      EEnum IO_SYSTEM_ENTITY_TYPE = eINSTANCE.getIOSystemEntityType();

   }

}
