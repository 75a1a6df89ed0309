/*
 * Declares the EMF metadata for a diagnostic model: an integer id for each classifier and each
 * structural feature, getters that return the matching EClass, EEnum, EAttribute and EReference
 * objects, and a nested Literals interface that holds those objects. eINSTANCE supplies the single
 * package object, and every getter and every Literals field is read through it. The int constants
 * are compile-time values and need no instance, while the objects from the getters and from
 * Literals exist only once DiagnosticPackageImpl.init() has produced that instance. Feature ids
 * count from 0 inside each class, and classes that repeat another class's layout keep the same
 * numbers for the shared features.
 */
package com.dravera.pas.diagnostic.model;

import com.dravera.pas.diagnostic.model.impl.DiagnosticPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, the instance also offers EMF's generic lookups, such as finding a
 * classifier by name, alongside the typed getters declared here.
 */
public interface DiagnosticPackage extends EPackage {

	String eNAME = "model";

	/**
	 * EMF uses the namespace URI to find the package in EPackage.Registry and writes it into
	 * serialized models, so changing it stops saved files from resolving to this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/diagnostic/model/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.diagnostic.model";

	/**
	 * Runs when this interface is initialized, which the first access to any non-constant member
	 * does, including any Literals field. The int constants are constant variables under the JLS,
	 * so javac inlines them and reading them does not trigger this initializer.
	 */
	DiagnosticPackage eINSTANCE = DiagnosticPackageImpl.init();

	/**
	 * Classifier ids run 0..28 with no gaps: classes take 0..15, enums take 16..20 and the
	 * variable, POU and summary classes take 21..28. The id is
	 * the entry's position among the package's classifiers. Adding, removing or reordering one
	 * changes every id after it.
	 */
	int DIAGNOSTIC_BASE = 0;

	/**
	 * These DIAGNOSTIC_BASE__* values are positions in the class's full EMF feature list, so they
	 * are the numbers that int-based reflective calls such as eGet(int, boolean, boolean) take for
	 * objects of this class.
	 */
	int DIAGNOSTIC_BASE__ID = 0;

	int DIAGNOSTIC_BASE__CHILDREN = 1;

	int DIAGNOSTIC_BASE__OBJECT_TYPE = 2;

	int DIAGNOSTIC_BASE__NAME = 3;

	int DIAGNOSTIC_BASE__CREATION_DATE = 4;

	int DIAGNOSTIC_BASE__LAST_MODIFICATION_DATE = 5;

	int DIAGNOSTIC_BASE__VERSION = 6;

	int DIAGNOSTIC_BASE__USER = 7;

	int DIAGNOSTIC_BASE__AUTHOR = 8;

	int DIAGNOSTIC_BASE__VERSION_LABEL = 9;

	int DIAGNOSTIC_BASE__COMMENT = 10;

	int DIAGNOSTIC_BASE__INTERFACE_NAME = 11;

	int DIAGNOSTIC_BASE__ASPECT_ID = 12;

	int DIAGNOSTIC_BASE__SAFETYTYPE = 13;

	int DIAGNOSTIC_BASE__DISPLAY_NAME = 14;

	int DIAGNOSTIC_BASE__INSTANCE_TREE = 15;

	int DIAGNOSTIC_BASE__CONTAINING_ICM_INTERFACE = 16;

	int DIAGNOSTIC_BASE__IN_LIBRARY = 17;

	/**
	 * No getter in this interface covers ids 0..17. The getters for DIAGNOSTIC_BASE start at
	 * ENABLED, 18, and cover 18..27, so Literals has only those ten feature fields for this class.
	 */
	int DIAGNOSTIC_BASE__ENABLED = 18;

	int DIAGNOSTIC_BASE__MAX_VISU_ENTRIES = 19;

	int DIAGNOSTIC_BASE__REQ_ACK = 20;

	int DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS = 21;

	int DIAGNOSTIC_BASE__FUNCTIONAL_LOCATION = 22;

	int DIAGNOSTIC_BASE__PHYSICAL_LOCATION = 23;

	int DIAGNOSTIC_BASE__SET_CONDITION = 24;

	int DIAGNOSTIC_BASE__DIAGNOSTIC_ID = 25;

	int DIAGNOSTIC_BASE__POU_LOGICAL_ADDRESS = 26;

	int DIAGNOSTIC_BASE__DISSIDENT_INSTANCES = 27;

	/**
	 * Always one past the highest DIAGNOSTIC_BASE feature id. DIAGNOSTIC_TYPE and DIAGNOSTIC_ITEM
	 * repeat ids 0..27 unchanged and put their own feature at this value, 28. Inserting a feature
	 * above therefore shifts the matching ids and counts in those two classes as well.
	 */
	int DIAGNOSTIC_BASE_FEATURE_COUNT = 28;

	/**
	 * Ids 0..10 match DIAGNOSTIC_BASE's ID through COMMENT, but INTERFACE_NAME and the features
	 * after it are absent. The aspect's own references therefore start at 11, so id 11 means
	 * DIAGNOSTIC_ITEMS on an aspect but INTERFACE_NAME on a base.
	 */
	int DIAGNOSTIC_ASPECT = 1;

	int DIAGNOSTIC_ASPECT__ID = 0;

	int DIAGNOSTIC_ASPECT__CHILDREN = 1;

	int DIAGNOSTIC_ASPECT__OBJECT_TYPE = 2;

	int DIAGNOSTIC_ASPECT__NAME = 3;

	int DIAGNOSTIC_ASPECT__CREATION_DATE = 4;

	int DIAGNOSTIC_ASPECT__LAST_MODIFICATION_DATE = 5;

	int DIAGNOSTIC_ASPECT__VERSION = 6;

	int DIAGNOSTIC_ASPECT__USER = 7;

	int DIAGNOSTIC_ASPECT__AUTHOR = 8;

	int DIAGNOSTIC_ASPECT__VERSION_LABEL = 9;

	int DIAGNOSTIC_ASPECT__COMMENT = 10;

	int DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS = 11;

	int DIAGNOSTIC_ASPECT__PRIORITIES = 12;

	int DIAGNOSTIC_ASPECT__SCOPES = 13;

	int DIAGNOSTIC_ASPECT__RESPONSIBILITIES = 14;

	/**
	 * Eleven shared ids, 0..10, plus four own references, 11..14, give 15.
	 */
	int DIAGNOSTIC_ASPECT_FEATURE_COUNT = 15;

	int DIAGNOSTIC_TYPE = 2;

	int DIAGNOSTIC_TYPE__ID = 0;

	int DIAGNOSTIC_TYPE__CHILDREN = 1;

	int DIAGNOSTIC_TYPE__OBJECT_TYPE = 2;

	int DIAGNOSTIC_TYPE__NAME = 3;

	int DIAGNOSTIC_TYPE__CREATION_DATE = 4;

	int DIAGNOSTIC_TYPE__LAST_MODIFICATION_DATE = 5;

	int DIAGNOSTIC_TYPE__VERSION = 6;

	int DIAGNOSTIC_TYPE__USER = 7;

	int DIAGNOSTIC_TYPE__AUTHOR = 8;

	int DIAGNOSTIC_TYPE__VERSION_LABEL = 9;

	int DIAGNOSTIC_TYPE__COMMENT = 10;

	int DIAGNOSTIC_TYPE__INTERFACE_NAME = 11;

	int DIAGNOSTIC_TYPE__ASPECT_ID = 12;

	int DIAGNOSTIC_TYPE__SAFETYTYPE = 13;

	int DIAGNOSTIC_TYPE__DISPLAY_NAME = 14;

	int DIAGNOSTIC_TYPE__INSTANCE_TREE = 15;

	int DIAGNOSTIC_TYPE__CONTAINING_ICM_INTERFACE = 16;

	int DIAGNOSTIC_TYPE__IN_LIBRARY = 17;

	int DIAGNOSTIC_TYPE__ENABLED = 18;

	int DIAGNOSTIC_TYPE__MAX_VISU_ENTRIES = 19;

	int DIAGNOSTIC_TYPE__REQ_ACK = 20;

	int DIAGNOSTIC_TYPE__DIAGNOSTIC_INFO_DECIDER_CONFIGS = 21;

	int DIAGNOSTIC_TYPE__FUNCTIONAL_LOCATION = 22;

	int DIAGNOSTIC_TYPE__PHYSICAL_LOCATION = 23;

	int DIAGNOSTIC_TYPE__SET_CONDITION = 24;

	int DIAGNOSTIC_TYPE__DIAGNOSTIC_ID = 25;

	int DIAGNOSTIC_TYPE__POU_LOGICAL_ADDRESS = 26;

	int DIAGNOSTIC_TYPE__DISSIDENT_INSTANCES = 27;

	/**
	 * This is the only feature beyond the DIAGNOSTIC_BASE layout. Its id equals
	 * DIAGNOSTIC_BASE_FEATURE_COUNT, which is 28, and the count below is one more, 29.
	 */
	int DIAGNOSTIC_TYPE__INTERFACE_MODEL_REFERENCE = 28;

	/**
	 * VARIABLES is the second feature after the DIAGNOSTIC_BASE layout and takes 29, so the count
	 * below is 30. getDiagnosticType_Variables returns it as an EReference, whereas id 28 comes
	 * back from its getter as an EAttribute.
	 */
	int DIAGNOSTIC_TYPE__VARIABLES = 29;

	int DIAGNOSTIC_TYPE_FEATURE_COUNT = 30;

	/**
	 * No feature getter carries the DiagnosticItem name. An item's features 18..27 have getters
	 * only under DiagnosticBase, and 28..29 only under DiagnosticType.
	 */
	int DIAGNOSTIC_ITEM = 3;

	int DIAGNOSTIC_ITEM__ID = 0;

	int DIAGNOSTIC_ITEM__CHILDREN = 1;

	int DIAGNOSTIC_ITEM__OBJECT_TYPE = 2;

	int DIAGNOSTIC_ITEM__NAME = 3;

	int DIAGNOSTIC_ITEM__CREATION_DATE = 4;

	int DIAGNOSTIC_ITEM__LAST_MODIFICATION_DATE = 5;

	int DIAGNOSTIC_ITEM__VERSION = 6;

	int DIAGNOSTIC_ITEM__USER = 7;

	int DIAGNOSTIC_ITEM__AUTHOR = 8;

	int DIAGNOSTIC_ITEM__VERSION_LABEL = 9;

	int DIAGNOSTIC_ITEM__COMMENT = 10;

	int DIAGNOSTIC_ITEM__INTERFACE_NAME = 11;

	int DIAGNOSTIC_ITEM__ASPECT_ID = 12;

	int DIAGNOSTIC_ITEM__SAFETYTYPE = 13;

	int DIAGNOSTIC_ITEM__DISPLAY_NAME = 14;

	int DIAGNOSTIC_ITEM__INSTANCE_TREE = 15;

	int DIAGNOSTIC_ITEM__CONTAINING_ICM_INTERFACE = 16;

	int DIAGNOSTIC_ITEM__IN_LIBRARY = 17;

	int DIAGNOSTIC_ITEM__ENABLED = 18;

	int DIAGNOSTIC_ITEM__MAX_VISU_ENTRIES = 19;

	int DIAGNOSTIC_ITEM__REQ_ACK = 20;

	int DIAGNOSTIC_ITEM__DIAGNOSTIC_INFO_DECIDER_CONFIGS = 21;

	int DIAGNOSTIC_ITEM__FUNCTIONAL_LOCATION = 22;

	int DIAGNOSTIC_ITEM__PHYSICAL_LOCATION = 23;

	int DIAGNOSTIC_ITEM__SET_CONDITION = 24;

	int DIAGNOSTIC_ITEM__DIAGNOSTIC_ID = 25;

	int DIAGNOSTIC_ITEM__POU_LOGICAL_ADDRESS = 26;

	int DIAGNOSTIC_ITEM__DISSIDENT_INSTANCES = 27;

	/**
	 * Every id here matches DIAGNOSTIC_TYPE, including 28.
	 * getDiagnosticType_InterfaceModelReference is the only accessor declared for id 28, and
	 * DIAGNOSTIC_ITEM has none of its own.
	 */
	int DIAGNOSTIC_ITEM__INTERFACE_MODEL_REFERENCE = 28;

	/**
	 * getDiagnosticType_Variables is the only getter declared for id 29 as well.
	 */
	int DIAGNOSTIC_ITEM__VARIABLES = 29;

	int DIAGNOSTIC_ITEM_FEATURE_COUNT = 30;

	/**
	 * Only one feature follows the common three. Its id 3 comes back from
	 * getDiagnosticInfoDeciderConfig_DiagnosticInformation as an EReference, while DIAGNOSTIC_BASE
	 * holds decider configs through its own reference at id 21.
	 */
	int DIAGNOSTIC_INFO_DECIDER_CONFIG = 4;

	int DIAGNOSTIC_INFO_DECIDER_CONFIG__ID = 0;

	int DIAGNOSTIC_INFO_DECIDER_CONFIG__CHILDREN = 1;

	int DIAGNOSTIC_INFO_DECIDER_CONFIG__OBJECT_TYPE = 2;

	int DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION = 3;

	int DIAGNOSTIC_INFO_DECIDER_CONFIG_FEATURE_COUNT = 4;

	/**
	 * Feature ids count per class, not across the package. For example INTERFACE_NAME is 3 here
	 * but 11 in DIAGNOSTIC_BASE, and IN_LIBRARY is 9 here but 17 there. An id taken from one
	 * class's constants must never be used with an object of another class.
	 */
	int DIAGNOSTIC_INFORMATION = 5;

	int DIAGNOSTIC_INFORMATION__ID = 0;

	int DIAGNOSTIC_INFORMATION__CHILDREN = 1;

	int DIAGNOSTIC_INFORMATION__OBJECT_TYPE = 2;

	/**
	 * Ids 3..9 reuse the names DIAGNOSTIC_BASE has at 11..17, each lower by 8, because the eight
	 * entries NAME through COMMENT (3..10 there) are not at the start here. For example,
	 * INTERFACE_NAME drops from 11 to 3. COMMENT returns later, at 25.
	 */
	int DIAGNOSTIC_INFORMATION__INTERFACE_NAME = 3;

	int DIAGNOSTIC_INFORMATION__ASPECT_ID = 4;

	int DIAGNOSTIC_INFORMATION__SAFETYTYPE = 5;

	int DIAGNOSTIC_INFORMATION__DISPLAY_NAME = 6;

	int DIAGNOSTIC_INFORMATION__INSTANCE_TREE = 7;

	int DIAGNOSTIC_INFORMATION__CONTAINING_ICM_INTERFACE = 8;

	int DIAGNOSTIC_INFORMATION__IN_LIBRARY = 9;

	/**
	 * DATATYPE through VARIABLE_PARENT, 10..16, have the same ids as in DIAGNOSTIC_VARIABLE. From
	 * 17 the two layouts part: 17 is TYPE_REF here but INSTANCES there.
	 */
	int DIAGNOSTIC_INFORMATION__DATATYPE = 10;

	int DIAGNOSTIC_INFORMATION__INPUT = 11;

	int DIAGNOSTIC_INFORMATION__OUTPUT = 12;

	int DIAGNOSTIC_INFORMATION__PATH = 13;

	int DIAGNOSTIC_INFORMATION__EXTENSIONS = 14;

	int DIAGNOSTIC_INFORMATION__SUB_VARIABLES = 15;

	int DIAGNOSTIC_INFORMATION__VARIABLE_PARENT = 16;

	int DIAGNOSTIC_INFORMATION__TYPE_REF = 17;

	int DIAGNOSTIC_INFORMATION__REFERENCED_EXEC = 18;

	/**
	 * Getters exist only for ids 19..31, LONG_TEXT through INSTANCE_PATH_AS_STRING, which is
	 * thirteen features. PRIORITY, RESPONSIBILITY and SCOPE at 22..24 come back as EReferences,
	 * unlike the same-named features of DIAGNOSTIC_EVENT_LOG_ENTRY, which are attributes.
	 */
	int DIAGNOSTIC_INFORMATION__LONG_TEXT = 19;

	int DIAGNOSTIC_INFORMATION__SHORT_TEXT = 20;

	int DIAGNOSTIC_INFORMATION__REMEDY_LIST = 21;

	int DIAGNOSTIC_INFORMATION__PRIORITY = 22;

	int DIAGNOSTIC_INFORMATION__RESPONSIBILITY = 23;

	int DIAGNOSTIC_INFORMATION__SCOPE = 24;

	int DIAGNOSTIC_INFORMATION__COMMENT = 25;

	int DIAGNOSTIC_INFORMATION__MESSAGE_SSPID = 26;

	int DIAGNOSTIC_INFORMATION__MESSAGE_ID = 27;

	int DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME = 28;

	int DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION = 29;

	int DIAGNOSTIC_INFORMATION__INSTANCE_PATH = 30;

	int DIAGNOSTIC_INFORMATION__INSTANCE_PATH_AS_STRING = 31;

	/**
	 * The last id is 31, so the count is 32.
	 */
	int DIAGNOSTIC_INFORMATION_FEATURE_COUNT = 32;

	/**
	 * REMEDIES at 3 is the list's only own feature, and getRemedyList_Remedies returns it as an
	 * EReference. The class that owns TEXT, RESPONSIBILITY, SCOPE and LOCATION is REMEDY,
	 * classifier 11.
	 */
	int REMEDY_LIST = 6;

	int REMEDY_LIST__ID = 0;

	int REMEDY_LIST__CHILDREN = 1;

	int REMEDY_LIST__OBJECT_TYPE = 2;

	int REMEDY_LIST__REMEDIES = 3;

	int REMEDY_LIST_FEATURE_COUNT = 4;

	/**
	 * Each of the twelve own features, 3..14, has a getter, and each getter returns an EAttribute.
	 * Beyond the common three, every value a condition carries is therefore a plain attribute.
	 */
	int CONDITION = 7;

	int CONDITION__ID = 0;

	int CONDITION__CHILDREN = 1;

	int CONDITION__OBJECT_TYPE = 2;

	/**
	 * This is a feature id inside CONDITION. CONDITION_TYPE, 19, is the classifier id of the enum
	 * of that name, and the two numbers are unrelated.
	 */
	int CONDITION__CONDITION_TYPE = 3;

	int CONDITION__VALUE_BOOLEAN = 4;

	/**
	 * Each of the three operator attributes sits directly before the value it pairs with by name:
	 * 5 before 6, 7 before 8, and 9 before 10.
	 */
	int CONDITION__VALUE_ANAL_OPERATOR = 5;

	int CONDITION__VALUE_ANAL = 6;

	int CONDITION__RANGE_LOW_OPERATOR = 7;

	int CONDITION__RANGE_LOW = 8;

	int CONDITION__RANGE_HIGH_OPERATOR = 9;

	int CONDITION__RANGE_HIGH = 10;

	int CONDITION__HSYTERESIS_LOW = 11;

	int CONDITION__HYSTERESIS_HIGH = 12;

	int CONDITION__HYSTERESIS_SET_OR_RESET = 13;

	int CONDITION__VARIABLE_LOGICAL_ADDRESS = 14;

	int CONDITION_FEATURE_COUNT = 15;

	/**
	 * Classifier ids 8..10 are declared here, but their feature ids come after PSR_LIST_ITEM
	 * further down. Those three list item classes repeat PSR_LIST_ITEM's five ids exactly, NAME at
	 * 3 and NUMBER at 4.
	 */
	int PRIORITY_LIST_ITEM = 8;

	int SCOPE_LIST_ITEM = 9;

	int RESPONSIBILITY_LIST_ITEM = 10;

	/**
	 * REMEDY, DIAGNOSTIC_EVENT_LOG_ENTRY, LOCATION_INFORMATION and DIAGNOSTIC_ID (11..14) are the
	 * classes without ID, CHILDREN or OBJECT_TYPE. Their feature ids start at 0 with their own
	 * first feature.
	 */
	int REMEDY = 11;

	int DIAGNOSTIC_EVENT_LOG_ENTRY = 12;

	int LOCATION_INFORMATION = 13;

	/**
	 * This classifier id is unrelated to DIAGNOSTIC_BASE__DIAGNOSTIC_ID, which is feature 25 of
	 * DIAGNOSTIC_BASE and which getDiagnosticBase_DiagnosticID returns as an EReference.
	 */
	int DIAGNOSTIC_ID = 14;

	int PSR_LIST_ITEM = 15;

	int PSR_LIST_ITEM__ID = 0;

	int PSR_LIST_ITEM__CHILDREN = 1;

	int PSR_LIST_ITEM__OBJECT_TYPE = 2;

	/**
	 * getPSRListItem_Name and getPSRListItem_Number are the only getters for NAME and NUMBER. The
	 * priority, scope and responsibility list items use the same ids but declare no feature
	 * getters.
	 */
	int PSR_LIST_ITEM__NAME = 3;

	int PSR_LIST_ITEM__NUMBER = 4;

	int PSR_LIST_ITEM_FEATURE_COUNT = 5;

	int PRIORITY_LIST_ITEM__ID = 0;

	int PRIORITY_LIST_ITEM__CHILDREN = 1;

	int PRIORITY_LIST_ITEM__OBJECT_TYPE = 2;

	int PRIORITY_LIST_ITEM__NAME = 3;

	int PRIORITY_LIST_ITEM__NUMBER = 4;

	int PRIORITY_LIST_ITEM_FEATURE_COUNT = 5;

	int SCOPE_LIST_ITEM__ID = 0;

	int SCOPE_LIST_ITEM__CHILDREN = 1;

	int SCOPE_LIST_ITEM__OBJECT_TYPE = 2;

	int SCOPE_LIST_ITEM__NAME = 3;

	int SCOPE_LIST_ITEM__NUMBER = 4;

	int SCOPE_LIST_ITEM_FEATURE_COUNT = 5;

	int RESPONSIBILITY_LIST_ITEM__ID = 0;

	int RESPONSIBILITY_LIST_ITEM__CHILDREN = 1;

	int RESPONSIBILITY_LIST_ITEM__OBJECT_TYPE = 2;

	int RESPONSIBILITY_LIST_ITEM__NAME = 3;

	int RESPONSIBILITY_LIST_ITEM__NUMBER = 4;

	int RESPONSIBILITY_LIST_ITEM_FEATURE_COUNT = 5;

	/**
	 * TEXT is an attribute, while RESPONSIBILITY, SCOPE and LOCATION at 1..3 come back from their
	 * getters as EReferences.
	 */
	int REMEDY__TEXT = 0;

	int REMEDY__RESPONSIBILITY = 1;

	int REMEDY__SCOPE = 2;

	int REMEDY__LOCATION = 3;

	int REMEDY_FEATURE_COUNT = 4;

	/**
	 * All five features are attributes, including PRIORITY and SCOPE. An entry therefore stores
	 * those values directly, unlike DIAGNOSTIC_INFORMATION, which holds references under the same
	 * names.
	 */
	int DIAGNOSTIC_EVENT_LOG_ENTRY__TIME_STAMP = 0;

	int DIAGNOSTIC_EVENT_LOG_ENTRY__PRIORITY = 1;

	int DIAGNOSTIC_EVENT_LOG_ENTRY__SCOPE = 2;

	int DIAGNOSTIC_EVENT_LOG_ENTRY__DESCRIPTION = 3;

	int DIAGNOSTIC_EVENT_LOG_ENTRY__LOCATION = 4;

	int DIAGNOSTIC_EVENT_LOG_ENTRY_FEATURE_COUNT = 5;

	/**
	 * All seven features are attributes. PHYSICAL_LOCATION is 0 here but 23 in DIAGNOSTIC_BASE;
	 * the names match but the ids are separate.
	 */
	int LOCATION_INFORMATION__PHYSICAL_LOCATION = 0;

	int LOCATION_INFORMATION__EQUIPMENT_ID = 1;

	int LOCATION_INFORMATION__DEVICE = 2;

	int LOCATION_INFORMATION__LOCATION_DESCRIPTION = 3;

	int LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE = 4;

	int LOCATION_INFORMATION__SECONDARY_VAR = 5;

	int LOCATION_INFORMATION__MAPPED_VAR = 6;

	int LOCATION_INFORMATION_FEATURE_COUNT = 7;

	int DIAGNOSTIC_ID__KIND_PART = 0;

	int DIAGNOSTIC_ID__CLASS_PART = 1;

	int DIAGNOSTIC_ID__NUMBER_PART = 2;

	int DIAGNOSTIC_ID_FEATURE_COUNT = 3;

	/**
	 * Enum classifiers 16..20 have no feature ids, and they sit between the two groups of classes,
	 * 0..15 and 21..28.
	 */
	int RESPONSIBILITY = 16;

	int SCOPE = 17;

	int PRIORITY = 18;

	int CONDITION_TYPE = 19;

	int OPERATOR = 20;

	/**
	 * The classes below come after the enums, so their ids continue at 21 and the package's
	 * classifiers still run 0..28 without gaps. DIAGNOSTIC_VARIABLE lays out its ids like the
	 * interface model's variable type, the POU classes share DIAGNOSTIC_POU's four ids, and
	 * SUMMARY_DIAGNOSTIC repeats DIAGNOSTIC_BASE's ids and puts its own feature at 28.
	 */
	int DIAGNOSTIC_VARIABLE = 21;

	int DIAGNOSTIC_VARIABLE__ID = 0;

	int DIAGNOSTIC_VARIABLE__CHILDREN = 1;

	int DIAGNOSTIC_VARIABLE__OBJECT_TYPE = 2;

	int DIAGNOSTIC_VARIABLE__INTERFACE_NAME = 3;

	int DIAGNOSTIC_VARIABLE__ASPECT_ID = 4;

	int DIAGNOSTIC_VARIABLE__SAFETYTYPE = 5;

	int DIAGNOSTIC_VARIABLE__DISPLAY_NAME = 6;

	int DIAGNOSTIC_VARIABLE__INSTANCE_TREE = 7;

	int DIAGNOSTIC_VARIABLE__CONTAINING_ICM_INTERFACE = 8;

	int DIAGNOSTIC_VARIABLE__IN_LIBRARY = 9;

	int DIAGNOSTIC_VARIABLE__DATATYPE = 10;

	int DIAGNOSTIC_VARIABLE__INPUT = 11;

	int DIAGNOSTIC_VARIABLE__OUTPUT = 12;

	int DIAGNOSTIC_VARIABLE__PATH = 13;

	int DIAGNOSTIC_VARIABLE__EXTENSIONS = 14;

	int DIAGNOSTIC_VARIABLE__SUB_VARIABLES = 15;

	int DIAGNOSTIC_VARIABLE__VARIABLE_PARENT = 16;

	/**
	 * Ids 17..20 belong to the variable alone. Only NAME, 19, and TYPE, 20, have getters, and both
	 * return EAttributes.
	 */
	int DIAGNOSTIC_VARIABLE__INSTANCES = 17;

	int DIAGNOSTIC_VARIABLE__INSTANCE_PATHS = 18;

	int DIAGNOSTIC_VARIABLE__NAME = 19;

	int DIAGNOSTIC_VARIABLE__TYPE = 20;

	int DIAGNOSTIC_VARIABLE_FEATURE_COUNT = 21;

	/**
	 * SOURCE at 3 is the only feature beyond the common three, and getDiagnosticPOU_Source is its
	 * only getter. The five POU classes 23..27 have class getters but no feature getters of their
	 * own.
	 */
	int DIAGNOSTIC_POU = 22;

	int DIAGNOSTIC_POU__ID = 0;

	int DIAGNOSTIC_POU__CHILDREN = 1;

	int DIAGNOSTIC_POU__OBJECT_TYPE = 2;

	int DIAGNOSTIC_POU__SOURCE = 3;

	int DIAGNOSTIC_POU_FEATURE_COUNT = 4;

	int DIAGNOSTIC_CALL_POU = 23;

	int DIAGNOSTIC_CALL_POU__ID = 0;

	int DIAGNOSTIC_CALL_POU__CHILDREN = 1;

	int DIAGNOSTIC_CALL_POU__OBJECT_TYPE = 2;

	int DIAGNOSTIC_CALL_POU__SOURCE = 3;

	int DIAGNOSTIC_CALL_POU_FEATURE_COUNT = 4;

	int DIAGNOSTIC_FUNCTION_POU = 24;

	int DIAGNOSTIC_FUNCTION_POU__ID = 0;

	int DIAGNOSTIC_FUNCTION_POU__CHILDREN = 1;

	int DIAGNOSTIC_FUNCTION_POU__OBJECT_TYPE = 2;

	int DIAGNOSTIC_FUNCTION_POU__SOURCE = 3;

	int DIAGNOSTIC_FUNCTION_POU_FEATURE_COUNT = 4;

	int DIAGNOSTIC_RESET_CALL_POU = 25;

	int DIAGNOSTIC_RESET_CALL_POU__ID = 0;

	int DIAGNOSTIC_RESET_CALL_POU__CHILDREN = 1;

	int DIAGNOSTIC_RESET_CALL_POU__OBJECT_TYPE = 2;

	int DIAGNOSTIC_RESET_CALL_POU__SOURCE = 3;

	int DIAGNOSTIC_RESET_CALL_POU_FEATURE_COUNT = 4;

	int DIAGNOSTIC_RESET_FUNCTION_POU = 26;

	int DIAGNOSTIC_RESET_FUNCTION_POU__ID = 0;

	int DIAGNOSTIC_RESET_FUNCTION_POU__CHILDREN = 1;

	int DIAGNOSTIC_RESET_FUNCTION_POU__OBJECT_TYPE = 2;

	int DIAGNOSTIC_RESET_FUNCTION_POU__SOURCE = 3;

	int DIAGNOSTIC_RESET_FUNCTION_POU_FEATURE_COUNT = 4;

	/**
	 * This is classifier 27. SUMMARY_DIAGNOSTIC__SUMMARY_DIAGNOSTIC_POU is a different number,
	 * feature 28 inside SUMMARY_DIAGNOSTIC.
	 */
	int SUMMARY_DIAGNOSTIC_POU = 27;

	int SUMMARY_DIAGNOSTIC_POU__ID = 0;

	int SUMMARY_DIAGNOSTIC_POU__CHILDREN = 1;

	int SUMMARY_DIAGNOSTIC_POU__OBJECT_TYPE = 2;

	int SUMMARY_DIAGNOSTIC_POU__SOURCE = 3;

	int SUMMARY_DIAGNOSTIC_POU_FEATURE_COUNT = 4;

	int SUMMARY_DIAGNOSTIC = 28;

	int SUMMARY_DIAGNOSTIC__ID = 0;

	int SUMMARY_DIAGNOSTIC__CHILDREN = 1;

	int SUMMARY_DIAGNOSTIC__OBJECT_TYPE = 2;

	int SUMMARY_DIAGNOSTIC__NAME = 3;

	int SUMMARY_DIAGNOSTIC__CREATION_DATE = 4;

	int SUMMARY_DIAGNOSTIC__LAST_MODIFICATION_DATE = 5;

	int SUMMARY_DIAGNOSTIC__VERSION = 6;

	int SUMMARY_DIAGNOSTIC__USER = 7;

	int SUMMARY_DIAGNOSTIC__AUTHOR = 8;

	int SUMMARY_DIAGNOSTIC__VERSION_LABEL = 9;

	int SUMMARY_DIAGNOSTIC__COMMENT = 10;

	int SUMMARY_DIAGNOSTIC__INTERFACE_NAME = 11;

	int SUMMARY_DIAGNOSTIC__ASPECT_ID = 12;

	int SUMMARY_DIAGNOSTIC__SAFETYTYPE = 13;

	int SUMMARY_DIAGNOSTIC__DISPLAY_NAME = 14;

	int SUMMARY_DIAGNOSTIC__INSTANCE_TREE = 15;

	int SUMMARY_DIAGNOSTIC__CONTAINING_ICM_INTERFACE = 16;

	int SUMMARY_DIAGNOSTIC__IN_LIBRARY = 17;

	int SUMMARY_DIAGNOSTIC__ENABLED = 18;

	int SUMMARY_DIAGNOSTIC__MAX_VISU_ENTRIES = 19;

	int SUMMARY_DIAGNOSTIC__REQ_ACK = 20;

	int SUMMARY_DIAGNOSTIC__DIAGNOSTIC_INFO_DECIDER_CONFIGS = 21;

	int SUMMARY_DIAGNOSTIC__FUNCTIONAL_LOCATION = 22;

	int SUMMARY_DIAGNOSTIC__PHYSICAL_LOCATION = 23;

	int SUMMARY_DIAGNOSTIC__SET_CONDITION = 24;

	int SUMMARY_DIAGNOSTIC__DIAGNOSTIC_ID = 25;

	int SUMMARY_DIAGNOSTIC__POU_LOGICAL_ADDRESS = 26;

	int SUMMARY_DIAGNOSTIC__DISSIDENT_INSTANCES = 27;

	/**
	 * Id 28 here names a reference, while in DIAGNOSTIC_TYPE and DIAGNOSTIC_ITEM it names
	 * INTERFACE_MODEL_REFERENCE, an attribute. A feature id identifies nothing without the
	 * object's class.
	 */
	int SUMMARY_DIAGNOSTIC__SUMMARY_DIAGNOSTIC_POU = 28;

	/**
	 * Here one feature follows 27, so the count is 29, whereas DIAGNOSTIC_TYPE adds two and counts
	 * 30.
	 */
	int SUMMARY_DIAGNOSTIC_FEATURE_COUNT = 29;


	/**
	 * Each getter returns a metadata object of the single package instance. EMF matches features
	 * by object identity, so these results can be passed directly to eGet and eSet.
	 */
	EClass getDiagnosticBase();

	EAttribute getDiagnosticBase_Enabled();

	EAttribute getDiagnosticBase_MaxVisuEntries();

	EAttribute getDiagnosticBase_ReqAck();

	EReference getDiagnosticBase_DiagnosticInfoDeciderConfigs();

	EAttribute getDiagnosticBase_FunctionalLocation();

	EAttribute getDiagnosticBase_PhysicalLocation();

	EReference getDiagnosticBase_SetCondition();

	EReference getDiagnosticBase_DiagnosticID();

	EAttribute getDiagnosticBase_PouLogicalAddress();

	EAttribute getDiagnosticBase_DissidentInstances();

	EClass getDiagnosticAspect();

	EReference getDiagnosticAspect_DiagnosticItems();

	EReference getDiagnosticAspect_Priorities();

	EReference getDiagnosticAspect_Scopes();

	EReference getDiagnosticAspect_Responsibilities();

	EClass getDiagnosticType();

	/**
	 * This getter returns an EAttribute, whereas VARIABLES, just below, is returned as an
	 * EReference.
	 */
	EAttribute getDiagnosticType_InterfaceModelReference();

	EReference getDiagnosticType_Variables();

	EClass getDiagnosticItem();

	EClass getDiagnosticInfoDeciderConfig();

	EReference getDiagnosticInfoDeciderConfig_DiagnosticInformation();

	EClass getDiagnosticInformation();

	EAttribute getDiagnosticInformation_LongText();

	EAttribute getDiagnosticInformation_ShortText();

	EReference getDiagnosticInformation_RemedyList();

	EReference getDiagnosticInformation_Priority();

	EReference getDiagnosticInformation_Responsibility();

	EReference getDiagnosticInformation_Scope();

	EAttribute getDiagnosticInformation_Comment();

	EAttribute getDiagnosticInformation_MessageSSPID();

	EAttribute getDiagnosticInformation_MessageID();

	EAttribute getDiagnosticInformation_SuppressionTime();

	EReference getDiagnosticInformation_LocationInformation();

	EReference getDiagnosticInformation_InstancePath();

	EAttribute getDiagnosticInformation_InstancePathAsString();

	EClass getRemedyList();

	EReference getRemedyList_Remedies();

	EClass getCondition();

	EAttribute getCondition_ConditionType();

	EAttribute getCondition_ValueBoolean();

	EAttribute getCondition_ValueAnalOperator();

	EAttribute getCondition_ValueAnal();

	EAttribute getCondition_RangeLowOperator();

	EAttribute getCondition_RangeLow();

	EAttribute getCondition_RangeHighOperator();

	EAttribute getCondition_RangeHigh();

	EAttribute getCondition_HsyteresisLow();

	EAttribute getCondition_HysteresisHigh();

	EAttribute getCondition_HysteresisSetOrReset();

	EAttribute getCondition_VariableLogicalAddress();

	EClass getPriorityListItem();

	EClass getScopeListItem();

	EClass getResponsibilityListItem();

	EClass getRemedy();

	EAttribute getRemedy_Text();

	EReference getRemedy_Responsibility();

	EReference getRemedy_Scope();

	EReference getRemedy_Location();

	EClass getDiagnosticEventLogEntry();

	EAttribute getDiagnosticEventLogEntry_TimeStamp();

	EAttribute getDiagnosticEventLogEntry_Priority();

	EAttribute getDiagnosticEventLogEntry_Scope();

	EAttribute getDiagnosticEventLogEntry_Description();

	EAttribute getDiagnosticEventLogEntry_Location();

	EClass getLocationInformation();

	EAttribute getLocationInformation_PhysicalLocation();

	EAttribute getLocationInformation_EquipmentID();

	EAttribute getLocationInformation_Device();

	EAttribute getLocationInformation_LocationDescription();

	EAttribute getLocationInformation_LocationInformationType();

	EAttribute getLocationInformation_SecondaryVar();

	EAttribute getLocationInformation_MappedVar();

	EClass getDiagnosticID();

	EAttribute getDiagnosticID_KindPart();

	EAttribute getDiagnosticID_ClassPart();

	EAttribute getDiagnosticID_NumberPart();

	EClass getPSRListItem();

	EAttribute getPSRListItem_Name();

	EAttribute getPSRListItem_Number();

	EEnum getResponsibility();

	EEnum getScope();

	EEnum getPriority();

	EEnum getConditionType();

	EEnum getOperator();

	EClass getDiagnosticVariable();

	EAttribute getDiagnosticVariable_Name();

	EAttribute getDiagnosticVariable_Type();

	EClass getDiagnosticPOU();

	EAttribute getDiagnosticPOU_Source();

	EClass getDiagnosticCallPOU();

	EClass getDiagnosticFunctionPOU();

	EClass getDiagnosticResetCallPOU();

	EClass getDiagnosticResetFunctionPOU();

	EClass getSummaryDiagnosticPOU();

	EClass getSummaryDiagnostic();

	EReference getSummaryDiagnostic_SummaryDiagnosticPOU();

	/**
	 * This returns the factory tied to this package. It is the one getter without a matching field
	 * in Literals.
	 */
	DiagnosticFactory getDiagnosticFactory();

	/**
	 * Each field is read once, when Literals is first initialized, from the eINSTANCE getter of
	 * matching name, so it is the same object that getter returns. Touching any field therefore
	 * also initializes DiagnosticPackage and obtains eINSTANCE through
	 * DiagnosticPackageImpl.init(). There is one field for each getter above except
	 * getDiagnosticFactory, and none for ids without getters, such as DIAGNOSTIC_BASE__ID.
	 */
	interface Literals {

		/**
		 * Inside Literals these names shadow the outer int constants.
		 * DiagnosticPackage.DIAGNOSTIC_BASE is 0, while DiagnosticPackage.Literals.DIAGNOSTIC_BASE
		 * is the EClass object.
		 */
		EClass DIAGNOSTIC_BASE = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase();

		EAttribute DIAGNOSTIC_BASE__ENABLED = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_Enabled();

		EAttribute DIAGNOSTIC_BASE__MAX_VISU_ENTRIES = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_MaxVisuEntries();

		EAttribute DIAGNOSTIC_BASE__REQ_ACK = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_ReqAck();

		EReference DIAGNOSTIC_BASE__DIAGNOSTIC_INFO_DECIDER_CONFIGS = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_DiagnosticInfoDeciderConfigs();

		EAttribute DIAGNOSTIC_BASE__FUNCTIONAL_LOCATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_FunctionalLocation();

		EAttribute DIAGNOSTIC_BASE__PHYSICAL_LOCATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_PhysicalLocation();

		EReference DIAGNOSTIC_BASE__SET_CONDITION = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_SetCondition();

		EReference DIAGNOSTIC_BASE__DIAGNOSTIC_ID = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_DiagnosticID();

		EAttribute DIAGNOSTIC_BASE__POU_LOGICAL_ADDRESS = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_PouLogicalAddress();

		EAttribute DIAGNOSTIC_BASE__DISSIDENT_INSTANCES = DiagnosticPackage.eINSTANCE
				.getDiagnosticBase_DissidentInstances();

		EClass DIAGNOSTIC_ASPECT = DiagnosticPackage.eINSTANCE
				.getDiagnosticAspect();

		EReference DIAGNOSTIC_ASPECT__DIAGNOSTIC_ITEMS = DiagnosticPackage.eINSTANCE
				.getDiagnosticAspect_DiagnosticItems();

		EReference DIAGNOSTIC_ASPECT__PRIORITIES = DiagnosticPackage.eINSTANCE
				.getDiagnosticAspect_Priorities();

		EReference DIAGNOSTIC_ASPECT__SCOPES = DiagnosticPackage.eINSTANCE
				.getDiagnosticAspect_Scopes();

		EReference DIAGNOSTIC_ASPECT__RESPONSIBILITIES = DiagnosticPackage.eINSTANCE
				.getDiagnosticAspect_Responsibilities();

		EClass DIAGNOSTIC_TYPE = DiagnosticPackage.eINSTANCE
				.getDiagnosticType();

		/**
		 * These two fields keep their getters' types: an EAttribute for the interface model
		 * reference and an EReference for the variables.
		 */
		EAttribute DIAGNOSTIC_TYPE__INTERFACE_MODEL_REFERENCE = DiagnosticPackage.eINSTANCE
				.getDiagnosticType_InterfaceModelReference();

		EReference DIAGNOSTIC_TYPE__VARIABLES = DiagnosticPackage.eINSTANCE
				.getDiagnosticType_Variables();

		EClass DIAGNOSTIC_ITEM = DiagnosticPackage.eINSTANCE
				.getDiagnosticItem();

		EClass DIAGNOSTIC_INFO_DECIDER_CONFIG = DiagnosticPackage.eINSTANCE
				.getDiagnosticInfoDeciderConfig();

		EReference DIAGNOSTIC_INFO_DECIDER_CONFIG__DIAGNOSTIC_INFORMATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticInfoDeciderConfig_DiagnosticInformation();

		EClass DIAGNOSTIC_INFORMATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation();

		EAttribute DIAGNOSTIC_INFORMATION__LONG_TEXT = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_LongText();

		EAttribute DIAGNOSTIC_INFORMATION__SHORT_TEXT = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_ShortText();

		EReference DIAGNOSTIC_INFORMATION__REMEDY_LIST = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_RemedyList();

		EReference DIAGNOSTIC_INFORMATION__PRIORITY = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_Priority();

		EReference DIAGNOSTIC_INFORMATION__RESPONSIBILITY = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_Responsibility();

		EReference DIAGNOSTIC_INFORMATION__SCOPE = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_Scope();

		EAttribute DIAGNOSTIC_INFORMATION__COMMENT = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_Comment();

		EAttribute DIAGNOSTIC_INFORMATION__MESSAGE_SSPID = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_MessageSSPID();

		EAttribute DIAGNOSTIC_INFORMATION__MESSAGE_ID = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_MessageID();

		EAttribute DIAGNOSTIC_INFORMATION__SUPPRESSION_TIME = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_SuppressionTime();

		EReference DIAGNOSTIC_INFORMATION__LOCATION_INFORMATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_LocationInformation();

		EReference DIAGNOSTIC_INFORMATION__INSTANCE_PATH = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_InstancePath();

		EAttribute DIAGNOSTIC_INFORMATION__INSTANCE_PATH_AS_STRING = DiagnosticPackage.eINSTANCE
				.getDiagnosticInformation_InstancePathAsString();

		EClass REMEDY_LIST = DiagnosticPackage.eINSTANCE.getRemedyList();

		EReference REMEDY_LIST__REMEDIES = DiagnosticPackage.eINSTANCE
				.getRemedyList_Remedies();

		EClass CONDITION = DiagnosticPackage.eINSTANCE.getCondition();

		EAttribute CONDITION__CONDITION_TYPE = DiagnosticPackage.eINSTANCE
				.getCondition_ConditionType();

		EAttribute CONDITION__VALUE_BOOLEAN = DiagnosticPackage.eINSTANCE
				.getCondition_ValueBoolean();

		EAttribute CONDITION__VALUE_ANAL_OPERATOR = DiagnosticPackage.eINSTANCE
				.getCondition_ValueAnalOperator();

		EAttribute CONDITION__VALUE_ANAL = DiagnosticPackage.eINSTANCE
				.getCondition_ValueAnal();

		EAttribute CONDITION__RANGE_LOW_OPERATOR = DiagnosticPackage.eINSTANCE
				.getCondition_RangeLowOperator();

		EAttribute CONDITION__RANGE_LOW = DiagnosticPackage.eINSTANCE
				.getCondition_RangeLow();

		EAttribute CONDITION__RANGE_HIGH_OPERATOR = DiagnosticPackage.eINSTANCE
				.getCondition_RangeHighOperator();

		EAttribute CONDITION__RANGE_HIGH = DiagnosticPackage.eINSTANCE
				.getCondition_RangeHigh();

		EAttribute CONDITION__HSYTERESIS_LOW = DiagnosticPackage.eINSTANCE
				.getCondition_HsyteresisLow();

		EAttribute CONDITION__HYSTERESIS_HIGH = DiagnosticPackage.eINSTANCE
				.getCondition_HysteresisHigh();

		EAttribute CONDITION__HYSTERESIS_SET_OR_RESET = DiagnosticPackage.eINSTANCE
				.getCondition_HysteresisSetOrReset();

		EAttribute CONDITION__VARIABLE_LOGICAL_ADDRESS = DiagnosticPackage.eINSTANCE
				.getCondition_VariableLogicalAddress();

		EClass PRIORITY_LIST_ITEM = DiagnosticPackage.eINSTANCE
				.getPriorityListItem();

		EClass SCOPE_LIST_ITEM = DiagnosticPackage.eINSTANCE
				.getScopeListItem();

		EClass RESPONSIBILITY_LIST_ITEM = DiagnosticPackage.eINSTANCE
				.getResponsibilityListItem();

		EClass REMEDY = DiagnosticPackage.eINSTANCE.getRemedy();

		EAttribute REMEDY__TEXT = DiagnosticPackage.eINSTANCE.getRemedy_Text();

		EReference REMEDY__RESPONSIBILITY = DiagnosticPackage.eINSTANCE
				.getRemedy_Responsibility();

		EReference REMEDY__SCOPE = DiagnosticPackage.eINSTANCE.getRemedy_Scope();

		EReference REMEDY__LOCATION = DiagnosticPackage.eINSTANCE
				.getRemedy_Location();

		EClass DIAGNOSTIC_EVENT_LOG_ENTRY = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry();

		EAttribute DIAGNOSTIC_EVENT_LOG_ENTRY__TIME_STAMP = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry_TimeStamp();

		EAttribute DIAGNOSTIC_EVENT_LOG_ENTRY__PRIORITY = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry_Priority();

		EAttribute DIAGNOSTIC_EVENT_LOG_ENTRY__SCOPE = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry_Scope();

		EAttribute DIAGNOSTIC_EVENT_LOG_ENTRY__DESCRIPTION = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry_Description();

		EAttribute DIAGNOSTIC_EVENT_LOG_ENTRY__LOCATION = DiagnosticPackage.eINSTANCE
				.getDiagnosticEventLogEntry_Location();

		EClass LOCATION_INFORMATION = DiagnosticPackage.eINSTANCE
				.getLocationInformation();

		EAttribute LOCATION_INFORMATION__PHYSICAL_LOCATION = DiagnosticPackage.eINSTANCE
				.getLocationInformation_PhysicalLocation();

		EAttribute LOCATION_INFORMATION__EQUIPMENT_ID = DiagnosticPackage.eINSTANCE
				.getLocationInformation_EquipmentID();

		EAttribute LOCATION_INFORMATION__DEVICE = DiagnosticPackage.eINSTANCE
				.getLocationInformation_Device();

		EAttribute LOCATION_INFORMATION__LOCATION_DESCRIPTION = DiagnosticPackage.eINSTANCE
				.getLocationInformation_LocationDescription();

		EAttribute LOCATION_INFORMATION__LOCATION_INFORMATION_TYPE = DiagnosticPackage.eINSTANCE
				.getLocationInformation_LocationInformationType();

		EAttribute LOCATION_INFORMATION__SECONDARY_VAR = DiagnosticPackage.eINSTANCE
				.getLocationInformation_SecondaryVar();

		EAttribute LOCATION_INFORMATION__MAPPED_VAR = DiagnosticPackage.eINSTANCE
				.getLocationInformation_MappedVar();

		EClass DIAGNOSTIC_ID = DiagnosticPackage.eINSTANCE.getDiagnosticID();

		EAttribute DIAGNOSTIC_ID__KIND_PART = DiagnosticPackage.eINSTANCE
				.getDiagnosticID_KindPart();

		EAttribute DIAGNOSTIC_ID__CLASS_PART = DiagnosticPackage.eINSTANCE
				.getDiagnosticID_ClassPart();

		EAttribute DIAGNOSTIC_ID__NUMBER_PART = DiagnosticPackage.eINSTANCE
				.getDiagnosticID_NumberPart();

		EClass PSR_LIST_ITEM = DiagnosticPackage.eINSTANCE.getPSRListItem();

		EAttribute PSR_LIST_ITEM__NAME = DiagnosticPackage.eINSTANCE
				.getPSRListItem_Name();

		EAttribute PSR_LIST_ITEM__NUMBER = DiagnosticPackage.eINSTANCE
				.getPSRListItem_Number();

		/**
		 * Literals.SCOPE and Literals.PRIORITY are enums. The scope features appear as
		 * DIAGNOSTIC_INFORMATION__SCOPE, REMEDY__SCOPE and DIAGNOSTIC_EVENT_LOG_ENTRY__SCOPE: two
		 * references and one attribute.
		 */
		EEnum RESPONSIBILITY = DiagnosticPackage.eINSTANCE.getResponsibility();

		EEnum SCOPE = DiagnosticPackage.eINSTANCE.getScope();

		EEnum PRIORITY = DiagnosticPackage.eINSTANCE.getPriority();

		EEnum CONDITION_TYPE = DiagnosticPackage.eINSTANCE.getConditionType();

		EEnum OPERATOR = DiagnosticPackage.eINSTANCE.getOperator();

		EClass DIAGNOSTIC_VARIABLE = DiagnosticPackage.eINSTANCE.getDiagnosticVariable();

		EAttribute DIAGNOSTIC_VARIABLE__NAME = DiagnosticPackage.eINSTANCE
				.getDiagnosticVariable_Name();

		EAttribute DIAGNOSTIC_VARIABLE__TYPE = DiagnosticPackage.eINSTANCE
				.getDiagnosticVariable_Type();

		/**
		 * Only DIAGNOSTIC_POU has a feature field here, SOURCE. The POU classes after it get class
		 * fields only.
		 */
		EClass DIAGNOSTIC_POU = DiagnosticPackage.eINSTANCE.getDiagnosticPOU();

		EAttribute DIAGNOSTIC_POU__SOURCE = DiagnosticPackage.eINSTANCE
				.getDiagnosticPOU_Source();

		EClass DIAGNOSTIC_CALL_POU = DiagnosticPackage.eINSTANCE.getDiagnosticCallPOU();

		EClass DIAGNOSTIC_FUNCTION_POU = DiagnosticPackage.eINSTANCE
				.getDiagnosticFunctionPOU();

		EClass DIAGNOSTIC_RESET_CALL_POU = DiagnosticPackage.eINSTANCE
				.getDiagnosticResetCallPOU();

		EClass DIAGNOSTIC_RESET_FUNCTION_POU = DiagnosticPackage.eINSTANCE
				.getDiagnosticResetFunctionPOU();

		EClass SUMMARY_DIAGNOSTIC_POU = DiagnosticPackage.eINSTANCE
				.getSummaryDiagnosticPOU();

		EClass SUMMARY_DIAGNOSTIC = DiagnosticPackage.eINSTANCE.getSummaryDiagnostic();

		/**
		 * This field holds an EReference object, while the outer constant of the same name is the
		 * int 28.
		 */
		EReference SUMMARY_DIAGNOSTIC__SUMMARY_DIAGNOSTIC_POU = DiagnosticPackage.eINSTANCE
				.getSummaryDiagnostic_SummaryDiagnosticPOU();

	}

}
