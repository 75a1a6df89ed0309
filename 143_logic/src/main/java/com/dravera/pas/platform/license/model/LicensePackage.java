/*
 * Declares the license metamodel's name, namespace URI and prefix, its singleton, and the integer
 * IDs that the factory and ProjectLicenseImpl switch on to pick a class or feature; the accessors
 * return the EClass and feature objects that LicensePackageImpl builds.
 */
package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.license.model.impl.LicensePackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The Package for the license model (model/license.ecore of the license model plug-in).
 */
public interface LicensePackage extends EPackage {
	String eNAME = "license";
	String eNS_URI = "http://com/dravera/pas/platform/license/1.0.0";
	String eNS_PREFIX = "license";

	LicensePackage eINSTANCE = LicensePackageImpl.init();

	int PROJECT_LICENSE = 0;
	/**
	 * Feature IDs continue after those inherited from PBaseObject, so with N inherited features
	 * isLicensed is N, projectCredit N+1 and catalogue N+2.
	 */
	int PROJECT_LICENSE__IS_LICENSED = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int PROJECT_LICENSE__PROJECT_CREDIT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int PROJECT_LICENSE__CATALOGUE = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;
	int PROJECT_LICENSE_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	EClass getProjectLicense();

	EAttribute getProjectLicense_IsLicensed();

	EReference getProjectLicense_ProjectCredit();

	EReference getProjectLicense_Catalogue();

	LicenseFactory getLicenseFactory();

	/**
	 * Every constant here is read through eINSTANCE, so the first use of Literals triggers package
	 * initialisation.
	 */
	interface Literals {
		EClass PROJECT_LICENSE = eINSTANCE.getProjectLicense();
		EAttribute PROJECT_LICENSE__IS_LICENSED = eINSTANCE.getProjectLicense_IsLicensed();
		EReference PROJECT_LICENSE__PROJECT_CREDIT = eINSTANCE.getProjectLicense_ProjectCredit();
		EReference PROJECT_LICENSE__CATALOGUE = eINSTANCE.getProjectLicense_Catalogue();
	}
}
