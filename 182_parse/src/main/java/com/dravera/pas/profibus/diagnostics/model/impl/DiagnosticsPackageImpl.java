/*
 * Builds and registers the Ecore metadata for the diagnostics model: one class,
 * ProfibusDiagnostic, with a string name and a boolean value. init reuses an instance already in
 * the registry or makes a new one, then runs createPackageContents, then
 * initializePackageContents, freezes the package and registers it under its namespace URI. The
 * order matters because initializePackageContents reads the attributes that createPackageContents
 * made, by their position in the class.
 */
package com.dravera.pas.profibus.diagnostics.model.impl;

import com.dravera.pas.profibus.diagnostics.model.DiagnosticsFactory;
import com.dravera.pas.profibus.diagnostics.model.DiagnosticsPackage;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DiagnosticsPackageImpl extends EPackageImpl implements DiagnosticsPackage {

	private EClass profibusDiagnosticEClass;

	/**
	 * Static, so once one init has run, later calls in the same class loader only look the package
	 * up in the registry.
	 */
	private static boolean isInited = false;
	/**
	 * Per-instance guards that make the create and initialize steps run at most once each, even if
	 * called again.
	 */
	private boolean isCreated = false;
	private boolean isInitialized = false;

	private DiagnosticsPackageImpl() {
		super(eNS_URI, DiagnosticsFactory.eINSTANCE);
	}

	public static DiagnosticsPackage init() {
		if (isInited) return (DiagnosticsPackage) EPackage.Registry.INSTANCE.getEPackage(DiagnosticsPackage.eNS_URI);
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		DiagnosticsPackageImpl thePackage = registered instanceof DiagnosticsPackageImpl ? (DiagnosticsPackageImpl) registered : new DiagnosticsPackageImpl();
		isInited = true;
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(DiagnosticsPackage.eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getProfibusDiagnostic() { return profibusDiagnosticEClass; }
	/**
	 * Attributes are read by position: 0 is the name and 1 the value, the order in which
	 * createPackageContents adds them, so reordering those two calls would swap these getters.
	 */
	public EAttribute getProfibusDiagnostic_DiagnosticName() { return (EAttribute) profibusDiagnosticEClass.getEStructuralFeatures().get(0); }
	public EAttribute getProfibusDiagnostic_DiagnosticValue() { return (EAttribute) profibusDiagnosticEClass.getEStructuralFeatures().get(1); }

	public DiagnosticsFactory getDiagnosticsFactory() {
		return (DiagnosticsFactory) getEFactoryInstance();
	}

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		profibusDiagnosticEClass = createEClass(PROFIBUS_DIAGNOSTIC);
		createEAttribute(profibusDiagnosticEClass, PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_NAME);
		createEAttribute(profibusDiagnosticEClass, PROFIBUS_DIAGNOSTIC__DIAGNOSTIC_VALUE);
	}

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		EcorePackage theEcorePackage = EcorePackage.eINSTANCE;

		initEClass(profibusDiagnosticEClass, ProfibusDiagnostic.class, "ProfibusDiagnostic", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both attributes are optional single values (bounds 0 to 1), changeable, not unsettable
		// and without a default literal.
		initEAttribute(getProfibusDiagnostic_DiagnosticName(), theEcorePackage.getEString(), "diagnosticName", null, 0, 1, ProfibusDiagnostic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProfibusDiagnostic_DiagnosticValue(), theEcorePackage.getEBoolean(), "diagnosticValue", null, 0, 1, ProfibusDiagnostic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Puts the package into a resource whose URI is the namespace URI, so references to the
		// package can be resolved by that URI.
		createResource(eNS_URI);
	}
}
