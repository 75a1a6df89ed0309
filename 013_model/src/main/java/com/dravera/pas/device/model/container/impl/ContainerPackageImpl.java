package com.dravera.pas.device.model.container.impl;

import com.dravera.pas.device.model.container.ContainerFactory;
import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ContainerPackageImpl extends EPackageImpl implements ContainerPackage {
  private EClass deviceContainerEClass = null;

  /**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.device.model.container.ContainerPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
  private ContainerPackageImpl() {
    super(eNS_URI, ContainerFactory.eINSTANCE);
  }

  /**
	 * <!-- begin-user-doc -->
	 * Because a package's package interface cannot be its own implementation, its
	 * initialization occurs in a very special order in which it requires the
	 * initialization of its package dependencies.  This method defines that order 
	 * and then initializes the entire graph of packages.
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
  private static boolean isInited = false;

  public static ContainerPackage init() {
    if (isInited) return (ContainerPackage)EPackage.Registry.INSTANCE.getEPackage(ContainerPackage.eNS_URI);

    // Obtain or create and register package package
    Object registeredContainerPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
    ContainerPackageImpl theContainerPackage = registeredContainerPackage instanceof ContainerPackageImpl ? (ContainerPackageImpl)registeredContainerPackage : new ContainerPackageImpl();

    isInited = true;

    // Initialize simple dependencies
    EcorePackage.eINSTANCE.eClass();
    FrameworkPackage.eINSTANCE.eClass();
    DatatypesPackage.eINSTANCE.eClass();
    InterfaceModelPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theContainerPackage.createPackageContents();

    // Initialize created meta-data
    theContainerPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theContainerPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(ContainerPackage.eNS_URI, theContainerPackage);
    return theContainerPackage;
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public EClass getDeviceContainer() {
    return deviceContainerEClass;
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public ContainerFactory getContainerFactory() {
    return (ContainerFactory)getEFactoryInstance();
  }

  private boolean isCreated = false;

  /**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public void createPackageContents() {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    deviceContainerEClass = createEClass(DEVICE_CONTAINER);
  }

  private boolean isInitialized = false;

  /**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public void initializePackageContents() {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");

    // Add supertypes to classes
    deviceContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
    deviceContainerEClass.getESuperTypes().add(theFrameworkPackage.getParentSideOfReference());

    // Initialize classes, features, and operations; add parameters
    initEClass(deviceContainerEClass, DeviceContainer.class, "DeviceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource(eNS_URI);

  }

} //ContainerPackageImpl
