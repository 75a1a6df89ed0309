/*
 * Builds the used-DID metamodel. init makes or reuses the package instance and creates the two
 * classes with their features. It then sets names, types and bounds, freezes the package and
 * registers it under its namespace URI. The getters fetch features by list position, so the
 * creation order must match the ID constants in ModelPackage. isInited, isCreated and
 * isInitialized each guard one step, so a repeat call of that step does nothing.
 */
package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diag.did.model.ModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model Package.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Null until createPackageContents assigns it.
	 */
	private EClass diagnosticIDEClass = null;

	private EClass diagnosticIDInfoEClass = null;

	private ModelPackageImpl() {
		// Private, so an instance comes only from init.
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * Once this is true, init returns whatever the registry holds for eNS_URI instead of building
	 * the package again.
	 */
	private static boolean isInited = false;

	public static ModelPackage init() {
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		// Reuses a ModelPackageImpl already registered under the URI, otherwise constructs one.
		// The flag is set before the contents are built.
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ModelPackageImpl());
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// FrameworkPackage was touched just above so that it is registered before
		// initializePackageContents looks it up by URI for the supertype.
		theModelPackage.createPackageContents();
		theModelPackage.initializePackageContents();
		// freeze marks the metadata as finished.
		theModelPackage.freeze();

		// Registering under eNS_URI lets ModelFactoryImpl.init and later calls of init find this
		// package in the registry.
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	@Override
	public EClass getDiagnosticID() {
		return diagnosticIDEClass;
	}

	@Override
	public EAttribute getDiagnosticID_KindPart() {
		// The positions 0, 1 and 2 follow the order in which the attributes are created.
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDiagnosticID_ClassPart() {
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDiagnosticID_NumberPart() {
		return (EAttribute)diagnosticIDEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDiagnosticIDInfo() {
		return diagnosticIDInfoEClass;
	}

	@Override
	public EReference getDiagnosticIDInfo_UsedDIDInProjectList() {
		// The references sit at positions 0 and 1 of the class's own features, in creation order.
		return (EReference)diagnosticIDInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiagnosticIDInfo_UsedDIDInLastBuildList() {
		return (EReference)diagnosticIDInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Feature IDs 0 to 2 become the DiagnosticID attributes. DiagnosticIDInfo gets only its
		// two own references here, because PBaseObject's features come through the supertype added
		// later.
		if (isCreated) return;
		isCreated = true;

		diagnosticIDEClass = createEClass(DIAGNOSTIC_ID);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__KIND_PART);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__CLASS_PART);
		createEAttribute(diagnosticIDEClass, DIAGNOSTIC_ID__NUMBER_PART);

		diagnosticIDInfoEClass = createEClass(DIAGNOSTIC_ID_INFO);
		createEReference(diagnosticIDInfoEClass, DIAGNOSTIC_ID_INFO__USED_DID_IN_PROJECT_LIST);
		createEReference(diagnosticIDInfoEClass, DIAGNOSTIC_ID_INFO__USED_DID_IN_LAST_BUILD_LIST);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		// This supertype is why DiagnosticIDInfo's feature IDs are offset by
		// PBASE_OBJECT_FEATURE_COUNT.
		diagnosticIDInfoEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		initEClass(diagnosticIDEClass, DiagnosticID.class, "DiagnosticID", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// kindPart is an EChar with default literal "C" and bounds 0..1. The two string parts
		// below have no default.
		initEAttribute(getDiagnosticID_KindPart(), ecorePackage.getEChar(), "kindPart", "C", 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticID_ClassPart(), ecorePackage.getEString(), "classPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticID_NumberPart(), ecorePackage.getEString(), "numberPart", null, 0, 1, DiagnosticID.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagnosticIDInfoEClass, DiagnosticIDInfo.class, "DiagnosticIDInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both lists are containments (IS_COMPOSITE) with bounds 0..-1, meaning unbounded, and
		// they do not resolve proxies.
		initEReference(getDiagnosticIDInfo_UsedDIDInProjectList(), getDiagnosticID(), null, "usedDIDInProjectList", null, 0, -1, DiagnosticIDInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagnosticIDInfo_UsedDIDInLastBuildList(), getDiagnosticID(), null, "usedDIDInLastBuildList", null, 0, -1, DiagnosticIDInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the package into a resource at its namespace URI, so its classes can be referred to
		// by URI.
		createResource(eNS_URI);
	}
}
