/*
 * Declares the metadata constants of the module definition package: its namespace, the classifier
 * ids 0 to 4, and the feature ids and feature counts of each class. Literals resolves these ids
 * against the package instance into EClass, EAttribute and EReference objects when it is first
 * used, which in turn initializes the package through eINSTANCE. PII and PIO declare no features,
 * so they share the five ids of PI.
 */
package com.dravera.pas.profibus.modules.model;

import com.dravera.pas.profibus.modules.model.impl.ProfibusModuleDefinitionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the PROFIBUS module definitions: the module catalogue entries a PROFIBUS module
 * refers to, and the process image inputs and outputs (PII, PIO) of a module.
 */
public interface ProfibusModuleDefinitionPackage extends EPackage {

	String eNAME = "modules";

	String eNS_URI = "http://www.dravera.com/pas/profibus/modules/1.0.0";

	String eNS_PREFIX = "modules";

	/**
	 * Reading eINSTANCE runs the implementation's init(), which builds the package on first use.
	 */
	ProfibusModuleDefinitionPackage eINSTANCE = ProfibusModuleDefinitionPackageImpl.init();

	/**
	 * Classifier id of the module definition class; the fixed submodule position, PI, PII and PIO
	 * follow as 1 to 4.
	 */
	int PROFIBUS_MODULE_DEFINITION = 0;
	/** Feature ids in the order PROFIBUS module definition's item provider switches on them. */
	int PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME = 0;
	int PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION = 1;
	int PROFIBUS_MODULE_DEFINITION__MOD_NAME = 2;
	int PROFIBUS_MODULE_DEFINITION__CONFIG = 3;
	int PROFIBUS_MODULE_DEFINITION__ARRAY = 4;
	int PROFIBUS_MODULE_DEFINITION__FIXED = 5;
	int PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS = 6;
	int PROFIBUS_MODULE_DEFINITION__DATA_TYPE = 7;
	int PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE = 8;
	int PROFIBUS_MODULE_DEFINITION__PRODUCER = 9;
	int PROFIBUS_MODULE_DEFINITION__CONSUMER = 10;
	int PROFIBUS_MODULE_DEFINITION__DESCRIPTION = 11;
	/** The one containment: its change refreshes the children, not the label. */
	int PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS = 12;
	int PROFIBUS_MODULE_DEFINITION__CHECKSUM = 13;
	int PROFIBUS_MODULE_DEFINITION__COMMENT = 14;
	/**
	 * The count is one past the last id (14), so a subclass's own features would start at 15.
	 */
	int PROFIBUS_MODULE_DEFINITION_FEATURE_COUNT = 15;

	int FIXED_SUBMODULE_POSITION = 1;
	/**
	 * Fixed submodule positions have no features.
	 */
	int FIXED_SUBMODULE_POSITION_FEATURE_COUNT = 0;

	int PI = 2;
	int PI__NAMESPACE_NAME = 0;
	int PI__PAS_NAME = 1;
	int PI__SAFETY_TYPE = 2;
	int PI__DATA_TYPE = 3;
	int PI__ASPECT_ID = 4;
	int PI_FEATURE_COUNT = 5;

	int PII = 3;
	/**
	 * Input and output add nothing to PI, so their feature counts equal PI's five, and PI's ids 0
	 * to 4 address their features too.
	 */
	int PII_FEATURE_COUNT = PI_FEATURE_COUNT;

	int PIO = 4;
	int PIO_FEATURE_COUNT = PI_FEATURE_COUNT;

	EClass getProfibusModuleDefinition();

	EClass getFixedSubmodulePosition();

	EClass getPI();

	EClass getPII();

	EClass getPIO();

	ProfibusModuleDefinitionFactory getProfibusModuleDefinitionFactory();

	/**
	 * Each constant is read from eINSTANCE when Literals is first initialized, so the package is
	 * fully built before any feature is looked up.
	 */
	interface Literals {
		EClass PROFIBUS_MODULE_DEFINITION = eINSTANCE.getProfibusModuleDefinition();
		EAttribute PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DP_MODULE_NAME);
		EAttribute PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PSS4000_MODULE_DEFINITION);
		EAttribute PROFIBUS_MODULE_DEFINITION__MOD_NAME = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__MOD_NAME);
		EAttribute PROFIBUS_MODULE_DEFINITION__CONFIG = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONFIG);
		EAttribute PROFIBUS_MODULE_DEFINITION__ARRAY = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__ARRAY);
		EAttribute PROFIBUS_MODULE_DEFINITION__FIXED = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED);
		EAttribute PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__NUMBER_OF_IOS);
		EAttribute PROFIBUS_MODULE_DEFINITION__DATA_TYPE = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DATA_TYPE);
		EAttribute PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__SAFETY_TYPE);
		EAttribute PROFIBUS_MODULE_DEFINITION__PRODUCER = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__PRODUCER);
		EAttribute PROFIBUS_MODULE_DEFINITION__CONSUMER = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CONSUMER);
		EAttribute PROFIBUS_MODULE_DEFINITION__DESCRIPTION = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__DESCRIPTION);
		/**
		 * This feature is cast to EReference directly, since attribute() would cast it to
		 * EAttribute and fail.
		 */
		EReference PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS = (EReference) PROFIBUS_MODULE_DEFINITION.getEStructuralFeatures().get(ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__FIXED_SUBMODULE_POSITIONS);
		EAttribute PROFIBUS_MODULE_DEFINITION__CHECKSUM = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__CHECKSUM);
		EAttribute PROFIBUS_MODULE_DEFINITION__COMMENT = attribute(PROFIBUS_MODULE_DEFINITION, ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION__COMMENT);

		EClass FIXED_SUBMODULE_POSITION = eINSTANCE.getFixedSubmodulePosition();

		/**
		 * PI's attributes are declared once, on PI; PII and PIO get no feature literals of their
		 * own.
		 */
		EClass PI = eINSTANCE.getPI();
		EAttribute PI__NAMESPACE_NAME = attribute(PI, ProfibusModuleDefinitionPackage.PI__NAMESPACE_NAME);
		EAttribute PI__PAS_NAME = attribute(PI, ProfibusModuleDefinitionPackage.PI__PAS_NAME);
		EAttribute PI__SAFETY_TYPE = attribute(PI, ProfibusModuleDefinitionPackage.PI__SAFETY_TYPE);
		EAttribute PI__DATA_TYPE = attribute(PI, ProfibusModuleDefinitionPackage.PI__DATA_TYPE);
		EAttribute PI__ASPECT_ID = attribute(PI, ProfibusModuleDefinitionPackage.PI__ASPECT_ID);

		EClass PII = eINSTANCE.getPII();

		EClass PIO = eINSTANCE.getPIO();

		/**
		 * Uses the feature id as a position in getEStructuralFeatures, the list of the class's own
		 * features; this works because the ids of these classes start at 0.
		 */
		private static EAttribute attribute(EClass eClass, int featureId) {
			return (EAttribute) eClass.getEStructuralFeatures().get(featureId);
		}
	}
}
