package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class DMPackageImpl extends EPackageImpl implements DMPackage
{
	private EClass deviceManagerEClass = null;

	private EClass deviceManagerGroupEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or returns
	 * the registered package, if one already exists. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DMPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DMPackageImpl()
	{
		super("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0", DMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any
	 * others upon which it depends.
	 * <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DMPackage init()
	{
		if (isInited)
		{
			return (DMPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0");
		}

		// Obtain or create and register package
		DMPackageImpl theDMPackage = (DMPackageImpl) ((EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0") instanceof DMPackageImpl) ? EPackage.Registry.INSTANCE
				.get("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0") : new DMPackageImpl());

		isInited = true;

		// Initialize the package this model depends on
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDMPackage.createPackageContents();

		// Initialize created meta-data
		theDMPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0", theDMPackage);
		return theDMPackage;
	}

	@Override
	public EClass getDeviceManager()
	{
		return deviceManagerEClass;
	}

	@Override
	public EReference getDeviceManager_BootupGroup()
	{
		return (EReference) deviceManagerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDeviceManager_CommunicationGroup()
	{
		return (EReference) deviceManagerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDeviceManager_TaskList()
	{
		return (EReference) deviceManagerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDeviceManager_ProjectKey()
	{
		return (EAttribute) deviceManagerEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getDeviceManagerGroup()
	{
		return deviceManagerGroupEClass;
	}

	@Override
	public EReference getDeviceManagerGroup_SystemEntities()
	{
		return (EReference) deviceManagerGroupEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDeviceManagerGroup_GroupName()
	{
		return (EAttribute) deviceManagerGroupEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public DMFactory getDMFactory()
	{
		return (DMFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no
	 * affect on any invocation but its first. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated)
		{
			return;
		}
		isCreated = true;

		// Create classes and their features
		deviceManagerEClass = createEClass(0);
		createEReference(deviceManagerEClass, 13);
		createEReference(deviceManagerEClass, 14);
		createEReference(deviceManagerEClass, 15);
		createEAttribute(deviceManagerEClass, 16);

		deviceManagerGroupEClass = createEClass(1);
		createEReference(deviceManagerGroupEClass, 0);
		createEAttribute(deviceManagerGroupEClass, 1);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
		{
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("dm"); //$NON-NLS-1$
		setNsPrefix("com.dravera.pas.sspbuildsystem.model.dm"); //$NON-NLS-1$
		setNsURI("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0"); //$NON-NLS-1$

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0"); //$NON-NLS-1$

		// Add supertypes to classes
		deviceManagerEClass.getESuperTypes().add(theModelPackage.getISFWEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(
				deviceManagerEClass,
				DeviceManager.class,
				"DeviceManager", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getDeviceManager_BootupGroup(),
				this.getDeviceManagerGroup(),
				null,
				"bootupGroup", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDeviceManager_CommunicationGroup(),
				this.getDeviceManagerGroup(),
				null,
				"communicationGroup", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
				getDeviceManager_TaskList(),
				theModelPackage.getTask(),
				null,
				"TaskList", null, 0, -1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getDeviceManager_ProjectKey(),
				ecorePackage.getEString(),
				"projectKey", "", 0, 1, DeviceManager.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$ //$NON-NLS-2$

		initEClass(
				deviceManagerGroupEClass,
				DeviceManagerGroup.class,
				"DeviceManagerGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
				getDeviceManagerGroup_SystemEntities(),
				theModelPackage.getIEntity(),
				null,
				"systemEntities", null, 0, -1, DeviceManagerGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
				getDeviceManagerGroup_GroupName(),
				ecorePackage.getEString(),
				"groupName", null, 0, 1, DeviceManagerGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Create resource
		createResource("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0"); //$NON-NLS-1$
	}

} // DMPackageImpl
