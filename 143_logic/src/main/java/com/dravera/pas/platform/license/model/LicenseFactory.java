package com.dravera.pas.platform.license.model;

import com.dravera.pas.platform.license.model.impl.LicenseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model of package license.
 */
public interface LicenseFactory extends EFactory {
	LicenseFactory eINSTANCE = LicenseFactoryImpl.init();

	ProjectLicense createProjectLicense();

	LicensePackage getLicensePackage();
}
