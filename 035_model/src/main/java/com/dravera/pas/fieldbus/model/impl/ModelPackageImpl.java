package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.fieldbus.model.Structure;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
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
	 * @generated
	 */
	private EClass iModuleEClass = null;

	/**
	 * @generated
	 */
	private EClass processImageEClass = null;

	/**
	 * @generated
	 */
	private EClass structureEClass = null;

	/**
	 * @generated
	 */
	private EClass fieldbusIMVariableEClass = null;

	/**
	 * @generated
	 */
	private EClass iFieldBusConfigurationEClass = null;

	/**
	 * @generated
	 */
	private EClass iDataFieldBusEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * @see com.dravera.pas.fieldbus.model.ModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ModelPackageImpl()
	{
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #eNS_URI
	 * @generated
	 */
	public static ModelPackage init()
	{
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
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
	 * @generated
	 */
	public EClass getIModule()
	{
		return iModuleEClass;
	}

	/**
	 * @generated
	 */
	public EClass getProcessImage()
	{
		return processImageEClass;
	}

	/**
	 * @generated
	 */
	public EClass getStructure()
	{
		return structureEClass;
	}

	/**
	 * @generated
	 */
	public EClass getFieldbusIMVariable()
	{
		return fieldbusIMVariableEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbusIMVariable_DefinedNameNamespace()
	{
		return (EAttribute)fieldbusIMVariableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getFieldbusIMVariable_DefinednamePASApplication()
	{
		return (EAttribute)fieldbusIMVariableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EClass getIFieldBusConfiguration()
	{
		return iFieldBusConfigurationEClass;
	}

	/**
	 * @generated
	 */
	public EClass getIDataFieldBus()
	{
		return iDataFieldBusEClass;
	}

	/**
	 * @generated
	 */
	public ModelFactory getModelFactory()
	{
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iModuleEClass = createEClass(IMODULE);

		processImageEClass = createEClass(PROCESS_IMAGE);

		structureEClass = createEClass(STRUCTURE);

		fieldbusIMVariableEClass = createEClass(FIELDBUS_IM_VARIABLE);
		createEAttribute(fieldbusIMVariableEClass, FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE);
		createEAttribute(fieldbusIMVariableEClass, FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION);

		iFieldBusConfigurationEClass = createEClass(IFIELD_BUS_CONFIGURATION);

		iDataFieldBusEClass = createEClass(IDATA_FIELD_BUS);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// Add supertypes to classes; IMVariable comes first, so its features keep their ids and
		// PObject's own ones follow them
		iModuleEClass.getESuperTypes().add(this.getIDataFieldBus());
		processImageEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		structureEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		fieldbusIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		fieldbusIMVariableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes and features; add operations and parameters
		initEClass(iModuleEClass, IModule.class, "IModule", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(processImageEClass, ProcessImage.class, "ProcessImage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(structureEClass, Structure.class, "Structure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(fieldbusIMVariableEClass, FieldbusIMVariable.class, "FieldbusIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFieldbusIMVariable_DefinedNameNamespace(), ecorePackage.getEString(), "definedNameNamespace", null, 0, 1, FieldbusIMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFieldbusIMVariable_DefinednamePASApplication(), ecorePackage.getEString(), "definednamePASApplication", null, 0, 1, FieldbusIMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iFieldBusConfigurationEClass, IFieldBusConfiguration.class, "IFieldBusConfiguration", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(iDataFieldBusEClass, IDataFieldBus.class, "IDataFieldBus", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource(eNS_URI);
	}

} //ModelPackageImpl
