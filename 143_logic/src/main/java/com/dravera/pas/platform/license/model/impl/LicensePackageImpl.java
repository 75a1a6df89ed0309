/*
 * Builds the license metamodel at runtime. init makes or reuses one package instance and loads the
 * framework and cost packages it refers to. It then creates the ProjectLicense class with its
 * three features and fills in their names, types and multiplicities. Finally it freezes the
 * package and registers it under its namespace URI. The two build steps must run in that order,
 * because the second reads features that the first created.
 */
package com.dravera.pas.platform.license.model.impl;

import com.dravera.pas.platform.cost.model.CostPackage;
import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model Package.
 */
public class LicensePackageImpl extends EPackageImpl implements LicensePackage {
	private EClass projectLicenseEClass = null;

	private LicensePackageImpl() {
		super(eNS_URI, LicenseFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static LicensePackage init() {
		if (isInited) return (LicensePackage)EPackage.Registry.INSTANCE.getEPackage(LicensePackage.eNS_URI);
		LicensePackageImpl theLicensePackage = (LicensePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof LicensePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new LicensePackageImpl());
		// Set before the dependency packages are touched, so a nested call to init during their
		// start-up returns the registry entry instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();
		// Touching eINSTANCE initialises these packages before initializePackageContents looks
		// them up in the registry.
		CostPackage.eINSTANCE.eClass();

		theLicensePackage.createPackageContents();
		theLicensePackage.initializePackageContents();
		theLicensePackage.freeze();

		EPackage.Registry.INSTANCE.put(LicensePackage.eNS_URI, theLicensePackage);
		return theLicensePackage;
	}

	@Override
	public EClass getProjectLicense() {
		return projectLicenseEClass;
	}

	@Override
	public EAttribute getProjectLicense_IsLicensed() {
		// Indexes the class's own feature list, not the feature ID: ProjectLicense's IDs start
		// after PBaseObject's, yet its first own feature sits at position 0, so 0, 1 and 2 follow
		// the creation order in createPackageContents.
		return (EAttribute)projectLicenseEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProjectLicense_ProjectCredit() {
		return (EReference)projectLicenseEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProjectLicense_Catalogue() {
		return (EReference)projectLicenseEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public LicenseFactory getLicenseFactory() {
		return (LicenseFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// Guarded so that a repeated call leaves the built class untouched.
		if (isCreated) return;
		isCreated = true;

		projectLicenseEClass = createEClass(PROJECT_LICENSE);
		createEAttribute(projectLicenseEClass, PROJECT_LICENSE__IS_LICENSED);
		createEReference(projectLicenseEClass, PROJECT_LICENSE__PROJECT_CREDIT);
		createEReference(projectLicenseEClass, PROJECT_LICENSE__CATALOGUE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		CostPackage theCostPackage = (CostPackage)EPackage.Registry.INSTANCE.getEPackage(CostPackage.eNS_URI);

		// Adding PBaseObject as the supertype is what fills the feature IDs below
		// PROJECT_LICENSE__IS_LICENSED with inherited features.
		projectLicenseEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		initEClass(projectLicenseEClass, ProjectLicense.class, "ProjectLicense", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The boolean's default literal false must stay equal to IS_LICENSED_EDEFAULT in
		// ProjectLicenseImpl.
		initEAttribute(getProjectLicense_IsLicensed(), ecorePackage.getEBoolean(), "isLicensed", "false", 0, 1, ProjectLicense.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectLicense_ProjectCredit(), theCostPackage.getPASunit(), null, "projectCredit", null, 0, 1, ProjectLicense.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both references are containments that do not resolve proxies; projectCredit holds at
		// most one PASunit, while the upper bound -1 makes catalogue an unbounded list of
		// ChargeableItems.
		initEReference(getProjectLicense_Catalogue(), theCostPackage.getChargeableItem(), null, "catalogue", null, 0, -1, ProjectLicense.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Places the package in a resource named by its namespace URI, so references to its class
		// can be written as URIs.
		createResource(eNS_URI);
	}
}
