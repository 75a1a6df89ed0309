/*
 * Holds the metadata constants of the PROFIsafe runtime model: its name, namespace URI and prefix,
 * one classifier id per class, the feature ids of its four containment references, and an EClass
 * getter for each class.
 */
package com.dravera.pas.profisafe.runtime.model;

import com.dravera.pas.profisafe.runtime.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The PROFIsafe runtime model. Classifier ids and the namespace URI are inferred. Only the
 * containments are features of the classes; the other values are plain state, built and read within
 * one build.
 */
public interface ModelPackage extends EPackage {
	String eNAME = "model";
	String eNS_URI = "http://www.dravera.com/pas/profisafe/runtime/model/1.0.0";
	String eNS_PREFIX = "com.dravera.pas.profisafe.runtime.model";
	/**
	 * Reading eINSTANCE runs ModelPackageImpl.init, which builds, freezes and registers the
	 * package under eNS_URI.
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Each class is created with its id, and ModelFactoryImpl.create switches on these same ids.
	 * Changing one means changing both, and every id must stay distinct.
	 */
	int PROFISAFE_RUNTIME_CONFIGURATION = 0;
	int PROFISAFE_RUNTIME_MODULE = 1;
	int PROFISAFE_RUNTIME_FAILSAFE_MODULE = 2;
	int PROFISAFE_RIO_GENERIC_CONFIGURATION = 3;
	int PROFISAFE_DOCUMENT_TRANSLATION_ENTRY = 4;
	int PROFISAFE_PRODUCTION = 5;
	int PROFISAFE_CONSUMPTION = 6;
	int DIAGNOSTICS = 7;

	/**
	 * ProfisafeRioGenericConfigurationImpl uses the document translation id in eGet, eIsSet and
	 * eInverseRemove, and gives it to its containment list. The id passed to createEReference and
	 * the one the list reports must therefore agree.
	 */
	int PROFISAFE_RUNTIME_CONFIGURATION__MODULES = 18;
	int PROFISAFE_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = 19;
	int PROFISAFE_RUNTIME_CONFIGURATION__DIAGNOSTICS = 20;
	int PROFISAFE_RUNTIME_FAILSAFE_MODULE__SUB_MODULES = 0;
	int PROFISAFE_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 6;

	EClass getProfisafeRuntimeConfiguration();
	EClass getProfisafeRuntimeModule();
	EClass getProfisafeRuntimeFailsafeModule();
	EClass getProfisafeRioGenericConfiguration();
	EClass getProfisafeDocumentTranslationEntry();
	EClass getProfisafeProduction();
	EClass getProfisafeConsumption();
	EClass getDiagnostics();

	ModelFactory getModelFactory();

	/**
	 * Every impl class returns one of these from eStaticClass, so creating the first model object
	 * is enough to force the package to initialize.
	 */
	interface Literals {
		EClass PROFISAFE_RUNTIME_CONFIGURATION = eINSTANCE.getProfisafeRuntimeConfiguration();
		EClass PROFISAFE_RUNTIME_MODULE = eINSTANCE.getProfisafeRuntimeModule();
		EClass PROFISAFE_RUNTIME_FAILSAFE_MODULE = eINSTANCE.getProfisafeRuntimeFailsafeModule();
		EClass PROFISAFE_RIO_GENERIC_CONFIGURATION = eINSTANCE.getProfisafeRioGenericConfiguration();
		EClass PROFISAFE_DOCUMENT_TRANSLATION_ENTRY = eINSTANCE.getProfisafeDocumentTranslationEntry();
		EClass PROFISAFE_PRODUCTION = eINSTANCE.getProfisafeProduction();
		EClass PROFISAFE_CONSUMPTION = eINSTANCE.getProfisafeConsumption();
		EClass DIAGNOSTICS = eINSTANCE.getDiagnostics();
	}
}
