package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigValidator;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Implementation of the hwconfig package: holds the package's classes, enums and data types
 * and gives access to them and to their features.
 */
public class HwconfigPackageImpl extends EPackageImpl implements HwconfigPackage
{
	/**
	 * All classifier fields stay null until createPackageContents fills them. Every getter below
	 * returns null, and every feature getter throws NullPointerException, if used on an instance
	 * that init() has not built.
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
	 * The constructor is private, so instances come only from init(). The factory singleton is
	 * passed in and bound to this package.
	 */
	private HwconfigPackageImpl()
	{
		// The namespace URI must stay identical to the three literals in init(). Those literals
		// are the registry key for the lookup, the early return and the final registration.
		super("http://www.dravera.com/pas/hwconfig/model/1.0.0", HwconfigFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static HwconfigPackage init()
	{
		// After the first call this only looks the package up again and does no more work. The
		// package is stored in the registry only at the end of the first call. So a call made
		// while that call is still running gets whatever the registry held under this URI
		// beforehand.
		if (isInited) return (HwconfigPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

		// Obtain or create and register package
		Object registeredHwconfigPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		// Registry.get returns the raw map value, which may be a descriptor rather than a package.
		// Only an entry that is already this class is reused; anything else leads to a fresh
		// instance, and that instance replaces the entry at the end.
		HwconfigPackageImpl theHwconfigPackage = registeredHwconfigPackage instanceof HwconfigPackageImpl ? (HwconfigPackageImpl)registeredHwconfigPackage : new HwconfigPackageImpl();

		// This is set before the dependencies and contents are built. A re-entrant call, reached
		// through a dependency that comes back to this package, then takes the early return
		// instead of building a second instance. It is never reset, so the build below runs at
		// most once per class loader.
		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();
		// Calling eClass() forces each dependency package to load and build its own metadata.
		// Their types then exist before this package's contents refer to them, so these calls must
		// stay ahead of createPackageContents.
		DatatypesPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		EcorePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theHwconfigPackage.createPackageContents();

		// Initialize created meta-data
		theHwconfigPackage.initializePackageContents();

		// Register package validator
		EValidator.Registry.INSTANCE.put
			(theHwconfigPackage, 
			 new EValidator.Descriptor() {
				 // The descriptor defers the lookup. HwconfigValidator.INSTANCE is read only when
				 // the registry asks for a validator, not while this package is being built.
				 public EValidator getEValidator() {
					 return HwconfigValidator.INSTANCE;
				 }
			 });

		// Mark meta-data to indicate it can't be changed
		theHwconfigPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/hwconfig/model/1.0.0", theHwconfigPackage);
		return theHwconfigPackage;
	}

	@Override
	public EClass getHardwareDevice()
	{
		return hardwareDeviceEClass;
	}

	@Override
	public EAttribute getHardwareDevice_ConnectorTypeHint()
	{
		// Each feature getter reads by position in the class's own feature list. The positions
		// must match the order in which createPackageContents adds the features. Reordering or
		// inserting a feature shifts every later index. It then returns the wrong feature, or
		// throws ClassCastException where an EReference lands on an EAttribute slot or the
		// reverse.
		return (EAttribute)hardwareDeviceEClass.getEStructuralFeatures().get(0);
	}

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

	@Override
	public EReference getHardwareDevice_DeviceParts()
	{
		// Positions 5 to 9 are references, while the rest of HardwareDevice's features are
		// attributes. The casts here depend on that split.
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

	@Override
	public EAttribute getHardwareDevice_Width()
	{
		// These Width, Height and Depth attributes belong to HardwareDevice itself. They are
		// distinct features from the ones of the same names on Dimension.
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

	@Override
	public EClass getModule()
	{
		return moduleEClass;
	}

	@Override
	public EAttribute getModule_SlotNumber()
	{
		// Module's features occupy positions 0 to 14. A new feature added at the end would take
		// index 15.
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

	@Override
	public EAttribute getModule_ModuleCurrentConsumption()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(3);
	}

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

	@Override
	public EAttribute getModule_IPAddress()
	{
		return (EAttribute)moduleEClass.getEStructuralFeatures().get(14);
	}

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

	@Override
	public EAttribute getModuleMetaData_DefaultPeripheryCurrentConsumption()
	{
		return (EAttribute)moduleMetaDataEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getIOModule()
	{
		return ioModuleEClass;
	}

	@Override
	public EAttribute getIOModule_PeripheryModuleCurrentConsumption()
	{
		// The index restarts at 0 because getEStructuralFeatures holds only the features declared
		// on this class, not inherited ones. The same holds for every class below.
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
	 * The three FilterTime attributes at positions 6 to 8 and the one at 11 are separate features
	 * despite their overlapping input ranges.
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

	@Override
	public EAttribute getIOModule_EfaiTestValueEnabled()
	{
		return (EAttribute)ioModuleEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EClass getHeadModule()
	{
		return headModuleEClass;
	}

	@Override
	public EAttribute getHeadModule_RealWidth()
	{
		// This RealWidth is HeadModule's own feature and is separate from ModuleMetaData's
		// RealWidth at position 8 of that class.
		return (EAttribute)headModuleEClass.getEStructuralFeatures().get(0);
	}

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
		// Position 5 is the only reference among HeadModule's features; the casts at 0 to 4 and 6
		// to 9 assume attributes.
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

	@Override
	public EClass getPPSModule()
	{
		// PPSModule has no feature getters here, so only the class itself is exposed.
		return ppsModuleEClass;
	}

	@Override
	public EClass getModuleContainer()
	{
		return moduleContainerEClass;
	}

	@Override
	public EReference getModuleContainer_Modules()
	{
		// Modules sits at position 0 as a reference and RealHeight at 1 as an attribute. Swapping
		// their order would break both casts.
		return (EReference)moduleContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModuleContainer_RealHeight()
	{
		return (EAttribute)moduleContainerEClass.getEStructuralFeatures().get(1);
	}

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

	@Override
	public EClass getBaseWirelessModule()
	{
		return baseWirelessModuleEClass;
	}

	@Override
	public EReference getBaseWirelessModule_Link()
	{
		// BaseWirelessModule's Link and RemoteWirelessModule's Link are separate features, each at
		// position 0 of its own class.
		return (EReference)baseWirelessModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRemoteWirelessModule()
	{
		return remoteWirelessModuleEClass;
	}

	@Override
	public EReference getRemoteWirelessModule_Link()
	{
		return (EReference)remoteWirelessModuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRemoteWirelessModule_PreviousModule()
	{
		// Positions 0 to 3 of RemoteWirelessModule are references and position 4 is an attribute.
		// MaxWidth and Dimension are separate from HeadModule's features of the same names.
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

	@Override
	public EAttribute getRemoteWirelessModule_MaxWidth()
	{
		return (EAttribute)remoteWirelessModuleEClass.getEStructuralFeatures().get(4);
	}

}
