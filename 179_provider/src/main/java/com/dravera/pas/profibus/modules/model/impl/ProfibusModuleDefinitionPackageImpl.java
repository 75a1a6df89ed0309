/*
 * Builds the Ecore description of the model in code and registers it: five EClasses, with PI
 * abstract and the supertype of PII and PIO. init creates or reuses the package object and then
 * runs createPackageContents, which makes the classes and their empty features. After that,
 * initializePackageContents names and types them, and the package is frozen and put into the
 * global registry under its namespace URI. Features are made empty first and filled in later by
 * position, so each feature's list index must equal its feature ID.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PI;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the PROFIBUS module definitions, built in code.
 */
public class ProfibusModuleDefinitionPackageImpl extends EPackageImpl implements ProfibusModuleDefinitionPackage {

	private EClass profibusModuleDefinitionEClass;
	private EClass fixedSubmodulePositionEClass;
	private EClass piEClass;
	private EClass piiEClass;
	private EClass pioEClass;

	/**
	 * Static, so the build runs once per loaded class; later init calls only read the registry.
	 */
	private static boolean isInited = false;

	private ProfibusModuleDefinitionPackageImpl() {
		super(eNS_URI, ProfibusModuleDefinitionFactory.eINSTANCE);
	}

	public static ProfibusModuleDefinitionPackage init() {
		if (isInited) {
			return (ProfibusModuleDefinitionPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Registry.get returns the raw entry, which may be a descriptor rather than a package.
		// Only an existing instance of this class is reused, and anything else is replaced by a
		// new one.
		ProfibusModuleDefinitionPackageImpl thePackage = registered instanceof ProfibusModuleDefinitionPackageImpl
				? (ProfibusModuleDefinitionPackageImpl) registered : new ProfibusModuleDefinitionPackageImpl();
		// Set before the build starts, so a nested init call during the build returns what the
		// registry holds instead of building a second time.
		isInited = true;
		// Touching EcorePackage makes sure Ecore's own types, such as EString and EInt, exist
		// before this package refers to them.
		EcorePackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		// This must follow createPackageContents, because initialization fetches each class and
		// feature object that the first step made.
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	@Override
	public EClass getProfibusModuleDefinition() {
		return profibusModuleDefinitionEClass;
	}

	@Override
	public EClass getFixedSubmodulePosition() {
		return fixedSubmodulePositionEClass;
	}

	@Override
	public EClass getPI() {
		return piEClass;
	}

	@Override
	public EClass getPII() {
		return piiEClass;
	}

	@Override
	public EClass getPIO() {
		return pioEClass;
	}

	@Override
	public ProfibusModuleDefinitionFactory getProfibusModuleDefinitionFactory() {
		return (ProfibusModuleDefinitionFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;
		profibusModuleDefinitionEClass = createEClass(PROFIBUS_MODULE_DEFINITION);
		// Exactly one feature is made per ID, in ID order, so ID n lands at index n. The fixed
		// submodule positions ID gets an EReference and every other ID an EAttribute. Adding a
		// feature means raising the feature count and keeping the IDs gapless.
		for (int id = 0; id < PROFIBUS_MODULE_DEFINITION_FEATURE_COUNT; id++) {
			if (id == PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS) {
				createEReference(profibusModuleDefinitionEClass, id);
			} else {
				createEAttribute(profibusModuleDefinitionEClass, id);
			}
		}
		fixedSubmodulePositionEClass = createEClass(FIXED_SUBMODULE_POSITION);
		piEClass = createEClass(PI);
		for (int id = 0; id < PI_FEATURE_COUNT; id++) {
			createEAttribute(piEClass, id);
		}
		piiEClass = createEClass(PII);
		pioEClass = createEClass(PIO);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		EcorePackage ecore = EcorePackage.eINSTANCE;
		// PII and PIO inherit PI's attributes through these supertypes, which is why they declare
		// none and why PIImpl holds their accessors.
		piiEClass.getESuperTypes().add(piEClass);
		pioEClass.getESuperTypes().add(piEClass);

		EClass md = profibusModuleDefinitionEClass;
		initEClass(md, ProfibusModuleDefinition.class, "ProfibusModuleDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		attribute(md, PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME, ecore.getEString(), "dpModuleName", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION, ecore.getEString(), "pSS4000ModuleDefinition", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__MOD_NAME, ecore.getEString(), "mod_Name", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__CONFIG, ecore.getEInt(), "config", -1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__ARRAY, ecore.getEBoolean(), "array", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__FIXED, ecore.getEBoolean(), "fixed", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS, ecore.getEInt(), "numberOfIos", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__DATA_TYPE, ecore.getEString(), "dataType", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE, ecore.getEString(), "safetyType", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__PRODUCER, ecore.getEBoolean(), "producer", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__CONSUMER, ecore.getEBoolean(), "consumer", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__DESCRIPTION, ecore.getEString(), "description", 1, ProfibusModuleDefinition.class);
		// Containment with proxies not resolved and bounds 0..-1, meaning any number of positions.
		// No opposite reference is given, so a position reaches its definition only as its
		// container.
		initEReference((EReference) md.getEStructuralFeatures().get(PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS), fixedSubmodulePositionEClass, null,
				"fixedSubmodulePositions", null, 0, -1, ProfibusModuleDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		attribute(md, PROFIBUS_MODULE_DEFINITION__CHECKSUM, ecore.getEString(), "checksum", 1, ProfibusModuleDefinition.class);
		attribute(md, PROFIBUS_MODULE_DEFINITION__COMMENT, ecore.getEString(), "comment", 1, ProfibusModuleDefinition.class);

		initEClass(fixedSubmodulePositionEClass, FixedSubmodulePosition.class, "FixedSubmodulePosition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(piEClass, PI.class, "PI", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		attribute(piEClass, PI__NAMESPACE_NAME, ecore.getEString(), "namespaceName", 1, PI.class);
		attribute(piEClass, PI__PAS_NAME, ecore.getEString(), "pasName", 1, PI.class);
		attribute(piEClass, PI__SAFETY_TYPE, ecore.getEString(), "safetyType", 1, PI.class);
		attribute(piEClass, PI__DATA_TYPE, ecore.getEString(), "dataType", 1, PI.class);
		attribute(piEClass, PI__ASPECT_ID, ecore.getEInt(), "aspectId", 1, PI.class);

		initEClass(piiEClass, PII.class, "PII", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(pioEClass, PIO.class, "PIO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// createResource places the package in a resource under its namespace URI, so references
		// to its classes can be saved as URIs.
		createResource(eNS_URI);
	}

	/**
	 * Every attribute passes through here: lower bound 0, no default literal, changeable, and not
	 * transient, volatile, unsettable, ID or derived. It is unique exactly when single-valued, so
	 * upperBound 1 gives a unique attribute and -1, as for config, a list that allows duplicates.
	 */
	private void attribute(EClass owner, int id, org.eclipse.emf.ecore.EClassifier type, String name, int upperBound,
			Class<?> containerClass) {
		initEAttribute((org.eclipse.emf.ecore.EAttribute) owner.getEStructuralFeatures().get(id), type, name, null, 0,
				upperBound, containerClass, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				upperBound == 1, !IS_DERIVED, IS_ORDERED);
	}
}
