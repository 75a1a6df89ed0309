/*
 * Builds and registers the EMF metadata of the PROFIBUS runtime model: seven classes, four
 * containment references and supertypes taken from the build system and framework packages. init
 * reuses or creates the package, makes sure both packages it extends are initialized, then runs
 * createPackageContents before initializePackageContents, freezes the result and puts it in the
 * registry. The first phase only allocates classes and reference slots by id. The second phase
 * names them, links their supertypes and gives each reference its type and multiplicity, and it
 * finds those slots by position. Each phase has its own flag, so a second call does nothing.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the classes of the PROFIBUS runtime model in the order of their classifier ids.
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {

	/**
	 * All seven are null until createPackageContents has run, and so are the getters that return
	 * them.
	 */
	private EClass profibusRuntimeConfigurationEClass;
	private EClass profibusRuntimeModuleEClass;
	private EClass profibusRioGenericConfigurationEClass;
	private EClass profibusDocumentTranslationEntryEClass;
	private EClass profibusProductionEClass;
	private EClass profibusConsumptionEClass;
	private EClass diagnosticsEClass;

	/**
	 * Set before the contents are built, so a nested init call made while the dependent packages
	 * initialize does not start a second build.
	 */
	private static boolean isInited = false;
	/**
	 * Guard flags for the two phases; each phase runs at most once per package object.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	private RuntimePackageImpl() {
		// The package's factory is the one held by RuntimeFactory.eINSTANCE.
		super(eNS_URI, RuntimeFactory.eINSTANCE);
	}

	public static RuntimePackage init() {
		// Later calls skip the build and ask the registry for the package stored at the end of the
		// first call.
		if (isInited) return (RuntimePackage) EPackage.Registry.INSTANCE.getEPackage(RuntimePackage.eNS_URI);
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		// The registry may already hold this package object; anything else there, such as a
		// descriptor, leads to a new one.
		RuntimePackageImpl thePackage = registered instanceof RuntimePackageImpl ? (RuntimePackageImpl) registered : new RuntimePackageImpl();
		isInited = true;
		// the build system and framework models this one extends
		com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();
		// Using eINSTANCE of the build system model package and of this framework package forces
		// both to initialize and register. initializePackageContents reads them back from the
		// registry to add supertypes, and it would get null for a package that was never
		// registered.
		FrameworkPackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// Freezing marks the metadata as complete, after both phases have filled it.
		thePackage.freeze();
		// From here RuntimeFactoryImpl.init finds this package's factory under the same namespace
		// URI.
		EPackage.Registry.INSTANCE.put(RuntimePackage.eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getProfibusRuntimeConfiguration() { return profibusRuntimeConfigurationEClass; }
	public EClass getProfibusRuntimeModule() { return profibusRuntimeModuleEClass; }
	public EClass getProfibusRioGenericConfiguration() { return profibusRioGenericConfigurationEClass; }
	public EClass getProfibusDocumentTranslationEntry() { return profibusDocumentTranslationEntryEClass; }
	public EClass getProfibusProduction() { return profibusProductionEClass; }
	public EClass getProfibusConsumption() { return profibusConsumptionEClass; }
	public EClass getDiagnostics() { return diagnosticsEClass; }

	public RuntimeFactory getRuntimeFactory() {
		return (RuntimeFactory) getEFactoryInstance();
	}

	/**
	 * Each class's references are created right after the class, so their positions in its feature
	 * list follow this order. Index 0 is modules, 1 is rioGenericConfiguration and 2 is
	 * diagnostics, which is what initializePackageContents expects when it reads them with get(0),
	 * get(1) and get(2).
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		profibusRuntimeConfigurationEClass = createEClass(PROFIBUS_RUNTIME_CONFIGURATION);
		createEReference(profibusRuntimeConfigurationEClass, PROFIBUS_RUNTIME_CONFIGURATION__MODULES);
		createEReference(profibusRuntimeConfigurationEClass, PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
		createEReference(profibusRuntimeConfigurationEClass, PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS);
		profibusRuntimeModuleEClass = createEClass(PROFIBUS_RUNTIME_MODULE);
		profibusRioGenericConfigurationEClass = createEClass(PROFIBUS_RIO_GENERIC_CONFIGURATION);
		// The only reference of the remote I/O class, later read back as feature 0.
		createEReference(profibusRioGenericConfigurationEClass, PROFIBUS_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		profibusDocumentTranslationEntryEClass = createEClass(PROFIBUS_DOCUMENT_TRANSLATION_ENTRY);
		profibusProductionEClass = createEClass(PROFIBUS_PRODUCTION);
		profibusConsumptionEClass = createEClass(PROFIBUS_CONSUMPTION);
		diagnosticsEClass = createEClass(DIAGNOSTICS);
	}

	/**
	 * Relies on createPackageContents having run; otherwise the class fields are still null.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Both lookups depend on the packages that init initialized first.
		com.dravera.pas.sspbuildsystem.model.ModelPackage theModelPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage(com.dravera.pas.sspbuildsystem.model.ModelPackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		// The configuration class takes SSPEndPointSystemEntity as its supertype, matching the
		// Java superclass of ProfibusRuntimeConfigurationImpl.
		profibusRuntimeConfigurationEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
		profibusRioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profibusDocumentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profibusProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
		profibusConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());

		initEClass(profibusRuntimeConfigurationEClass, ProfibusRuntimeConfiguration.class, "ProfibusRuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 and -1 make modules an unbounded, ordered list. IS_COMPOSITE makes it a
		// containment, so each module has the configuration as its container, and the null
		// opposite means modules hold no link back.
		initEReference((EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(0), profibusRuntimeModuleEClass, null, "modules", null, 0, -1, ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Bounds 0 and 1 give a single optional child, which is why the Java side keeps it in one
		// field.
		initEReference((EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(1), profibusRioGenericConfigurationEClass, null, "rioGenericConfiguration", null, 0, 1, ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) profibusRuntimeConfigurationEClass.getEStructuralFeatures().get(2), diagnosticsEClass, null, "diagnostics", null, 0, 1, ProfibusRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(profibusRuntimeModuleEClass, ProfibusRuntimeModule.class, "ProfibusRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusRioGenericConfigurationEClass, ProfibusRioGenericConfiguration.class, "ProfibusRioGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The remote I/O configuration contains any number of document translation entries, kept
		// in order.
		initEReference((EReference) profibusRioGenericConfigurationEClass.getEStructuralFeatures().get(0), profibusDocumentTranslationEntryEClass, null, "documentTranslationList", null, 0, -1, ProfibusRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(profibusDocumentTranslationEntryEClass, ProfibusDocumentTranslationEntry.class, "ProfibusDocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusProductionEClass, ProfibusProduction.class, "ProfibusProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profibusConsumptionEClass, ProfibusConsumption.class, "ProfibusConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(diagnosticsEClass, Diagnostics.class, "Diagnostics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under its namespace URI, so objects of these classes
		// can refer to it when saved.
		createResource(eNS_URI);
	}
}
