package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimemodelPackageImpl extends EPackageImpl implements RuntimemodelPackage
{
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
	 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private RuntimemodelPackageImpl()
	{
		super("http://www.dravera.com/pas/diag/runtime/model/1.0.0", RuntimemodelFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Meta objects for the model classes, set by createPackageContents.
	 * <!-- end-user-doc -->
	 */
	private EClass diagnosticRuntimeEntityEClass = null;
	private EClass diagnosticServerEntityEClass = null;
	private EClass codeMappingHolderEClass = null;
	private EClass locationInformationHolderEClass = null;
	private EClass parameterMappingHolderEClass = null;

	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * Creates, initializes and registers the package, or returns the
	 * already registered one.
	 * <!-- end-user-doc -->
	 */
	public static RuntimemodelPackage init()
	{
		if (isInited) return (RuntimemodelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/diag/runtime/model/1.0.0");

		RuntimemodelPackageImpl theRuntimemodelPackage = (RuntimemodelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/diag/runtime/model/1.0.0") instanceof RuntimemodelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/diag/runtime/model/1.0.0") : new RuntimemodelPackageImpl());
		isInited = true;
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRuntimemodelPackage.createPackageContents();

		// Initialize created meta-data
		theRuntimemodelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRuntimemodelPackage.freeze();
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/diag/runtime/model/1.0.0", theRuntimemodelPackage);
		return theRuntimemodelPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity <em>Diagnostic Runtime Entity<em>Runtime Model Entity</em></em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Runtime Entity</em>'.
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity
	 * 
	 * @generated
	 */
	@Override
	public EClass getDiagnosticRuntimeEntity()
	{
		return diagnosticRuntimeEntityEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity <em>Diagnostic Server Entity<em>Runtime Model Entity</em></em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Server Entity</em>'.
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity
	 * 
	 * @generated
	 */
	@Override
	public EClass getDiagnosticServerEntity()
	{
		return diagnosticServerEntityEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDeviceDRTid <em>Device DRT id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDeviceDRTid()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_DeviceDRTid()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid <em>Opc Device DRT id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_OpcDeviceDRTid()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid <em>Pas PC DRT id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_PasPCDRTid()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings <em>Dsv Code Mappings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_DsvCodeMappings()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation <em>Dsv Location Information</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_DsvLocationInformation()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings <em>Dsv Parameter Mappings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings()
	 * @see #getDiagnosticServerEntity()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getDiagnosticServerEntity_DsvParameterMappings()
	{
		return (EAttribute)diagnosticServerEntityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder <em>Code Mapping Holder<em>Runtime Model Entity</em></em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Code Mapping Holder</em>'.
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder
	 * 
	 * @generated
	 */
	@Override
	public EClass getCodeMappingHolder()
	{
		return codeMappingHolderEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange <em>From Range</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange()
	 * @see #getCodeMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getCodeMappingHolder_FromRange()
	{
		return (EAttribute)codeMappingHolderEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange <em>To Range</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange()
	 * @see #getCodeMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getCodeMappingHolder_ToRange()
	{
		return (EAttribute)codeMappingHolderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType <em>Target Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType()
	 * @see #getCodeMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getCodeMappingHolder_TargetType()
	{
		return (EAttribute)codeMappingHolderEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress <em>Address</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress()
	 * @see #getCodeMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getCodeMappingHolder_Address()
	{
		return (EAttribute)codeMappingHolderEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId <em>Block Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId()
	 * @see #getCodeMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getCodeMappingHolder_BlockId()
	{
		return (EAttribute)codeMappingHolderEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder <em>Location Information Holder<em>Runtime Model Entity</em></em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Location Information Holder</em>'.
	 * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder
	 * 
	 * @generated
	 */
	@Override
	public EClass getLocationInformationHolder()
	{
		return locationInformationHolderEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId <em>Equipment Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId()
	 * @see #getLocationInformationHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getLocationInformationHolder_EquipmentId()
	{
		return (EAttribute)locationInformationHolderEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName <em>Device Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName()
	 * @see #getLocationInformationHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getLocationInformationHolder_DeviceName()
	{
		return (EAttribute)locationInformationHolderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription <em>Location Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription()
	 * @see #getLocationInformationHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getLocationInformationHolder_LocationDescription()
	{
		return (EAttribute)locationInformationHolderEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation <em>Physical Location</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation()
	 * @see #getLocationInformationHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getLocationInformationHolder_PhysicalLocation()
	{
		return (EAttribute)locationInformationHolderEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder <em>Parameter Mapping Holder<em>Runtime Model Entity</em></em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Parameter Mapping Holder</em>'.
	 * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder
	 * 
	 * @generated
	 */
	@Override
	public EClass getParameterMappingHolder()
	{
		return parameterMappingHolderEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData <em>Engineering Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData()
	 * @see #getParameterMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getParameterMappingHolder_EngineeringData()
	{
		return (EAttribute)parameterMappingHolderEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID <em>Parameter Placement ID</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID()
	 * @see #getParameterMappingHolder()
	 * 
	 * @generated
	 */
	@Override
	public EAttribute getParameterMappingHolder_ParameterPlacementID()
	{
		return (EAttribute)parameterMappingHolderEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public RuntimemodelFactory getRuntimemodelFactory()
	{
		return (RuntimemodelFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Guards createPackageContents against repeated invocation.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		diagnosticRuntimeEntityEClass = createEClass(0);

		diagnosticServerEntityEClass = createEClass(1);
		createEAttribute(diagnosticServerEntityEClass, 12);
		createEAttribute(diagnosticServerEntityEClass, 13);
		createEAttribute(diagnosticServerEntityEClass, 14);
		createEAttribute(diagnosticServerEntityEClass, 15);
		createEAttribute(diagnosticServerEntityEClass, 16);
		createEAttribute(diagnosticServerEntityEClass, 17);

		codeMappingHolderEClass = createEClass(2);
		createEAttribute(codeMappingHolderEClass, 0);
		createEAttribute(codeMappingHolderEClass, 1);
		createEAttribute(codeMappingHolderEClass, 2);
		createEAttribute(codeMappingHolderEClass, 3);
		createEAttribute(codeMappingHolderEClass, 4);

		locationInformationHolderEClass = createEClass(3);
		createEAttribute(locationInformationHolderEClass, 0);
		createEAttribute(locationInformationHolderEClass, 1);
		createEAttribute(locationInformationHolderEClass, 2);
		createEAttribute(locationInformationHolderEClass, 3);

		parameterMappingHolderEClass = createEClass(4);
		createEAttribute(parameterMappingHolderEClass, 0);
		createEAttribute(parameterMappingHolderEClass, 1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Guards initializePackageContents against repeated invocation.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("runtimemodel");
		setNsPrefix("com.dravera.pas.diag.runtime.model");
		setNsURI("http://www.dravera.com/pas/diag/runtime/model/1.0.0");

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		diagnosticRuntimeEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());
		diagnosticServerEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());

		// Initialize classes, features, and operations; add parameters
		initEClass(diagnosticRuntimeEntityEClass, DiagnosticRuntimeEntity.class, "DiagnosticRuntimeEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(diagnosticServerEntityEClass, DiagnosticServerEntity.class, "DiagnosticServerEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiagnosticServerEntity_DeviceDRTid(), theEcorePackage.getEString(), "deviceDRTid", null, 0, -1, DiagnosticServerEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticServerEntity_OpcDeviceDRTid(), theEcorePackage.getEString(), "opcDeviceDRTid", null, 0, 1, DiagnosticServerEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagnosticServerEntity_PasPCDRTid(), theEcorePackage.getEString(), "pasPCDRTid", null, 0, 1, DiagnosticServerEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		EGenericType g1 = createEGenericType(theEcorePackage.getEMap());
		EGenericType g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getCodeMappingHolder());
		g1.getETypeArguments().add(g2);
		initEAttribute(getDiagnosticServerEntity_DsvCodeMappings(), g1, "dsvCodeMappings", null, 0, 1, DiagnosticServerEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEMap());
		g2 = createEGenericType(theEcorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getLocationInformationHolder());
		g1.getETypeArguments().add(g2);
		initEAttribute(getDiagnosticServerEntity_DsvLocationInformation(), g1, "dsvLocationInformation", null, 0, 1, DiagnosticServerEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		g1 = createEGenericType(theEcorePackage.getEEList());
		g2 = createEGenericType(this.getParameterMappingHolder());
		g1.getETypeArguments().add(g2);
		initEAttribute(getDiagnosticServerEntity_DsvParameterMappings(), g1, "dsvParameterMappings", null, 0, 1, DiagnosticServerEntity.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(codeMappingHolderEClass, CodeMappingHolder.class, "CodeMappingHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCodeMappingHolder_FromRange(), theEcorePackage.getEString(), "fromRange", null, 0, 1, CodeMappingHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeMappingHolder_ToRange(), theEcorePackage.getEString(), "toRange", "", 0, 1, CodeMappingHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeMappingHolder_TargetType(), theEcorePackage.getEString(), "targetType", "", 0, 1, CodeMappingHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeMappingHolder_Address(), theEcorePackage.getEString(), "address", "", 0, 1, CodeMappingHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeMappingHolder_BlockId(), theEcorePackage.getEString(), "blockId", "", 0, 1, CodeMappingHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(locationInformationHolderEClass, LocationInformationHolder.class, "LocationInformationHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLocationInformationHolder_EquipmentId(), theEcorePackage.getEString(), "equipmentId", null, 0, 1, LocationInformationHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformationHolder_DeviceName(), theEcorePackage.getEString(), "deviceName", "", 0, 1, LocationInformationHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformationHolder_LocationDescription(), theEcorePackage.getEString(), "locationDescription", "", 0, 1, LocationInformationHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLocationInformationHolder_PhysicalLocation(), theEcorePackage.getEString(), "physicalLocation", "", 0, 1, LocationInformationHolder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterMappingHolderEClass, ParameterMappingHolder.class, "ParameterMappingHolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getParameterMappingHolder_EngineeringData(), theEcorePackage.getEString(), "engineeringData", null, 0, 1, ParameterMappingHolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getParameterMappingHolder_ParameterPlacementID(), theEcorePackage.getEString(), "parameterPlacementID", null, 0, 1, ParameterMappingHolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/diag/runtime/model/1.0.0");
	}

} //RuntimemodelPackageImpl
