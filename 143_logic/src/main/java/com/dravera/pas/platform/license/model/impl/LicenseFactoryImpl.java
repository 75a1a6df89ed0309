/*
 * Creates ProjectLicense instances for the license package and supplies the factory singleton,
 * preferring one already held in the global EMF registry.
 */
package com.dravera.pas.platform.license.model.impl;

import com.dravera.pas.platform.license.model.LicenseFactory;
import com.dravera.pas.platform.license.model.LicensePackage;
import com.dravera.pas.platform.license.model.ProjectLicense;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class LicenseFactoryImpl extends EFactoryImpl implements LicenseFactory {

	/**
	 * Returns the factory registered under the license namespace URI when there is one; if the
	 * lookup throws, the exception is logged and, as with no entry, a fresh factory is built.
	 */
	public static LicenseFactory init() {
		try {
			LicenseFactory theLicenseFactory = (LicenseFactory)EPackage.Registry.INSTANCE.getEFactory(LicensePackage.eNS_URI);
			if (theLicenseFactory != null) {
				return theLicenseFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LicenseFactoryImpl();
	}

	public LicenseFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only classifier ID 0 (ProjectLicense) is known, and any other class gets an
		// IllegalArgumentException naming it.
		switch (eClass.getClassifierID()) {
			case LicensePackage.PROJECT_LICENSE: return createProjectLicense();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ProjectLicense createProjectLicense() {
		ProjectLicenseImpl projectLicense = new ProjectLicenseImpl();
		return projectLicense;
	}

	@Override
	public LicensePackage getLicensePackage() {
		return (LicensePackage)getEPackage();
	}
}
