package com.dravera.pas.network.runtime.model.icc.impl;

import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccPackage;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of the ICC runtime model.
 * @see com.dravera.pas.network.runtime.model.icc.IccPackage
 */
public class IccPackageImpl extends EPackageImpl implements IccPackage {

	private EClass iccSystemEntityEClass = null;

	/**
	 * Creates the package instance. Use {@link #init()} instead, which also registers it.
	 */
	private IccPackageImpl() {
		super(eNS_URI, IccFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for the build
	 * system model it depends on. Clients access {@link IccPackage#eINSTANCE} instead.
	 */
	public static IccPackage init() {
		if (isInited) return (IccPackage)EPackage.Registry.INSTANCE.getEPackage(IccPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredIccPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		IccPackageImpl theIccPackage = registeredIccPackage instanceof IccPackageImpl ? (IccPackageImpl)registeredIccPackage : new IccPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theIccPackage.createPackageContents();

		// Initialize created meta-data
		theIccPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theIccPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(IccPackage.eNS_URI, theIccPackage);
		return theIccPackage;
	}

	public EClass getIccSystemEntity() {
		return iccSystemEntityEClass;
	}

	public IccFactory getIccFactory() {
		return (IccFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Only the first call has an effect.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iccSystemEntityEClass = createEClass(ICC_SYSTEM_ENTITY);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model. Only the first call has an
	 * effect.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Add supertypes to classes: all twelve features come from ISystemEntity
		iccSystemEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());

		// Initialize classes and features
		initEClass(iccSystemEntityEClass, IccSystemEntity.class, "IccSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //IccPackageImpl
