package com.dravera.pas.network.pasconnectinterface.model.impl;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass pasconnectInterfaceContainerEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass pasconnectInterfaceVarEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <query>
   * Taken from org.eclipse.core.runtime.IAdaptable
   * extended to allow a model-attribute
   * </query>
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass iAdaptableEClass = null;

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
   * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#eNS_URI
   * @see #init()
   * @generated
   */
  private ModelPackageImpl()
  {
    super(eNS_URI, ModelFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
   *
   * <p>This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed.
   * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
   * <!-- begin-user-doc -->
   * The packages this model depends on are initialized before the
   * contents of this package are created.
   * <!-- end-user-doc -->
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated NOT
   */
  public static ModelPackage init()
  {
    // already initialized: return the registered package
    if (isInited)
    {
      return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
    }

    // Obtain or create and register package
    Object registeredModelPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
    ModelPackageImpl theModelPackage = registeredModelPackage instanceof ModelPackageImpl ? (ModelPackageImpl)registeredModelPackage : new ModelPackageImpl();

    isInited = true;

    // Initialize simple dependencies
    EcorePackage.eINSTANCE.eClass();
    FrameworkPackage.eINSTANCE.eClass();
    DatatypesPackage.eINSTANCE.eClass();
    InterfaceModelPackage.eINSTANCE.eClass();

    // Create package meta-data objects
    theModelPackage.createPackageContents();

    // Initialize created meta-data
    theModelPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theModelPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
    return theModelPackage;
  }


  /**
   * Returns the meta object for class '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer <em>Pasconnect Interface Container</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Pasconnect Interface Container</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer
   * @generated
   */
  @Override
  public EClass getPasconnectInterfaceContainer()
  {
    return pasconnectInterfaceContainerEClass;
  }

  /**
   * Returns the meta object for the containment reference list '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer#getVariables <em>Variables</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Variables</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer#getVariables()
   * @see #getPasconnectInterfaceContainer()
   * @generated
   */
  @Override
  public EReference getPasconnectInterfaceContainer_Variables()
  {
    return (EReference)pasconnectInterfaceContainerEClass.getEStructuralFeatures().get(0);
  }


  /**
   * Returns the meta object for class '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar <em>Pasconnect Interface Var</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Pasconnect Interface Var</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar
   * @generated
   */
  @Override
  public EClass getPasconnectInterfaceVar()
  {
    return pasconnectInterfaceVarEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress <em>Logical Address</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Logical Address</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress()
   * @see #getPasconnectInterfaceVar()
   * @generated
   */
  @Override
  public EAttribute getPasconnectInterfaceVar_LogicalAddress()
  {
    return (EAttribute)pasconnectInterfaceVarEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId <em>Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Id</em>'.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId()
   * @see #getPasconnectInterfaceVar()
   * @generated
   */
  @Override
  public EAttribute getPasconnectInterfaceVar_Id()
  {
    return (EAttribute)pasconnectInterfaceVarEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for the '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLink() <em>Get Link</em>}' operation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the '<em>Get Link</em>' operation.
   * @see com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLink()
   * @generated
   */
  @Override
  public EOperation getPasconnectInterfaceVar__GetLink()
  {
    return (EOperation)pasconnectInterfaceVarEClass.getEOperations().get(0);
  }

  /**
   * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
   * <!-- begin-user-doc -->
   * <query>
   * Taken from org.eclipse.core.runtime.IAdaptable
   * extended to allow a model-attribute
   * </query>
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>IAdaptable</em>'.
   * @see org.eclipse.core.runtime.IAdaptable
   * @generated
   */
  @Override
  public EClass getIAdaptable()
  {
    return iAdaptableEClass;
  }

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  @Override
  public ModelFactory getModelFactory()
  {
    return (ModelFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * This method is invoked from {@link #init()}.
   * <!-- end-user-doc -->
   * @see #initializePackageContents()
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
    pasconnectInterfaceContainerEClass = createEClass(PASCONNECT_INTERFACE_CONTAINER);
    createEReference(pasconnectInterfaceContainerEClass, PASCONNECT_INTERFACE_CONTAINER__VARIABLES);

    pasconnectInterfaceVarEClass = createEClass(PASCONNECT_INTERFACE_VAR);
    createEAttribute(pasconnectInterfaceVarEClass, PASCONNECT_INTERFACE_VAR__LOGICAL_ADDRESS);
    createEAttribute(pasconnectInterfaceVarEClass, PASCONNECT_INTERFACE_VAR__ID);
    createEOperation(pasconnectInterfaceVarEClass, PASCONNECT_INTERFACE_VAR___GET_LINK);

    iAdaptableEClass = createEClass(IADAPTABLE);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * This method is invoked from {@link #init()}.
   * <!-- end-user-doc -->
   * @see #createPackageContents()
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
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Obtain other dependent packages
    EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
    InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

    // Add supertypes to classes
    pasconnectInterfaceContainerEClass.getESuperTypes().add(this.getIAdaptable());

    // Initialize classes, features, and operations; add parameters
    initEClass(pasconnectInterfaceContainerEClass, PasconnectInterfaceContainer.class, "PasconnectInterfaceContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getPasconnectInterfaceContainer_Variables(), this.getPasconnectInterfaceVar(), null, "variables", null, 0, -1, PasconnectInterfaceContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(pasconnectInterfaceVarEClass, PasconnectInterfaceVar.class, "PasconnectInterfaceVar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getPasconnectInterfaceVar_LogicalAddress(), ecorePackage.getEString(), "logicalAddress", null, 0, 1, PasconnectInterfaceVar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getPasconnectInterfaceVar_Id(), theEcorePackage.getEString(), "id", null, 0, 1, PasconnectInterfaceVar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEOperation(getPasconnectInterfaceVar__GetLink(), theInterfaceModelPackage.getELink(), "getLink", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

    // Create resource
    createResource(eNS_URI);
  }

} //ModelPackageImpl
