/*
 * Describes the interface-model metamodel for Eclipse EMF as integer IDs plus typed accessors.
 * Each classifier has a classifier ID from 0 to 19. Each class numbers its features from 0, and
 * its FEATURE_COUNT is one past the last ID. Classes that share a layout repeat the earlier IDs
 * with the same numbers and append their own, so a given ID names the same slot in each class that
 * carries it. Callers reach the metamodel objects through the singleton eINSTANCE, either via its
 * getters or via the static fields cached in Literals.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.interaspect.interfaceModel.impl.InterfaceModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * As an EPackage, the instance behind eINSTANCE is what EMF code consults to resolve classifiers
 * and features. The int constants below are what reflective calls such as eGet(int) and
 * eClass().getClassifierID() compare against.
 */
public interface InterfaceModelPackage extends EPackage {
	/**
	 * eNAME, eNS_URI and eNS_PREFIX are compile-time String constants, so reading them is inlined
	 * by the Java compiler and does not initialize this interface or run
	 * InterfaceModelPackageImpl.init().
	 */
	String eNAME = "interfaceModel";

	/**
	 * The namespace URI is the key under which the package is identified in serialized models, so
	 * changing it makes files saved with the old value stop resolving to this package.
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";

	String eNS_PREFIX = "com.dravera.pas.platform.interaspect.interfaceModel";

	/**
	 * Initialized when the interface itself is first initialized, which Java triggers on the first
	 * read of a non-constant field such as this one or a Literals field, not on reads of the int
	 * constants.
	 */
	InterfaceModelPackage eINSTANCE = InterfaceModelPackageImpl.init();

	/**
	 * Classifier IDs are assigned in the order 0 to 19 but declared out of that order here (for
	 * example IM_VISITABLE = 4 appears before IM_INTERFACE = 3). A new classifier must take an
	 * unused number.
	 */
	int INTERFACE_MODEL_ROOT = 0;

	/**
	 * IDs 0 to 9 (ID through IN_LIBRARY) recur with identical numbers in every class below that
	 * has more than one feature except IM_VISITOR. The root adds only INTERFACES at 10, giving a
	 * count of 11.
	 */
	int INTERFACE_MODEL_ROOT__ID = 0;

	int INTERFACE_MODEL_ROOT__CHILDREN = 1;

	int INTERFACE_MODEL_ROOT__OBJECT_TYPE = 2;

	int INTERFACE_MODEL_ROOT__INTERFACE_NAME = 3;

	int INTERFACE_MODEL_ROOT__ASPECT_ID = 4;

	int INTERFACE_MODEL_ROOT__SAFETYTYPE = 5;

	int INTERFACE_MODEL_ROOT__DISPLAY_NAME = 6;

	int INTERFACE_MODEL_ROOT__INSTANCE_TREE = 7;

	int INTERFACE_MODEL_ROOT__CONTAINING_ICM_INTERFACE = 8;

	int INTERFACE_MODEL_ROOT__IN_LIBRARY = 9;

	int INTERFACE_MODEL_ROOT__INTERFACES = 10;

	/**
	 * A FEATURE_COUNT equals the highest feature ID plus one. For this class that is 10 + 1 = 11.
	 */
	int INTERFACE_MODEL_ROOT_FEATURE_COUNT = 11;

	/**
	 * IM_VISITABLE declares no features of its own (IM_VISITABLE_FEATURE_COUNT is 0).
	 */
	int IM_VISITABLE = 4;

	int IM_INTERFACE = 3;

	/**
	 * Getters in this interface start at INTERFACE_NAME. ID, CHILDREN and OBJECT_TYPE have IDs 0
	 * to 2 here but no accessor method or Literals entry.
	 */
	int IM_INTERFACE__ID = 0;

	int IM_INTERFACE__CHILDREN = 1;

	int IM_INTERFACE__OBJECT_TYPE = 2;

	int IM_INTERFACE__INTERFACE_NAME = 3;

	int IM_INTERFACE__ASPECT_ID = 4;

	int IM_INTERFACE__SAFETYTYPE = 5;

	int IM_INTERFACE__DISPLAY_NAME = 6;

	int IM_INTERFACE__INSTANCE_TREE = 7;

	int IM_INTERFACE__CONTAINING_ICM_INTERFACE = 8;

	int IM_INTERFACE__IN_LIBRARY = 9;

	/**
	 * Ten features, IDs 0 to 9. This block is the base that the variable, execution, type and
	 * interface classes below repeat before adding their own IDs.
	 */
	int IM_INTERFACE_FEATURE_COUNT = 10;

	/**
	 * Keeps IM_INTERFACE's IDs 0 to 9 and appends seven variable features at 10 to 16, for a count
	 * of 17.
	 */
	int IM_ABSTRACT_VARIABLE = 7;

	int IM_ABSTRACT_VARIABLE__ID = 0;

	int IM_ABSTRACT_VARIABLE__CHILDREN = 1;

	int IM_ABSTRACT_VARIABLE__OBJECT_TYPE = 2;

	int IM_ABSTRACT_VARIABLE__INTERFACE_NAME = 3;

	int IM_ABSTRACT_VARIABLE__ASPECT_ID = 4;

	int IM_ABSTRACT_VARIABLE__SAFETYTYPE = 5;

	int IM_ABSTRACT_VARIABLE__DISPLAY_NAME = 6;

	int IM_ABSTRACT_VARIABLE__INSTANCE_TREE = 7;

	int IM_ABSTRACT_VARIABLE__CONTAINING_ICM_INTERFACE = 8;

	int IM_ABSTRACT_VARIABLE__IN_LIBRARY = 9;

	/**
	 * DATATYPE is exposed as an EReference by getIMAbstractVariable_Datatype, not as an
	 * EAttribute, so its value is a model object rather than a plain data value.
	 */
	int IM_ABSTRACT_VARIABLE__DATATYPE = 10;

	int IM_ABSTRACT_VARIABLE__INPUT = 11;

	int IM_ABSTRACT_VARIABLE__OUTPUT = 12;

	int IM_ABSTRACT_VARIABLE__PATH = 13;

	int IM_ABSTRACT_VARIABLE__EXTENSIONS = 14;

	int IM_ABSTRACT_VARIABLE__SUB_VARIABLES = 15;

	int IM_ABSTRACT_VARIABLE__VARIABLE_PARENT = 16;

	int IM_ABSTRACT_VARIABLE_FEATURE_COUNT = 17;

	/**
	 * Takes all seventeen IDs of IM_ABSTRACT_VARIABLE unchanged and adds TYPE_REF at 17 and
	 * REFERENCED_EXEC at 18, so the count is 17 + 2 = 19.
	 */
	int IM_VARIABLE = 1;

	int IM_VARIABLE__ID = 0;

	int IM_VARIABLE__CHILDREN = 1;

	int IM_VARIABLE__OBJECT_TYPE = 2;

	int IM_VARIABLE__INTERFACE_NAME = 3;

	int IM_VARIABLE__ASPECT_ID = 4;

	int IM_VARIABLE__SAFETYTYPE = 5;

	int IM_VARIABLE__DISPLAY_NAME = 6;

	int IM_VARIABLE__INSTANCE_TREE = 7;

	int IM_VARIABLE__CONTAINING_ICM_INTERFACE = 8;

	int IM_VARIABLE__IN_LIBRARY = 9;

	int IM_VARIABLE__DATATYPE = 10;

	int IM_VARIABLE__INPUT = 11;

	int IM_VARIABLE__OUTPUT = 12;

	int IM_VARIABLE__PATH = 13;

	int IM_VARIABLE__EXTENSIONS = 14;

	int IM_VARIABLE__SUB_VARIABLES = 15;

	int IM_VARIABLE__VARIABLE_PARENT = 16;

	int IM_VARIABLE__TYPE_REF = 17;

	int IM_VARIABLE__REFERENCED_EXEC = 18;

	int IM_VARIABLE_FEATURE_COUNT = 19;

	/**
	 * Has exactly IM_INTERFACE's ten IDs and adds none, so its count also stays at 10.
	 */
	int IM_ABSTRACT_EXECUTION = 8;

	int IM_ABSTRACT_EXECUTION__ID = 0;

	int IM_ABSTRACT_EXECUTION__CHILDREN = 1;

	int IM_ABSTRACT_EXECUTION__OBJECT_TYPE = 2;

	int IM_ABSTRACT_EXECUTION__INTERFACE_NAME = 3;

	int IM_ABSTRACT_EXECUTION__ASPECT_ID = 4;

	int IM_ABSTRACT_EXECUTION__SAFETYTYPE = 5;

	int IM_ABSTRACT_EXECUTION__DISPLAY_NAME = 6;

	int IM_ABSTRACT_EXECUTION__INSTANCE_TREE = 7;

	int IM_ABSTRACT_EXECUTION__CONTAINING_ICM_INTERFACE = 8;

	int IM_ABSTRACT_EXECUTION__IN_LIBRARY = 9;

	int IM_ABSTRACT_EXECUTION_FEATURE_COUNT = 10;

	/**
	 * Same IDs 0 to 9 plus TYPE_REF at 10. TYPE_REF is 10 here but 17 in IM_VARIABLE, so the ID
	 * alone does not identify a feature without its class.
	 */
	int IM_EXECUTION = 2;

	int IM_EXECUTION__ID = 0;

	int IM_EXECUTION__CHILDREN = 1;

	int IM_EXECUTION__OBJECT_TYPE = 2;

	int IM_EXECUTION__INTERFACE_NAME = 3;

	int IM_EXECUTION__ASPECT_ID = 4;

	int IM_EXECUTION__SAFETYTYPE = 5;

	int IM_EXECUTION__DISPLAY_NAME = 6;

	int IM_EXECUTION__INSTANCE_TREE = 7;

	int IM_EXECUTION__CONTAINING_ICM_INTERFACE = 8;

	int IM_EXECUTION__IN_LIBRARY = 9;

	int IM_EXECUTION__TYPE_REF = 10;

	int IM_EXECUTION_FEATURE_COUNT = 11;

	/**
	 * IM_VISITABLE and IM_SWITCH both report 0 features, so reflective code finds no feature IDs
	 * to use on them.
	 */
	int IM_VISITABLE_FEATURE_COUNT = 0;

	int IM_SWITCH = 5;

	int IM_SWITCH_FEATURE_COUNT = 0;

	/**
	 * IM_VISITOR does not share the IM_INTERFACE layout. Its only feature, STOP_VISITING, takes ID
	 * 0, the same number that ID holds in the other classes.
	 */
	int IM_VISITOR = 6;

	int IM_VISITOR__STOP_VISITING = 0;

	int IM_VISITOR_FEATURE_COUNT = 1;

	/**
	 * Repeats IM_ABSTRACT_VARIABLE's IDs 0 to 16. INSTANCES and INSTANCE_PATHS then take 17 and
	 * 18, the slots that TYPE_REF and REFERENCED_EXEC occupy in IM_VARIABLE.
	 */
	int IM_VARIABLE_TYPE = 9;

	int IM_VARIABLE_TYPE__ID = 0;

	int IM_VARIABLE_TYPE__CHILDREN = 1;

	int IM_VARIABLE_TYPE__OBJECT_TYPE = 2;

	int IM_VARIABLE_TYPE__INTERFACE_NAME = 3;

	int IM_VARIABLE_TYPE__ASPECT_ID = 4;

	int IM_VARIABLE_TYPE__SAFETYTYPE = 5;

	int IM_VARIABLE_TYPE__DISPLAY_NAME = 6;

	int IM_VARIABLE_TYPE__INSTANCE_TREE = 7;

	int IM_VARIABLE_TYPE__CONTAINING_ICM_INTERFACE = 8;

	int IM_VARIABLE_TYPE__IN_LIBRARY = 9;

	int IM_VARIABLE_TYPE__DATATYPE = 10;

	int IM_VARIABLE_TYPE__INPUT = 11;

	int IM_VARIABLE_TYPE__OUTPUT = 12;

	int IM_VARIABLE_TYPE__PATH = 13;

	int IM_VARIABLE_TYPE__EXTENSIONS = 14;

	int IM_VARIABLE_TYPE__SUB_VARIABLES = 15;

	int IM_VARIABLE_TYPE__VARIABLE_PARENT = 16;

	int IM_VARIABLE_TYPE__INSTANCES = 17;

	/**
	 * INSTANCE_PATHS is an EAttribute while INSTANCES is an EReference, per the getters below.
	 */
	int IM_VARIABLE_TYPE__INSTANCE_PATHS = 18;

	int IM_VARIABLE_TYPE_FEATURE_COUNT = 19;

	/**
	 * Uses only the ten base IDs plus INSTANCES at 10, giving 11. INSTANCES is 17 in
	 * IM_VARIABLE_TYPE, which is another reason feature IDs must be paired with their class.
	 */
	int IM_EXECUTION_TYPE = 10;

	int IM_EXECUTION_TYPE__ID = 0;

	int IM_EXECUTION_TYPE__CHILDREN = 1;

	int IM_EXECUTION_TYPE__OBJECT_TYPE = 2;

	int IM_EXECUTION_TYPE__INTERFACE_NAME = 3;

	int IM_EXECUTION_TYPE__ASPECT_ID = 4;

	int IM_EXECUTION_TYPE__SAFETYTYPE = 5;

	int IM_EXECUTION_TYPE__DISPLAY_NAME = 6;

	int IM_EXECUTION_TYPE__INSTANCE_TREE = 7;

	int IM_EXECUTION_TYPE__CONTAINING_ICM_INTERFACE = 8;

	int IM_EXECUTION_TYPE__IN_LIBRARY = 9;

	int IM_EXECUTION_TYPE__INSTANCES = 10;

	int IM_EXECUTION_TYPE_FEATURE_COUNT = 11;

	/**
	 * Matches IM_VARIABLE up to TYPE_REF at 17, then diverges. ID 18 is INSTANCES here but
	 * REFERENCED_EXEC in IM_VARIABLE. Eight more features follow up to AGREE_CONNECTIONS at 25,
	 * for a count of 26.
	 */
	int ICM_INTERFACE = 11;

	int ICM_INTERFACE__ID = 0;

	int ICM_INTERFACE__CHILDREN = 1;

	int ICM_INTERFACE__OBJECT_TYPE = 2;

	int ICM_INTERFACE__INTERFACE_NAME = 3;

	int ICM_INTERFACE__ASPECT_ID = 4;

	int ICM_INTERFACE__SAFETYTYPE = 5;

	int ICM_INTERFACE__DISPLAY_NAME = 6;

	int ICM_INTERFACE__INSTANCE_TREE = 7;

	int ICM_INTERFACE__CONTAINING_ICM_INTERFACE = 8;

	int ICM_INTERFACE__IN_LIBRARY = 9;

	int ICM_INTERFACE__DATATYPE = 10;

	int ICM_INTERFACE__INPUT = 11;

	int ICM_INTERFACE__OUTPUT = 12;

	int ICM_INTERFACE__PATH = 13;

	int ICM_INTERFACE__EXTENSIONS = 14;

	int ICM_INTERFACE__SUB_VARIABLES = 15;

	int ICM_INTERFACE__VARIABLE_PARENT = 16;

	int ICM_INTERFACE__TYPE_REF = 17;

	int ICM_INTERFACE__INSTANCES = 18;

	int ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT = 19;

	int ICM_INTERFACE__EDITOR_ID = 20;

	int ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID = 21;

	/**
	 * IM_INTERFACE_TYPE is both a feature ID here (22) and a classifier ID for an enum (17). They
	 * are separate numbering spaces and are never compared with each other.
	 */
	int ICM_INTERFACE__IM_INTERFACE_TYPE = 22;

	int ICM_INTERFACE__CONNECTED_INTERFACES = 23;

	int ICM_INTERFACE__CONNECTIONS = 24;

	int ICM_INTERFACE__AGREE_CONNECTIONS = 25;

	int ICM_INTERFACE_FEATURE_COUNT = 26;

	/**
	 * Repeats IM_ABSTRACT_VARIABLE's IDs 0 to 16 and adds EXTENSION_TYPE at 17 and EXTENDED_FROM
	 * at 18, giving 19.
	 */
	int IM_ABSTRACT_VARIABLE_EXTENSION = 12;

	int IM_ABSTRACT_VARIABLE_EXTENSION__ID = 0;

	int IM_ABSTRACT_VARIABLE_EXTENSION__CHILDREN = 1;

	int IM_ABSTRACT_VARIABLE_EXTENSION__OBJECT_TYPE = 2;

	int IM_ABSTRACT_VARIABLE_EXTENSION__INTERFACE_NAME = 3;

	int IM_ABSTRACT_VARIABLE_EXTENSION__ASPECT_ID = 4;

	int IM_ABSTRACT_VARIABLE_EXTENSION__SAFETYTYPE = 5;

	int IM_ABSTRACT_VARIABLE_EXTENSION__DISPLAY_NAME = 6;

	int IM_ABSTRACT_VARIABLE_EXTENSION__INSTANCE_TREE = 7;

	int IM_ABSTRACT_VARIABLE_EXTENSION__CONTAINING_ICM_INTERFACE = 8;

	int IM_ABSTRACT_VARIABLE_EXTENSION__IN_LIBRARY = 9;

	int IM_ABSTRACT_VARIABLE_EXTENSION__DATATYPE = 10;

	int IM_ABSTRACT_VARIABLE_EXTENSION__INPUT = 11;

	int IM_ABSTRACT_VARIABLE_EXTENSION__OUTPUT = 12;

	int IM_ABSTRACT_VARIABLE_EXTENSION__PATH = 13;

	int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSIONS = 14;

	int IM_ABSTRACT_VARIABLE_EXTENSION__SUB_VARIABLES = 15;

	int IM_ABSTRACT_VARIABLE_EXTENSION__VARIABLE_PARENT = 16;

	int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE = 17;

	int IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM = 18;

	int IM_ABSTRACT_VARIABLE_EXTENSION_FEATURE_COUNT = 19;

	/**
	 * Carries all 26 ICM_INTERFACE IDs unchanged and appends STANDARD at 26 and SAFE at 27, so the
	 * count is 28. Code written against ICM_INTERFACE feature IDs reads the same slots on this
	 * class.
	 */
	int ICM_AGREE_INTERFACE = 13;

	int ICM_AGREE_INTERFACE__ID = 0;

	int ICM_AGREE_INTERFACE__CHILDREN = 1;

	int ICM_AGREE_INTERFACE__OBJECT_TYPE = 2;

	int ICM_AGREE_INTERFACE__INTERFACE_NAME = 3;

	int ICM_AGREE_INTERFACE__ASPECT_ID = 4;

	int ICM_AGREE_INTERFACE__SAFETYTYPE = 5;

	int ICM_AGREE_INTERFACE__DISPLAY_NAME = 6;

	int ICM_AGREE_INTERFACE__INSTANCE_TREE = 7;

	int ICM_AGREE_INTERFACE__CONTAINING_ICM_INTERFACE = 8;

	int ICM_AGREE_INTERFACE__IN_LIBRARY = 9;

	int ICM_AGREE_INTERFACE__DATATYPE = 10;

	int ICM_AGREE_INTERFACE__INPUT = 11;

	int ICM_AGREE_INTERFACE__OUTPUT = 12;

	int ICM_AGREE_INTERFACE__PATH = 13;

	int ICM_AGREE_INTERFACE__EXTENSIONS = 14;

	int ICM_AGREE_INTERFACE__SUB_VARIABLES = 15;

	int ICM_AGREE_INTERFACE__VARIABLE_PARENT = 16;

	int ICM_AGREE_INTERFACE__TYPE_REF = 17;

	int ICM_AGREE_INTERFACE__INSTANCES = 18;

	int ICM_AGREE_INTERFACE__CONTAINED_DOMAIN_OBJECT = 19;

	int ICM_AGREE_INTERFACE__EDITOR_ID = 20;

	int ICM_AGREE_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID = 21;

	int ICM_AGREE_INTERFACE__IM_INTERFACE_TYPE = 22;

	int ICM_AGREE_INTERFACE__CONNECTED_INTERFACES = 23;

	int ICM_AGREE_INTERFACE__CONNECTIONS = 24;

	int ICM_AGREE_INTERFACE__AGREE_CONNECTIONS = 25;

	int ICM_AGREE_INTERFACE__STANDARD = 26;

	/**
	 * getICMAgreeInterface_Safe returns an EReference, so SAFE holds a model object rather than a
	 * flag, despite the name.
	 */
	int ICM_AGREE_INTERFACE__SAFE = 27;

	int ICM_AGREE_INTERFACE_FEATURE_COUNT = 28;

	/**
	 * Builds on IM_VARIABLE's full layout, IDs 0 to 18 including REFERENCED_EXEC. It then adds
	 * ARRAY_VAR, CONNECTED, ELEMENT_INDEX and ON_DEMAND_ARRAY at 19 to 22, for 19 + 4 = 23.
	 */
	int ARRAY_INDEX_VAR_PROXY = 14;

	int ARRAY_INDEX_VAR_PROXY__ID = 0;

	int ARRAY_INDEX_VAR_PROXY__CHILDREN = 1;

	int ARRAY_INDEX_VAR_PROXY__OBJECT_TYPE = 2;

	int ARRAY_INDEX_VAR_PROXY__INTERFACE_NAME = 3;

	int ARRAY_INDEX_VAR_PROXY__ASPECT_ID = 4;

	int ARRAY_INDEX_VAR_PROXY__SAFETYTYPE = 5;

	int ARRAY_INDEX_VAR_PROXY__DISPLAY_NAME = 6;

	int ARRAY_INDEX_VAR_PROXY__INSTANCE_TREE = 7;

	int ARRAY_INDEX_VAR_PROXY__CONTAINING_ICM_INTERFACE = 8;

	int ARRAY_INDEX_VAR_PROXY__IN_LIBRARY = 9;

	int ARRAY_INDEX_VAR_PROXY__DATATYPE = 10;

	int ARRAY_INDEX_VAR_PROXY__INPUT = 11;

	int ARRAY_INDEX_VAR_PROXY__OUTPUT = 12;

	int ARRAY_INDEX_VAR_PROXY__PATH = 13;

	int ARRAY_INDEX_VAR_PROXY__EXTENSIONS = 14;

	int ARRAY_INDEX_VAR_PROXY__SUB_VARIABLES = 15;

	int ARRAY_INDEX_VAR_PROXY__VARIABLE_PARENT = 16;

	int ARRAY_INDEX_VAR_PROXY__TYPE_REF = 17;

	int ARRAY_INDEX_VAR_PROXY__REFERENCED_EXEC = 18;

	int ARRAY_INDEX_VAR_PROXY__ARRAY_VAR = 19;

	int ARRAY_INDEX_VAR_PROXY__CONNECTED = 20;

	/**
	 * CONNECTED and ELEMENT_INDEX are EAttributes, while ARRAY_VAR and ON_DEMAND_ARRAY are
	 * EReferences, per the getters below.
	 */
	int ARRAY_INDEX_VAR_PROXY__ELEMENT_INDEX = 21;

	int ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY = 22;

	int ARRAY_INDEX_VAR_PROXY_FEATURE_COUNT = 23;

	/**
	 * ION_DEMAND_ARRAY has no features (count 0), yet ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY
	 * refers to it through an EReference.
	 */
	int ION_DEMAND_ARRAY = 15;

	int ION_DEMAND_ARRAY_FEATURE_COUNT = 0;

	/**
	 * SAFETYTYPE, IM_INTERFACE_TYPE and EXTENSION_TYPE are enum classifiers (getters return
	 * EEnum). They have no feature IDs because enums carry literals, not structural features.
	 */
	int SAFETYTYPE = 16;

	int IM_INTERFACE_TYPE = 17;

	int EXTENSION_TYPE = 18;

	/**
	 * The data type for a logical address (Link) takes the next free classifier id after the enums.
	 */
	int ELINK = 19;

	/**
	 * Each getter below returns the metamodel object from eINSTANCE. Features are typed as
	 * EAttribute for data values and EReference for links to other model objects.
	 */
	EClass getInterfaceModelRoot();

	EReference getInterfaceModelRoot_Interfaces();

	EClass getIMVariable();

	EReference getIMVariable_TypeRef();

	EReference getIMVariable_ReferencedExec();

	EClass getIMExecution();

	EReference getIMExecution_TypeRef();

	EClass getIMInterface();

	/**
	 * Only features IDs 3 to 9 of IM_INTERFACE have getters. Classes that repeat those IDs reuse
	 * these same accessors instead of declaring their own.
	 */
	EAttribute getIMInterface_InterfaceName();

	EAttribute getIMInterface_AspectID();

	EAttribute getIMInterface_Safetytype();

	EAttribute getIMInterface_DisplayName();

	EAttribute getIMInterface_InstanceTree();

	EReference getIMInterface_ContainingICMInterface();

	EAttribute getIMInterface_InLibrary();

	EClass getIMVisitable();

	EClass getIMSwitch();

	EClass getIMVisitor();

	EAttribute getIMVisitor_StopVisiting();

	EClass getIMAbstractVariable();

	/**
	 * The IM_ABSTRACT_VARIABLE accessors cover IDs 10 to 16. Every variable-shaped class that
	 * repeats those IDs (IM_VARIABLE, IM_VARIABLE_TYPE, ICM_INTERFACE and others) uses these same
	 * accessors.
	 */
	EReference getIMAbstractVariable_Datatype();

	EAttribute getIMAbstractVariable_Input();

	EAttribute getIMAbstractVariable_Output();

	EAttribute getIMAbstractVariable_Path();

	EReference getIMAbstractVariable_Extensions();

	EReference getIMAbstractVariable_SubVariables();

	EReference getIMAbstractVariable_VariableParent();

	EClass getIMAbstractExecution();

	EClass getIMVariableType();

	EReference getIMVariableType_Instances();

	EAttribute getIMVariableType_InstancePaths();

	EClass getIMExecutionType();

	EReference getIMExecutionType_Instances();

	EClass getICMInterface();

	EReference getICMInterface_TypeRef();

	EReference getICMInterface_Instances();

	EReference getICMInterface_ContainedDomainObject();

	EAttribute getICMInterface_EditorID();

	EAttribute getICMInterface_ContainedDomainObjectID();

	EAttribute getICMInterface_IMInterfaceType();

	EReference getICMInterface_ConnectedInterfaces();

	EReference getICMInterface_Connections();

	EReference getICMInterface_AgreeConnections();

	EClass getIMAbstractVariableExtension();

	EAttribute getIMAbstractVariableExtension_ExtensionType();

	EReference getIMAbstractVariableExtension_ExtendedFrom();

	EClass getICMAgreeInterface();

	EReference getICMAgreeInterface_Standard();

	EReference getICMAgreeInterface_Safe();

	EClass getArrayIndexVarProxy();

	EReference getArrayIndexVarProxy_ArrayVar();

	EAttribute getArrayIndexVarProxy_Connected();

	EAttribute getArrayIndexVarProxy_ElementIndex();

	EReference getArrayIndexVarProxy_OnDemandArray();

	EClass getIOnDemandArray();

	/**
	 * The three enum getters return EEnum and the link getter returns EDataType. These match the
	 * last four classifier IDs, 16 to 19.
	 */
	EEnum getSafetytype();

	EEnum getIMInterfaceType();

	EEnum getExtensionType();

	/**
	 * Returns the EDataType registered under classifier ID ELINK (19).
	 */
	EDataType getELink();

	/**
	 * Returns the factory paired with this package. It is the only method here without a matching
	 * Literals field.
	 */
	InterfaceModelFactory getInterfaceModelFactory();

	/**
	 * Each field is a static final that Java initializes when Literals is first touched. That
	 * first touch reads eINSTANCE, which initializes the outer interface and runs
	 * InterfaceModelPackageImpl.init() before any getter is called.
	 */
	public interface Literals {
		/**
		 * Each Literals field holds the same object its getter returns at initialization time, so
		 * code can compare features with == against these fields instead of calling the getters
		 * repeatedly.
		 */
		EClass INTERFACE_MODEL_ROOT = InterfaceModelPackage.eINSTANCE.getInterfaceModelRoot();

		EReference INTERFACE_MODEL_ROOT__INTERFACES = InterfaceModelPackage.eINSTANCE.getInterfaceModelRoot_Interfaces();

		EClass IM_VARIABLE = InterfaceModelPackage.eINSTANCE.getIMVariable();

		EReference IM_VARIABLE__TYPE_REF = InterfaceModelPackage.eINSTANCE.getIMVariable_TypeRef();

		EReference IM_VARIABLE__REFERENCED_EXEC = InterfaceModelPackage.eINSTANCE.getIMVariable_ReferencedExec();

		EClass IM_EXECUTION = InterfaceModelPackage.eINSTANCE.getIMExecution();

		EReference IM_EXECUTION__TYPE_REF = InterfaceModelPackage.eINSTANCE.getIMExecution_TypeRef();

		EClass IM_INTERFACE = InterfaceModelPackage.eINSTANCE.getIMInterface();

		EAttribute IM_INTERFACE__INTERFACE_NAME = InterfaceModelPackage.eINSTANCE.getIMInterface_InterfaceName();

		EAttribute IM_INTERFACE__ASPECT_ID = InterfaceModelPackage.eINSTANCE.getIMInterface_AspectID();

		EAttribute IM_INTERFACE__SAFETYTYPE = InterfaceModelPackage.eINSTANCE.getIMInterface_Safetytype();

		EAttribute IM_INTERFACE__DISPLAY_NAME = InterfaceModelPackage.eINSTANCE.getIMInterface_DisplayName();

		EAttribute IM_INTERFACE__INSTANCE_TREE = InterfaceModelPackage.eINSTANCE.getIMInterface_InstanceTree();

		EReference IM_INTERFACE__CONTAINING_ICM_INTERFACE = InterfaceModelPackage.eINSTANCE.getIMInterface_ContainingICMInterface();

		EAttribute IM_INTERFACE__IN_LIBRARY = InterfaceModelPackage.eINSTANCE.getIMInterface_InLibrary();

		EClass IM_VISITABLE = InterfaceModelPackage.eINSTANCE.getIMVisitable();

		EClass IM_SWITCH = InterfaceModelPackage.eINSTANCE.getIMSwitch();

		EClass IM_VISITOR = InterfaceModelPackage.eINSTANCE.getIMVisitor();

		EAttribute IM_VISITOR__STOP_VISITING = InterfaceModelPackage.eINSTANCE.getIMVisitor_StopVisiting();

		EClass IM_ABSTRACT_VARIABLE = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable();

		EReference IM_ABSTRACT_VARIABLE__DATATYPE = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Datatype();

		EAttribute IM_ABSTRACT_VARIABLE__INPUT = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Input();

		EAttribute IM_ABSTRACT_VARIABLE__OUTPUT = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Output();

		EAttribute IM_ABSTRACT_VARIABLE__PATH = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Path();

		EReference IM_ABSTRACT_VARIABLE__EXTENSIONS = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_Extensions();

		EReference IM_ABSTRACT_VARIABLE__SUB_VARIABLES = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_SubVariables();

		EReference IM_ABSTRACT_VARIABLE__VARIABLE_PARENT = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable_VariableParent();

		EClass IM_ABSTRACT_EXECUTION = InterfaceModelPackage.eINSTANCE.getIMAbstractExecution();

		EClass IM_VARIABLE_TYPE = InterfaceModelPackage.eINSTANCE.getIMVariableType();

		EReference IM_VARIABLE_TYPE__INSTANCES = InterfaceModelPackage.eINSTANCE.getIMVariableType_Instances();

		EAttribute IM_VARIABLE_TYPE__INSTANCE_PATHS = InterfaceModelPackage.eINSTANCE.getIMVariableType_InstancePaths();

		EClass IM_EXECUTION_TYPE = InterfaceModelPackage.eINSTANCE.getIMExecutionType();

		EReference IM_EXECUTION_TYPE__INSTANCES = InterfaceModelPackage.eINSTANCE.getIMExecutionType_Instances();

		EClass ICM_INTERFACE = InterfaceModelPackage.eINSTANCE.getICMInterface();

		EReference ICM_INTERFACE__TYPE_REF = InterfaceModelPackage.eINSTANCE.getICMInterface_TypeRef();

		EReference ICM_INTERFACE__INSTANCES = InterfaceModelPackage.eINSTANCE.getICMInterface_Instances();

		EReference ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT = InterfaceModelPackage.eINSTANCE.getICMInterface_ContainedDomainObject();

		EAttribute ICM_INTERFACE__EDITOR_ID = InterfaceModelPackage.eINSTANCE.getICMInterface_EditorID();

		EAttribute ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID = InterfaceModelPackage.eINSTANCE.getICMInterface_ContainedDomainObjectID();

		EAttribute ICM_INTERFACE__IM_INTERFACE_TYPE = InterfaceModelPackage.eINSTANCE.getICMInterface_IMInterfaceType();

		EReference ICM_INTERFACE__CONNECTED_INTERFACES = InterfaceModelPackage.eINSTANCE.getICMInterface_ConnectedInterfaces();

		EReference ICM_INTERFACE__CONNECTIONS = InterfaceModelPackage.eINSTANCE.getICMInterface_Connections();

		EReference ICM_INTERFACE__AGREE_CONNECTIONS = InterfaceModelPackage.eINSTANCE.getICMInterface_AgreeConnections();

		EClass IM_ABSTRACT_VARIABLE_EXTENSION = InterfaceModelPackage.eINSTANCE.getIMAbstractVariableExtension();

		EAttribute IM_ABSTRACT_VARIABLE_EXTENSION__EXTENSION_TYPE = InterfaceModelPackage.eINSTANCE.getIMAbstractVariableExtension_ExtensionType();

		EReference IM_ABSTRACT_VARIABLE_EXTENSION__EXTENDED_FROM = InterfaceModelPackage.eINSTANCE.getIMAbstractVariableExtension_ExtendedFrom();

		EClass ICM_AGREE_INTERFACE = InterfaceModelPackage.eINSTANCE.getICMAgreeInterface();

		EReference ICM_AGREE_INTERFACE__STANDARD = InterfaceModelPackage.eINSTANCE.getICMAgreeInterface_Standard();

		EReference ICM_AGREE_INTERFACE__SAFE = InterfaceModelPackage.eINSTANCE.getICMAgreeInterface_Safe();

		EClass ARRAY_INDEX_VAR_PROXY = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy();

		EReference ARRAY_INDEX_VAR_PROXY__ARRAY_VAR = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy_ArrayVar();

		EAttribute ARRAY_INDEX_VAR_PROXY__CONNECTED = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy_Connected();

		EAttribute ARRAY_INDEX_VAR_PROXY__ELEMENT_INDEX = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy_ElementIndex();

		EReference ARRAY_INDEX_VAR_PROXY__ON_DEMAND_ARRAY = InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy_OnDemandArray();

		EClass ION_DEMAND_ARRAY = InterfaceModelPackage.eINSTANCE.getIOnDemandArray();

		EEnum SAFETYTYPE = InterfaceModelPackage.eINSTANCE.getSafetytype();

		EEnum IM_INTERFACE_TYPE = InterfaceModelPackage.eINSTANCE.getIMInterfaceType();

		EEnum EXTENSION_TYPE = InterfaceModelPackage.eINSTANCE.getExtensionType();

		/**
		 * Literals mirrors every getter except getInterfaceModelFactory, in the same order. A new
		 * getter needs a matching field here to be available through Literals.
		 */
		EDataType ELINK = InterfaceModelPackage.eINSTANCE.getELink();

	}

}
