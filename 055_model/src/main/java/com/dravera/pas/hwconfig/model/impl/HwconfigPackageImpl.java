/*
 * Builds and registers the Ecore metadata for the hardware-configuration model: 26 classes, 35
 * enums and 34 data types, each held in a private field and returned by a getter. The static
 * init() is the entry point. It reuses or creates the single instance and forces the framework,
 * datatypes, interface-model and Ecore packages to load. It then runs createPackageContents() and
 * initializePackageContents() in that order, registers a validator descriptor, freezes the package
 * and puts it in the global registry under its namespace URI. createPackageContents() makes empty
 * classifiers and features, and initializePackageContents() then wires supertypes, types, bounds,
 * defaults, opposites, operations, enum literals and Java classes. Each feature getter finds its
 * feature by position in the owning class's own feature list, so it depends on the creation order
 * in createPackageContents().
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigValidator;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import com.dravera.pas.hwconfig.model.BSWPowerModule;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.BaseModuleRecommendedType;
import com.dravera.pas.hwconfig.model.BaseWirelessModule;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.CounterEvaluationType;
import com.dravera.pas.hwconfig.model.DataFrameType;
import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.DuplexType;
import com.dravera.pas.hwconfig.model.FCUModuleModeType;
import com.dravera.pas.hwconfig.model.FilterTimeUSEC;
import com.dravera.pas.hwconfig.model.FilterType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.INCFunctionType;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.KFEI_SensorType;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleCoatingType;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.MultipleEvaluationType;
import com.dravera.pas.hwconfig.model.OpenCircuitType;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.OverrunDistance;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PPSModule;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.PulseStretchType;
import com.dravera.pas.hwconfig.model.PulseStretchingTimeMS;
import com.dravera.pas.hwconfig.model.ReferenceTemperatureMeasuringType;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.RouterLinkModule;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.hwconfig.model.SerialTransmissionType;
import com.dravera.pas.hwconfig.model.StatusInputType;
import com.dravera.pas.hwconfig.model.StopBitsType;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.SupplyType;
import com.dravera.pas.hwconfig.model.SwitchOnType;
import com.dravera.pas.hwconfig.model.SwitchType;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.ThermoADCRawType;
import com.dravera.pas.hwconfig.model.ThermoConnectionType;
import com.dravera.pas.hwconfig.model.ThermoFilterType;
import com.dravera.pas.hwconfig.model.ThermoRTDMeasuringRangeType;
import com.dravera.pas.hwconfig.model.ThermoTCMeasuringRangeType;
import com.dravera.pas.hwconfig.model.TransmissionType;
import com.dravera.pas.hwconfig.model.WireBreakDetectionType;
import java.math.BigDecimal;
import org.eclipse.emf.ecore.EOperation;

/**
 * Implementation of the hwconfig package: holds the package's classes, enums and data types
 * and gives access to them and to their features.
 */
public class HwconfigPackageImpl extends EPackageImpl implements HwconfigPackage
{
	/**
	 * Every EClass field starts null and is assigned once, by createPackageContents(). The class
	 * getters return these fields unchanged, so code that skips that method gets null back. The
	 * fields are declared in the same order as the classifier ids 0 to 25 passed to createEClass:
	 * hardwareDevice is 0, dimension is 1, and so on up to communication at 25.
	 */
	private EClass hardwareDeviceEClass = null;
	private EClass dimensionEClass = null;
	private EClass moduleEClass = null;
	private EClass moduleMetaDataEClass = null;
	private EClass ioModuleEClass = null;
	private EClass headModuleEClass = null;
	private EClass pdModuleEClass = null;
	private EClass ppsModuleEClass = null;
	private EClass moduleContainerEClass = null;
	private EClass powerModuleEClass = null;
	private EClass baseWirelessModuleEClass = null;
	private EClass remoteWirelessModuleEClass = null;
	private EClass routerModuleEClass = null;
	private EClass routerLinkModuleEClass = null;
	private EClass baseModuleEClass = null;
	private EClass baseExtensionModuleEClass = null;
	private EClass remoteExtensionModuleEClass = null;
	private EClass bswPowerModuleEClass = null;
	private EClass ioPointEClass = null;
	private EClass inputEClass = null;
	private EClass outputEClass = null;
	private EClass processImageEClass = null;
	private EClass hwconfigIMVariableEClass = null;
	private EClass hwconfigIMVariableExtensionEClass = null;
	private EClass structureEClass = null;
	private EClass communicationEClass = null;
	/**
	 * Enum fields follow the same pattern. They are created with classifier ids 26 to 60 in
	 * declaration order, from baseModuleConnectorType at 26 to counterEvaluationType at 60. They
	 * hold no literals until initializePackageContents() adds them, so an enum read between the
	 * two set-up steps is empty.
	 */
	private EEnum baseModuleConnectorTypeEEnum = null;
	private EEnum baseModuleCRailTypeEEnum = null;
	private EEnum baseModuleExtendedTypeEEnum = null;
	private EEnum baseModuleRecommendedTypeEEnum = null;
	private EEnum moduleCoatingTypeEEnum = null;
	private EEnum moduleTypeEEnum = null;
	private EEnum testPulseTypeEEnum = null;
	private EEnum supplyTypeEEnum = null;
	private EEnum moduleOperatingModeTypeEEnum = null;
	private EEnum switchOnTypeEEnum = null;
	private EEnum filterTypeEEnum = null;
	private EEnum transmissionTypeEEnum = null;
	private EEnum incFunctionTypeEEnum = null;
	private EEnum statusInputTypeEEnum = null;
	private EEnum multipleEvaluationTypeEEnum = null;
	private EEnum openCircuitTypeEEnum = null;
	private EEnum serialTransmissionTypeEEnum = null;
	private EEnum dataFrameTypeEEnum = null;
	private EEnum stopBitsTypeEEnum = null;
	private EEnum duplexTypeEEnum = null;
	private EEnum switchTypeEEnum = null;
	private EEnum filterTimeUSECEEnum = null;
	private EEnum thermoFilterTypeEEnum = null;
	private EEnum thermoConnectionTypeEEnum = null;
	private EEnum thermoADCRawTypeEEnum = null;
	private EEnum thermoRTDMeasuringRangeTypeEEnum = null;
	private EEnum thermoTCMeasuringRangeTypeEEnum = null;
	private EEnum wireBreakDetectionTypeEEnum = null;
	private EEnum referenceTemperatureMeasuringTypeEEnum = null;
	private EEnum pulseStretchingTimeMSEEnum = null;
	private EEnum fcuModuleModeTypeEEnum = null;
	private EEnum overrunDistanceEEnum = null;
	private EEnum kfeI_SensorTypeEEnum = null;
	private EEnum pulseStretchTypeEEnum = null;
	private EEnum counterEvaluationTypeEEnum = null;
	/**
	 * Data-type fields take classifier ids 61 to 94 in declaration order. The Java class each one
	 * stands for is bound only in initializePackageContents(). For example, loadCurrentType
	 * becomes double and loadCurrentTypeObject becomes Double, so until that step the data types
	 * carry a name slot but no instance class.
	 */
	private EDataType manuScalingOffsetTypeEDataType = null;
	private EDataType manuScalingGainTypeEDataType = null;
	private EDataType loadCurrentTypeEDataType = null;
	private EDataType loadCurrentTypeObjectEDataType = null;
	private EDataType loadCurrentIntegerEDataType = null;
	private EDataType loadCurrentIntegerObjectEDataType = null;
	private EDataType fsCycleTimeTypeEDataType = null;
	private EDataType stCycleTimeTypeEDataType = null;
	private EDataType userScalingOffsetTypeEDataType = null;
	private EDataType userScalingGainTypeEDataType = null;
	private EDataType upperLimitValueTypeEDataType = null;
	private EDataType lowerLimitValueTypeEDataType = null;
	private EDataType limit1ValueTypeEDataType = null;
	private EDataType limit2ValueTypeEDataType = null;
	private EDataType manuSwitchOnTypeEDataType = null;
	private EDataType userSwitchOnTypeEDataType = null;
	private EDataType inputDataLengthTypeEDataType = null;
	private EDataType adcInitPresetTypeEDataType = null;
	private EDataType rxBufferLimitTypeEDataType = null;
	private EDataType maxWidthIntegerEDataType = null;
	private EDataType maxWidthIntegerObjectEDataType = null;
	private EDataType shortStringEDataType = null;
	private EDataType longtStringEDataType = null;
	private EDataType thermoOffsetOnTwoWireTypeEDataType = null;
	private EDataType thermoManuScalingGainTypeEDataType = null;
	private EDataType thermoUserScalingGainTypeEDataType = null;
	private EDataType iec1131CompliantStringEDataType = null;
	private EDataType ipAddressStringEDataType = null;
	private EDataType kfeI_ShortTypeEDataType = null;
	private EDataType kfeI_LongTypeEDataType = null;
	private EDataType kfeI_IntTypeEDataType = null;
	private EDataType kfeI_DoubleTypeEDataType = null;
	private EDataType fsOverSamplingTypeEDataType = null;
	private EDataType stOverSamplingTypeEDataType = null;

	/**
	 * The constructor is private, so instances come only from init(). The superclass receives the
	 * namespace URI and the factory singleton. getHwconfigFactory() later gets that same factory
	 * back through getEFactoryInstance().
	 */
	private HwconfigPackageImpl()
	{
		super("http://www.dravera.com/pas/hwconfig/model/1.0.0", HwconfigFactory.eINSTANCE);
	}

	/**
	 * This static guard is shared by every call to init(). It is set before the dependency
	 * packages and the contents are built, so a call that arrives while the first one is still
	 * running returns early instead of building a second package.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static HwconfigPackage init()
	{
		// Later calls skip all set-up. They resolve the package from the global registry under the
		// same URI that the first call registers at its end, and cast it to the interface type.
		if (isInited) return (HwconfigPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

		// Obtain or create and register package
		Object registeredHwconfigPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		// The registry entry may be a built package or a lazy descriptor. Only an existing
		// instance of this class is reused. Any other entry, or no entry at all, leads to a fresh
		// instance, which replaces the entry when init() finishes.
		HwconfigPackageImpl theHwconfigPackage = registeredHwconfigPackage instanceof HwconfigPackageImpl ? (HwconfigPackageImpl)registeredHwconfigPackage : new HwconfigPackageImpl();

		// The flag is flipped here rather than at the end. If a dependency initialized below calls
		// back into init(), that call takes the early return instead of starting a parallel build.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();
		// Reading eINSTANCE and calling eClass() forces this dependency, and the framework package
		// before it, to run its own initialization, which registers it.
		// initializePackageContents() later fetches packages from the registry by URI and casts
		// them, so they must be loaded before that point.
		DatatypesPackage.eINSTANCE.eClass();
		// The interface-model package supplies the IMVariable and IMAbstractVariableExtension
		// supertypes used by the two variable classes. It must be registered before
		// initializePackageContents() adds those supertypes.
		InterfaceModelPackage.eINSTANCE.eClass();
		// Ecore's own package provides EInt, EString, EBoolean and EDouble, which type many of the
		// attributes declared later.
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theHwconfigPackage.createPackageContents();

		// Initialize created meta-data
		theHwconfigPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theHwconfigPackage, 
			 new EValidator.Descriptor() {
				 // The descriptor defers the lookup of HwconfigValidator.INSTANCE until the
				 // validator registry asks for it. Registering the descriptor here therefore does
				 // not yet run the validator's class initialization.
				 public EValidator getEValidator() {
					 return HwconfigValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theHwconfigPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/hwconfig/model/1.0.0", theHwconfigPackage);
		// The package is put into the registry only after it is built and frozen, so a lookup
		// under this URI after init() returns the finished package. The same object is returned to
		// the caller.
		return theHwconfigPackage;
	}

	/**
	 * Class getters return the field assigned in createPackageContents(). They do no lookup and no
	 * copying, so callers share the one EClass object.
	 */
	@Override
	public EClass getHardwareDevice()
	{
		return hardwareDeviceEClass;
	}

	/**
	 * Feature getters index into the class's own feature list, which createPackageContents() fills
	 * in call order. Position 0 here is the feature created with id 12. For HardwareDevice,
	 * position equals id minus 12, so position 5 is id 17, the first reference. The cast to
	 * EAttribute holds only because id 12 was made with createEAttribute.
	 */
	@Override
	public EAttribute getHardwareDevice_ConnectorTypeHint()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 is id 13, the crailTypeHint attribute typed with the BaseModuleCRailType enum.
	 * Its name and type are attached later in initializePackageContents().
	 */
	@Override
	public EAttribute getHardwareDevice_CrailTypeHint()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHardwareDevice_ExtendedTypeHint()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is id 15. It is typed with ModuleCoatingType, not with a BaseModule enum, even
	 * though it sits among the base-module hints.
	 */
	@Override
	public EAttribute getHardwareDevice_CoatedType()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getHardwareDevice_RecommendedType()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Positions 5 to 9 (ids 17 to 21) were made with createEReference, so these getters cast to
	 * EReference. If an attribute and a reference swapped places in the creation list, these casts
	 * would throw ClassCastException.
	 */
	@Override
	public EReference getHardwareDevice_DeviceParts()
	{
		return (EReference)hardwareDeviceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getHardwareDevice_ValidityBits()
	{
		return (EReference)hardwareDeviceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getHardwareDevice_LedBits()
	{
		return (EReference)hardwareDeviceEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Positions 8 and 9 are single-valued containment references to IOModule, unlike the
	 * multi-valued lists at positions 5 to 7.
	 */
	@Override
	public EReference getHardwareDevice_FsSimuIO()
	{
		return (EReference)hardwareDeviceEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getHardwareDevice_StSimuIO()
	{
		return (EReference)hardwareDeviceEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Positions 10 to 12 (ids 22 to 24) go back to attributes, all typed EDouble in
	 * initializePackageContents().
	 */
	@Override
	public EAttribute getHardwareDevice_Width()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getHardwareDevice_Height()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getHardwareDevice_Depth()
	{
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Dimension's features were created with ids 3, 4 and 5. Its own list therefore holds width,
	 * height and depth at positions 0 to 2, the same names given to them when the class is
	 * initialized.
	 */
	@Override
	public EClass getDimension()
	{
		return dimensionEClass;
	}

	@Override
	public EAttribute getDimension_Width()
	{
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDimension_Height()
	{
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDimension_Depth()
	{
		return (EAttribute)dimensionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Module's own features use ids 6 to 20, so position n is id n + 6. These fifteen features are
	 * why every class that extends Module directly starts its own ids at 21.
	 */
	@Override
	public EClass getModule()
	{
		return moduleEClass;
	}

	@Override
	public EAttribute getModule_SlotNumber()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModule_SyncSlotNumber()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModule_LogicalPosition()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3 is id 9, moduleCurrentConsumption. It is declared transient, volatile and not
	 * changeable, so Ecore keeps no storage for it and treats it as read-only.
	 */
	@Override
	public EAttribute getModule_ModuleCurrentConsumption()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Positions 4 and 5 (ids 10 and 11) are references, so they are cast to EReference. Both are
	 * containment references: metaData to ModuleMetaData and baseModule to BaseModule.
	 */
	@Override
	public EReference getModule_MetaData()
	{
		return (EReference)moduleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModule_BaseModule()
	{
		return (EReference)moduleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Positions 6 to 8 (ids 12 to 14) are attributes typed with the ShortString and LongtString
	 * data types, both of which map to String.
	 */
	@Override
	public EAttribute getModule_EquipmentID()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getModule_LocationDescription()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getModule_DeviceName()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9 is id 15, the hardwareDevice reference. It is non-containment and resolves
	 * proxies, unlike the containment references at positions 4, 5 and 12.
	 */
	@Override
	public EReference getModule_HardwareDevice()
	{
		return (EReference)moduleEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getModule_Comment()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getModule_ProductClass()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12 is id 18, the multi-valued Communications containment reference. Its feature
	 * name begins with an upper-case letter, exactly as written in initializePackageContents().
	 */
	@Override
	public EReference getModule_Communications()
	{
		return (EReference)moduleEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getModule_Slid()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14 is id 20, the last Module feature. The first feature of a direct subclass
	 * therefore gets id 21.
	 */
	@Override
	public EAttribute getModule_IPAddress()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * ModuleMetaData uses ids 3 to 13, eleven attributes, so position n is id n + 3. Every one of
	 * them is transient, volatile and not changeable: none is stored in a field, none is written
	 * out, and none can be set reflectively.
	 */
	@Override
	public EClass getModuleMetaData()
	{
		return moduleMetaDataEClass;
	}

	@Override
	public EAttribute getModuleMetaData_ModuleName()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModuleMetaData_ModuleType()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModuleMetaData_ModuleImage()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getModuleMetaData_DeviceId()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getModuleMetaData_FactSheet()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5 is id 8, slotWeight, an EInt. Like its neighbours it has no default literal, so
	 * it reads as the Java default for int.
	 */
	@Override
	public EAttribute getModuleMetaData_SlotWeight()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getModuleMetaData_MaxPeripheryCurrentConsumption()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getModuleMetaData_RealHeight()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getModuleMetaData_RealWidth()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getModuleMetaData_OrderNumber()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10 is id 13, the last ModuleMetaData feature. It is the only one with a default
	 * literal other than none or the order number's.
	 */
	@Override
	public EAttribute getModuleMetaData_DefaultPeripheryCurrentConsumption()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * IOModule's ids 21 to 35 come right after Module's 6 to 20, so position n here is id n + 21.
	 * Position 0 is id 21, peripheryModuleCurrentConsumption.
	 */
	@Override
	public EClass getIOModule()
	{
		return ioModuleEClass;
	}

	/**
	 * Position 0 is computed (transient, volatile, not changeable). Position 1, the load-current
	 * attribute, is stored and changeable, typed with the int-based LoadCurrentInteger.
	 */
	@Override
	public EAttribute getIOModule_PeripheryModuleCurrentConsumption()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIOModule_PeripheryLoadCurrentConsumption()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIOModule_OpenCircuitDetection()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIOModule_ModuleOperatingMode()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Positions 4 and 5 (ids 25 and 26) are the inputs and outputs containment lists of Input and
	 * Output objects. They are the only references IOModule adds.
	 */
	@Override
	public EReference getIOModule_Inputs()
	{
		return (EReference)ioModuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getIOModule_Outputs()
	{
		return (EReference)ioModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Positions 6, 7, 8 and 11 share the FilterTimeUSEC enum and the same default literal. A new
	 * IOModule therefore reads the same filter time in all four attributes until one of them is
	 * set.
	 */
	@Override
	public EAttribute getIOModule_FilterTimeI00toI07()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI08ToI11()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI00ToI03()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getIOModule_ReceiverPosition()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10 is id 31. Its feature name starts with an upper-case letter and its type is the
	 * OverrunDistance enum, with its default taken from that enum's literals.
	 */
	@Override
	public EAttribute getIOModule_OverRunDistanceForProtectionArea()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getIOModule_FilterTimeI00ToI11()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getIOModule_PulseStretchingTimeI00ToI07()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getIOModule_FcuModuleMode()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14 is id 35, the last IOModule feature, an EBoolean with no default.
	 */
	@Override
	public EAttribute getIOModule_EfaiTestValueEnabled()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * HeadModule extends PowerModule, whose own ids run 21 to 27, so HeadModule's ids start at 28
	 * and position n is id n + 28. Position 5 (id 33) is its only reference, the dimension
	 * containment.
	 */
	@Override
	public EClass getHeadModule()
	{
		return headModuleEClass;
	}

	@Override
	public EAttribute getHeadModule_RealWidth()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Positions 1 and 2 (ids 29 and 30) are typed with FSCycleTimeType and STCycleTimeType, both
	 * mapped to Integer. The flags at positions 3 and 4 are plain booleans.
	 */
	@Override
	public EAttribute getHeadModule_FsCycleTime()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHeadModule_StCycleTime()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getHeadModule_IsStCycleTimeFixed()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getHeadModule_IsFsCycleTimeFixed()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getHeadModule_Dimension()
	{
		return (EReference)headModuleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getHeadModule_MaxWidth()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getHeadModule_CabinetComment()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Positions 8 and 9 (ids 36 and 37) are the oversampling divisors. The FS one is typed as an
	 * Integer data type and the ST one as an int data type, though both default to 1.
	 */
	@Override
	public EAttribute getHeadModule_FsOverSamplingDivisor()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getHeadModule_StOverSamplingDivisor()
	{
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * PDModule extends Module directly, so its two attributes take ids 21 and 22 at positions 0
	 * and 1. They reuse IOModule's feature names but are separate feature objects, so code must
	 * use the getter of the class in hand.
	 */
	@Override
	public EClass getPDModule()
	{
		return pdModuleEClass;
	}

	@Override
	public EAttribute getPDModule_PeripheryModuleCurrentConsumption()
	{
		return (EAttribute)pdModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPDModule_PeripheryLoadCurrentConsumption()
	{
		return (EAttribute)pdModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * PPSModule adds no features. createPackageContents() creates its class without any feature
	 * calls, so it differs from Module only as a distinct type.
	 */
	@Override
	public EClass getPPSModule()
	{
		return ppsModuleEClass;
	}

	/**
	 * ModuleContainer uses ids 6 and 7. Position 0 is the modules containment list and position 1
	 * is the realHeight attribute.
	 */
	@Override
	public EClass getModuleContainer()
	{
		return moduleContainerEClass;
	}

	@Override
	public EReference getModuleContainer_Modules()
	{
		return (EReference)moduleContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModuleContainer_RealHeight()
	{
		return (EAttribute)moduleContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * PowerModule uses ids 21 to 27 at positions 0 to 6. All of them except position 4,
	 * moduleCurrentConsumptionIntegerTotal, are transient, volatile and not changeable.
	 */
	@Override
	public EClass getPowerModule()
	{
		return powerModuleEClass;
	}

	@Override
	public EAttribute getPowerModule_SupplyType()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPowerModule_PeripheryCurrentProduction()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPowerModule_PeripheryCurrentConsumptionIntegerTotal()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPowerModule_ModuleCurrentProduction()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 (id 25) is the only stored and changeable PowerModule feature, even though its
	 * neighbours with similar names are computed.
	 */
	@Override
	public EAttribute getPowerModule_ModuleCurrentConsumptionIntegerTotal()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPowerModule_PeripherySupplyConsumption()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getPowerModule_ModuleSupplyConsumption()
	{
		return (EAttribute)powerModuleEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * BaseWirelessModule's only feature is id 21, the link reference. Its opposite is
	 * RemoteWirelessModule's rootModule, so Ecore treats the two as one bidirectional pair.
	 */
	@Override
	public EClass getBaseWirelessModule()
	{
		return baseWirelessModuleEClass;
	}

	@Override
	public EReference getBaseWirelessModule_Link()
	{
		return (EReference)baseWirelessModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * RemoteWirelessModule uses ids 21 to 26. Positions 0 to 3 are references (link,
	 * previousModule, rootModule, dimension) and positions 4 and 5 are attributes. The order must
	 * match the casts below.
	 */
	@Override
	public EClass getRemoteWirelessModule()
	{
		return remoteWirelessModuleEClass;
	}

	/**
	 * link and previousModule are declared as each other's opposites. Setting module A's link to B
	 * therefore pairs it with B's previousModule being A, which forms a chain of remote modules.
	 */
	@Override
	public EReference getRemoteWirelessModule_Link()
	{
		return (EReference)remoteWirelessModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRemoteWirelessModule_PreviousModule()
	{
		return (EReference)remoteWirelessModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRemoteWirelessModule_RootModule()
	{
		return (EReference)remoteWirelessModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRemoteWirelessModule_Dimension()
	{
		return (EReference)remoteWirelessModuleEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is id 25. Here maxWidth is a plain EInt, whereas HeadModule types its maxWidth
	 * with the MaxWidthInteger data type.
	 */
	@Override
	public EAttribute getRemoteWirelessModule_MaxWidth()
	{
		return (EAttribute)remoteWirelessModuleEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * Position 5 is id 26, the last RemoteWirelessModule feature, typed LongtString.
	 */
	@Override
	public EAttribute getRemoteWirelessModule_CabinetComment()
	{
		return (EAttribute)remoteWirelessModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * RouterModule mirrors BaseWirelessModule. It has a single reference, id 21, named link,
	 * paired with RouterLinkModule's rootModule.
	 */
	@Override
	public EClass getRouterModule()
	{
		return routerModuleEClass;
	}

	@Override
	public EReference getRouterModule_Link()
	{
		return (EReference)routerModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * RouterLinkModule has the same layout as RemoteWirelessModule: ids 21 to 26, four references
	 * and then two attributes. Its link and previousModule are again each other's opposites.
	 */
	@Override
	public EClass getRouterLinkModule()
	{
		return routerLinkModuleEClass;
	}

	@Override
	public EReference getRouterLinkModule_Link()
	{
		return (EReference)routerLinkModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRouterLinkModule_PreviousModule()
	{
		return (EReference)routerLinkModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRouterLinkModule_RootModule()
	{
		return (EReference)routerLinkModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRouterLinkModule_Dimension()
	{
		return (EReference)routerLinkModuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRouterLinkModule_MaxWidth()
	{
		return (EAttribute)routerLinkModuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRouterLinkModule_CabinetComment()
	{
		return (EAttribute)routerLinkModuleEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * BaseModule extends PBaseObject, like Dimension and ModuleMetaData, so its own ids start at 3
	 * and run to 10. Position n is id n + 3.
	 */
	@Override
	public EClass getBaseModule()
	{
		return baseModuleEClass;
	}

	@Override
	public EAttribute getBaseModule_BaseModuleName()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getBaseModule_BaseModulePartNumber()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getBaseModule_BaseModuleImage()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getBaseModule_Connector()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getBaseModule_Crail()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getBaseModule_Extended()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getBaseModule_RealHeight()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7 (id 10) is the only stored and changeable BaseModule attribute. Positions 0 to 6
	 * are all transient, volatile and not changeable.
	 */
	@Override
	public EAttribute getBaseModule_ProductClass()
	{
		return (EAttribute)baseModuleEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * BaseExtensionModule's single feature, id 21, links to a RemoteExtensionModule. It is paired
	 * with that class's rootModule as its opposite.
	 */
	@Override
	public EClass getBaseExtensionModule()
	{
		return baseExtensionModuleEClass;
	}

	@Override
	public EReference getBaseExtensionModule_Link()
	{
		return (EReference)baseExtensionModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * RemoteExtensionModule uses ids 21 to 23. It has no link or previousModule, so it forms no
	 * chain, only a back-pointer to its root.
	 */
	@Override
	public EClass getRemoteExtensionModule()
	{
		return remoteExtensionModuleEClass;
	}

	@Override
	public EReference getRemoteExtensionModule_RootModule()
	{
		return (EReference)remoteExtensionModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRemoteExtensionModule_Dimension()
	{
		return (EReference)remoteExtensionModuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRemoteExtensionModule_MaxWidth()
	{
		return (EAttribute)remoteExtensionModuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * BSWPowerModule extends PowerModule, so its single outputs reference gets id 28, the same id
	 * as HeadModule's first feature. Ids are counted per class, so the two do not clash.
	 */
	@Override
	public EClass getBSWPowerModule()
	{
		return bswPowerModuleEClass;
	}

	@Override
	public EReference getBSWPowerModule_Outputs()
	{
		return (EReference)bswPowerModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * IOPoint uses ids 6 and 7: position 0 is the structures containment list and position 1 is
	 * the internal boolean.
	 */
	@Override
	public EClass getIOPoint()
	{
		return ioPointEClass;
	}

	@Override
	public EReference getIOPoint_Structures()
	{
		return (EReference)ioPointEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIOPoint_Internal()
	{
		return (EAttribute)ioPointEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Input extends IOPoint (ids 6 and 7), so its 94 attributes use ids 8 to 101 and position n is
	 * id n + 8. Position 93, the last, is id 101. All 94 are attributes, so every Input getter
	 * casts to EAttribute.
	 */
	@Override
	public EClass getInput()
	{
		return inputEClass;
	}

	/**
	 * Position 0 is id 8, clamp, a ShortString. Output and Communication also have a feature named
	 * clamp, each at position 0 of its own list.
	 */
	@Override
	public EAttribute getInput_Clamp()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInput_ManufacturerScaling()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInput_UserScaling()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getInput_SignPresentation()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getInput_RangeMonitoring()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getInput_ADCRawValue()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getInput_Limit1Monitoring()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getInput_Limit2Monitoring()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getInput_Filter()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getInput_FilterCharacteristic()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Positions 10 to 13 (ids 18 to 21) are the scaling offsets and gains, each typed with its own
	 * int-based data type. Their defaults are 0, 8194, 0 and 256.
	 */
	@Override
	public EAttribute getInput_ManufacturerScalingOffset()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getInput_ManufacturerScalingGain()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getInput_UserScalingOffset()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getInput_UserScalingGain()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Positions 14 to 17 (ids 22 to 25) are the limit values. A new Input reads 4095, -4095,
	 * -32767 and 32767 from their default literals until they are set.
	 */
	@Override
	public EAttribute getInput_UpperLimitValue()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getInput_LowerLimitValue()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getInput_Limit1Value()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getInput_Limit2Value()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getInput_ADCInitialisationPreset()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 19 is id 27, CounterMode. Input features from here to position 37 are mostly enums
	 * and booleans for counter and serial settings.
	 */
	@Override
	public EAttribute getInput_CounterMode()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getInput_InputBlocking()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getInput_PeriodMeasuringLatchFunctioning()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getInput_MultipleEvaluation()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getInput_StatusInput()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getInput_TransmissionRate()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getInput_GrayCodeFormat()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EAttribute getInput_DataFrameFaultDetection()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(26);
	}

	@Override
	public EAttribute getInput_InputDataLength()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Positions 28 to 30 (ids 36 to 38) use the SerialTransmissionType, DataFrameType and
	 * StopBitsType enums. StopBits has no default, so it falls back to the first literal.
	 */
	@Override
	public EAttribute getInput_SerialTransmissionRate()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(28);
	}

	@Override
	public EAttribute getInput_DataFrame()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(29);
	}

	@Override
	public EAttribute getInput_StopBits()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(30);
	}

	@Override
	public EAttribute getInput_ContinuousSending()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(31);
	}

	@Override
	public EAttribute getInput_TxXonXoff()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(32);
	}

	@Override
	public EAttribute getInput_DuplexOperation()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(33);
	}

	@Override
	public EAttribute getInput_RTSCTSEnabled()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(34);
	}

	@Override
	public EAttribute getInput_RxXonXoff()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(35);
	}

	/**
	 * Position 36 is id 44, testPulse, typed with TestPulseType. Its default literal must match
	 * one of that enum's three literals.
	 */
	@Override
	public EAttribute getInput_TestPulse()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(36);
	}

	@Override
	public EAttribute getInput_RxBufferLimit()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(37);
	}

	/**
	 * Positions 38 to 42 (ids 46 to 50) repeat the equipment, location, comment and name fields
	 * that Module, Output and Communication also declare, each as its own feature.
	 */
	@Override
	public EAttribute getInput_EquipmentID()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(38);
	}

	@Override
	public EAttribute getInput_LocationDescription()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(39);
	}

	@Override
	public EAttribute getInput_Comment()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(40);
	}

	@Override
	public EAttribute getInput_SensorSymbol()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(41);
	}

	@Override
	public EAttribute getInput_DeviceName()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(42);
	}

	@Override
	public EAttribute getInput_SwitchType()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(43);
	}

	/**
	 * Positions 44 to 53 (ids 52 to 61) are the thermo settings. They use the Thermo enums and the
	 * int-based thermo data types, several of which default to 0.
	 */
	@Override
	public EAttribute getInput_ThermoFilter()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(44);
	}

	@Override
	public EAttribute getInput_ThermoConnection()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(45);
	}

	@Override
	public EAttribute getInput_ThermoADCRaw()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(46);
	}

	@Override
	public EAttribute getInput_ThermoRTDMeasuringRange()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(47);
	}

	@Override
	public EAttribute getInput_ThermoTCMeasuringRange()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(48);
	}

	@Override
	public EAttribute getInput_ThermoOffsetOnTwoWireMeasurement()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(49);
	}

	@Override
	public EAttribute getInput_WireBreakDetection()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(50);
	}

	@Override
	public EAttribute getInput_ReferenceTemperatureMeasuring()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(51);
	}

	@Override
	public EAttribute getInput_ThermoManufacturerScalingGain()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(52);
	}

	@Override
	public EAttribute getInput_ThermoUserScalingGain()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(53);
	}

	/**
	 * Position 54 is id 62, MappingVariable, typed IEC1131CompliantString. That type maps to
	 * String, and this package attaches no facet limiting its content.
	 */
	@Override
	public EAttribute getInput_MappingVariable()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(54);
	}

	/**
	 * Positions 55 to 91 (ids 63 to 99) carry the _KFEI suffix. They use the KFEI data types,
	 * which map to short, int, long or BigDecimal depending on the feature.
	 */
	@Override
	public EAttribute getInput_EnableCascading_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(55);
	}

	@Override
	public EAttribute getInput_ToleranceValue_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(56);
	}

	@Override
	public EAttribute getInput_ToleranceTime_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(57);
	}

	@Override
	public EAttribute getInput_TolerancePeriod_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(58);
	}

	@Override
	public EAttribute getInput_ActivateToleranceZone_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(59);
	}

	@Override
	public EAttribute getInput_MaximumSpeed_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(60);
	}

	@Override
	public EAttribute getInput_StandStillSTO_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(61);
	}

	@Override
	public EAttribute getInput_TolerancePos_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(62);
	}

	@Override
	public EAttribute getInput_ToleranceNeg_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(63);
	}

	@Override
	public EAttribute getInput_DelayTime_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(64);
	}

	/**
	 * Position 65 is id 73, the only Input attribute typed with the KFEI_SensorType enum. It has
	 * no default, so a new Input reads that enum's first literal.
	 */
	@Override
	public EAttribute getInput_SensorType_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(65);
	}

	@Override
	public EAttribute getInput_SensorResolution_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(66);
	}

	@Override
	public EAttribute getInput_IncrementsPerRevolution_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(67);
	}

	@Override
	public EAttribute getInput_MaxFrequencyAB_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(68);
	}

	@Override
	public EAttribute getInput_MaxFrequencyZ_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(69);
	}

	@Override
	public EAttribute getInput_StandStillSpeedProxSwitch_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(70);
	}

	@Override
	public EAttribute getInput_TrackSConfigured_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(71);
	}

	@Override
	public EAttribute getInput_TrackSUMax_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(72);
	}

	@Override
	public EAttribute getInput_TrackSUMin_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(73);
	}

	/**
	 * Positions 74 and 75 (ids 82 and 83) are a numerator and denominator pair typed
	 * KFEI_LongType. Positions 81 and 82 form a second such pair for time.
	 */
	@Override
	public EAttribute getInput_ScalingNumerator_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(74);
	}

	@Override
	public EAttribute getInput_ScalingDenominator_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(75);
	}

	@Override
	public EAttribute getInput_PositionUnit_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(76);
	}

	@Override
	public EAttribute getInput_MaxPositionValue_Unit_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(77);
	}

	@Override
	public EAttribute getInput_PositionResolution_Unit_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(78);
	}

	@Override
	public EAttribute getInput_MaxPositionValue_Increments_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(79);
	}

	@Override
	public EAttribute getInput_PositionResolution_Increments_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(80);
	}

	@Override
	public EAttribute getInput_TimeNumerator_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(81);
	}

	@Override
	public EAttribute getInput_TimeDenominator_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(82);
	}

	@Override
	public EAttribute getInput_TimeUnit_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(83);
	}

	@Override
	public EAttribute getInput_MaxSpeedValue_PositionOverTime_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(84);
	}

	@Override
	public EAttribute getInput_SpeedResolution_PositionOverTime_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(85);
	}

	@Override
	public EAttribute getInput_MaxSpeedValue_mHz_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(86);
	}

	@Override
	public EAttribute getInput_SpeedResolution_mHz_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(87);
	}

	@Override
	public EAttribute getInput_UseUserDefinedUnitForPosition_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(88);
	}

	@Override
	public EAttribute getInput_UseUserDefinedUnitForSpeed_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(89);
	}

	@Override
	public EAttribute getInput_InvertDirectionOfRotation_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(90);
	}

	@Override
	public EAttribute getInput_Hysteresis_KFEI()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(91);
	}

	/**
	 * Positions 92 and 93 (ids 100 and 101) close the list. A new Input attribute has to be
	 * created after id 101 and read at position 94. Otherwise every getter from the insertion
	 * point on would return the wrong feature.
	 */
	@Override
	public EAttribute getInput_PulseStretching()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(92);
	}

	@Override
	public EAttribute getInput_CounterEvaluation_KFEICV()
	{
		return (EAttribute)inputEClass.getEStructuralFeatures().get(93);
	}

	/**
	 * Output also extends IOPoint, so its 26 attributes use ids 8 to 33. These are the same
	 * numbers as Input's first 26, but ids are counted per class and do not collide.
	 */
	@Override
	public EClass getOutput()
	{
		return outputEClass;
	}

	@Override
	public EAttribute getOutput_Clamp()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getOutput_ManufacturerScaling()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getOutput_UserScaling()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getOutput_SignPresentation()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is id 12, SwitchonValue, typed with the SwitchOnType enum. From here on Output's
	 * positions no longer line up with Input's features of similar names.
	 */
	@Override
	public EAttribute getOutput_SwitchonValue()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getOutput_FormationOfMagnitude()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getOutput_DACRawValue()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getOutput_ManufacturerScalingOffset()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8 is id 16. It shares ManuScalingGainType with Input's gain, but its default is 32
	 * rather than 8194, so the two must not be copied into each other.
	 */
	@Override
	public EAttribute getOutput_ManufacturerScalingGain()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getOutput_UserScalingOffset()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getOutput_UserScalingGain()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getOutput_ManufacturerSwitchonValue()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getOutput_UserSwitchonValue()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Positions 13 and 14 (ids 21 and 22) are onTest and offTest, both booleans defaulting to
	 * true.
	 */
	@Override
	public EAttribute getOutput_OnTest()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getOutput_OffTest()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getOutput_EquipmentID()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getOutput_LocationDescription()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getOutput_Comment()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getOutput_ActuatorSymbol()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getOutput_DeviceName()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getOutput_FastSwitchOffEnabled()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getOutput_ListResultLogicOp()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getOutput_ActivateFuncSTO()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Position 23 is id 31, delayTimeSTO. It borrows KFEI_LongType, so data types are shared
	 * across unrelated classes and changing one affects every feature typed with it.
	 */
	@Override
	public EAttribute getOutput_DelayTimeSTO()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getOutput_Activated()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Position 25 is id 33, the last Output attribute, typed IEC1131CompliantString like Input's
	 * MappingVariable.
	 */
	@Override
	public EAttribute getOutput_MappingVariable()
	{
		return (EAttribute)outputEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * ProcessImage uses ids 6 to 9: four multi-valued containment lists (pii, pio, status,
	 * control), all holding HwconfigIMVariable objects.
	 */
	@Override
	public EClass getProcessImage()
	{
		return processImageEClass;
	}

	@Override
	public EReference getProcessImage_Pii()
	{
		return (EReference)processImageEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getProcessImage_Pio()
	{
		return (EReference)processImageEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProcessImage_Status()
	{
		return (EReference)processImageEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getProcessImage_Control()
	{
		return (EReference)processImageEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * HwconfigIMVariable uses ids 20 to 22. Position 2 contains further HwconfigIMVariable
	 * objects, so variables form a tree of any depth.
	 */
	@Override
	public EClass getHwconfigIMVariable()
	{
		return hwconfigIMVariableEClass;
	}

	@Override
	public EAttribute getHwconfigIMVariable_DefinedNameNamespace()
	{
		return (EAttribute)hwconfigIMVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHwconfigIMVariable_DefinedNamePASApplication()
	{
		return (EAttribute)hwconfigIMVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getHwconfigIMVariable_SubHwconfigIMVariables()
	{
		return (EReference)hwconfigIMVariableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * The extension class uses ids 21 and 22. It declares two string attributes with the same
	 * names as HwconfigIMVariable's first two, but they are separate features.
	 */
	@Override
	public EClass getHwconfigIMVariableExtension()
	{
		return hwconfigIMVariableExtensionEClass;
	}

	@Override
	public EAttribute getHwconfigIMVariableExtension_DefinedNameNamespace()
	{
		return (EAttribute)hwconfigIMVariableExtensionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHwconfigIMVariableExtension_DefinedNamePASApplication()
	{
		return (EAttribute)hwconfigIMVariableExtensionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Structure extends HwconfigIMVariable, so its two references take ids 23 and 24, right after
	 * that class's 20 to 22. Each is a single-valued containment of a ProcessImage.
	 */
	@Override
	public EClass getStructure()
	{
		return structureEClass;
	}

	@Override
	public EReference getStructure_ProcessImage()
	{
		return (EReference)structureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getStructure_ProcessImageAcyclical()
	{
		return (EReference)structureEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Communication uses ids 6 to 11: six attributes on top of PObject, read at positions 0 to 5.
	 */
	@Override
	public EClass getCommunication()
	{
		return communicationEClass;
	}

	@Override
	public EAttribute getCommunication_Clamp()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCommunication_DefinedNamePASApplication()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCommunication_EquipmentID()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCommunication_LocationDescription()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCommunication_Comment()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getCommunication_DeviceName()
	{
		return (EAttribute)communicationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Enum getters return fields directly. Unlike the feature getters, they do not depend on the
	 * order of any list.
	 */
	@Override
	public EEnum getBaseModuleConnectorType()
	{
		return baseModuleConnectorTypeEEnum;
	}

	@Override
	public EEnum getBaseModuleCRailType()
	{
		return baseModuleCRailTypeEEnum;
	}

	@Override
	public EEnum getBaseModuleExtendedType()
	{
		return baseModuleExtendedTypeEEnum;
	}

	@Override
	public EEnum getBaseModuleRecommendedType()
	{
		return baseModuleRecommendedTypeEEnum;
	}

	@Override
	public EEnum getModuleCoatingType()
	{
		return moduleCoatingTypeEEnum;
	}

	@Override
	public EEnum getModuleType()
	{
		return moduleTypeEEnum;
	}

	/**
	 * The literal list returned here is filled in initializePackageContents(). Before that step
	 * the enum exists but has no literals.
	 */
	@Override
	public EEnum getTestPulseType()
	{
		return testPulseTypeEEnum;
	}

	@Override
	public EEnum getSupplyType()
	{
		return supplyTypeEEnum;
	}

	@Override
	public EEnum getModuleOperatingModeType()
	{
		return moduleOperatingModeTypeEEnum;
	}

	@Override
	public EEnum getSwitchOnType()
	{
		return switchOnTypeEEnum;
	}

	@Override
	public EEnum getFilterType()
	{
		return filterTypeEEnum;
	}

	@Override
	public EEnum getTransmissionType()
	{
		return transmissionTypeEEnum;
	}

	@Override
	public EEnum getINCFunctionType()
	{
		return incFunctionTypeEEnum;
	}

	@Override
	public EEnum getStatusInputType()
	{
		return statusInputTypeEEnum;
	}

	@Override
	public EEnum getMultipleEvaluationType()
	{
		return multipleEvaluationTypeEEnum;
	}

	@Override
	public EEnum getOpenCircuitType()
	{
		return openCircuitTypeEEnum;
	}

	@Override
	public EEnum getSerialTransmissionType()
	{
		return serialTransmissionTypeEEnum;
	}

	@Override
	public EEnum getDataFrameType()
	{
		return dataFrameTypeEEnum;
	}

	@Override
	public EEnum getStopBitsType()
	{
		return stopBitsTypeEEnum;
	}

	@Override
	public EEnum getDuplexType()
	{
		return duplexTypeEEnum;
	}

	@Override
	public EEnum getSwitchType()
	{
		return switchTypeEEnum;
	}

	/**
	 * This enum types four IOModule attributes, so a change to its literals affects every
	 * filter-time setting at once.
	 */
	@Override
	public EEnum getFilterTimeUSEC()
	{
		return filterTimeUSECEEnum;
	}

	@Override
	public EEnum getThermoFilterType()
	{
		return thermoFilterTypeEEnum;
	}

	@Override
	public EEnum getThermoConnectionType()
	{
		return thermoConnectionTypeEEnum;
	}

	@Override
	public EEnum getThermoADCRawType()
	{
		return thermoADCRawTypeEEnum;
	}

	@Override
	public EEnum getThermoRTDMeasuringRangeType()
	{
		return thermoRTDMeasuringRangeTypeEEnum;
	}

	@Override
	public EEnum getThermoTCMeasuringRangeType()
	{
		return thermoTCMeasuringRangeTypeEEnum;
	}

	@Override
	public EEnum getWireBreakDetectionType()
	{
		return wireBreakDetectionTypeEEnum;
	}

	@Override
	public EEnum getReferenceTemperatureMeasuringType()
	{
		return referenceTemperatureMeasuringTypeEEnum;
	}

	/**
	 * This enum types IOModule's pulseStretchingTimeI00ToI07. The separate PulseStretchType below
	 * is an on/off choice for Input.
	 */
	@Override
	public EEnum getPulseStretchingTimeMS()
	{
		return pulseStretchingTimeMSEEnum;
	}

	@Override
	public EEnum getFCUModuleModeType()
	{
		return fcuModuleModeTypeEEnum;
	}

	@Override
	public EEnum getOverrunDistance()
	{
		return overrunDistanceEEnum;
	}

	@Override
	public EEnum getKFEI_SensorType()
	{
		return kfeI_SensorTypeEEnum;
	}

	@Override
	public EEnum getPulseStretchType()
	{
		return pulseStretchTypeEEnum;
	}

	@Override
	public EEnum getCounterEvaluationType()
	{
		return counterEvaluationTypeEEnum;
	}

	/**
	 * Data-type getters also return fields. The Java class behind each data type is bound in
	 * initializePackageContents(), so a caller asking for the instance class earlier gets none.
	 */
	@Override
	public EDataType getManuScalingOffsetType()
	{
		return manuScalingOffsetTypeEDataType;
	}

	@Override
	public EDataType getManuScalingGainType()
	{
		return manuScalingGainTypeEDataType;
	}

	/**
	 * loadCurrentType maps to primitive double and loadCurrentTypeObject maps to Double. Only the
	 * object form can hold null.
	 */
	@Override
	public EDataType getLoadCurrentType()
	{
		return loadCurrentTypeEDataType;
	}

	@Override
	public EDataType getLoadCurrentTypeObject()
	{
		return loadCurrentTypeObjectEDataType;
	}

	@Override
	public EDataType getLoadCurrentInteger()
	{
		return loadCurrentIntegerEDataType;
	}

	@Override
	public EDataType getLoadCurrentIntegerObject()
	{
		return loadCurrentIntegerObjectEDataType;
	}

	/**
	 * Both cycle-time types map to Integer, a nullable wrapper, even though their attributes
	 * default to 0.
	 */
	@Override
	public EDataType getFSCycleTimeType()
	{
		return fsCycleTimeTypeEDataType;
	}

	@Override
	public EDataType getSTCycleTimeType()
	{
		return stCycleTimeTypeEDataType;
	}

	@Override
	public EDataType getUserScalingOffsetType()
	{
		return userScalingOffsetTypeEDataType;
	}

	@Override
	public EDataType getUserScalingGainType()
	{
		return userScalingGainTypeEDataType;
	}

	@Override
	public EDataType getUpperLimitValueType()
	{
		return upperLimitValueTypeEDataType;
	}

	@Override
	public EDataType getLowerLimitValueType()
	{
		return lowerLimitValueTypeEDataType;
	}

	@Override
	public EDataType getLimit1ValueType()
	{
		return limit1ValueTypeEDataType;
	}

	@Override
	public EDataType getLimit2ValueType()
	{
		return limit2ValueTypeEDataType;
	}

	@Override
	public EDataType getManuSwitchOnType()
	{
		return manuSwitchOnTypeEDataType;
	}

	@Override
	public EDataType getUserSwitchOnType()
	{
		return userSwitchOnTypeEDataType;
	}

	@Override
	public EDataType getInputDataLengthType()
	{
		return inputDataLengthTypeEDataType;
	}

	@Override
	public EDataType getADCInitPresetType()
	{
		return adcInitPresetTypeEDataType;
	}

	@Override
	public EDataType getRxBufferLimitType()
	{
		return rxBufferLimitTypeEDataType;
	}

	@Override
	public EDataType getMaxWidthInteger()
	{
		return maxWidthIntegerEDataType;
	}

	@Override
	public EDataType getMaxWidthIntegerObject()
	{
		return maxWidthIntegerObjectEDataType;
	}

	/**
	 * ShortString and LongtString both map to String. They differ only in name, and the names are
	 * what the extended-metadata annotations record.
	 */
	@Override
	public EDataType getShortString()
	{
		return shortStringEDataType;
	}

	@Override
	public EDataType getLongtString()
	{
		return longtStringEDataType;
	}

	@Override
	public EDataType getThermoOffsetOnTwoWireType()
	{
		return thermoOffsetOnTwoWireTypeEDataType;
	}

	@Override
	public EDataType getThermoManuScalingGainType()
	{
		return thermoManuScalingGainTypeEDataType;
	}

	@Override
	public EDataType getThermoUserScalingGainType()
	{
		return thermoUserScalingGainTypeEDataType;
	}

	@Override
	public EDataType getIEC1131CompliantString()
	{
		return iec1131CompliantStringEDataType;
	}

	@Override
	public EDataType getIPAddressString()
	{
		return ipAddressStringEDataType;
	}

	/**
	 * The four KFEI types map to short, long, int and BigDecimal in the order of these getters.
	 */
	@Override
	public EDataType getKFEI_ShortType()
	{
		return kfeI_ShortTypeEDataType;
	}

	@Override
	public EDataType getKFEI_LongType()
	{
		return kfeI_LongTypeEDataType;
	}

	@Override
	public EDataType getKFEI_IntType()
	{
		return kfeI_IntTypeEDataType;
	}

	@Override
	public EDataType getKFEI_DoubleType()
	{
		return kfeI_DoubleTypeEDataType;
	}

	/**
	 * The FS type maps to Integer and the ST type maps to int, so only the FS divisor can hold
	 * null.
	 */
	@Override
	public EDataType getFSOverSamplingType()
	{
		return fsOverSamplingTypeEDataType;
	}

	@Override
	public EDataType getSTOverSamplingType()
	{
		return stOverSamplingTypeEDataType;
	}

	@Override
	public HwconfigFactory getHwconfigFactory()
	{
		// The cast is sound because the constructor passes HwconfigFactory.eINSTANCE to the
		// superclass as the factory.
		return (HwconfigFactory)getEFactoryInstance();
	}

	/**
	 * The package content is created only once.
	 * 
	 */
	private boolean isCreated = false;

	/**
	 * Creates the package's classes, their attributes and references, its
	 * enums and its data types. Only the first invocation has any effect.
	 * 
	 */
	public void createPackageContents() {
		// Each create call appends to the package's classifier list or to a class's feature list.
		// Running this body twice would add every classifier and feature again, so later calls
		// return at once.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		hardwareDeviceEClass = createEClass(0);
		// createEAttribute and createEReference append to the class's feature list in call order
		// and stamp the given feature id. The getters depend only on that order, while the ids
		// continue after the features inherited from the supertype: 12 to 24 here.
		createEAttribute(hardwareDeviceEClass, 12);
		createEAttribute(hardwareDeviceEClass, 13);
		createEAttribute(hardwareDeviceEClass, 14);
		createEAttribute(hardwareDeviceEClass, 15);
		createEAttribute(hardwareDeviceEClass, 16);
		createEReference(hardwareDeviceEClass, 17);
		createEReference(hardwareDeviceEClass, 18);
		createEReference(hardwareDeviceEClass, 19);
		createEReference(hardwareDeviceEClass, 20);
		createEReference(hardwareDeviceEClass, 21);
		createEAttribute(hardwareDeviceEClass, 22);
		createEAttribute(hardwareDeviceEClass, 23);
		createEAttribute(hardwareDeviceEClass, 24);

		// Dimension (classifier 1) starts at feature id 3. The same holds for ModuleMetaData and
		// BaseModule, which share its PBaseObject supertype.
		dimensionEClass = createEClass(1);
		createEAttribute(dimensionEClass, 3);
		createEAttribute(dimensionEClass, 4);
		createEAttribute(dimensionEClass, 5);

		// Module is classifier 2 with feature ids 6 to 20. The mix of calls must match the getter
		// casts: positions 4, 5, 9 and 12 are references, and all the rest are attributes.
		moduleEClass = createEClass(2);
		createEAttribute(moduleEClass, 6);
		createEAttribute(moduleEClass, 7);
		createEAttribute(moduleEClass, 8);
		createEAttribute(moduleEClass, 9);
		createEReference(moduleEClass, 10);
		createEReference(moduleEClass, 11);
		createEAttribute(moduleEClass, 12);
		createEAttribute(moduleEClass, 13);
		createEAttribute(moduleEClass, 14);
		createEReference(moduleEClass, 15);
		createEAttribute(moduleEClass, 16);
		createEAttribute(moduleEClass, 17);
		createEReference(moduleEClass, 18);
		createEAttribute(moduleEClass, 19);
		createEAttribute(moduleEClass, 20);

		moduleMetaDataEClass = createEClass(3);
		createEAttribute(moduleMetaDataEClass, 3);
		createEAttribute(moduleMetaDataEClass, 4);
		createEAttribute(moduleMetaDataEClass, 5);
		createEAttribute(moduleMetaDataEClass, 6);
		createEAttribute(moduleMetaDataEClass, 7);
		createEAttribute(moduleMetaDataEClass, 8);
		createEAttribute(moduleMetaDataEClass, 9);
		createEAttribute(moduleMetaDataEClass, 10);
		createEAttribute(moduleMetaDataEClass, 11);
		createEAttribute(moduleMetaDataEClass, 12);
		createEAttribute(moduleMetaDataEClass, 13);

		// IOModule is classifier 4. Its ids 21 to 35 start where Module's end, and its two
		// references are the fifth and sixth calls.
		ioModuleEClass = createEClass(4);
		createEAttribute(ioModuleEClass, 21);
		createEAttribute(ioModuleEClass, 22);
		createEAttribute(ioModuleEClass, 23);
		createEAttribute(ioModuleEClass, 24);
		createEReference(ioModuleEClass, 25);
		createEReference(ioModuleEClass, 26);
		createEAttribute(ioModuleEClass, 27);
		createEAttribute(ioModuleEClass, 28);
		createEAttribute(ioModuleEClass, 29);
		createEAttribute(ioModuleEClass, 30);
		createEAttribute(ioModuleEClass, 31);
		createEAttribute(ioModuleEClass, 32);
		createEAttribute(ioModuleEClass, 33);
		createEAttribute(ioModuleEClass, 34);
		createEAttribute(ioModuleEClass, 35);

		// HeadModule is classifier 5. Its ids start at 28 because it extends PowerModule, whose
		// features end at 27. Only its sixth call creates a reference.
		headModuleEClass = createEClass(5);
		createEAttribute(headModuleEClass, 28);
		createEAttribute(headModuleEClass, 29);
		createEAttribute(headModuleEClass, 30);
		createEAttribute(headModuleEClass, 31);
		createEAttribute(headModuleEClass, 32);
		createEReference(headModuleEClass, 33);
		createEAttribute(headModuleEClass, 34);
		createEAttribute(headModuleEClass, 35);
		createEAttribute(headModuleEClass, 36);
		createEAttribute(headModuleEClass, 37);

		// PDModule's two attributes take ids 21 and 22, directly after Module's features.
		pdModuleEClass = createEClass(6);
		createEAttribute(pdModuleEClass, 21);
		createEAttribute(pdModuleEClass, 22);

		// No feature calls follow, so this class's own feature list stays empty.
		ppsModuleEClass = createEClass(7);

		// ModuleContainer creates its reference first and its attribute second, matching positions
		// 0 and 1 in its getters.
		moduleContainerEClass = createEClass(8);
		createEReference(moduleContainerEClass, 6);
		createEAttribute(moduleContainerEClass, 7);

		// PowerModule's seven attributes take ids 21 to 27. The ids of HeadModule and
		// BSWPowerModule, which extend it, start at 28.
		powerModuleEClass = createEClass(9);
		createEAttribute(powerModuleEClass, 21);
		createEAttribute(powerModuleEClass, 22);
		createEAttribute(powerModuleEClass, 23);
		createEAttribute(powerModuleEClass, 24);
		createEAttribute(powerModuleEClass, 25);
		createEAttribute(powerModuleEClass, 26);
		createEAttribute(powerModuleEClass, 27);

		baseWirelessModuleEClass = createEClass(10);
		createEReference(baseWirelessModuleEClass, 21);

		// RemoteWirelessModule creates four references (ids 21 to 24) and then two attributes (ids
		// 25 and 26). RouterLinkModule below repeats this exact layout.
		remoteWirelessModuleEClass = createEClass(11);
		createEReference(remoteWirelessModuleEClass, 21);
		createEReference(remoteWirelessModuleEClass, 22);
		createEReference(remoteWirelessModuleEClass, 23);
		createEReference(remoteWirelessModuleEClass, 24);
		createEAttribute(remoteWirelessModuleEClass, 25);
		createEAttribute(remoteWirelessModuleEClass, 26);

		routerModuleEClass = createEClass(12);
		createEReference(routerModuleEClass, 21);

		routerLinkModuleEClass = createEClass(13);
		createEReference(routerLinkModuleEClass, 21);
		createEReference(routerLinkModuleEClass, 22);
		createEReference(routerLinkModuleEClass, 23);
		createEReference(routerLinkModuleEClass, 24);
		createEAttribute(routerLinkModuleEClass, 25);
		createEAttribute(routerLinkModuleEClass, 26);

		// BaseModule is classifier 14 with eight attributes, ids 3 to 10, and no references.
		baseModuleEClass = createEClass(14);
		createEAttribute(baseModuleEClass, 3);
		createEAttribute(baseModuleEClass, 4);
		createEAttribute(baseModuleEClass, 5);
		createEAttribute(baseModuleEClass, 6);
		createEAttribute(baseModuleEClass, 7);
		createEAttribute(baseModuleEClass, 8);
		createEAttribute(baseModuleEClass, 9);
		createEAttribute(baseModuleEClass, 10);

		baseExtensionModuleEClass = createEClass(15);
		createEReference(baseExtensionModuleEClass, 21);

		// RemoteExtensionModule creates two references and then one attribute, ids 21 to 23.
		remoteExtensionModuleEClass = createEClass(16);
		createEReference(remoteExtensionModuleEClass, 21);
		createEReference(remoteExtensionModuleEClass, 22);
		createEAttribute(remoteExtensionModuleEClass, 23);

		// BSWPowerModule's single reference is id 28, directly after PowerModule's 21 to 27.
		bswPowerModuleEClass = createEClass(17);
		createEReference(bswPowerModuleEClass, 28);

		// IOPoint's reference (id 6) and attribute (id 7) are the inherited base for Input and
		// Output. Both of those start their own ids at 8.
		ioPointEClass = createEClass(18);
		createEReference(ioPointEClass, 6);
		createEAttribute(ioPointEClass, 7);

		// Input's 94 attributes take ids 8 to 101 in one unbroken run. A feature inserted in the
		// middle of this run would shift the position of every later Input getter by one.
		inputEClass = createEClass(19);
		createEAttribute(inputEClass, 8);
		createEAttribute(inputEClass, 9);
		createEAttribute(inputEClass, 10);
		createEAttribute(inputEClass, 11);
		createEAttribute(inputEClass, 12);
		createEAttribute(inputEClass, 13);
		createEAttribute(inputEClass, 14);
		createEAttribute(inputEClass, 15);
		createEAttribute(inputEClass, 16);
		createEAttribute(inputEClass, 17);
		createEAttribute(inputEClass, 18);
		createEAttribute(inputEClass, 19);
		createEAttribute(inputEClass, 20);
		createEAttribute(inputEClass, 21);
		createEAttribute(inputEClass, 22);
		createEAttribute(inputEClass, 23);
		createEAttribute(inputEClass, 24);
		createEAttribute(inputEClass, 25);
		createEAttribute(inputEClass, 26);
		createEAttribute(inputEClass, 27);
		createEAttribute(inputEClass, 28);
		createEAttribute(inputEClass, 29);
		createEAttribute(inputEClass, 30);
		createEAttribute(inputEClass, 31);
		createEAttribute(inputEClass, 32);
		createEAttribute(inputEClass, 33);
		createEAttribute(inputEClass, 34);
		createEAttribute(inputEClass, 35);
		createEAttribute(inputEClass, 36);
		createEAttribute(inputEClass, 37);
		createEAttribute(inputEClass, 38);
		createEAttribute(inputEClass, 39);
		createEAttribute(inputEClass, 40);
		createEAttribute(inputEClass, 41);
		createEAttribute(inputEClass, 42);
		createEAttribute(inputEClass, 43);
		createEAttribute(inputEClass, 44);
		createEAttribute(inputEClass, 45);
		createEAttribute(inputEClass, 46);
		createEAttribute(inputEClass, 47);
		createEAttribute(inputEClass, 48);
		createEAttribute(inputEClass, 49);
		createEAttribute(inputEClass, 50);
		createEAttribute(inputEClass, 51);
		createEAttribute(inputEClass, 52);
		createEAttribute(inputEClass, 53);
		createEAttribute(inputEClass, 54);
		createEAttribute(inputEClass, 55);
		createEAttribute(inputEClass, 56);
		createEAttribute(inputEClass, 57);
		createEAttribute(inputEClass, 58);
		createEAttribute(inputEClass, 59);
		createEAttribute(inputEClass, 60);
		createEAttribute(inputEClass, 61);
		createEAttribute(inputEClass, 62);
		createEAttribute(inputEClass, 63);
		createEAttribute(inputEClass, 64);
		createEAttribute(inputEClass, 65);
		createEAttribute(inputEClass, 66);
		createEAttribute(inputEClass, 67);
		createEAttribute(inputEClass, 68);
		createEAttribute(inputEClass, 69);
		createEAttribute(inputEClass, 70);
		createEAttribute(inputEClass, 71);
		createEAttribute(inputEClass, 72);
		createEAttribute(inputEClass, 73);
		createEAttribute(inputEClass, 74);
		createEAttribute(inputEClass, 75);
		createEAttribute(inputEClass, 76);
		createEAttribute(inputEClass, 77);
		createEAttribute(inputEClass, 78);
		createEAttribute(inputEClass, 79);
		createEAttribute(inputEClass, 80);
		createEAttribute(inputEClass, 81);
		createEAttribute(inputEClass, 82);
		createEAttribute(inputEClass, 83);
		createEAttribute(inputEClass, 84);
		createEAttribute(inputEClass, 85);
		createEAttribute(inputEClass, 86);
		createEAttribute(inputEClass, 87);
		createEAttribute(inputEClass, 88);
		createEAttribute(inputEClass, 89);
		createEAttribute(inputEClass, 90);
		createEAttribute(inputEClass, 91);
		createEAttribute(inputEClass, 92);
		createEAttribute(inputEClass, 93);
		createEAttribute(inputEClass, 94);
		createEAttribute(inputEClass, 95);
		createEAttribute(inputEClass, 96);
		createEAttribute(inputEClass, 97);
		createEAttribute(inputEClass, 98);
		createEAttribute(inputEClass, 99);
		createEAttribute(inputEClass, 100);
		createEAttribute(inputEClass, 101);

		// Output's 26 attributes take ids 8 to 33. The class has no references.
		outputEClass = createEClass(20);
		createEAttribute(outputEClass, 8);
		createEAttribute(outputEClass, 9);
		createEAttribute(outputEClass, 10);
		createEAttribute(outputEClass, 11);
		createEAttribute(outputEClass, 12);
		createEAttribute(outputEClass, 13);
		createEAttribute(outputEClass, 14);
		createEAttribute(outputEClass, 15);
		createEAttribute(outputEClass, 16);
		createEAttribute(outputEClass, 17);
		createEAttribute(outputEClass, 18);
		createEAttribute(outputEClass, 19);
		createEAttribute(outputEClass, 20);
		createEAttribute(outputEClass, 21);
		createEAttribute(outputEClass, 22);
		createEAttribute(outputEClass, 23);
		createEAttribute(outputEClass, 24);
		createEAttribute(outputEClass, 25);
		createEAttribute(outputEClass, 26);
		createEAttribute(outputEClass, 27);
		createEAttribute(outputEClass, 28);
		createEAttribute(outputEClass, 29);
		createEAttribute(outputEClass, 30);
		createEAttribute(outputEClass, 31);
		createEAttribute(outputEClass, 32);
		createEAttribute(outputEClass, 33);

		// ProcessImage's four references take ids 6 to 9.
		processImageEClass = createEClass(21);
		createEReference(processImageEClass, 6);
		createEReference(processImageEClass, 7);
		createEReference(processImageEClass, 8);
		createEReference(processImageEClass, 9);

		// HwconfigIMVariable's features start at 20, after what its two supertypes contribute. Its
		// reference comes last, at id 22.
		hwconfigIMVariableEClass = createEClass(22);
		createEAttribute(hwconfigIMVariableEClass, 20);
		createEAttribute(hwconfigIMVariableEClass, 21);
		createEReference(hwconfigIMVariableEClass, 22);

		// The extension class starts at id 21, one later than HwconfigIMVariable, although both
		// list the framework's PObject first among their supertypes.
		hwconfigIMVariableExtensionEClass = createEClass(23);
		createEAttribute(hwconfigIMVariableExtensionEClass, 21);
		createEAttribute(hwconfigIMVariableExtensionEClass, 22);

		// Structure's references take ids 23 and 24, after the 20 to 22 of its supertype
		// HwconfigIMVariable.
		structureEClass = createEClass(24);
		createEReference(structureEClass, 23);
		createEReference(structureEClass, 24);

		// Communication is classifier 25, the last class. Its six attributes take ids 6 to 11.
		communicationEClass = createEClass(25);
		createEAttribute(communicationEClass, 6);
		createEAttribute(communicationEClass, 7);
		createEAttribute(communicationEClass, 8);
		createEAttribute(communicationEClass, 9);
		createEAttribute(communicationEClass, 10);
		createEAttribute(communicationEClass, 11);

		// Create enums
		baseModuleConnectorTypeEEnum = createEEnum(26);
		// Enum classifier ids run on from the classes. The first enum is 26, right after
		// Communication at 25, and they go up to 60 in the order the enum fields are declared.
		baseModuleCRailTypeEEnum = createEEnum(27);
		baseModuleExtendedTypeEEnum = createEEnum(28);
		baseModuleRecommendedTypeEEnum = createEEnum(29);
		moduleCoatingTypeEEnum = createEEnum(30);
		moduleTypeEEnum = createEEnum(31);
		testPulseTypeEEnum = createEEnum(32);
		supplyTypeEEnum = createEEnum(33);
		moduleOperatingModeTypeEEnum = createEEnum(34);
		switchOnTypeEEnum = createEEnum(35);
		filterTypeEEnum = createEEnum(36);
		transmissionTypeEEnum = createEEnum(37);
		incFunctionTypeEEnum = createEEnum(38);
		statusInputTypeEEnum = createEEnum(39);
		multipleEvaluationTypeEEnum = createEEnum(40);
		openCircuitTypeEEnum = createEEnum(41);
		serialTransmissionTypeEEnum = createEEnum(42);
		dataFrameTypeEEnum = createEEnum(43);
		stopBitsTypeEEnum = createEEnum(44);
		duplexTypeEEnum = createEEnum(45);
		switchTypeEEnum = createEEnum(46);
		filterTimeUSECEEnum = createEEnum(47);
		thermoFilterTypeEEnum = createEEnum(48);
		thermoConnectionTypeEEnum = createEEnum(49);
		thermoADCRawTypeEEnum = createEEnum(50);
		thermoRTDMeasuringRangeTypeEEnum = createEEnum(51);
		thermoTCMeasuringRangeTypeEEnum = createEEnum(52);
		wireBreakDetectionTypeEEnum = createEEnum(53);
		referenceTemperatureMeasuringTypeEEnum = createEEnum(54);
		pulseStretchingTimeMSEEnum = createEEnum(55);
		fcuModuleModeTypeEEnum = createEEnum(56);
		overrunDistanceEEnum = createEEnum(57);
		kfeI_SensorTypeEEnum = createEEnum(58);
		pulseStretchTypeEEnum = createEEnum(59);
		counterEvaluationTypeEEnum = createEEnum(60);

		// Create data types
		manuScalingOffsetTypeEDataType = createEDataType(61);
		// Data-type classifier ids continue at 61, after the last enum at 60, and run to 94 in
		// field declaration order.
		manuScalingGainTypeEDataType = createEDataType(62);
		loadCurrentTypeEDataType = createEDataType(63);
		loadCurrentTypeObjectEDataType = createEDataType(64);

		loadCurrentIntegerEDataType = createEDataType(65);
		loadCurrentIntegerObjectEDataType = createEDataType(66);
		fsCycleTimeTypeEDataType = createEDataType(67);
		stCycleTimeTypeEDataType = createEDataType(68);
		userScalingOffsetTypeEDataType = createEDataType(69);
		userScalingGainTypeEDataType = createEDataType(70);
		upperLimitValueTypeEDataType = createEDataType(71);
		lowerLimitValueTypeEDataType = createEDataType(72);
		limit1ValueTypeEDataType = createEDataType(73);
		limit2ValueTypeEDataType = createEDataType(74);
		manuSwitchOnTypeEDataType = createEDataType(75);
		userSwitchOnTypeEDataType = createEDataType(76);
		inputDataLengthTypeEDataType = createEDataType(77);
		adcInitPresetTypeEDataType = createEDataType(78);
		rxBufferLimitTypeEDataType = createEDataType(79);
		maxWidthIntegerEDataType = createEDataType(80);
		maxWidthIntegerObjectEDataType = createEDataType(81);
		shortStringEDataType = createEDataType(82);
		longtStringEDataType = createEDataType(83);
		thermoOffsetOnTwoWireTypeEDataType = createEDataType(84);
		thermoManuScalingGainTypeEDataType = createEDataType(85);
		thermoUserScalingGainTypeEDataType = createEDataType(86);
		iec1131CompliantStringEDataType = createEDataType(87);
		ipAddressStringEDataType = createEDataType(88);
		kfeI_ShortTypeEDataType = createEDataType(89);
		kfeI_LongTypeEDataType = createEDataType(90);
		kfeI_IntTypeEDataType = createEDataType(91);
		kfeI_DoubleTypeEDataType = createEDataType(92);
		fsOverSamplingTypeEDataType = createEDataType(93);
		// This is the final classifier, id 94. The package then holds 95 classifiers in total: 26
		// classes, 35 enums and 34 data types.
		stOverSamplingTypeEDataType = createEDataType(94);
	}

	/**
	 * Whether the package has been initialized.
	 * 
	 */
	private boolean isInitialized = false;

    /**
     * Runs once, like createPackageContents(), and must come after it, since each getter used here
     * reads a field or feature list that method fills. It names the package and looks up its
     * dependencies. It then adds supertypes, sets up classes, features and operations, adds enum
     * literals, binds data types to Java classes, creates the resource and adds annotations.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("model");
        // The namespace prefix and URI set here are the ones used when models of this package are
        // saved. The URI is the same one init() registers the package under.
        setNsPrefix("com.dravera.pas.hwconfig.model");
        setNsURI("http://www.dravera.com/pas/hwconfig/model/1.0.0");

        // Obtain other dependent packages
        FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        // Ecore is found through its eNS_URI constant. The framework and interface-model packages
        // are found by string URI and cast, which succeeds only because init() loaded them first.
        EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
        InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

        // Add supertypes to classes
        hardwareDeviceEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
        // The supertypes come from two sources. Some classes extend framework classes
        // (ChildSideOfReference, PBaseObject, PObject). Others extend classes of this package,
        // which is why Module, PowerModule, IOPoint and HwconfigIMVariable must exist before these
        // lines run.
        dimensionEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        moduleEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        moduleMetaDataEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        // IOModule extends Module, and HeadModule extends PowerModule, which itself extends
        // Module. A HeadModule therefore inherits Module's features through two levels.
        ioModuleEClass.getESuperTypes().add(this.getModule());
        headModuleEClass.getESuperTypes().add(this.getPowerModule());
        pdModuleEClass.getESuperTypes().add(this.getModule());
        ppsModuleEClass.getESuperTypes().add(this.getModule());
        moduleContainerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        powerModuleEClass.getESuperTypes().add(this.getModule());
        baseWirelessModuleEClass.getESuperTypes().add(this.getModule());
        remoteWirelessModuleEClass.getESuperTypes().add(this.getModule());
        routerModuleEClass.getESuperTypes().add(this.getModule());
        routerLinkModuleEClass.getESuperTypes().add(this.getModule());
        baseModuleEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
        baseExtensionModuleEClass.getESuperTypes().add(this.getModule());
        remoteExtensionModuleEClass.getESuperTypes().add(this.getModule());
        bswPowerModuleEClass.getESuperTypes().add(this.getPowerModule());
        ioPointEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        inputEClass.getESuperTypes().add(this.getIOPoint());
        outputEClass.getESuperTypes().add(this.getIOPoint());
        processImageEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        hwconfigIMVariableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // HwconfigIMVariable and its extension class each get two supertypes, one from the
        // framework and one from the interface model. Their instances carry features from both
        // packages.
        hwconfigIMVariableEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
        hwconfigIMVariableExtensionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        hwconfigIMVariableExtensionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
        // Structure extends HwconfigIMVariable. A Structure is therefore itself a variable node
        // and can sit inside any variable's subHwconfigIMVariables list.
        structureEClass.getESuperTypes().add(this.getHwconfigIMVariable());
        communicationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

        // Initialize classes, features, and operations; add parameters
        initEClass(hardwareDeviceEClass, HardwareDevice.class, "HardwareDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // initEAttribute arguments, in order: feature, type, name, default literal (null for
        // none), lower bound 0, upper bound 1, owning Java interface. Then come flags for
        // transient, volatile, changeable, unsettable, id, unique, derived and ordered.
        // HardwareDevice's attributes here all take the stored, changeable defaults.
        initEAttribute(getHardwareDevice_ConnectorTypeHint(), this.getBaseModuleConnectorType(), "connectorTypeHint", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_CrailTypeHint(), this.getBaseModuleCRailType(), "crailTypeHint", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_ExtendedTypeHint(), this.getBaseModuleExtendedType(), "extendedTypeHint", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_CoatedType(), this.getModuleCoatingType(), "coatedType", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_RecommendedType(), this.getBaseModuleRecommendedType(), "recommendedType", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // initEReference adds an opposite after the type (null here) and composite and
        // resolve-proxies flags. An upper bound of -1 makes the reference a list. Composite means
        // each ModuleContainer is contained by exactly one HardwareDevice and is saved inside it.
        initEReference(getHardwareDevice_DeviceParts(), this.getModuleContainer(), null, "deviceParts", null, 0, -1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getHardwareDevice_ValidityBits(), this.getHwconfigIMVariableExtension(), null, "validityBits", null, 0, -1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getHardwareDevice_LedBits(), this.getHwconfigIMVariableExtension(), null, "ledBits", null, 0, -1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // fsSimuIO and stSimuIO each contain at most one IOModule. An IOModule held here is inside
        // the device directly, not inside any ModuleContainer's modules list.
        initEReference(getHardwareDevice_FsSimuIO(), this.getIOModule(), null, "fsSimuIO", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getHardwareDevice_StSimuIO(), this.getIOModule(), null, "stSimuIO", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_Width(), ecorePackage.getEDouble(), "width", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_Height(), ecorePackage.getEDouble(), "height", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHardwareDevice_Depth(), ecorePackage.getEDouble(), "depth", null, 0, 1, HardwareDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // addEOperation only declares an operation's name, return type and bounds. An upper bound
        // of -1 makes getLogicalModules return a list of Module, while the others return single
        // booleans. The code computing them lives in the implementation class.
        addEOperation(hardwareDeviceEClass, this.getModule(), "getLogicalModules", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEOperation(hardwareDeviceEClass, theEcorePackage.getEBoolean(), "isSTOnlyDevice", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(hardwareDeviceEClass, theEcorePackage.getEBoolean(), "canAddMoreXBXRModules", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(hardwareDeviceEClass, theEcorePackage.getEBoolean(), "canAddMoreFAUModules", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(hardwareDeviceEClass, theEcorePackage.getEBoolean(), "canAddMoreKFEIModules", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(hardwareDeviceEClass, theEcorePackage.getEBoolean(), "canAddMoreKFEICVModules", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(dimensionEClass, Dimension.class, "Dimension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDimension_Width(), ecorePackage.getEDouble(), "width", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDimension_Height(), ecorePackage.getEDouble(), "height", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDimension_Depth(), ecorePackage.getEDouble(), "depth", null, 0, 1, Dimension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(moduleEClass, Module.class, "Module", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModule_SlotNumber(), ecorePackage.getEInt(), "slotNumber", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_SyncSlotNumber(), ecorePackage.getEInt(), "syncSlotNumber", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "0" is parsed as an EInt, so a new Module reads logicalPosition 0.
        // slotNumber and syncSlotNumber have no default and fall back to int's own default.
        initEAttribute(getModule_LogicalPosition(), ecorePackage.getEInt(), "logicalPosition", "0", 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // This attribute is transient, volatile and not changeable. Ecore keeps no storage slot
        // for it, leaves it out when saving and treats it as read-only.
        initEAttribute(getModule_ModuleCurrentConsumption(), theEcorePackage.getEInt(), "moduleCurrentConsumption", null, 0, 1, Module.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModule_MetaData(), this.getModuleMetaData(), null, "metaData", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModule_BaseModule(), this.getBaseModule(), null, "baseModule", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_EquipmentID(), this.getShortString(), "equipmentID", "", 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_LocationDescription(), this.getLongtString(), "locationDescription", "", 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_DeviceName(), this.getShortString(), "deviceName", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // hardwareDevice is a plain cross-reference, not containment, and it resolves proxies. A
        // Module can point at a device saved in another resource without being owned by it.
        initEReference(getModule_HardwareDevice(), this.getHardwareDevice(), null, "hardwareDevice", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_Comment(), this.getLongtString(), "comment", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_ProductClass(), theEcorePackage.getEString(), "productClass", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModule_Communications(), this.getCommunication(), null, "Communications", null, 0, -1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_Slid(), theEcorePackage.getEString(), "slid", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModule_IPAddress(), this.getIPAddressString(), "IPAddress", null, 0, 1, Module.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(moduleEClass, theEcorePackage.getEBoolean(), "isModulePlacedCorrectly", 0, 1, IS_UNIQUE, IS_ORDERED);
        // The operation is kept in op so that a parameter can be attached. isRecommended is the
        // only operation in this package that takes an argument, a single BaseModule.
        EOperation op = addEOperation(moduleEClass, theEcorePackage.getEBoolean(), "isRecommended", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getBaseModule(), "baseModule", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(moduleEClass, this.getBaseModule(), "getSupportedBaseModules", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEOperation(moduleEClass, theEcorePackage.getEBoolean(), "isModuleAvailableInCurrentVariant", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(moduleEClass, theEcorePackage.getEBoolean(), "isModuleSupported", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(moduleEClass, theEcorePackage.getEInt(), "getCurrentVariant", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(moduleEClass, theEcorePackage.getEBoolean(), "isMultipleEvaluationWarningRequired", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(moduleMetaDataEClass, ModuleMetaData.class, "ModuleMetaData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModuleMetaData_ModuleName(), this.getShortString(), "moduleName", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_ModuleType(), this.getModuleType(), "moduleType", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_ModuleImage(), theEcorePackage.getEString(), "moduleImage", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_DeviceId(), ecorePackage.getEInt(), "deviceId", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_FactSheet(), theEcorePackage.getEString(), "factSheet", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_SlotWeight(), ecorePackage.getEInt(), "slotWeight", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_MaxPeripheryCurrentConsumption(), theEcorePackage.getEInt(), "maxPeripheryCurrentConsumption", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_RealHeight(), theEcorePackage.getEDouble(), "realHeight", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_RealWidth(), theEcorePackage.getEDouble(), "realWidth", null, 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleMetaData_OrderNumber(), theEcorePackage.getEString(), "orderNumber", "", 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "-1" is parsed as an EInt, so an instance whose implementation falls
        // back to the declared default reads -1, not 0.
        initEAttribute(getModuleMetaData_DefaultPeripheryCurrentConsumption(), theEcorePackage.getEInt(), "defaultPeripheryCurrentConsumption", "-1", 0, 1, ModuleMetaData.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(ioModuleEClass, IOModule.class, "IOModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIOModule_PeripheryModuleCurrentConsumption(), theEcorePackage.getEInt(), "peripheryModuleCurrentConsumption", null, 0, 1, IOModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Unlike the computed attribute just before it, this one is stored and changeable and
        // typed with the int-based LoadCurrentInteger data type.
        initEAttribute(getIOModule_PeripheryLoadCurrentConsumption(), this.getLoadCurrentInteger(), "peripheryLoadCurrentConsumption", null, 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // For enum-typed attributes, the default literal is matched against the enum's literals
        // when the default value is first needed. The string therefore has to equal a literal of
        // OpenCircuitType.
        initEAttribute(getIOModule_OpenCircuitDetection(), this.getOpenCircuitType(), "openCircuitDetection", "No", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_ModuleOperatingMode(), this.getModuleOperatingModeType(), "moduleOperatingMode", "2 x 0 ... +10 V single-ended", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIOModule_Inputs(), this.getInput(), null, "inputs", null, 0, -1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIOModule_Outputs(), this.getOutput(), null, "outputs", null, 0, -1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // All four filter-time attributes default to the same literal. A mismatch between this
        // string and the FilterTimeUSEC literals would leave these attributes without a usable
        // default.
        initEAttribute(getIOModule_FilterTimeI00toI07(), this.getFilterTimeUSEC(), "filterTimeI00toI07", "300usec", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_FilterTimeI08ToI11(), this.getFilterTimeUSEC(), "filterTimeI08ToI11", "300usec", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_FilterTimeI00ToI03(), this.getFilterTimeUSEC(), "filterTimeI00ToI03", "300usec", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_ReceiverPosition(), theEcorePackage.getEBoolean(), "receiverPosition", "false", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_OverRunDistanceForProtectionArea(), this.getOverrunDistance(), "OverRunDistanceForProtectionArea", "14mm", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_FilterTimeI00ToI11(), this.getFilterTimeUSEC(), "filterTimeI00ToI11", "300usec", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_PulseStretchingTimeI00ToI07(), this.getPulseStretchingTimeMS(), "pulseStretchingTimeI00ToI07", "50ms", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_FcuModuleMode(), this.getFCUModuleModeType(), "fcuModuleMode", "FAST_MODE", 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIOModule_EfaiTestValueEnabled(), theEcorePackage.getEBoolean(), "efaiTestValueEnabled", null, 0, 1, IOModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // These declarations give IOModule two bit-count operations and a default-mode operation.
        // The long run of boolean operations that follows is also declared only as metadata,
        // without bodies.
        addEOperation(ioModuleEClass, theEcorePackage.getEInt(), "getStandardProcessImageInputBitsCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEInt(), "getStandardProcessImageOutputBitsCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, this.getModuleOperatingModeType(), "getDefaultOperatingMode", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEncoderPositionResolutionWarningRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEncoderSpeedResolutionWarningRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isMaxSpeedErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isStandStillLimitErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSDIMTolerancePositiveErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSDIMToleranceNegativeErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSOSMTolerancePositiveErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSOSMToleranceNegativeErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isMaxPositionErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isResolutionPositionErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isMaxSpeedMhzErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSpeedResolutionMhzErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSSM0TolerancePeriodLessThanTimeErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSSM1TolerancePeriodLessThanTimeErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isSSRMTolerancePeriodLessThanTimeErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEISensorResolutionBelowMinimumErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEITrackSUmaxErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEITrackSUminErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "iskfEIEITrackSUminNotLessThanSUmaxErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isMaxFrequencyErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isFCUPulseStretchingErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEncoderStandstillSpeedProxSwitchErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEITrackSUmaxLessThan100ErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(ioModuleEClass, theEcorePackage.getEBoolean(), "isEITrackSUminGreaterThan29900ErrorRequired", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(headModuleEClass, HeadModule.class, "HeadModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getHeadModule_RealWidth(), theEcorePackage.getEDouble(), "realWidth", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // fsCycleTime and stCycleTime are typed with Integer-based data types. Their default
        // literal "0" is parsed into an Integer of value 0.
        initEAttribute(getHeadModule_FsCycleTime(), this.getFSCycleTimeType(), "fsCycleTime", "0", 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_StCycleTime(), this.getSTCycleTimeType(), "stCycleTime", "0", 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_IsStCycleTimeFixed(), ecorePackage.getEBoolean(), "isStCycleTimeFixed", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_IsFsCycleTimeFixed(), ecorePackage.getEBoolean(), "isFsCycleTimeFixed", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getHeadModule_Dimension(), this.getDimension(), null, "dimension", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_MaxWidth(), this.getMaxWidthInteger(), "maxWidth", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_CabinetComment(), this.getLongtString(), "cabinetComment", null, 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Both oversampling divisors default to 1. The FS one can additionally be null because its
        // data type maps to Integer.
        initEAttribute(getHeadModule_FsOverSamplingDivisor(), this.getFSOverSamplingType(), "fsOverSamplingDivisor", "1", 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHeadModule_StOverSamplingDivisor(), this.getSTOverSamplingType(), "stOverSamplingDivisor", "1", 0, 1, HeadModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // HeadModule declares its own getStandardProcessImageInputBitsCount operation even though
        // IOModule declares one too. The two are separate EOperation objects on unrelated classes.
        addEOperation(headModuleEClass, theEcorePackage.getEInt(), "getStandardProcessImageInputBitsCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(headModuleEClass, theEcorePackage.getEBoolean(), "isOverSize", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(pdModuleEClass, PDModule.class, "PDModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPDModule_PeripheryModuleCurrentConsumption(), theEcorePackage.getEInt(), "peripheryModuleCurrentConsumption", null, 0, 1, PDModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPDModule_PeripheryLoadCurrentConsumption(), this.getLoadCurrentInteger(), "peripheryLoadCurrentConsumption", null, 0, 1, PDModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(ppsModuleEClass, PPSModule.class, "PPSModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(moduleContainerEClass, ModuleContainer.class, "ModuleContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getModuleContainer_Modules(), this.getModule(), null, "modules", null, 0, -1, ModuleContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModuleContainer_RealHeight(), ecorePackage.getEDouble(), "realHeight", null, 0, 1, ModuleContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(powerModuleEClass, PowerModule.class, "PowerModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // PowerModule's supply and current features are computed (transient, volatile, not
        // changeable). The exception is moduleCurrentConsumptionIntegerTotal, which is stored.
        initEAttribute(getPowerModule_SupplyType(), this.getSupplyType(), "supplyType", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_PeripheryCurrentProduction(), theEcorePackage.getEInt(), "peripheryCurrentProduction", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_PeripheryCurrentConsumptionIntegerTotal(), theEcorePackage.getEInt(), "peripheryCurrentConsumptionIntegerTotal", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_ModuleCurrentProduction(), theEcorePackage.getEInt(), "moduleCurrentProduction", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_ModuleCurrentConsumptionIntegerTotal(), theEcorePackage.getEInt(), "moduleCurrentConsumptionIntegerTotal", null, 0, 1, PowerModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_PeripherySupplyConsumption(), theEcorePackage.getEDouble(), "peripherySupplyConsumption", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getPowerModule_ModuleSupplyConsumption(), theEcorePackage.getEDouble(), "moduleSupplyConsumption", null, 0, 1, PowerModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // These two operations return lists of Module (upper bound -1). isVoltageDropExceeded
        // returns a single boolean.
        addEOperation(powerModuleEClass, this.getModule(), "getPeripheryCurrentContextModules", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEOperation(powerModuleEClass, this.getModule(), "getModuleCurrentContextModules", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEOperation(powerModuleEClass, theEcorePackage.getEBoolean(), "isVoltageDropExceeded", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(baseWirelessModuleEClass, BaseWirelessModule.class, "BaseWirelessModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // link's opposite is RemoteWirelessModule's rootModule, and that feature lists link as its
        // opposite in turn. Both ends must name each other, or Ecore would treat them as unrelated
        // one-way references.
        initEReference(getBaseWirelessModule_Link(), this.getRemoteWirelessModule(), this.getRemoteWirelessModule_RootModule(), "link", null, 0, 1, BaseWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(remoteWirelessModuleEClass, RemoteWirelessModule.class, "RemoteWirelessModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // link and previousModule on the same class are each other's opposites. Setting A's link
        // to B therefore implies B's previousModule is A.
        initEReference(getRemoteWirelessModule_Link(), this.getRemoteWirelessModule(), this.getRemoteWirelessModule_PreviousModule(), "link", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRemoteWirelessModule_PreviousModule(), this.getRemoteWirelessModule(), this.getRemoteWirelessModule_Link(), "previousModule", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // rootModule points back to the BaseWirelessModule whose link names this module. None of
        // these three references is containment, so each module stays owned by whatever container
        // already holds it.
        initEReference(getRemoteWirelessModule_RootModule(), this.getBaseWirelessModule(), this.getBaseWirelessModule_Link(), "rootModule", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Each remote module contains its own Dimension. This is the same pattern as HeadModule
        // and the other remote and link classes.
        initEReference(getRemoteWirelessModule_Dimension(), this.getDimension(), null, "dimension", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRemoteWirelessModule_MaxWidth(), theEcorePackage.getEInt(), "maxWidth", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRemoteWirelessModule_CabinetComment(), this.getLongtString(), "cabinetComment", null, 0, 1, RemoteWirelessModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(remoteWirelessModuleEClass, theEcorePackage.getEBoolean(), "isOverSize", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(routerModuleEClass, RouterModule.class, "RouterModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // RouterModule and RouterLinkModule repeat the wireless pairing: a root's link is paired
        // with the first link module's rootModule.
        initEReference(getRouterModule_Link(), this.getRouterLinkModule(), this.getRouterLinkModule_RootModule(), "link", null, 0, 1, RouterModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(routerLinkModuleEClass, RouterLinkModule.class, "RouterLinkModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getRouterLinkModule_Link(), this.getRouterLinkModule(), this.getRouterLinkModule_PreviousModule(), "link", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // This opposite pair builds the chain of router link modules one neighbour at a time, with
        // proxies resolved because the target may live in another resource.
        initEReference(getRouterLinkModule_PreviousModule(), this.getRouterLinkModule(), this.getRouterLinkModule_Link(), "previousModule", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRouterLinkModule_RootModule(), this.getRouterModule(), this.getRouterModule_Link(), "rootModule", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRouterLinkModule_Dimension(), this.getDimension(), null, "dimension", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRouterLinkModule_MaxWidth(), theEcorePackage.getEInt(), "maxWidth", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRouterLinkModule_CabinetComment(), this.getLongtString(), "cabinetComment", null, 0, 1, RouterLinkModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(routerLinkModuleEClass, theEcorePackage.getEBoolean(), "isOverSize", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(baseModuleEClass, BaseModule.class, "BaseModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // BaseModule's descriptive attributes are all computed and read-only. Only productClass is
        // stored and can be set.
        initEAttribute(getBaseModule_BaseModuleName(), theEcorePackage.getEString(), "baseModuleName", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_BaseModulePartNumber(), ecorePackage.getEInt(), "baseModulePartNumber", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_BaseModuleImage(), ecorePackage.getEString(), "baseModuleImage", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_Connector(), this.getBaseModuleConnectorType(), "connector", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_Crail(), this.getBaseModuleCRailType(), "crail", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_Extended(), this.getBaseModuleExtendedType(), "extended", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_RealHeight(), theEcorePackage.getEDouble(), "realHeight", null, 0, 1, BaseModule.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getBaseModule_ProductClass(), theEcorePackage.getEString(), "productClass", null, 0, 1, BaseModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(baseExtensionModuleEClass, BaseExtensionModule.class, "BaseExtensionModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The extension pairing is simpler. A base extension links to one remote extension, which
        // points back through rootModule, with no further chain.
        initEReference(getBaseExtensionModule_Link(), this.getRemoteExtensionModule(), this.getRemoteExtensionModule_RootModule(), "link", null, 0, 1, BaseExtensionModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(remoteExtensionModuleEClass, RemoteExtensionModule.class, "RemoteExtensionModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getRemoteExtensionModule_RootModule(), this.getBaseExtensionModule(), this.getBaseExtensionModule_Link(), "rootModule", null, 0, 1, RemoteExtensionModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRemoteExtensionModule_Dimension(), this.getDimension(), null, "dimension", null, 0, 1, RemoteExtensionModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRemoteExtensionModule_MaxWidth(), theEcorePackage.getEInt(), "maxWidth", null, 0, 1, RemoteExtensionModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(bswPowerModuleEClass, BSWPowerModule.class, "BSWPowerModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // BSWPowerModule contains its own Output list. It is separate from IOModule's outputs,
        // though both lists hold the same Output class.
        initEReference(getBSWPowerModule_Outputs(), this.getOutput(), null, "outputs", null, 0, -1, BSWPowerModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // BSWPowerModule declares both process-image bit-count operations that IOModule also
        // declares, each as its own operation.
        addEOperation(bswPowerModuleEClass, theEcorePackage.getEInt(), "getStandardProcessImageInputBitsCount", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEOperation(bswPowerModuleEClass, theEcorePackage.getEInt(), "getStandardProcessImageOutputBitsCount", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(ioPointEClass, IOPoint.class, "IOPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // structures contains Structure objects. Since Structure is an HwconfigIMVariable with two
        // process images, each IOPoint owns a small variable tree.
        initEReference(getIOPoint_Structures(), this.getStructure(), null, "structures", null, 0, -1, IOPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "false" makes internal read false on new Input and Output objects.
        initEAttribute(getIOPoint_Internal(), theEcorePackage.getEBoolean(), "internal", "false", 0, 1, IOPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(inputEClass, Input.class, "Input", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Input's attribute list starts here. Feature names mix upper- and lower-case first
        // letters, and those names are what gets saved, so they must stay exactly as they are for
        // existing files to load.
        initEAttribute(getInput_Clamp(), this.getShortString(), "clamp", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ManufacturerScaling(), ecorePackage.getEBoolean(), "ManufacturerScaling", "true", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_UserScaling(), theEcorePackage.getEBoolean(), "UserScaling", "false", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SignPresentation(), ecorePackage.getEBoolean(), "SignPresentation", "false", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_RangeMonitoring(), theEcorePackage.getEBoolean(), "RangeMonitoring", "true", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ADCRawValue(), theEcorePackage.getEBoolean(), "ADCRawValue", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Limit1Monitoring(), ecorePackage.getEBoolean(), "Limit1Monitoring", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Limit2Monitoring(), ecorePackage.getEBoolean(), "Limit2Monitoring", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Filter(), ecorePackage.getEBoolean(), "Filter", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_FilterCharacteristic(), this.getFilterType(), "FilterCharacteristic", "2nd order FIR filter", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ManufacturerScalingOffset(), this.getManuScalingOffsetType(), "ManufacturerScalingOffset", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The two default gains differ between Input and Output (8194 here, 32 on Output),
        // although both are typed ManuScalingGainType.
        initEAttribute(getInput_ManufacturerScalingGain(), this.getManuScalingGainType(), "ManufacturerScalingGain", "8194", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_UserScalingOffset(), this.getUserScalingOffsetType(), "UserScalingOffset", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_UserScalingGain(), this.getUserScalingGainType(), "UserScalingGain", "256", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // These four defaults give a new Input its upper, lower and two limit values. Both limit
        // types are int-based, so an input that was never set reads these numbers rather than
        // null.
        initEAttribute(getInput_UpperLimitValue(), this.getUpperLimitValueType(), "UpperLimitValue", "4095", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_LowerLimitValue(), this.getLowerLimitValueType(), "LowerLimitValue", "-4095", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Limit1Value(), this.getLimit1ValueType(), "Limit1Value", "-32767", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Limit2Value(), this.getLimit2ValueType(), "Limit2Value", "32767", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ADCInitialisationPreset(), this.getADCInitPresetType(), "ADCInitialisationPreset", "-4096", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_CounterMode(), theEcorePackage.getEBoolean(), "CounterMode", "", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_InputBlocking(), ecorePackage.getEBoolean(), "InputBlocking", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal must equal one of INCFunctionType's literals; otherwise no default
        // could be resolved for this attribute.
        initEAttribute(getInput_PeriodMeasuringLatchFunctioning(), this.getINCFunctionType(), "PeriodMeasuringLatchFunctioning", "Latch function", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MultipleEvaluation(), this.getMultipleEvaluationType(), "MultipleEvaluation", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_StatusInput(), this.getStatusInputType(), "StatusInput", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TransmissionRate(), this.getTransmissionType(), "TransmissionRate", "250 kHz", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_GrayCodeFormat(), theEcorePackage.getEBoolean(), "GrayCodeFormat", "true", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_DataFrameFaultDetection(), theEcorePackage.getEBoolean(), "DataFrameFaultDetection", "true", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // InputDataLength defaults to 24 and RxBufferLimit further down to 512, both parsed into
        // int-based data types.
        initEAttribute(getInput_InputDataLength(), this.getInputDataLengthType(), "InputDataLength", "24", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SerialTransmissionRate(), this.getSerialTransmissionType(), "SerialTransmissionRate", "9.6 kBit/s", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_DataFrame(), this.getDataFrameType(), "DataFrame", "8 data bits, no parity", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_StopBits(), this.getStopBitsType(), "StopBits", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ContinuousSending(), theEcorePackage.getEBoolean(), "ContinuousSending", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TxXonXoff(), theEcorePackage.getEBoolean(), "TxXonXoff", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_DuplexOperation(), this.getDuplexType(), "DuplexOperation", "Full Duplex", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_RTSCTSEnabled(), ecorePackage.getEBoolean(), "RTSCTSEnabled", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_RxXonXoff(), theEcorePackage.getEBoolean(), "RxXonXoff", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Like every enum default here, this string is looked up among TestPulseType's literals
        // and not among their Java constant names.
        initEAttribute(getInput_TestPulse(), this.getTestPulseType(), "testPulse", "24v", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_RxBufferLimit(), this.getRxBufferLimitType(), "RxBufferLimit", "512", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_EquipmentID(), this.getShortString(), "EquipmentID", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_LocationDescription(), this.getLongtString(), "LocationDescription", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Comment(), this.getLongtString(), "comment", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SensorSymbol(), this.getShortString(), "sensorSymbol", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_DeviceName(), this.getShortString(), "deviceName", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SwitchType(), this.getSwitchType(), "switchType", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // ThermoFilter, ThermoConnection, ThermoTCMeasuringRange, WireBreakDetection and
        // ReferenceTemperatureMeasuring each carry a default literal tied to their own enum.
        // ThermoADCRaw and ThermoRTDMeasuringRange have none.
        initEAttribute(getInput_ThermoFilter(), this.getThermoFilterType(), "ThermoFilter", "202ms, 69dB (50 and 60Hz)", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoConnection(), this.getThermoConnectionType(), "ThermoConnection", "3 Conductors", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoADCRaw(), this.getThermoADCRawType(), "ThermoADCRaw", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoRTDMeasuringRange(), this.getThermoRTDMeasuringRangeType(), "ThermoRTDMeasuringRange", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoTCMeasuringRange(), this.getThermoTCMeasuringRangeType(), "ThermoTCMeasuringRange", "K Type", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoOffsetOnTwoWireMeasurement(), this.getThermoOffsetOnTwoWireType(), "ThermoOffsetOnTwoWireMeasurement", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_WireBreakDetection(), this.getWireBreakDetectionType(), "WireBreakDetection", "On", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ReferenceTemperatureMeasuring(), this.getReferenceTemperatureMeasuringType(), "ReferenceTemperatureMeasuring", "On", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoManufacturerScalingGain(), this.getThermoManuScalingGainType(), "ThermoManufacturerScalingGain", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ThermoUserScalingGain(), this.getThermoUserScalingGainType(), "ThermoUserScalingGain", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // MappingVariable is typed IEC1131CompliantString, a String data type. This package
        // attaches no length or pattern facet to it, only the name annotation.
        initEAttribute(getInput_MappingVariable(), this.getIEC1131CompliantString(), "MappingVariable", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_EnableCascading_KFEI(), theEcorePackage.getEBoolean(), "enableCascading_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ToleranceValue_KFEI(), this.getKFEI_ShortType(), "toleranceValue_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ToleranceTime_KFEI(), this.getKFEI_IntType(), "toleranceTime_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TolerancePeriod_KFEI(), this.getKFEI_IntType(), "tolerancePeriod_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ActivateToleranceZone_KFEI(), theEcorePackage.getEBoolean(), "activateToleranceZone_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Most KFEI attributes use KFEI_LongType, which maps to primitive long. Unset values
        // therefore read 0, not null.
        initEAttribute(getInput_MaximumSpeed_KFEI(), this.getKFEI_LongType(), "maximumSpeed_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_StandStillSTO_KFEI(), this.getKFEI_LongType(), "standStillSTO_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TolerancePos_KFEI(), this.getKFEI_LongType(), "tolerancePos_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ToleranceNeg_KFEI(), this.getKFEI_LongType(), "toleranceNeg_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_DelayTime_KFEI(), this.getKFEI_LongType(), "delayTime_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SensorType_KFEI(), this.getKFEI_SensorType(), "sensorType_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // sensorResolution_KFEI is the only attribute typed KFEI_DoubleType, which maps to
        // BigDecimal, so it is the only KFEI attribute that can hold null.
        initEAttribute(getInput_SensorResolution_KFEI(), this.getKFEI_DoubleType(), "sensorResolution_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_IncrementsPerRevolution_KFEI(), this.getKFEI_IntType(), "incrementsPerRevolution_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxFrequencyAB_KFEI(), this.getKFEI_IntType(), "maxFrequencyAB_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxFrequencyZ_KFEI(), this.getKFEI_IntType(), "maxFrequencyZ_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_StandStillSpeedProxSwitch_KFEI(), this.getKFEI_LongType(), "standStillSpeedProxSwitch_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TrackSConfigured_KFEI(), theEcorePackage.getEBoolean(), "trackSConfigured_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The trackS limits and hysteresis use KFEI_ShortType, which maps to short. Their values
        // must fit in 16 bits.
        initEAttribute(getInput_TrackSUMax_KFEI(), this.getKFEI_ShortType(), "trackSUMax_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TrackSUMin_KFEI(), this.getKFEI_ShortType(), "trackSUMin_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ScalingNumerator_KFEI(), this.getKFEI_LongType(), "scalingNumerator_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_ScalingDenominator_KFEI(), this.getKFEI_LongType(), "scalingDenominator_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_PositionUnit_KFEI(), this.getShortString(), "positionUnit_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxPositionValue_Unit_KFEI(), this.getKFEI_LongType(), "maxPositionValue_Unit_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_PositionResolution_Unit_KFEI(), this.getKFEI_LongType(), "positionResolution_Unit_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxPositionValue_Increments_KFEI(), this.getKFEI_LongType(), "maxPositionValue_Increments_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_PositionResolution_Increments_KFEI(), this.getKFEI_LongType(), "positionResolution_Increments_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TimeNumerator_KFEI(), this.getKFEI_LongType(), "timeNumerator_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TimeDenominator_KFEI(), this.getKFEI_LongType(), "timeDenominator_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_TimeUnit_KFEI(), this.getShortString(), "timeUnit_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxSpeedValue_PositionOverTime_KFEI(), this.getKFEI_LongType(), "maxSpeedValue_PositionOverTime_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SpeedResolution_PositionOverTime_KFEI(), this.getKFEI_LongType(), "speedResolution_PositionOverTime_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_MaxSpeedValue_mHz_KFEI(), this.getKFEI_LongType(), "maxSpeedValue_mHz_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_SpeedResolution_mHz_KFEI(), this.getKFEI_LongType(), "speedResolution_mHz_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_UseUserDefinedUnitForPosition_KFEI(), theEcorePackage.getEBoolean(), "useUserDefinedUnitForPosition_KFEI", "", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_UseUserDefinedUnitForSpeed_KFEI(), theEcorePackage.getEBoolean(), "useUserDefinedUnitForSpeed_KFEI", "", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_InvertDirectionOfRotation_KFEI(), theEcorePackage.getEBoolean(), "invertDirectionOfRotation_KFEI", "", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_Hysteresis_KFEI(), this.getKFEI_ShortType(), "hysteresis_KFEI", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // pulseStretching is typed with PulseStretchType and defaults to its OFF literal. Its name
        // differs from IOModule's pulse-stretching time, which uses another enum.
        initEAttribute(getInput_PulseStretching(), this.getPulseStretchType(), "pulseStretching", "OFF", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getInput_CounterEvaluation_KFEICV(), this.getCounterEvaluationType(), "CounterEvaluation_KFEICV", null, 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Output's attributes follow. Several names match Input's, but each is a separate feature
        // object owned by Output.
        initEClass(outputEClass, Output.class, "Output", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOutput_Clamp(), this.getShortString(), "clamp", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ManufacturerScaling(), ecorePackage.getEBoolean(), "ManufacturerScaling", "true", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_UserScaling(), theEcorePackage.getEBoolean(), "UserScaling", "false", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_SignPresentation(), ecorePackage.getEBoolean(), "SignPresentation", "false", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // SwitchonValue chooses between the two SwitchOnType literals. The manufacturer and user
        // switch-on values further down are plain int-based attributes that both default to 0.
        initEAttribute(getOutput_SwitchonValue(), this.getSwitchOnType(), "SwitchonValue", "Manufacturer", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_FormationOfMagnitude(), theEcorePackage.getEBoolean(), "FormationOfMagnitude", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_DACRawValue(), theEcorePackage.getEBoolean(), "DACRawValue", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ManufacturerScalingOffset(), this.getManuScalingOffsetType(), "ManufacturerScalingOffset", "0", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ManufacturerScalingGain(), this.getManuScalingGainType(), "ManufacturerScalingGain", "32", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_UserScalingOffset(), this.getUserScalingOffsetType(), "UserScalingOffset", "0", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_UserScalingGain(), this.getUserScalingGainType(), "UserScalingGain", "256", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ManufacturerSwitchonValue(), this.getManuSwitchOnType(), "ManufacturerSwitchonValue", "0", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_UserSwitchonValue(), this.getUserSwitchOnType(), "UserSwitchonValue", "0", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_OnTest(), ecorePackage.getEBoolean(), "onTest", "true", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_OffTest(), ecorePackage.getEBoolean(), "offTest", "true", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_EquipmentID(), this.getShortString(), "EquipmentID", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_LocationDescription(), this.getLongtString(), "LocationDescription", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_Comment(), this.getLongtString(), "comment", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ActuatorSymbol(), this.getShortString(), "actuatorSymbol", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_DeviceName(), this.getShortString(), "deviceName", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // fastSwitchOffEnabled defaults to true, like onTest and offTest above it. The STO
        // attributes after it have no defaults.
        initEAttribute(getOutput_FastSwitchOffEnabled(), ecorePackage.getEBoolean(), "fastSwitchOffEnabled", "true", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ListResultLogicOp(), theEcorePackage.getEBoolean(), "listResultLogicOp", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_ActivateFuncSTO(), theEcorePackage.getEBoolean(), "activateFuncSTO", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // delayTimeSTO reuses KFEI_LongType from Input's encoder attributes, so the Output value
        // is a primitive long as well.
        initEAttribute(getOutput_DelayTimeSTO(), this.getKFEI_LongType(), "delayTimeSTO", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_Activated(), theEcorePackage.getEBoolean(), "activated", "off", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutput_MappingVariable(), this.getIEC1131CompliantString(), "MappingVariable", null, 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(processImageEClass, ProcessImage.class, "ProcessImage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // All four ProcessImage lists contain HwconfigIMVariable objects, so one variable can
        // belong to only one of them at a time.
        initEReference(getProcessImage_Pii(), this.getHwconfigIMVariable(), null, "pii", null, 0, -1, ProcessImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProcessImage_Pio(), this.getHwconfigIMVariable(), null, "pio", null, 0, -1, ProcessImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProcessImage_Status(), this.getHwconfigIMVariable(), null, "status", null, 0, -1, ProcessImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProcessImage_Control(), this.getHwconfigIMVariable(), null, "control", null, 0, -1, ProcessImage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(hwconfigIMVariableEClass, HwconfigIMVariable.class, "HwconfigIMVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getHwconfigIMVariable_DefinedNameNamespace(), theEcorePackage.getEString(), "definedNameNamespace", null, 0, 1, HwconfigIMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHwconfigIMVariable_DefinedNamePASApplication(), theEcorePackage.getEString(), "definedNamePASApplication", null, 0, 1, HwconfigIMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // A variable contains further variables of its own type, so process images can nest to any
        // depth.
        initEReference(getHwconfigIMVariable_SubHwconfigIMVariables(), this.getHwconfigIMVariable(), null, "subHwconfigIMVariables", null, 0, -1, HwconfigIMVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(hwconfigIMVariableExtensionEClass, HwconfigIMVariableExtension.class, "HwconfigIMVariableExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getHwconfigIMVariableExtension_DefinedNameNamespace(), theEcorePackage.getEString(), "definedNameNamespace", null, 0, 1, HwconfigIMVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getHwconfigIMVariableExtension_DefinedNamePASApplication(), theEcorePackage.getEString(), "definedNamePASApplication", null, 0, 1, HwconfigIMVariableExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(structureEClass, Structure.class, "Structure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // A Structure contains up to two process images, one for processImage and one for
        // processImageAcyclical, each owned solely by that Structure.
        initEReference(getStructure_ProcessImage(), this.getProcessImage(), null, "processImage", null, 0, 1, Structure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getStructure_ProcessImageAcyclical(), this.getProcessImage(), null, "processImageAcyclical", null, 0, 1, Structure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(communicationEClass, Communication.class, "Communication", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Communication repeats the clamp, equipment, location, comment and device-name attributes
        // that Input and Output also declare.
        initEAttribute(getCommunication_Clamp(), this.getShortString(), "clamp", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunication_DefinedNamePASApplication(), theEcorePackage.getEString(), "definedNamePASApplication", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunication_EquipmentID(), this.getShortString(), "EquipmentID", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunication_LocationDescription(), this.getLongtString(), "LocationDescription", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunication_Comment(), this.getLongtString(), "comment", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunication_DeviceName(), this.getShortString(), "deviceName", null, 0, 1, Communication.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(baseModuleConnectorTypeEEnum, BaseModuleConnectorType.class, "BaseModuleConnectorType");
        // addEEnumLiteral appends in call order, so each literal's position in the EEnum follows
        // the order of these lines. The values come from the Java enum constants of the same type.
        addEEnumLiteral(baseModuleConnectorTypeEEnum, BaseModuleConnectorType.CAGE_CLAMP);
        addEEnumLiteral(baseModuleConnectorTypeEEnum, BaseModuleConnectorType.SCREW_TERMINAL);

        initEEnum(baseModuleCRailTypeEEnum, BaseModuleCRailType.class, "BaseModuleCRailType");
        addEEnumLiteral(baseModuleCRailTypeEEnum, BaseModuleCRailType.WITHOUT_CRAIL);
        addEEnumLiteral(baseModuleCRailTypeEEnum, BaseModuleCRailType.WITH_CRAIL);

        initEEnum(baseModuleExtendedTypeEEnum, BaseModuleExtendedType.class, "BaseModuleExtendedType");
        addEEnumLiteral(baseModuleExtendedTypeEEnum, BaseModuleExtendedType.NOT_EXTENDED);
        addEEnumLiteral(baseModuleExtendedTypeEEnum, BaseModuleExtendedType.EXTENDED);

        initEEnum(baseModuleRecommendedTypeEEnum, BaseModuleRecommendedType.class, "BaseModuleRecommendedType");
        addEEnumLiteral(baseModuleRecommendedTypeEEnum, BaseModuleRecommendedType.RECOMMENDED);
        addEEnumLiteral(baseModuleRecommendedTypeEEnum, BaseModuleRecommendedType.NOT_RECOMMENDED);

        initEEnum(moduleCoatingTypeEEnum, ModuleCoatingType.class, "ModuleCoatingType");
        addEEnumLiteral(moduleCoatingTypeEEnum, ModuleCoatingType.UNCOATED);
        addEEnumLiteral(moduleCoatingTypeEEnum, ModuleCoatingType.COATED);

        initEEnum(moduleTypeEEnum, ModuleType.class, "ModuleType");
        // ModuleType gets twenty literals. The metadata's moduleType attribute is read-only and
        // computed, so these are values it can report, not values a user sets.
        addEEnumLiteral(moduleTypeEEnum, ModuleType.FS_ALG);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.ST_ALG);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.FS_DIG);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.ST_DIG);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.PS);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.PS_BSW);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.OT);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.XB);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.XR);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.WB);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.WR);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.CB);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.CR);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.HM);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.PPS);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.PD);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.ST_ALG_INC);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.ST_ALG_SSI);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.ST_ALG_SER);
        addEEnumLiteral(moduleTypeEEnum, ModuleType.FS_ALG_PVM);

        initEEnum(testPulseTypeEEnum, TestPulseType.class, "TestPulseType");
        addEEnumLiteral(testPulseTypeEEnum, TestPulseType.TESTPULSE_24V);
        addEEnumLiteral(testPulseTypeEEnum, TestPulseType.TESTPULSE_T0);
        addEEnumLiteral(testPulseTypeEEnum, TestPulseType.TESTPULSE_T1);

        initEEnum(supplyTypeEEnum, SupplyType.class, "SupplyType");
        addEEnumLiteral(supplyTypeEEnum, SupplyType.SIMPLE);
        addEEnumLiteral(supplyTypeEEnum, SupplyType.DOUBLE);

        initEEnum(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.class, "ModuleOperatingModeType");
        // ModuleOperatingModeType gets twelve literals. IOModule's moduleOperatingMode default
        // must be one of their literal strings.
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TENV_SE);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TENV_DIFF);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TEN_TENV_DIFF);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.FOUR_TENV_SE);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TWENTY_MASE);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_FOUR_TWENTY_MASE);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.ABSSSI);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.INC);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TEN_TENV_SE);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.SER);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_RTD);
        addEEnumLiteral(moduleOperatingModeTypeEEnum, ModuleOperatingModeType.TWO_TC);

        initEEnum(switchOnTypeEEnum, SwitchOnType.class, "SwitchOnType");
        addEEnumLiteral(switchOnTypeEEnum, SwitchOnType.MANUFACTURER_SWITCHON);
        addEEnumLiteral(switchOnTypeEEnum, SwitchOnType.USER_SWITCHON);

        initEEnum(filterTypeEEnum, FilterType.class, "FilterType");
        // FilterType gets ten literals. Input's FilterCharacteristic default has to match the
        // literal string of one of them.
        addEEnumLiteral(filterTypeEEnum, FilterType.SECOND_ORDER_FIR);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_1KHZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_100HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_50HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_20HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_10HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_5HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIRST_ORDER_IIR_1HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIR_50HZ);
        addEEnumLiteral(filterTypeEEnum, FilterType.FIR_60HZ);

        initEEnum(transmissionTypeEEnum, TransmissionType.class, "TransmissionType");
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.SIXTY_KHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.CENT_KHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.CENTPLUS_KHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.TWOCENT_KHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.FIVECENT_KHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.ONE_MHZ);
        addEEnumLiteral(transmissionTypeEEnum, TransmissionType.ONE_HALF_MHZ);

        initEEnum(incFunctionTypeEEnum, INCFunctionType.class, "INCFunctionType");
        addEEnumLiteral(incFunctionTypeEEnum, INCFunctionType.PERIOD_MEASURING);
        addEEnumLiteral(incFunctionTypeEEnum, INCFunctionType.EXT_LATCH_FUNCTION);

        initEEnum(statusInputTypeEEnum, StatusInputType.class, "StatusInputType");
        addEEnumLiteral(statusInputTypeEEnum, StatusInputType.ONE_BIT);
        addEEnumLiteral(statusInputTypeEEnum, StatusInputType.TWO_BIT);
        addEEnumLiteral(statusInputTypeEEnum, StatusInputType.TWO_BIT_DIVERSITY);

        initEEnum(multipleEvaluationTypeEEnum, MultipleEvaluationType.class, "MultipleEvaluationType");
        // MultipleEvaluationType has three literals, while CounterEvaluationType further down has
        // only two. The two enums type different Input attributes.
        addEEnumLiteral(multipleEvaluationTypeEEnum, MultipleEvaluationType.QUADRUPLE);
        addEEnumLiteral(multipleEvaluationTypeEEnum, MultipleEvaluationType.DOUBLE);
        addEEnumLiteral(multipleEvaluationTypeEEnum, MultipleEvaluationType.SIMPLE);

        initEEnum(openCircuitTypeEEnum, OpenCircuitType.class, "OpenCircuitType");
        addEEnumLiteral(openCircuitTypeEEnum, OpenCircuitType.YES);
        addEEnumLiteral(openCircuitTypeEEnum, OpenCircuitType.NO);

        initEEnum(serialTransmissionTypeEEnum, SerialTransmissionType.class, "SerialTransmissionType");
        // SerialTransmissionType gets seven literals. Input's SerialTransmissionRate default must
        // equal one of their literal strings.
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.THREE_HUN_BAUD);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.SIX_HUN_BAUD);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.ONE_TWO_KBAUD);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.TWO_FOUR_KBAUDS);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.FOUR_EIGHT_KBAUDS);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.NINE_SIX_KBAUDS);
        addEEnumLiteral(serialTransmissionTypeEEnum, SerialTransmissionType.NINETEEN_TWO_KBAUDS);

        initEEnum(dataFrameTypeEEnum, DataFrameType.class, "DataFrameType");
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.SEVEN_EVEN);
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.SEVEN_ODD);
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.EIGHT_NONE);
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.EIGHT_EVEN);
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.EIGHT_ODD);
        addEEnumLiteral(dataFrameTypeEEnum, DataFrameType.SEVEN_NONE);

        initEEnum(stopBitsTypeEEnum, StopBitsType.class, "StopBitsType");
        addEEnumLiteral(stopBitsTypeEEnum, StopBitsType.ONE);
        addEEnumLiteral(stopBitsTypeEEnum, StopBitsType.TWO);

        initEEnum(duplexTypeEEnum, DuplexType.class, "DuplexType");
        addEEnumLiteral(duplexTypeEEnum, DuplexType.FULL_DUPLEX);
        addEEnumLiteral(duplexTypeEEnum, DuplexType.HALF_DUPLEX);

        initEEnum(switchTypeEEnum, SwitchType.class, "SwitchType");
        addEEnumLiteral(switchTypeEEnum, SwitchType.ZERO_SIGNAL);
        addEEnumLiteral(switchTypeEEnum, SwitchType.ONE_SIGNAL);

        initEEnum(filterTimeUSECEEnum, FilterTimeUSEC.class, "FilterTimeUSEC");
        // FilterTimeUSEC gets 32 literals, named from 200 to 3300 in steps of 100. They are used
        // by the four IOModule filter-time attributes.
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME200USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME300USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME400USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME500USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME600USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME700USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME800USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME900USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1000USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1100USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1200USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1300USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1400USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1500USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1600USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1700USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1800USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME1900USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2000USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2100USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2200USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2300USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2400USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2500USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2600USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2700USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2800USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME2900USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME3000USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME3100USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME3200USEC);
        addEEnumLiteral(filterTimeUSECEEnum, FilterTimeUSEC.FILTER_TIME3300USEC);

        initEEnum(thermoFilterTypeEEnum, ThermoFilterType.class, "ThermoFilterType");
        // ThermoFilterType gets eight literals. Input's ThermoFilter default literal must match
        // one of them exactly, including spacing and punctuation.
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_103MS_90DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_122MS_80DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_122MS_65DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_160MS_66DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_202MS_69DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_240MS_70DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_320MS_72DB);
        addEEnumLiteral(thermoFilterTypeEEnum, ThermoFilterType.FILTER_482MS_74DB);

        initEEnum(thermoConnectionTypeEEnum, ThermoConnectionType.class, "ThermoConnectionType");
        addEEnumLiteral(thermoConnectionTypeEEnum, ThermoConnectionType.TWO_CONDUCTORS);
        addEEnumLiteral(thermoConnectionTypeEEnum, ThermoConnectionType.THREE_CONDUCTORS);
        addEEnumLiteral(thermoConnectionTypeEEnum, ThermoConnectionType.FOUR_CONDUCTORS);

        initEEnum(thermoADCRawTypeEEnum, ThermoADCRawType.class, "ThermoADCRawType");
        addEEnumLiteral(thermoADCRawTypeEEnum, ThermoADCRawType.NO_RAW_VALUE);
        addEEnumLiteral(thermoADCRawTypeEEnum, ThermoADCRawType.RAW_VALUE_SENSOR);
        addEEnumLiteral(thermoADCRawTypeEEnum, ThermoADCRawType.RAW_VALUE_WIRE);

        initEEnum(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.class, "ThermoRTDMeasuringRangeType");
        // ThermoRTDMeasuringRangeType gets eight literals. Its Input attribute has no default, so
        // a new Input reads the first one.
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.PT_ONE_HUNDRED);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.PT_TWO_HUNDRED);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.PT_FIVE_HUNDRED);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.PT_ONE_THOUSAND);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.NI_ONE_HUNDRED);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.NI_ONE_HUNDRED_AND_TWENTY);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.NI_ONE_THOUSAND);
        addEEnumLiteral(thermoRTDMeasuringRangeTypeEEnum, ThermoRTDMeasuringRangeType.ZERO_TO_FOUR_THOUSAND_OHM);

        initEEnum(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.class, "ThermoTCMeasuringRangeType");
        // ThermoTCMeasuringRangeType gets eleven literals. Input's ThermoTCMeasuringRange default
        // is matched against these.
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.RTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.STYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.BTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.JTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.TTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.ETYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.KTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.NTYPE);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.THIRTY_MV);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.SIXTY_MV);
        addEEnumLiteral(thermoTCMeasuringRangeTypeEEnum, ThermoTCMeasuringRangeType.ONE_HUNDRED_AND_TWENTY_MV);

        initEEnum(wireBreakDetectionTypeEEnum, WireBreakDetectionType.class, "WireBreakDetectionType");
        addEEnumLiteral(wireBreakDetectionTypeEEnum, WireBreakDetectionType.OFF);
        addEEnumLiteral(wireBreakDetectionTypeEEnum, WireBreakDetectionType.ON);

        initEEnum(referenceTemperatureMeasuringTypeEEnum, ReferenceTemperatureMeasuringType.class, "ReferenceTemperatureMeasuringType");
        addEEnumLiteral(referenceTemperatureMeasuringTypeEEnum, ReferenceTemperatureMeasuringType.OFF);
        addEEnumLiteral(referenceTemperatureMeasuringTypeEEnum, ReferenceTemperatureMeasuringType.ON);

        initEEnum(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.class, "PulseStretchingTimeMS");
        // PulseStretchingTimeMS gets 20 literals, named in steps of 10 up to 100, then 20 up to
        // 200, then 40 up to 400.
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME10MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME20MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME30MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME40MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME50MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME60MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME70MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME80MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME90MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME100MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME120MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME140MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME160MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME180MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME200MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME240MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME280MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME320MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME360MS);
        addEEnumLiteral(pulseStretchingTimeMSEEnum, PulseStretchingTimeMS.PULSE_STRETCH_TIME400MS);

        initEEnum(fcuModuleModeTypeEEnum, FCUModuleModeType.class, "FCUModuleModeType");
        addEEnumLiteral(fcuModuleModeTypeEEnum, FCUModuleModeType.FAST_MODE);
        addEEnumLiteral(fcuModuleModeTypeEEnum, FCUModuleModeType.PULSE_STRETCH_MODE);

        initEEnum(overrunDistanceEEnum, OverrunDistance.class, "OverrunDistance");
        // OverrunDistance gets seven literals. IOModule's OverRunDistanceForProtectionArea default
        // must equal one of their literal strings.
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.TWO_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.FOUR_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.SIX_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.EIGHT_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.TEN_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.TWELVE_MM);
        addEEnumLiteral(overrunDistanceEEnum, OverrunDistance.FOURTEEN_MM);

        initEEnum(kfeI_SensorTypeEEnum, KFEI_SensorType.class, "KFEI_SensorType");
        // KFEI_SensorType gets 22 literals, with UNDEFINED first. A new Input's sensorType_KFEI,
        // which has no default, reads UNDEFINED.
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.UNDEFINED);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.PROX_SWITCHES_PNP_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.PROX_SWITCHES_NPN_NPN);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.PROX_SWITCHES_PNP_NPN);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.PROX_SWITCHES_NPN_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_DIFFERENTIAL);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_SINGLE_ENDED);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_ZFREQ_PROX_SWITCH_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_SIN_COS_1VSS);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_SIN_COS_1VSS_PLUS_Z);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_SIN_COS_1VSS_PLUS_ZFREQ_PROX_SWITCH_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HIPERFACE);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HIPERFACE_PLUS_ZFREQ_PROX_SWITCH_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_DIFFERENTIAL);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_ZFREQ_PROX_SWITCH_PNP);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_SINGLE_ENDED);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z);
        addEEnumLiteral(kfeI_SensorTypeEEnum, KFEI_SensorType.ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_ZINI_PNP);

        initEEnum(pulseStretchTypeEEnum, PulseStretchType.class, "PulseStretchType");
        addEEnumLiteral(pulseStretchTypeEEnum, PulseStretchType.OFF);
        addEEnumLiteral(pulseStretchTypeEEnum, PulseStretchType.ON);

        initEEnum(counterEvaluationTypeEEnum, CounterEvaluationType.class, "CounterEvaluationType");
        // CounterEvaluationType gets two literals. The CounterEvaluation_KFEICV attribute has no
        // default, so a new Input reads QUADRUPLE.
        addEEnumLiteral(counterEvaluationTypeEEnum, CounterEvaluationType.QUADRUPLE);
        addEEnumLiteral(counterEvaluationTypeEEnum, CounterEvaluationType.SINGLE);

        // Initialize data types
        initEDataType(manuScalingOffsetTypeEDataType, int.class, "ManuScalingOffsetType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // initEDataType binds each data type to a Java class and marks it serializable, so its
        // values are written to and read back from text when models are saved and loaded. Most
        // integer types map to primitive int.
        initEDataType(manuScalingGainTypeEDataType, int.class, "ManuScalingGainType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(loadCurrentTypeEDataType, double.class, "LoadCurrentType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // The object variants map to wrapper classes, so features typed with them can hold null,
        // while the primitive variants cannot.
        initEDataType(loadCurrentTypeObjectEDataType, Double.class, "LoadCurrentTypeObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(loadCurrentIntegerEDataType, int.class, "LoadCurrentInteger", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(loadCurrentIntegerObjectEDataType, Integer.class, "LoadCurrentIntegerObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // Both cycle-time types map to Integer, which is why their attributes' "0" defaults are
        // parsed as Integer values.
        initEDataType(fsCycleTimeTypeEDataType, Integer.class, "FSCycleTimeType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(stCycleTimeTypeEDataType, Integer.class, "STCycleTimeType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(userScalingOffsetTypeEDataType, int.class, "UserScalingOffsetType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(userScalingGainTypeEDataType, int.class, "UserScalingGainType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(upperLimitValueTypeEDataType, int.class, "UpperLimitValueType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(lowerLimitValueTypeEDataType, int.class, "LowerLimitValueType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(limit1ValueTypeEDataType, int.class, "Limit1ValueType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(limit2ValueTypeEDataType, int.class, "Limit2ValueType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(manuSwitchOnTypeEDataType, int.class, "ManuSwitchOnType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(userSwitchOnTypeEDataType, int.class, "UserSwitchOnType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(inputDataLengthTypeEDataType, int.class, "InputDataLengthType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(adcInitPresetTypeEDataType, int.class, "ADCInitPresetType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(rxBufferLimitTypeEDataType, int.class, "RxBufferLimitType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(maxWidthIntegerEDataType, int.class, "MaxWidthInteger", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(maxWidthIntegerObjectEDataType, Integer.class, "MaxWidthIntegerObject", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // ShortString and LongtString both map to String. Any limit their names suggest is not
        // enforced by this package.
        initEDataType(shortStringEDataType, String.class, "ShortString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(longtStringEDataType, String.class, "LongtString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(thermoOffsetOnTwoWireTypeEDataType, int.class, "ThermoOffsetOnTwoWireType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(thermoManuScalingGainTypeEDataType, int.class, "ThermoManuScalingGainType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(thermoUserScalingGainTypeEDataType, int.class, "ThermoUserScalingGainType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(iec1131CompliantStringEDataType, String.class, "IEC1131CompliantString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(ipAddressStringEDataType, String.class, "IPAddressString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // The KFEI data types map to short, long, int and BigDecimal. Features typed with them
        // therefore follow those Java ranges, for example -32768 to 32767 for short.
        initEDataType(kfeI_ShortTypeEDataType, short.class, "KFEI_ShortType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(kfeI_LongTypeEDataType, long.class, "KFEI_LongType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(kfeI_IntTypeEDataType, int.class, "KFEI_IntType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(kfeI_DoubleTypeEDataType, BigDecimal.class, "KFEI_DoubleType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(fsOverSamplingTypeEDataType, Integer.class, "FSOverSamplingType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        // The ST oversampling type maps to int while the FS one maps to Integer, so only the FS
        // divisor can be null.
        initEDataType(stOverSamplingTypeEDataType, int.class, "STOverSamplingType", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.dravera.com/pas/hwconfig/model/1.0.0");

        // Create annotations
        createExtendedMetaDataAnnotations();
    }


	/**
	 * Names the package's data types in the extended metadata, so that XML documents name them as
	 * the model does.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// This source string is the annotation key under which Ecore's ExtendedMetaData utility
		// looks for XML naming details.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// The loop runs over all 95 classifiers created earlier, so it must run after
		// createPackageContents() has filled the package.
		for (EClassifier classifier : getEClassifiers()) {
			// EEnum is itself a kind of EDataType, so the second test is needed to leave enums
			// out. That leaves the 34 plain data types.
			if (classifier instanceof EDataType && !(classifier instanceof EEnum)) {
				// Each annotation maps the key "name" to the classifier's own name, so
				// ExtendedMetaData reports the same name that Ecore uses.
				addAnnotation(classifier, source, new String[] { "name", classifier.getName() });
			}
		}
	}
}
