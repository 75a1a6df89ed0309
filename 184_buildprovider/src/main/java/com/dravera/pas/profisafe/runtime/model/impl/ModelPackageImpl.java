/*
 * Builds the Ecore metadata of the runtime model in two passes and registers it under the
 * namespace URI. init drives the sequence. It first makes sure the build system and framework
 * packages are initialized. createPackageContents then makes the eight EClasses and their four
 * containment references. initializePackageContents wires supertypes, names, instance classes and
 * reference types. Finally init freezes the package and puts it into the global registry. The
 * EClass fields filled by the first pass are what the getters, the Literals constants and every
 * impl class's eStaticClass return.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the classes of the PROFIsafe runtime model in the order of their classifier ids.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {

	/**
	 * These fields are filled only by createPackageContents; until then each getter returns null,
	 * so both passes must run before the package is used.
	 */
	private EClass profisafeRuntimeConfigurationEClass;
	private EClass profisafeRuntimeModuleEClass;
	private EClass profisafeRuntimeFailsafeModuleEClass;
	private EClass profisafeRioGenericConfigurationEClass;
	private EClass profisafeDocumentTranslationEntryEClass;
	private EClass profisafeProductionEClass;
	private EClass profisafeConsumptionEClass;
	private EClass diagnosticsEClass;

	/**
	 * This flag is static, so the class builds at most one package; any later init call returns
	 * whatever the registry holds under eNS_URI.
	 */
	private static boolean isInited = false;
	/**
	 * These per-instance flags make each pass run once even if it is called again. A second run
	 * would add duplicate classes and references.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	/**
	 * The constructor is private, so init is the only way to get a package. Reading
	 * ModelFactory.eINSTANCE here runs ModelFactoryImpl.init before the superclass links that
	 * factory to this package.
	 */
	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	public static ModelPackage init() {
		if (isInited) return (ModelPackage) EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		// A registry entry is reused only when it is this implementation class. Anything else
		// found there, such as a descriptor, is replaced by a new package.
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		ModelPackageImpl thePackage = registered instanceof ModelPackageImpl ? (ModelPackageImpl) registered : new ModelPackageImpl();
		// The flag is set before any building, so a nested init call reached from the steps below
		// gets the registry lookup instead of starting a second build.
		isInited = true;
		// the build system and framework models this one extends
		com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();
		// These eClass calls make sure both dependency packages are initialized and registered.
		// initializePackageContents needs that, because it looks both packages up by URI to take
		// their classes as supertypes.
		FrameworkPackage.eINSTANCE.eClass();
		// Creation must come first, because the second pass sets supertypes and reference types on
		// the EClass objects the first pass made.
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// Freezing happens before registration, so the registry only ever receives the completed
		// package.
		thePackage.freeze();
		// Registering under eNS_URI is what lets XMI loading and ModelFactoryImpl.init find this
		// package and its factory.
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, thePackage);
		return thePackage;
	}

	/**
	 * ModelPackage.Literals reads these getters once, when that interface initializes. That
	 * happens only after init has filled the fields.
	 */
	public EClass getProfisafeRuntimeConfiguration() { return profisafeRuntimeConfigurationEClass; }
	public EClass getProfisafeRuntimeModule() { return profisafeRuntimeModuleEClass; }
	public EClass getProfisafeRuntimeFailsafeModule() { return profisafeRuntimeFailsafeModuleEClass; }
	public EClass getProfisafeRioGenericConfiguration() { return profisafeRioGenericConfigurationEClass; }
	public EClass getProfisafeDocumentTranslationEntry() { return profisafeDocumentTranslationEntryEClass; }
	public EClass getProfisafeProduction() { return profisafeProductionEClass; }
	public EClass getProfisafeConsumption() { return profisafeConsumptionEClass; }
	public EClass getDiagnostics() { return diagnosticsEClass; }

	public ModelFactory getModelFactory() {
		return (ModelFactory) getEFactoryInstance();
	}

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		// Each reference is created right after its owning class. This keeps a class's local
		// features in the order initializePackageContents later reads them with get(0), get(1) and
		// get(2); reordering these lines would give a reference the wrong name and type.
		profisafeRuntimeConfigurationEClass = createEClass(PROFISAFE_RUNTIME_CONFIGURATION);
		createEReference(profisafeRuntimeConfigurationEClass, PROFISAFE_RUNTIME_CONFIGURATION__MODULES);
		createEReference(profisafeRuntimeConfigurationEClass, PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION);
		createEReference(profisafeRuntimeConfigurationEClass, PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS);
		profisafeRuntimeModuleEClass = createEClass(PROFISAFE_RUNTIME_MODULE);
		profisafeRuntimeFailsafeModuleEClass = createEClass(PROFISAFE_RUNTIME_FAILSAFE_MODULE);
		// The submodules reference is the failsafe class's only local feature, so it is the get(0)
		// that the second pass initializes.
		createEReference(profisafeRuntimeFailsafeModuleEClass, PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES);
		profisafeRioGenericConfigurationEClass = createEClass(PROFISAFE_RIO_GENERIC_CONFIGURATION);
		createEReference(profisafeRioGenericConfigurationEClass, PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST);
		profisafeDocumentTranslationEntryEClass = createEClass(PROFISAFE_DOCUMENT_TRANSLATION_ENTRY);
		profisafeProductionEClass = createEClass(PROFISAFE_PRODUCTION);
		profisafeConsumptionEClass = createEClass(PROFISAFE_CONSUMPTION);
		diagnosticsEClass = createEClass(DIAGNOSTICS);
	}

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Both dependency packages are fetched from the global registry by URI. This works only
		// because init touched their eINSTANCE first; if either were missing, the lookup would
		// give null and the supertype lines below would throw NullPointerException.
		com.dravera.pas.sspbuildsystem.model.ModelPackage theModelPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage(com.dravera.pas.sspbuildsystem.model.ModelPackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage) EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		profisafeRuntimeConfigurationEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
		// Because the failsafe module extends the runtime module, a failsafe module can be placed
		// in the modules and subModules lists, whose element type is the runtime module class.
		profisafeRuntimeFailsafeModuleEClass.getESuperTypes().add(profisafeRuntimeModuleEClass);
		profisafeRioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profisafeDocumentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		profisafeProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
		profisafeConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());

		// initEClass ties each EClass to its Java interface and name. All eight classes are
		// concrete and not interfaces, so the factory's create can be asked for any of them.
		initEClass(profisafeRuntimeConfigurationEClass, ProfisafeRuntimeConfiguration.class, "ProfisafeRuntimeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The configuration's three references are containments without proxy resolution. modules
		// allows 0 to many (upper bound -1); rioGenericConfiguration and diagnostics allow 0 to 1.
		// A contained child has one owner and leaves any previous container when it is added.
		initEReference((EReference) profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(0), profisafeRuntimeModuleEClass, null, "modules", null, 0, -1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(1), profisafeRioGenericConfigurationEClass, null, "rioGenericConfiguration", null, 0, 1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference((EReference) profisafeRuntimeConfigurationEClass.getEStructuralFeatures().get(2), diagnosticsEClass, null, "diagnostics", null, 0, 1, ProfisafeRuntimeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(profisafeRuntimeModuleEClass, ProfisafeRuntimeModule.class, "ProfisafeRuntimeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profisafeRuntimeFailsafeModuleEClass, ProfisafeRuntimeFailsafeModule.class, "ProfisafeRuntimeFailsafeModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// subModules holds runtime modules, so a failsafe module can also contain other failsafe
		// modules.
		initEReference((EReference) profisafeRuntimeFailsafeModuleEClass.getEStructuralFeatures().get(0), profisafeRuntimeModuleEClass, null, "subModules", null, 0, -1, ProfisafeRuntimeFailsafeModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(profisafeRioGenericConfigurationEClass, ProfisafeRioGenericConfiguration.class, "ProfisafeRioGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference((EReference) profisafeRioGenericConfigurationEClass.getEStructuralFeatures().get(0), profisafeDocumentTranslationEntryEClass, null, "documentTranslationList", null, 0, -1, ProfisafeRioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(profisafeDocumentTranslationEntryEClass, ProfisafeDocumentTranslationEntry.class, "ProfisafeDocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profisafeProductionEClass, ProfisafeProduction.class, "ProfisafeProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(profisafeConsumptionEClass, ProfisafeConsumption.class, "ProfisafeConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(diagnosticsEClass, Diagnostics.class, "Diagnostics", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// createResource gives the package a resource under its URI, so these classes can be
		// addressed by that URI when models refer to them.
		createResource(eNS_URI);
	}
}
