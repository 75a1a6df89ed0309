/*
 * Builds and registers the Ecore metamodel for the debug model: watched variables, watch lists,
 * triggers, their root containers, the displayed format and three enumerations. The static init
 * runs three steps in a fixed order. First, createPackageContents makes each class, enum and
 * feature object under a numeric ID. Next, initializePackageContents gives them names, types,
 * multiplicities, supertypes, operations and enum literals. Finally, the package is frozen and put
 * in the global registry under its namespace URI. The typed getters fetch features by their
 * position in each class's feature list, so they depend on the order of the create calls.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.TriggerRoot;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model Package
 * 
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * This and the other metaobject fields stay null until createPackageContents runs; the getters
	 * return them as they are, so calling a getter earlier yields null.
	 */
	private EClass watchedVariableEClass = null;

	private EClass watchListEClass = null;

	private EClass watchListRootEClass = null;

	private EClass displayedFormatEClass = null;

	private EEnum formatTypesEEnum = null;

	private EEnum ioTypeEEnum = null;

	private EEnum servicesSupportedEEnum = null;

	private EClass triggerEClass = null;

	private EClass triggerRootEClass = null;

	/**
	 * Creates an instance of the model Package for the package namespace URI.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see #init()
	 */
	private ModelPackageImpl() {
		// The constructor is private so that instances come only from init, which also fills in
		// and registers the package.
		super("http://www.dravera.com/pas/tools/debug/model/1.0.0", ModelFactory.eINSTANCE);
	}

	/**
	 * This static flag is shared by all callers, so the create, initialize and register steps run
	 * at most once per class loader.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package, or returns the
	 * registered package if this has already been done.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ModelPackage init() {
		// Once the flag is set, later calls skip all building and return whatever the registry
		// holds for the namespace URI.
		if (isInited)
			return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tools/debug/model/1.0.0");

		// Obtain or create and register package
		Object registeredModelPackage = EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/tools/debug/model/1.0.0");
		// An instance that is already registered is reused and filled in rather than replaced, so
		// anyone already holding it sees the completed metamodel.
		ModelPackageImpl theModelPackage = (registeredModelPackage instanceof ModelPackageImpl ? (ModelPackageImpl) registeredModelPackage
																										: new ModelPackageImpl());

		// The flag is raised before the dependent packages are touched, so a nested call to init
		// during their setup returns early instead of building a second package.
		isInited = true;

		// Obtain or create and register interdependencies
		EcorePackage.eINSTANCE.eClass();
		// Reading eINSTANCE on each dependency forces that package to initialize and register
		// itself; initializePackageContents later looks them up by namespace URI in the registry.
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/tools/debug/model/1.0.0", theModelPackage);
		// Just before this return, freeze marks the metadata as unchangeable, and only then is the
		// package stored in the registry under its namespace URI.
		return theModelPackage;
	}

	@Override
	public EClass getWatchedVariable() {
		return watchedVariableEClass;
	}

	@Override
	public EReference getWatchedVariable_DisplayedFormat() {
		// Each feature getter casts the entry at a fixed position in the class's feature list, and
		// that position is the order of the matching create call in createPackageContents, not the
		// feature ID.
		return (EReference) watchedVariableEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EReference getWatchedVariable_Parent() {
		return (EReference) watchedVariableEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EAttribute getWatchedVariable_IoType() {
		// ioType is the third feature created for WatchedVariable (ID 5), so it sits at position
		// 2.
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getWatchedVariable_ControlForcePrepareVal() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				3);
	}

	@Override
	public EAttribute getWatchedVariable_ContainingListID() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				4);
	}

	@Override
	public EAttribute getWatchedVariable_ServicesSupported() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				5);
	}

	@Override
	public EAttribute getWatchedVariable_Forcing() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				6);
	}

	@Override
	public EAttribute getWatchedVariable_OutOfSync() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				7);
	}

	@Override
	public EAttribute getWatchedVariable_MarkedForUpdate() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				8);
	}

	@Override
	public EAttribute getWatchedVariable_TimeStamp() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				9);
	}

	@Override
	public EAttribute getWatchedVariable_OutOfSyncForPowerflow() {
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(
				10);
	}

	@Override
	public EAttribute getWatchedVariable_Link() {
		// For WatchedVariable the position is the feature ID minus 3: link was created with ID 14,
		// the twelfth and last call, so it is read from position 11.
		return (EAttribute) watchedVariableEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EClass getWatchList() {
		return watchListEClass;
	}

	@Override
	public EReference getWatchList_Variables() {
		// For WatchList, variables was created first with ID 3, so it sits at position 0; listName
		// and isPowerflow follow at positions 1 and 2.
		return (EReference) watchListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWatchList_ListName() {
		return (EAttribute) watchListEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getWatchList_IsPowerflow() {
		return (EAttribute) watchListEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getWatchListRoot() {
		return watchListRootEClass;
	}

	@Override
	public EReference getWatchListRoot_WLists() {
		return (EReference) watchListRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDisplayedFormat() {
		return displayedFormatEClass;
	}

	@Override
	public EAttribute getDisplayedFormat_Format() {
		return (EAttribute) displayedFormatEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EEnum getFormatTypes() {
		return formatTypesEEnum;
	}

	@Override
	public EEnum getIOType() {
		return ioTypeEEnum;
	}

	@Override
	public EEnum getServicesSupported() {
		return servicesSupportedEEnum;
	}

	@Override
	public EClass getTrigger() {
		return triggerEClass;
	}

	@Override
	public EAttribute getTrigger_TriggerName() {
		// For Trigger, position 0 is triggerName and 1 is callPath.
		return (EAttribute) triggerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTrigger_CallPath() {
		// callPath is the second attribute created for Trigger (ID 4), so it sits at position 1.
		return (EAttribute) triggerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTriggerRoot() {
		return triggerRootEClass;
	}

	@Override
	public EReference getTriggerRoot_Triggers() {
		return (EReference) triggerRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Each instance has its own guard, so a registered instance that init reuses is not populated
	 * twice.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A repeat call returns at once, so the feature lists keep exactly one entry per create
		// call.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		watchedVariableEClass = createEClass(0);
		// The create calls for WatchedVariable run from ID 3 to ID 14 without a gap: two
		// references and then ten attributes. Their order must stay the same as the positions the
		// getters read.
		createEReference(watchedVariableEClass,
				3);
		createEReference(watchedVariableEClass, 4);
		createEAttribute(watchedVariableEClass, 5);
		createEAttribute(watchedVariableEClass,
				6);
		createEAttribute(watchedVariableEClass,
				7);
		createEAttribute(watchedVariableEClass,
				8);
		createEAttribute(watchedVariableEClass, 9);
		createEAttribute(watchedVariableEClass, 10);
		createEAttribute(watchedVariableEClass,
				11);
		createEAttribute(watchedVariableEClass, 12);
		createEAttribute(watchedVariableEClass,
				13);
		createEAttribute(watchedVariableEClass,
				14);

		// WatchList gets one reference and two attributes, with IDs 3, 4 and 5, in that order.
		watchListEClass = createEClass(1);
		createEReference(watchListEClass, 3);
		createEAttribute(watchListEClass, 4);
		createEAttribute(watchListEClass, 5);

		watchListRootEClass = createEClass(2);
		// WatchListRoot and TriggerRoot each get a single containment reference, created with ID
		// 11; the getters read it at position 0.
		createEReference(watchListRootEClass, 11);

		displayedFormatEClass = createEClass(3);
		// DisplayedFormat's one attribute uses ID 0, which matches case 0 in the eGet, eSet,
		// eUnset and eIsSet switches of DisplayedFormatImpl.
		createEAttribute(displayedFormatEClass, 0);

		// Create enums
		formatTypesEEnum = createEEnum(4);
		// The enum classifier IDs 4, 5 and 6 are the ones ModelFactoryImpl switches on in
		// createFromString and convertToString.
		ioTypeEEnum = createEEnum(5);
		servicesSupportedEEnum = createEEnum(6);

		// The trigger classes come after the enums, with IDs 7 and 8.
		triggerEClass = createEClass(7);
		createEAttribute(triggerEClass, 3);
		createEAttribute(triggerEClass, 4);

		triggerRootEClass = createEClass(8);
		createEReference(triggerRootEClass, 11);
	}

	/**
	 * This per-instance guard makes the second phase run only once, just as isCreated does for the
	 * first phase.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// This phase expects createPackageContents to have run already, because it reads every
		// metaobject field and feature through the getters.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.tools.debug.model");
		setNsURI("http://www.dravera.com/pas/tools/debug/model/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// These registry lookups, together with the FrameworkPackage lookup above, rely on init
		// having already forced each dependency to register itself.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Add supertypes to classes
		watchedVariableEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		// WatchedVariable, WatchList and Trigger get PBaseObject as their supertype, while the two
		// root classes get PVersionObject.
		watchListEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		watchListRootEClass.getESuperTypes().add(
				theFrameworkPackage.getPVersionObject());
		triggerEClass.getESuperTypes().add(
				theFrameworkPackage.getPBaseObject());
		triggerRootEClass.getESuperTypes().add(
				theFrameworkPackage.getPVersionObject());

		// Initialize classes and features; add operations and parameters
		initEClass(watchedVariableEClass, WatchedVariable.class,
				"WatchedVariable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// displayedFormat is a single-valued containment reference, so a WatchedVariable owns at
		// most one DisplayedFormat, and proxies are not resolved.
		initEReference(getWatchedVariable_DisplayedFormat(),
				this.getDisplayedFormat(), null, "displayedFormat", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parent is a plain, non-containment reference to a PBaseObject that does resolve proxies,
		// so it can point at an object stored somewhere else.
		initEReference(getWatchedVariable_Parent(),
				theFrameworkPackage.getPBaseObject(), null, "parent", null, 0,
				1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_IoType(), this.getIOType(), "ioType",
				null, 0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ControlForcePrepareVal(),
				theEcorePackage.getEString(), "controlForcePrepareVal", null,
				0, 1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ContainingListID(),
				theEcorePackage.getEString(), "containingListID", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_ServicesSupported(),
				this.getServicesSupported(), "servicesSupported", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_Forcing(),
				theEcorePackage.getEBoolean(), "forcing", "", 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_OutOfSync(),
				theEcorePackage.getEBoolean(), "outOfSync", "", 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_MarkedForUpdate(),
				theEcorePackage.getEBoolean(), "markedForUpdate", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_TimeStamp(),
				theEcorePackage.getEString(), "timeStamp", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_OutOfSyncForPowerflow(),
				theEcorePackage.getEBoolean(), "outOfSyncForPowerflow", "", 0,
				1, WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchedVariable_Link(),
				theInterfaceModelPackage.getELink(), "link", null, 0, 1,
				WatchedVariable.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// The operations declared here describe methods that WatchedVariable must implement; only
		// their signatures are recorded in the metamodel.
		addEOperation(watchedVariableEClass,
				theEcorePackage.getEString(), "getVarName", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		addEOperation(watchedVariableEClass, theEcorePackage.getEString(),
				"getType", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(watchedVariableEClass, theEcorePackage.getEString(),
				"getFullyQualifiedName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getInstancePath is declared with a null type and then given a generic return type: an
		// EEList whose element type is the wildcard built from the empty EGenericType.
		EOperation op = addEOperation(watchedVariableEClass, null, "getInstancePath", 0,
				1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(theEcorePackage.getEEList());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(watchListEClass, WatchList.class, "WatchList",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWatchList_Variables(), this.getWatchedVariable(),
				null, "variables", null, 0, -1, WatchList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getWatchList_ListName(), ecorePackage.getEString(),
				"listName", null, 0, 1, WatchList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWatchList_IsPowerflow(),
				ecorePackage.getEBoolean(), "isPowerflow", null, 0, 1,
				WatchList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The first addVariable takes only the variable; its null type makes it a void operation.
		op = addEOperation(watchListEClass, null, "addVariable", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWatchedVariable(), "var", 0, 1, IS_UNIQUE, IS_ORDERED);

		// This second addVariable overload also takes an int index, which lets a caller choose
		// where the variable is inserted.
		op = addEOperation(watchListEClass, null, "addVariable", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWatchedVariable(), "var", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "index", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		initEClass(watchListRootEClass, WatchListRoot.class, "WatchListRoot",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWatchListRoot_WLists(), this.getWatchList(), null,
				"wLists", null, 0, -1, WatchListRoot.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The format attribute gets the FormatTypes enum as its type, with multiplicity 0..1.
		initEClass(displayedFormatEClass, DisplayedFormat.class,
				"DisplayedFormat", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDisplayedFormat_Format(), this.getFormatTypes(),
				"format", null, 0, 1, DisplayedFormat.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(triggerEClass, Trigger.class, "Trigger", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTrigger_TriggerName(), theEcorePackage.getEString(),
				"triggerName", null, 0, 1, Trigger.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The call path segments repeat (the same POU name on two levels), so the list is not
		// unique.
		initEAttribute(getTrigger_CallPath(), theEcorePackage.getEString(),
				"callPath", null, 0, -1, Trigger.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Like the watch-list root, TriggerRoot holds an unbounded, ordered list of contained
		// triggers, where an upper bound of -1 means unbounded.
		initEClass(triggerRootEClass, TriggerRoot.class, "TriggerRoot",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTriggerRoot_Triggers(), this.getTrigger(), null,
				"triggers", null, 0, -1, TriggerRoot.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(formatTypesEEnum, FormatTypes.class, "FormatTypes");
		// Literals are stored in the order they are added, so INDETERMINATE comes first; it is
		// also the default format used by DisplayedFormatImpl.
		addEEnumLiteral(formatTypesEEnum, FormatTypes.INDETERMINATE);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.BIN);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.BOOL);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DEC);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.HEX);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.OCT);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DATE);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.DATEANDTIME);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.TIME);
		addEEnumLiteral(formatTypesEEnum, FormatTypes.TIMEOFDAY);

		initEEnum(ioTypeEEnum, IOType.class, "IOType");
		// IOType has three literals, NONE, INPUT and OUTPUT, and ioType on WatchedVariable is
		// typed by this enum.
		addEEnumLiteral(ioTypeEEnum, IOType.NONE);
		addEEnumLiteral(ioTypeEEnum, IOType.INPUT);
		addEEnumLiteral(ioTypeEEnum, IOType.OUTPUT);

		initEEnum(servicesSupportedEEnum, ServicesSupported.class,
				"ServicesSupported");
		// After the ServicesSupported literals are added, the package is placed in a resource at
		// its own namespace URI, which completes the metadata that init then freezes.
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.NONE);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.CONTROL);
		addEEnumLiteral(servicesSupportedEEnum, ServicesSupported.FORCE);

		// Create resource
		createResource("http://www.dravera.com/pas/tools/debug/model/1.0.0");
	}

} // ModelPackageImpl
