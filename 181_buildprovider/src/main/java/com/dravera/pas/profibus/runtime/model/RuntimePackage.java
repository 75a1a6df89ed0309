/*
 * Names the runtime model package, gives the ids of its seven classifiers, and gives the ids of
 * the containment features that its implementation classes switch on. eINSTANCE comes from
 * RuntimePackageImpl.init(). The Literals constants read their classes from eINSTANCE on first
 * use, so the package is set up before any literal is read.
 */
package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.profibus.runtime.model.impl.RuntimePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The PROFIBUS runtime model. Classifier ids and the namespace URI are inferred. Only the
 * containments are features of the classes; the other values are plain state, built and read within
 * one build.
 */
public interface RuntimePackage extends EPackage {
	String eNAME = "model";
	String eNS_URI = "http://www.dravera.com/pas/profibus/runtime/model/1.0.0";
	String eNS_PREFIX = "com.dravera.pas.profibus.runtime.model";
	RuntimePackage eINSTANCE = RuntimePackageImpl.init();

	/**
	 * Classifier ids, numbered 0 to 6 in declaration order.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION = 0;
	int PROFIBUS_RUNTIME_MODULE = 1;
	int PROFIBUS_RIO_GENERIC_CONFIGURATION = 2;
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY = 3;
	int PROFIBUS_PRODUCTION = 4;
	int PROFIBUS_CONSUMPTION = 5;
	int DIAGNOSTICS = 6;

	/**
	 * Feature ids are positions within a class's full feature list. eGet, eIsSet and
	 * eInverseRemove switch on them, so each value must match the position of its containment in
	 * its class.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__MODULES = 18;
	int PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = 19;
	int PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS = 20;
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 6;

	EClass getProfibusRuntimeConfiguration();
	EClass getProfibusRuntimeModule();
	EClass getProfibusRioGenericConfiguration();
	EClass getProfibusDocumentTranslationEntry();
	EClass getProfibusProduction();
	EClass getProfibusConsumption();
	EClass getDiagnostics();

	RuntimeFactory getRuntimeFactory();

	interface Literals {
		EClass PROFIBUS_RUNTIME_CONFIGURATION = eINSTANCE.getProfibusRuntimeConfiguration();
		EClass PROFIBUS_RUNTIME_MODULE = eINSTANCE.getProfibusRuntimeModule();
		EClass PROFIBUS_RIO_GENERIC_CONFIGURATION = eINSTANCE.getProfibusRioGenericConfiguration();
		EClass PROFIBUS_DOCUMENT_TRANSLATION_ENTRY = eINSTANCE.getProfibusDocumentTranslationEntry();
		EClass PROFIBUS_PRODUCTION = eINSTANCE.getProfibusProduction();
		EClass PROFIBUS_CONSUMPTION = eINSTANCE.getProfibusConsumption();
		EClass DIAGNOSTICS = eINSTANCE.getDiagnostics();
	}
}
