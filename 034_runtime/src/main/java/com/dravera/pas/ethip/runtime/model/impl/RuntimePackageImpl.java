/*
 * Builds and registers the metamodel of the runtime model: twelve classes with their references,
 * supertypes and two long attributes. init reuses a registered instance or constructs one, loads
 * the build-system and framework packages, runs createPackageContents and then
 * initializePackageContents, freezes the result and registers it under its namespace URI. The
 * create step makes each class and its features by id, and the initialize step names and types
 * them. The feature getters read features back by position within a class, so both steps and the
 * getters must agree on that order.
 */
package com.dravera.pas.ethip.runtime.model.impl;

import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRioGenericConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeModule;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStOutputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the classes of the EtherNet/IP runtime model in the order of their classifier ids.
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {

	/**
	 * Filled by createPackageContents and null until it runs; the getters below return these
	 * fields as they stand.
	 */
	private EClass ethipRuntimeConfigurationEClass;
	private EClass ethipRuntimeStInputAssemblyEClass;
	private EClass ethipRuntimeStOutputAssemblyEClass;
	private EClass ethipRuntimeAssemblyEClass;
	private EClass ethipRuntimeModuleEClass;
	private EClass ethipRioGenericConfigurationEClass;
	private EClass ethipDocumentTranslationEntryEClass;
	private EClass ethipProductionEClass;
	private EClass ethipConsumptionEClass;
	private EClass ethipDataFlowMappingEClass;
	private EClass ethipFlowEClass;
	private EClass ethipTaskCycleTimeEClass;

	/**
	 * Static, so every instance shares it: once it is set, init answers from the registry instead
	 * of building again.
	 */
	private static boolean isInited = false;
	/**
	 * Each guard lets its build step run at most once per instance, so a repeated call returns at
	 * once.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	/**
	 * Hands RuntimeFactory.eINSTANCE to the base class as the factory of this package.
	 */
	private RuntimePackageImpl() {
		super(eNS_URI, RuntimeFactory.eINSTANCE);
	}

	public static RuntimePackage init() {
		if (isInited) return (RuntimePackage) EPackage.Registry.INSTANCE.getEPackage(RuntimePackage.eNS_URI);
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Anything other than a RuntimePackageImpl under the URI, nothing included, leads to a new
		// instance.
		RuntimePackageImpl thePackage = registered instanceof RuntimePackageImpl ? (RuntimePackageImpl) registered : new RuntimePackageImpl();
		// Set before the other packages load, so a call back into init while they load returns
		// early at the first line instead of building a second package.
		isInited = true;
		// the build system and framework models this one extends
		ModelPackage.eINSTANCE.eClass();
		// Calling eClass() on each eINSTANCE makes both packages initialize;
		// initializePackageContents then fetches them from the registry by URI and uses their
		// classes as supertypes.
		FrameworkPackage.eINSTANCE.eClass();
		// Creation must come first because the initialize step reads the created features back by
		// index, and freeze runs only after both steps have filled in the package.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		// Registers the built package so that later lookups find it, including the one at the top
		// of init.
		EPackage.Registry.INSTANCE.put(RuntimePackage.eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getEthipRuntimeConfiguration() { return ethipRuntimeConfigurationEClass; }
	public EClass getEthipRuntimeStInputAssembly() { return ethipRuntimeStInputAssemblyEClass; }
	public EClass getEthipRuntimeStOutputAssembly() { return ethipRuntimeStOutputAssemblyEClass; }
	public EClass getEthipRuntimeAssembly() { return ethipRuntimeAssemblyEClass; }
	public EClass getEthipRuntimeModule() { return ethipRuntimeModuleEClass; }
	public EClass getEthipRioGenericConfiguration() { return ethipRioGenericConfigurationEClass; }
	public EClass getEthipDocumentTranslationEntry() { return ethipDocumentTranslationEntryEClass; }
	public EClass getEthipProduction() { return ethipProductionEClass; }
	public EClass getEthipConsumption() { return ethipConsumptionEClass; }
	public EClass getEthipDataFlowMapping() { return ethipDataFlowMappingEClass; }
	public EClass getEthipFlow() { return ethipFlowEClass; }
	public EClass getEthipTaskCycleTime() { return ethipTaskCycleTimeEClass; }

	public EReference getEthipRuntimeConfiguration_EthipTaskCycleTime() {
		// Index 3 is the fourth reference created for this class in createPackageContents;
		// reordering those calls would make this getter return a different reference.
		return (EReference) ethipRuntimeConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getEthipTaskCycleTime_EthipTaskCycleTimeMin() {
		// Index 0 follows the order of the createEAttribute calls, where the minimum comes first.
		return (EAttribute) ethipTaskCycleTimeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEthipTaskCycleTime_EthipTaskRPI() {
		// Example: the second createEAttribute call, ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_RPI, lands
		// at index 1, which is the index read here.
		return (EAttribute) ethipTaskCycleTimeEClass.getEStructuralFeatures().get(1);
	}

	public RuntimeFactory getRuntimeFactory() {
		return (RuntimeFactory) getEFactoryInstance();
	}

	public void createPackageContents() {
		// Returns at once on a second call, so features are never appended twice to the same
		// class.
		if (isCreated) return;
		isCreated = true;
		// createEClass makes a class with the given classifier id, and each createEReference or
		// createEAttribute call appends a feature to that class, so a feature's index is its order
		// among that class's calls. For the configuration this gives stInputAssemblyList 0,
		// stOutputAssemblyList 1, rioGenericConfiguration 2 and ethipTaskCycleTime 3.
		ethipRuntimeConfigurationEClass = createEClass(ETHIP_RUNTIME_CONFIGURATION);
		createEReference(ethipRuntimeConfigurationEClass, ETHIP_RUNTIME_CONFIGURATION__ST_INPUT_ASSEMBLY_LIST);
		createEReference(ethipRuntimeConfigurationEClass, ETHIP_RUNTIME_CONFIGURATION__ST_OUTPUT_ASSEMBLY_LIST);
		createEReference(ethipRuntimeConfigurationEClass, ETHIP_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
		createEReference(ethipRuntimeConfigurationEClass, ETHIP_RUNTIME_CONFIGURATION__ETHIP_TASK_CYCLE_TIME);
		ethipRuntimeStInputAssemblyEClass = createEClass(ETHIP_RUNTIME_ST_INPUT_ASSEMBLY);
		createEReference(ethipRuntimeStInputAssemblyEClass, ETHIP_RUNTIME_ST_INPUT_ASSEMBLY__PRODUCTION);
		ethipRuntimeStOutputAssemblyEClass = createEClass(ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY);
		createEReference(ethipRuntimeStOutputAssemblyEClass, ETHIP_RUNTIME_ST_OUTPUT_ASSEMBLY__CONSUMPTION);
		// The abstract assembly class gets its moduleList here; the two concrete assemblies gain
		// it only once initializePackageContents makes this class their supertype.
		ethipRuntimeAssemblyEClass = createEClass(ETHIP_RUNTIME_ASSEMBLY);
		createEReference(ethipRuntimeAssemblyEClass, ETHIP_RUNTIME_ASSEMBLY__MODULE_LIST);
		ethipRuntimeModuleEClass = createEClass(ETHIP_RUNTIME_MODULE);
		ethipRioGenericConfigurationEClass = createEClass(ETHIP_RIO_GENERIC_CONFIGURATION);
		createEReference(ethipRioGenericConfigurationEClass, ETHIP_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		createEReference(ethipRioGenericConfigurationEClass, ETHIP_RIO_GENERIC_CONFIGURATION__DATA_FLOW_MAPPING);
		ethipDocumentTranslationEntryEClass = createEClass(ETHIP_DOCUMENT_TRANSLATION_ENTRY);
		// The production and consumption classes add no features of their own; they take theirs
		// from the build-system supertypes set in initializePackageContents.
		ethipProductionEClass = createEClass(ETHIP_PRODUCTION);
		ethipConsumptionEClass = createEClass(ETHIP_CONSUMPTION);
		ethipDataFlowMappingEClass = createEClass(ETHIP_DATA_FLOW_MAPPING);
		createEReference(ethipDataFlowMappingEClass, ETHIP_DATA_FLOW_MAPPING__PRODUCTIONS);
		createEReference(ethipDataFlowMappingEClass, ETHIP_DATA_FLOW_MAPPING__CONSUMPTIONS);
		ethipFlowEClass = createEClass(ETHIP_FLOW);
		ethipTaskCycleTimeEClass = createEClass(ETHIP_TASK_CYCLE_TIME);
		createEAttribute(ethipTaskCycleTimeEClass, ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_CYCLE_TIME_MIN);
		createEAttribute(ethipTaskCycleTimeEClass, ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_RPI);
	}

	public void initializePackageContents() {
		// The same once-only guard as in createPackageContents.
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Both lookups depend on init having loaded these packages; a package missing from the
		// registry leaves null here, and the first supertype call below then throws
		// NullPointerException.
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;

		// Supertypes from the other packages make the runtime classes subtypes of build-system and
		// framework classes; for example, the configuration becomes an SSPEndPointSystemEntity.
		ethipRuntimeConfigurationEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
		// Both assembly classes inherit moduleList from the abstract assembly class this way.
		ethipRuntimeStInputAssemblyEClass.getESuperTypes().add(ethipRuntimeAssemblyEClass);
		ethipRuntimeStOutputAssemblyEClass.getESuperTypes().add(ethipRuntimeAssemblyEClass);
		ethipRioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipDocumentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
		ethipConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());
		ethipDataFlowMappingEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipFlowEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		initEClass(ethipRuntimeConfigurationEClass, EthipRuntimeConfiguration.class, "EthipRuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 0 and upper bound -1 give a list of any length, empty included; IS_COMPOSITE
		// makes it a containment, so each listed assembly has the configuration as its container.
		initEReference((EReference) ethipRuntimeConfigurationEClass.getEStructuralFeatures().get(0), ethipRuntimeStInputAssemblyEClass, null, "stInputAssemblyList", null, 0, -1, EthipRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) ethipRuntimeConfigurationEClass.getEStructuralFeatures().get(1), ethipRuntimeStOutputAssemblyEClass, null, "stOutputAssemblyList", null, 0, -1, EthipRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 0 and 1 make this a single optional containment, like the one at index 3 below.
		initEReference((EReference) ethipRuntimeConfigurationEClass.getEStructuralFeatures().get(2), ethipRioGenericConfigurationEClass, null, "rioGenericConfiguration", null, 0, 1, EthipRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEthipRuntimeConfiguration_EthipTaskCycleTime(), ethipTaskCycleTimeEClass, null, "ethipTaskCycleTime", null, 0, 1, EthipRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethipRuntimeStInputAssemblyEClass, EthipRuntimeStInputAssembly.class, "EthipRuntimeStInputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This 0..1 composite reference is the feature that EthipRuntimeStInputAssemblyImpl
		// maintains through RuntimeContainment.set; the consumption reference of the output
		// assembly below works the same way.
		initEReference((EReference) ethipRuntimeStInputAssemblyEClass.getEStructuralFeatures().get(0), ethipProductionEClass, null, "production", null, 0, 1, EthipRuntimeStInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ethipRuntimeStOutputAssemblyEClass, EthipRuntimeStOutputAssembly.class, "EthipRuntimeStOutputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference((EReference) ethipRuntimeStOutputAssemblyEClass.getEStructuralFeatures().get(0), ethipConsumptionEClass, null, "consumption", null, 0, 1, EthipRuntimeStOutputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// IS_ABSTRACT marks the assembly class abstract, which matches RuntimeFactoryImpl.create
		// having no case for it.
		initEClass(ethipRuntimeAssemblyEClass, EthipRuntimeAssembly.class, "EthipRuntimeAssembly", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference((EReference) ethipRuntimeAssemblyEClass.getEStructuralFeatures().get(0), ethipRuntimeModuleEClass, null, "moduleList", null, 0, -1, EthipRuntimeAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ethipRuntimeModuleEClass, EthipRuntimeModule.class, "EthipRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ethipRioGenericConfigurationEClass, EthipRioGenericConfiguration.class, "EthipRioGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A RIO generic configuration contains any number of translation entries and at most one
		// data flow mapping.
		initEReference((EReference) ethipRioGenericConfigurationEClass.getEStructuralFeatures().get(0), ethipDocumentTranslationEntryEClass, null, "documentTranslationList", null, 0, -1, EthipRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) ethipRioGenericConfigurationEClass.getEStructuralFeatures().get(1), ethipDataFlowMappingEClass, null, "dataFlowMapping", null, 0, 1, EthipRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ethipDocumentTranslationEntryEClass, EthipDocumentTranslationEntry.class, "EthipDocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ethipProductionEClass, EthipProduction.class, "EthipProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ethipConsumptionEClass, EthipConsumption.class, "EthipConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ethipDataFlowMappingEClass, EthipDataFlowMapping.class, "EthipDataFlowMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// productions and consumptions both hold EthipFlow objects but are separate containment
		// lists, so a flow sits in at most one of them at a time.
		initEReference((EReference) ethipDataFlowMappingEClass.getEStructuralFeatures().get(0), ethipFlowEClass, null, "productions", null, 0, -1, EthipDataFlowMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) ethipDataFlowMappingEClass.getEStructuralFeatures().get(1), ethipFlowEClass, null, "consumptions", null, 0, -1, EthipDataFlowMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(ethipFlowEClass, EthipFlow.class, "EthipFlow", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ethipTaskCycleTimeEClass, EthipTaskCycleTime.class, "EthipTaskCycleTime", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both attributes use Ecore's ELong type with bounds 0..1 and are not unsettable.
		initEAttribute(getEthipTaskCycleTime_EthipTaskCycleTimeMin(), theEcorePackage.getELong(), "EthipTaskCycleTimeMin", null, 0, 1, EthipTaskCycleTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipTaskCycleTime_EthipTaskRPI(), theEcorePackage.getELong(), "EthipTaskRPI", null, 0, 1, EthipTaskCycleTime.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Creates a resource for the package under its namespace URI, and that resource holds the
		// package as its content.
		createResource(eNS_URI);
	}
}
