package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * This is the implementation of the Ethip package.
 * It creates and initializes the meta-model objects of the package
 * and registers the package.
 */
public class EthipPackageImpl extends EPackageImpl implements EthipPackage {
	/**
	 * eClass EthipConfiguration.
	 */
	private EClass ethipConfigurationEClass = null;
	
	/**
	 * eClass EthipAssembly.
	 */
	private EClass ethipAssemblyEClass = null;
	
	/**
	 * eClass EthipModule.
	 */
	private EClass ethipModuleEClass = null;
	
	/**
	 * eClass EthipIOPoint.
	 */
	private EClass ethipIOPointEClass = null;
	
	/**
	 * eClass StInputAssembly.
	 */
	private EClass stInputAssemblyEClass = null;
	
	/**
	 * eClass StOutputAssembly.
	 */
	private EClass stOutputAssemblyEClass = null;
	
	/**
	 * eClass EthipIMVariable.
	 */
	private EClass ethipIMVariableEClass = null;
	
	/**
	 * eClass EthipIMVariableExtension.
	 */
	private EClass ethipIMVariableExtensionEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private EthipPackageImpl() {
		// This namespace URI is repeated as a literal in init() and initializePackageContents().
		// All copies must stay identical, or registry lookups will miss the package.
		super("http://www.dravera.com/pas/ethip/model/1.0.0", EthipFactory.eINSTANCE);
	}

	/**
	 * Flag indicating whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * If the package is already initialized, the registered package is returned.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static EthipPackage init() {
		// Later calls skip creation entirely and return whatever is registered under the namespace
		// URI.
		if (isInited) return (EthipPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/ethip/model/1.0.0");

		// Obtain or create and register package
		final EthipPackageImpl theEthipPackage = (EthipPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/ethip/model/1.0.0") instanceof EthipPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/ethip/model/1.0.0") : new EthipPackageImpl());

		// The flag is set before the dependencies are touched. A nested init() call triggered
		// while they initialize then takes the early return instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		InterfaceModelPackage.eINSTANCE.eClass();
		// Create package meta-data objects
		theEthipPackage.createPackageContents();

		// Initialize created meta-data
		theEthipPackage.initializePackageContents();

		// Freeze the package
		theEthipPackage.freeze();

		// Always register package on creation
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/ethip/model/1.0.0", theEthipPackage);

		return theEthipPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipConfiguration <em>Ethip Configuration</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration
	 */
	@Override
	public EClass getEthipConfiguration() {
		// Null until createPackageContents() runs, which init() guarantees.
		return ethipConfigurationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipConfiguration#getAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration#getAutoCalcCycleTimeEnabled()
	 * @see #getEthipConfiguration()
	 */
	@Override
	public EAttribute getEthipConfiguration_AutoCalcCycleTimeEnabled() {
		// The index is valid only after createPackageContents() has run; before that the class
		// field is null.
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipConfiguration#getConfigCycleTime <em>Config Cycle Time</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration#getConfigCycleTime()
	 * @see #getEthipConfiguration()
	 */
	@Override
	public EAttribute getEthipConfiguration_ConfigCycleTime() {
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.EthipConfiguration#getStInputAssemblyList <em>St Input Assembly List</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration#getStInputAssemblyList()
	 * @see #getEthipConfiguration()
	 */
	@Override
	public EReference getEthipConfiguration_StInputAssemblyList() {
		return (EReference)ethipConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.EthipConfiguration#getStOutputAssemblyList <em>St Output Assembly List</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration#getStOutputAssemblyList()
	 * @see #getEthipConfiguration()
	 */
	@Override
	public EReference getEthipConfiguration_StOutputAssemblyList() {
		return (EReference)ethipConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipConfiguration#isProductDefault <em>Product Default</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipConfiguration#isProductDefault()
	 * @see #getEthipConfiguration()
	 */
	@Override
	public EAttribute getEthipConfiguration_ProductDefault() {
		return (EAttribute)ethipConfigurationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipAssembly <em>Ethip Assembly</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipAssembly
	 */
	@Override
	public EClass getEthipAssembly() {
		return ethipAssemblyEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipAssembly#getInstanceNbr <em>Instance Nbr</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipAssembly#getInstanceNbr()
	 * @see #getEthipAssembly()
	 */
	@Override
	public EAttribute getEthipAssembly_InstanceNbr() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipAssembly#getEndianess <em>Endianess</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipAssembly#getEndianess()
	 * @see #getEthipAssembly()
	 */
	@Override
	public EAttribute getEthipAssembly_Endianess() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipAssembly#getBytesRemaining <em>Bytes Remaining</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipAssembly#getBytesRemaining()
	 * @see #getEthipAssembly()
	 */
	@Override
	public EAttribute getEthipAssembly_BytesRemaining() {
		return (EAttribute)ethipAssemblyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipModule <em>Ethip Module</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule
	 */
	@Override
	public EClass getEthipModule() {
		return ethipModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getModuleName <em>Module Name</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getModuleName()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_ModuleName() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.EthipModule#getIoPoints <em>Io Points</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getIoPoints()
	 * @see #getEthipModule()
	 */
	@Override
	public EReference getEthipModule_IoPoints() {
		return (EReference)ethipModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getData <em>Data</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getData()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_Data() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getConfig <em>Config</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getConfig()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_Config() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getModuleType <em>Module Type</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getModuleType()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_ModuleType() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getComment <em>Comment</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getComment()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_Comment() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getDescription <em>Description</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getDescription()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_Description() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.EthipModule#getSlid <em>Slid</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipModule#getSlid()
	 * @see #getEthipModule()
	 */
	@Override
	public EAttribute getEthipModule_Slid() {
		return (EAttribute)ethipModuleEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipIOPoint <em>Ethip IO Point</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipIOPoint
	 */
	@Override
	public EClass getEthipIOPoint() {
		return ethipIOPointEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.EthipIOPoint#getIoPoints <em>Io Points</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipIOPoint#getIoPoints()
	 * @see #getEthipIOPoint()
	 */
	@Override
	public EReference getEthipIOPoint_IoPoints() {
		return (EReference)ethipIOPointEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.StInputAssembly <em>St Input Assembly</em>}'.
	 * @see com.dravera.pas.ethip.model.StInputAssembly
	 */
	@Override
	public EClass getStInputAssembly() {
		return stInputAssemblyEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.StInputAssembly#isRunIdleHeader <em>Run Idle Header</em>}'.
	 * @see com.dravera.pas.ethip.model.StInputAssembly#isRunIdleHeader()
	 * @see #getStInputAssembly()
	 */
	@Override
	public EAttribute getStInputAssembly_RunIdleHeader() {
		return (EAttribute)stInputAssemblyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.StInputAssembly#getInputModuleList <em>Input Module List</em>}'.
	 * @see com.dravera.pas.ethip.model.StInputAssembly#getInputModuleList()
	 * @see #getStInputAssembly()
	 */
	@Override
	public EReference getStInputAssembly_InputModuleList() {
		return (EReference)stInputAssemblyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.ethip.model.StInputAssembly#getValidbit <em>Validbit</em>}'.
	 * @see com.dravera.pas.ethip.model.StInputAssembly#getValidbit()
	 * @see #getStInputAssembly()
	 */
	@Override
	public EReference getStInputAssembly_Validbit() {
		return (EReference)stInputAssemblyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.StOutputAssembly <em>St Output Assembly</em>}'.
	 * @see com.dravera.pas.ethip.model.StOutputAssembly
	 */
	@Override
	public EClass getStOutputAssembly() {
		return stOutputAssemblyEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.ethip.model.StOutputAssembly#isUseStatusWord <em>Use Status Word</em>}'.
	 * @see com.dravera.pas.ethip.model.StOutputAssembly#isUseStatusWord()
	 * @see #getStOutputAssembly()
	 */
	@Override
	public EAttribute getStOutputAssembly_UseStatusWord() {
		return (EAttribute)stOutputAssemblyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.ethip.model.StOutputAssembly#getOutputModuleList <em>Output Module List</em>}'.
	 * @see com.dravera.pas.ethip.model.StOutputAssembly#getOutputModuleList()
	 * @see #getStOutputAssembly()
	 */
	@Override
	public EReference getStOutputAssembly_OutputModuleList() {
		return (EReference)stOutputAssemblyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipIMVariable <em>Ethip IM Variable</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipIMVariable
	 */
	@Override
	public EClass getEthipIMVariable() {
		return ethipIMVariableEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.ethip.model.EthipIMVariableExtension <em>Ethip IM Variable Extension</em>}'.
	 * @see com.dravera.pas.ethip.model.EthipIMVariableExtension
	 */
	@Override
	public EClass getEthipIMVariableExtension() {
		return ethipIMVariableExtensionEClass;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public EthipFactory getEthipFactory() {
		// The constructor passes EthipFactory.eINSTANCE as the factory, so this cast holds.
		return (EthipFactory)getEFactoryInstance();
	}

	/**
	 * Flag indicating whether the package is created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any work, so a repeated or re-entrant call returns at once.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		ethipConfigurationEClass = createEClass(0);
		// The order of these calls sets each feature's index in getEStructuralFeatures(), and the
		// getEthipConfiguration_* getters read those indices 0 to 4 by position. Reordering the
		// calls silently changes what each getter returns. The IDs start at 12, after the
		// inherited features.
		createEAttribute(ethipConfigurationEClass, 12);
		createEAttribute(ethipConfigurationEClass, 13);
		createEReference(ethipConfigurationEClass, 14);
		createEReference(ethipConfigurationEClass, 15);
		createEAttribute(ethipConfigurationEClass, 16);

		// Class IDs 0 to 7 match the order of the createEClass calls. A new class needs the next
		// free ID, and the generated Literals must agree with it.
		ethipAssemblyEClass = createEClass(1);
		createEAttribute(ethipAssemblyEClass, 6);
		createEAttribute(ethipAssemblyEClass, 7);
		createEAttribute(ethipAssemblyEClass, 8);

		// EthipModule's features start at 6, like EthipAssembly's, because both extend only
		// PObject. getEthipModule_* reads them back as indices 0 to 7 in this exact order.
		ethipModuleEClass = createEClass(2);
		createEAttribute(ethipModuleEClass, 6);
		createEReference(ethipModuleEClass, 7);
		createEAttribute(ethipModuleEClass, 8);
		createEAttribute(ethipModuleEClass, 9);
		createEAttribute(ethipModuleEClass, 10);
		createEAttribute(ethipModuleEClass, 11);
		createEAttribute(ethipModuleEClass, 12);
		createEAttribute(ethipModuleEClass, 13);

		ethipIOPointEClass = createEClass(3);
		// The ID 22 follows the features inherited from both supertypes added in
		// initializePackageContents. Changing either supertype, or their order, shifts it.
		createEReference(ethipIOPointEClass, 22);

		stInputAssemblyEClass = createEClass(4);
		// Feature IDs 9 to 11 follow EthipAssembly's 6 to 8 because StInputAssembly extends
		// EthipAssembly. StInputAssemblyImpl hard-codes 9, 10 and 11 in its notifications and in
		// its eGet, eSet, eUnset and eIsSet switches, so any renumbering here must be repeated
		// there.
		createEAttribute(stInputAssemblyEClass, 9);
		createEReference(stInputAssemblyEClass, 10);
		createEReference(stInputAssemblyEClass, 11);

		stOutputAssemblyEClass = createEClass(5);
		// StOutputAssembly also extends EthipAssembly, so its own features continue at 9 and 10.
		createEAttribute(stOutputAssemblyEClass, 9);
		createEReference(stOutputAssemblyEClass, 10);

		ethipIMVariableEClass = createEClass(6);

		ethipIMVariableExtensionEClass = createEClass(7);
	}

	/**
	 * Flag indicating whether the package is initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// As in createPackageContents, this guard makes every call after the first a no-op. It
		// also requires that createPackageContents has already run.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.ethip.model");
		setNsURI("http://www.dravera.com/pas/ethip/model/1.0.0");

		// Obtain other dependent packages
		final FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		final EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		final InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Add supertypes to classes
		ethipConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		ethipAssemblyEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipModuleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipIOPointEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		// EthipIMVariable belongs to this package, so it must already have been created by
		// createPackageContents before it can be used as a supertype.
		ethipIOPointEClass.getESuperTypes().add(this.getEthipIMVariable());
		// StInputAssembly and StOutputAssembly inherit instanceNbr, endianess and bytesRemaining
		// from this abstract class.
		stInputAssemblyEClass.getESuperTypes().add(this.getEthipAssembly());
		stOutputAssemblyEClass.getESuperTypes().add(this.getEthipAssembly());
		ethipIMVariableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		ethipIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		ethipIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		ethipIMVariableExtensionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes and features; add operations and parameters
		initEClass(ethipConfigurationEClass, EthipConfiguration.class, "EthipConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default of true means automatic cycle time calculation is on for a new
		// configuration.
		initEAttribute(getEthipConfiguration_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", "true", 0, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The cycle time is required (1..1) and defaults to 100.
		initEAttribute(getEthipConfiguration_ConfigCycleTime(), theEcorePackage.getEInt(), "configCycleTime", "100", 1, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These are unbounded (-1) containment lists, and their contents are not resolved as
		// proxies.
		initEReference(getEthipConfiguration_StInputAssemblyList(), this.getStInputAssembly(), null, "stInputAssemblyList", null, 0, -1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEthipConfiguration_StOutputAssemblyList(), this.getStOutputAssembly(), null, "stOutputAssemblyList", null, 0, -1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipConfiguration_ProductDefault(), theEcorePackage.getEBoolean(), "productDefault", "", 0, 1, EthipConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(ethipConfigurationEClass, theEcorePackage.getEInt(), "getProductCode", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ethipConfigurationEClass, theEcorePackage.getEString(), "getProductName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null type declares this operation without a result type.
		addEOperation(ethipConfigurationEClass, null, "getConfiguredState", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ethipAssemblyEClass, EthipAssembly.class, "EthipAssembly", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ecorePackage is the inherited field and refers to the same Ecore package as
		// theEcorePackage.
		initEAttribute(getEthipAssembly_InstanceNbr(), ecorePackage.getEInt(), "instanceNbr", "0", 1, 1, EthipAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Endianess is free text with a default of "little", not an enumeration, so the model does
		// not reject other values.
		initEAttribute(getEthipAssembly_Endianess(), theEcorePackage.getEString(), "endianess", "little", 0, 1, EthipAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Derived, transient and volatile: no field holds this value and it is never saved. Each
		// read runs the subclass's getBytesRemaining(). Because it is not changeable, there is no
		// setter.
		initEAttribute(getEthipAssembly_BytesRemaining(), theEcorePackage.getEInt(), "bytesRemaining", null, 1, 1, EthipAssembly.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(ethipModuleEClass, EthipModule.class, "EthipModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Because moduleName is unsettable, the model tracks whether it was set separately from
		// its value.
		initEAttribute(getEthipModule_ModuleName(), ecorePackage.getEString(), "moduleName", "", 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A module holds at most 64 IO points. As a containment, adding an IO point here removes
		// it from its previous container.
		initEReference(getEthipModule_IoPoints(), this.getEthipIOPoint(), null, "ioPoints", null, 0, 64, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// data, config and moduleType are computed on every read, are not saved with the model,
		// and cannot be set through it.
		initEAttribute(getEthipModule_Data(), theEcorePackage.getEString(), "data", null, 0, 1, EthipModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipModule_Config(), theEcorePackage.getEString(), "config", null, 0, 1, EthipModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipModule_ModuleType(), theEcorePackage.getEString(), "moduleType", null, 0, 1, EthipModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipModule_Comment(), theEcorePackage.getEString(), "comment", null, 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// description is saved with the model, but it is not changeable, so the model offers no
		// setter for it.
		initEAttribute(getEthipModule_Description(), theEcorePackage.getEString(), "description", "", 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthipModule_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, EthipModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// These operations have a lower bound of 1, so each must return a value.
		addEOperation(ethipModuleEClass, theEcorePackage.getEInt(), "calculateByteSize", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ethipModuleEClass, theEcorePackage.getEString(), "getDataType", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(ethipModuleEClass, theEcorePackage.getEInt(), "getNbrOfIOs", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ethipIOPointEClass, EthipIOPoint.class, "EthipIOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// IO points nest, and each one may contain up to 64 further IO points.
		initEReference(getEthipIOPoint_IoPoints(), this.getEthipIOPoint(), null, "ioPoints", null, 0, 64, EthipIOPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stInputAssemblyEClass, StInputAssembly.class, "StInputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// runIdleHeader is required and defaults to true.
		// StInputAssemblyImpl.RUN_IDLE_HEADER_EDEFAULT must agree with this literal.
		initEAttribute(getStInputAssembly_RunIdleHeader(), ecorePackage.getEBoolean(), "runIdleHeader", "true", 1, 1, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An assembly holds at most 252 modules. A lower bound of 0 allows an empty assembly.
		initEReference(getStInputAssembly_InputModuleList(), this.getEthipModule(), null, "inputModuleList", null, 0, 252, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An input assembly owns at most one validbit.
		initEReference(getStInputAssembly_Validbit(), this.getEthipIMVariableExtension(), null, "validbit", null, 0, 1, StInputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stOutputAssemblyEClass, StOutputAssembly.class, "StOutputAssembly", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStOutputAssembly_UseStatusWord(), ecorePackage.getEBoolean(), "useStatusWord", "true", 0, 1, StOutputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStOutputAssembly_OutputModuleList(), this.getEthipModule(), null, "outputModuleList", null, 0, 252, StOutputAssembly.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethipIMVariableEClass, EthipIMVariable.class, "EthipIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(ethipIMVariableExtensionEClass, EthipIMVariableExtension.class, "EthipIMVariableExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.dravera.com/pas/ethip/model/1.0.0");
	}

} //EthipPackageImpl
