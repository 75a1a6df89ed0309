/*
 * Describes the used-DID metamodel and holds the integer feature IDs that the implementation
 * classes switch on. DiagnosticIDInfo extends PBaseObject, so its own feature IDs start after
 * PBaseObject's features. The nested Literals interface exposes the same metadata objects as
 * constants.
 */
package com.dravera.pas.diag.did.model;

import com.dravera.pas.diag.did.model.impl.ModelPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the used-DID model (model/usedDID.ecore of the DID plug-in).
 */
public interface ModelPackage extends EPackage {
	String eNAME = "model";
	String eNS_URI = "http:///com/dravera/pas/diag/did/usedDID.ecore";
	String eNS_PREFIX = "did";

	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * Classifier IDs follow creation order in the package: DiagnosticID is 0 and DiagnosticIDInfo
	 * is 1. ModelFactoryImpl.create switches on these values.
	 */
	int DIAGNOSTIC_ID = 0;
	int DIAGNOSTIC_ID__KIND_PART = 0;
	int DIAGNOSTIC_ID__CLASS_PART = 1;
	int DIAGNOSTIC_ID__NUMBER_PART = 2;
	int DIAGNOSTIC_ID_FEATURE_COUNT = 3;

	int DIAGNOSTIC_ID_INFO = 1;
	/**
	 * If PBaseObject has n features, the project list has ID n, the last-build list has n + 1, and
	 * the feature count is n + 2.
	 */
	int DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int DIAGNOSTIC_ID_INFO_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	EClass getDiagnosticID();

	EAttribute getDiagnosticID_KindPart();

	EAttribute getDiagnosticID_ClassPart();

	EAttribute getDiagnosticID_NumberPart();

	EClass getDiagnosticIDInfo();

	EReference getDiagnosticIDInfo_UsedDIDInProjectList();

	EReference getDiagnosticIDInfo_UsedDIDInLastBuildList();

	ModelFactory getModelFactory();

	interface Literals {
		/**
		 * Each constant is read from eINSTANCE when Literals is first loaded, so the first use of
		 * Literals initializes the package.
		 */
		EClass DIAGNOSTIC_ID = eINSTANCE.getDiagnosticID();
		EAttribute DIAGNOSTIC_ID__KIND_PART = eINSTANCE.getDiagnosticID_KindPart();
		EAttribute DIAGNOSTIC_ID__CLASS_PART = eINSTANCE.getDiagnosticID_ClassPart();
		EAttribute DIAGNOSTIC_ID__NUMBER_PART = eINSTANCE.getDiagnosticID_NumberPart();
		EClass DIAGNOSTIC_ID_INFO = eINSTANCE.getDiagnosticIDInfo();
		EReference DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST = eINSTANCE.getDiagnosticIDInfo_UsedDIDInProjectList();
		EReference DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST = eINSTANCE.getDiagnosticIDInfo_UsedDIDInLastBuildList();
	}
}
