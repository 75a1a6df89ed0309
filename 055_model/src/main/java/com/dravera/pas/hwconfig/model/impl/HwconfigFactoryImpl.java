/*
 * Builds objects of the hardware-configuration model and converts the model's data-type values to
 * and from text for the EMF runtime. The static init first asks the global EPackage registry for
 * the factory registered under the model's namespace URI, and it only builds a new instance when
 * that lookup finds nothing or throws. The generic entry points create, createFromString and
 * convertToString switch on the classifier ID of the EClass or EDataType they are given and hand
 * off to one typed method per classifier. IDs 0 to 25 are object classes and IDs 26 to 94 are data
 * types. Enumerated data types are parsed through each enumeration's get lookup and rejected when
 * the text matches nothing. Numeric and string data types are delegated to XMLTypeFactory with the
 * matching XML Schema type, apart from two that use the inherited EFactoryImpl conversion.
 */
package com.dravera.pas.hwconfig.model.impl;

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
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class HwconfigFactoryImpl extends EFactoryImpl implements HwconfigFactory
{
	/**
	 * Returns the factory the registry already holds for the namespace URI, so every caller shares
	 * that instance while one is registered. An exception thrown inside the lookup is logged
	 * through EcorePlugin and swallowed. That includes a ClassCastException when the registered
	 * factory does not implement HwconfigFactory. In that case, and also when the registry returns
	 * null, the method falls through to a fresh HwconfigFactoryImpl. Callers therefore always get
	 * a non-null factory, but the fallback is a separate object from any factory held by the
	 * registry.
	 */
	public static HwconfigFactory init( )
	{
		try
		{
			// The namespace URI string is the registry key. It has to match the URI the package is
			// registered under, or every lookup misses and init takes the fallback path. The
			// NON-NLS marker tells Eclipse's string-externalization tooling that this literal is
			// not to be translated.
			HwconfigFactory theHwconfigFactory = (HwconfigFactory) EPackage.Registry.INSTANCE
					.getEFactory( "http://www.dravera.com/pas/hwconfig/model/1.0.0" ); //$NON-NLS-1$
			// A null result means nothing is registered under the URI, so control drops to the
			// constructor below instead of returning null.
			if ( theHwconfigFactory != null )
			{
				return theHwconfigFactory;
			}
		}
		catch ( Exception exception )
		{
			// Because the exception is logged rather than rethrown, init still returns a usable
			// factory, and the log entry is the only trace of the failure.
			EcorePlugin.INSTANCE.log( exception );
		}
		// Reached both on a registry miss and after a logged lookup failure. The new instance is
		// not put into the registry here.
		return new HwconfigFactoryImpl( );
	}

	/**
	 * Dispatches on the EClass's classifier ID to the typed create method for that class, so the
	 * case numbers must agree with the IDs the package assigns to its classes. For example, an
	 * EClass whose ID is 4 goes to createIOModule and yields a new IOModuleImpl. Each call builds
	 * a new, independent object, and nothing is cached or shared between calls.
	 */
	@Override
	public EObject create( EClass eClass )
	{
		// The switch reads only the numeric ID and does not check which package the EClass belongs
		// to. Reordering or renumbering classes in the package without updating these cases would
		// route requests to the wrong constructor.
		switch ( eClass.getClassifierID( ) )
		{
			case 0:
				return createHardwareDevice( );
			case 1:
				return createDimension( );
			case 2:
				return createModule( );
			case 3:
				return createModuleMetaData( );
			case 4:
				return createIOModule( );
			case 5:
				return createHeadModule( );
			case 6:
				return createPDModule( );
			case 7:
				return createPPSModule( );
			case 8:
				return createModuleContainer( );
			case 9:
				return createPowerModule( );
			case 10:
				return createBaseWirelessModule( );
			case 11:
				return createRemoteWirelessModule( );
			case 12:
				return createRouterModule( );
			case 13:
				return createRouterLinkModule( );
			case 14:
				return createBaseModule( );
			case 15:
				return createBaseExtensionModule( );
			case 16:
				return createRemoteExtensionModule( );
			case 17:
				return createBSWPowerModule( );
			case 18:
				return createIOPoint( );
			case 19:
				return createInput( );
			case 20:
				return createOutput( );
			case 21:
				return createProcessImage( );
			case 22:
				return createHwconfigIMVariable( );
			case 23:
				return createHwconfigIMVariableExtension( );
			case 24:
				return createStructure( );
			case 25:
				return createCommunication( );
			default:
				// Any ID outside 0 to 25 is rejected with an IllegalArgumentException that names
				// the class, including the data-type IDs that createFromString handles.
				throw new IllegalArgumentException( "The class '" + eClass.getName( ) + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Parses the literal text of a model attribute into its Java value, chosen by the data type's
	 * classifier ID. IDs 26 to 60 are enumerations whose parsers throw on text they cannot
	 * resolve. IDs 61 to 94 are numeric or string types read through XMLTypeFactory, except IDs 67
	 * and 68, which use the inherited EFactoryImpl conversion. For example, a data type with ID 31
	 * goes to createModuleTypeFromString, which returns whatever ModuleType.get finds for the
	 * text.
	 */
	@Override
	public Object createFromString( EDataType eDataType, String initialValue )
	{
		// As in create, only the numeric ID is consulted, so these cases must stay aligned with
		// the package's data-type IDs. A shift would hand the text to a parser for a different
		// type.
		switch ( eDataType.getClassifierID( ) )
		{
			case 26:
				return createBaseModuleConnectorTypeFromString( eDataType, initialValue );
			case 27:
				return createBaseModuleCRailTypeFromString( eDataType, initialValue );
			case 28:
				return createBaseModuleExtendedTypeFromString( eDataType, initialValue );
			case 29:
				return createBaseModuleRecommendedTypeFromString( eDataType, initialValue );
			case 30:
				return createModuleCoatingTypeFromString( eDataType, initialValue );
			case 31:
				return createModuleTypeFromString( eDataType, initialValue );
			case 32:
				return createTestPulseTypeFromString( eDataType, initialValue );
			case 33:
				return createSupplyTypeFromString( eDataType, initialValue );
			case 34:
				return createModuleOperatingModeTypeFromString( eDataType, initialValue );
			case 35:
				return createSwitchOnTypeFromString( eDataType, initialValue );
			case 36:
				return createFilterTypeFromString( eDataType, initialValue );
			case 37:
				return createTransmissionTypeFromString( eDataType, initialValue );
			case 38:
				return createINCFunctionTypeFromString( eDataType, initialValue );
			case 39:
				return createStatusInputTypeFromString( eDataType, initialValue );
			case 40:
				return createMultipleEvaluationTypeFromString( eDataType, initialValue );
			case 41:
				return createOpenCircuitTypeFromString( eDataType, initialValue );
			case 42:
				return createSerialTransmissionTypeFromString( eDataType, initialValue );
			case 43:
				return createDataFrameTypeFromString( eDataType, initialValue );
			case 44:
				return createStopBitsTypeFromString( eDataType, initialValue );
			case 45:
				return createDuplexTypeFromString( eDataType, initialValue );
			case 46:
				return createSwitchTypeFromString( eDataType, initialValue );
			case 47:
				return createFilterTimeUSECFromString( eDataType, initialValue );
			case 48:
				return createThermoFilterTypeFromString( eDataType, initialValue );
			case 49:
				return createThermoConnectionTypeFromString( eDataType, initialValue );
			case 50:
				return createThermoADCRawTypeFromString( eDataType, initialValue );
			case 51:
				return createThermoRTDMeasuringRangeTypeFromString( eDataType, initialValue );
			case 52:
				return createThermoTCMeasuringRangeTypeFromString( eDataType, initialValue );
			case 53:
				return createWireBreakDetectionTypeFromString( eDataType, initialValue );
			case 54:
				return createReferenceTemperatureMeasuringTypeFromString( eDataType, initialValue );
			case 55:
				return createPulseStretchingTimeMSFromString( eDataType, initialValue );
			case 56:
				return createFCUModuleModeTypeFromString( eDataType, initialValue );
			case 57:
				return createOverrunDistanceFromString( eDataType, initialValue );
			case 58:
				return createKFEI_SensorTypeFromString( eDataType, initialValue );
			case 59:
				return createPulseStretchTypeFromString( eDataType, initialValue );
			case 60:
				return createCounterEvaluationTypeFromString( eDataType, initialValue );
			case 61:
				return createManuScalingOffsetTypeFromString( eDataType, initialValue );
			case 62:
				return createManuScalingGainTypeFromString( eDataType, initialValue );
			case 63:
				return createLoadCurrentTypeFromString( eDataType, initialValue );
			case 64:
				return createLoadCurrentTypeObjectFromString( eDataType, initialValue );
			case 65:
				return createLoadCurrentIntegerFromString( eDataType, initialValue );
			case 66:
				return createLoadCurrentIntegerObjectFromString( eDataType, initialValue );
			case 67:
				return createFSCycleTimeTypeFromString( eDataType, initialValue );
			case 68:
				return createSTCycleTimeTypeFromString( eDataType, initialValue );
			case 69:
				return createUserScalingOffsetTypeFromString( eDataType, initialValue );
			case 70:
				return createUserScalingGainTypeFromString( eDataType, initialValue );
			case 71:
				return createUpperLimitValueTypeFromString( eDataType, initialValue );
			case 72:
				return createLowerLimitValueTypeFromString( eDataType, initialValue );
			case 73:
				return createLimit1ValueTypeFromString( eDataType, initialValue );
			case 74:
				return createLimit2ValueTypeFromString( eDataType, initialValue );
			case 75:
				return createManuSwitchOnTypeFromString( eDataType, initialValue );
			case 76:
				return createUserSwitchOnTypeFromString( eDataType, initialValue );
			case 77:
				return createInputDataLengthTypeFromString( eDataType, initialValue );
			case 78:
				return createADCInitPresetTypeFromString( eDataType, initialValue );
			case 79:
				return createRxBufferLimitTypeFromString( eDataType, initialValue );
			case 80:
				return createMaxWidthIntegerFromString( eDataType, initialValue );
			case 81:
				return createMaxWidthIntegerObjectFromString( eDataType, initialValue );
			case 82:
				return createShortStringFromString( eDataType, initialValue );
			case 83:
				return createLongtStringFromString( eDataType, initialValue );
			case 84:
				return createThermoOffsetOnTwoWireTypeFromString( eDataType, initialValue );
			case 85:
				return createThermoManuScalingGainTypeFromString( eDataType, initialValue );
			case 86:
				return createThermoUserScalingGainTypeFromString( eDataType, initialValue );
			case 87:
				return createIEC1131CompliantStringFromString( eDataType, initialValue );
			case 88:
				return createIPAddressStringFromString( eDataType, initialValue );
			case 89:
				return createKFEI_ShortTypeFromString( eDataType, initialValue );
			case 90:
				return createKFEI_LongTypeFromString( eDataType, initialValue );
			case 91:
				return createKFEI_IntTypeFromString( eDataType, initialValue );
			case 92:
				return createKFEI_DoubleTypeFromString( eDataType, initialValue );
			case 93:
				return createFSOverSamplingTypeFromString( eDataType, initialValue );
			case 94:
				return createSTOverSamplingTypeFromString( eDataType, initialValue );
			default:
				// Class IDs 0 to 25 land here together with any unknown ID, because this method
				// only handles data types.
				throw new IllegalArgumentException( "The datatype '" + eDataType.getName( ) + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Inverse of createFromString: turns an attribute value back into the text that gets saved,
	 * using the same ID-to-type mapping. Enumeration values are rendered with toString, and the
	 * other types go through XMLTypeFactory or, for IDs 67 and 68, the inherited conversion.
	 */
	@Override
	public String convertToString( EDataType eDataType, Object instanceValue )
	{
		// Each case must name the converter that pairs with the parser under the same ID in
		// createFromString, or saved text would not read back as the same value. For instance, ID
		// 92 writes through the decimal converter and reads back through the decimal parser.
		switch ( eDataType.getClassifierID( ) )
		{
			case 26:
				return convertBaseModuleConnectorTypeToString( eDataType, instanceValue );
			case 27:
				return convertBaseModuleCRailTypeToString( eDataType, instanceValue );
			case 28:
				return convertBaseModuleExtendedTypeToString( eDataType, instanceValue );
			case 29:
				return convertBaseModuleRecommendedTypeToString( eDataType, instanceValue );
			case 30:
				return convertModuleCoatingTypeToString( eDataType, instanceValue );
			case 31:
				return convertModuleTypeToString( eDataType, instanceValue );
			case 32:
				return convertTestPulseTypeToString( eDataType, instanceValue );
			case 33:
				return convertSupplyTypeToString( eDataType, instanceValue );
			case 34:
				return convertModuleOperatingModeTypeToString( eDataType, instanceValue );
			case 35:
				return convertSwitchOnTypeToString( eDataType, instanceValue );
			case 36:
				return convertFilterTypeToString( eDataType, instanceValue );
			case 37:
				return convertTransmissionTypeToString( eDataType, instanceValue );
			case 38:
				return convertINCFunctionTypeToString( eDataType, instanceValue );
			case 39:
				return convertStatusInputTypeToString( eDataType, instanceValue );
			case 40:
				return convertMultipleEvaluationTypeToString( eDataType, instanceValue );
			case 41:
				return convertOpenCircuitTypeToString( eDataType, instanceValue );
			case 42:
				return convertSerialTransmissionTypeToString( eDataType, instanceValue );
			case 43:
				return convertDataFrameTypeToString( eDataType, instanceValue );
			case 44:
				return convertStopBitsTypeToString( eDataType, instanceValue );
			case 45:
				return convertDuplexTypeToString( eDataType, instanceValue );
			case 46:
				return convertSwitchTypeToString( eDataType, instanceValue );
			case 47:
				return convertFilterTimeUSECToString( eDataType, instanceValue );
			case 48:
				return convertThermoFilterTypeToString( eDataType, instanceValue );
			case 49:
				return convertThermoConnectionTypeToString( eDataType, instanceValue );
			case 50:
				return convertThermoADCRawTypeToString( eDataType, instanceValue );
			case 51:
				return convertThermoRTDMeasuringRangeTypeToString( eDataType, instanceValue );
			case 52:
				return convertThermoTCMeasuringRangeTypeToString( eDataType, instanceValue );
			case 53:
				return convertWireBreakDetectionTypeToString( eDataType, instanceValue );
			case 54:
				return convertReferenceTemperatureMeasuringTypeToString( eDataType, instanceValue );
			case 55:
				return convertPulseStretchingTimeMSToString( eDataType, instanceValue );
			case 56:
				return convertFCUModuleModeTypeToString( eDataType, instanceValue );
			case 57:
				return convertOverrunDistanceToString( eDataType, instanceValue );
			case 58:
				return convertKFEI_SensorTypeToString( eDataType, instanceValue );
			case 59:
				return convertPulseStretchTypeToString( eDataType, instanceValue );
			case 60:
				return convertCounterEvaluationTypeToString( eDataType, instanceValue );
			case 61:
				return convertManuScalingOffsetTypeToString( eDataType, instanceValue );
			case 62:
				return convertManuScalingGainTypeToString( eDataType, instanceValue );
			case 63:
				return convertLoadCurrentTypeToString( eDataType, instanceValue );
			case 64:
				return convertLoadCurrentTypeObjectToString( eDataType, instanceValue );
			case 65:
				return convertLoadCurrentIntegerToString( eDataType, instanceValue );
			case 66:
				return convertLoadCurrentIntegerObjectToString( eDataType, instanceValue );
			case 67:
				return convertFSCycleTimeTypeToString( eDataType, instanceValue );
			case 68:
				return convertSTCycleTimeTypeToString( eDataType, instanceValue );
			case 69:
				return convertUserScalingOffsetTypeToString( eDataType, instanceValue );
			case 70:
				return convertUserScalingGainTypeToString( eDataType, instanceValue );
			case 71:
				return convertUpperLimitValueTypeToString( eDataType, instanceValue );
			case 72:
				return convertLowerLimitValueTypeToString( eDataType, instanceValue );
			case 73:
				return convertLimit1ValueTypeToString( eDataType, instanceValue );
			case 74:
				return convertLimit2ValueTypeToString( eDataType, instanceValue );
			case 75:
				return convertManuSwitchOnTypeToString( eDataType, instanceValue );
			case 76:
				return convertUserSwitchOnTypeToString( eDataType, instanceValue );
			case 77:
				return convertInputDataLengthTypeToString( eDataType, instanceValue );
			case 78:
				return convertADCInitPresetTypeToString( eDataType, instanceValue );
			case 79:
				return convertRxBufferLimitTypeToString( eDataType, instanceValue );
			case 80:
				return convertMaxWidthIntegerToString( eDataType, instanceValue );
			case 81:
				return convertMaxWidthIntegerObjectToString( eDataType, instanceValue );
			case 82:
				return convertShortStringToString( eDataType, instanceValue );
			case 83:
				return convertLongtStringToString( eDataType, instanceValue );
			case 84:
				return convertThermoOffsetOnTwoWireTypeToString( eDataType, instanceValue );
			case 85:
				return convertThermoManuScalingGainTypeToString( eDataType, instanceValue );
			case 86:
				return convertThermoUserScalingGainTypeToString( eDataType, instanceValue );
			case 87:
				return convertIEC1131CompliantStringToString( eDataType, instanceValue );
			case 88:
				return convertIPAddressStringToString( eDataType, instanceValue );
			case 89:
				return convertKFEI_ShortTypeToString( eDataType, instanceValue );
			case 90:
				return convertKFEI_LongTypeToString( eDataType, instanceValue );
			case 91:
				return convertKFEI_IntTypeToString( eDataType, instanceValue );
			case 92:
				return convertKFEI_DoubleTypeToString( eDataType, instanceValue );
			case 93:
				return convertFSOverSamplingTypeToString( eDataType, instanceValue );
			case 94:
				return convertSTOverSamplingTypeToString( eDataType, instanceValue );
			default:
				// Class IDs and unknown IDs end here, mirroring the default branch of
				// createFromString.
				throw new IllegalArgumentException( "The datatype '" + eDataType.getName( ) + "' is not a valid classifier" ); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Reached from create for classifier ID 0. Each call returns a new HardwareDeviceImpl, typed
	 * as the HardwareDevice interface.
	 */
	@Override
	public HardwareDevice createHardwareDevice( )
	{
		HardwareDeviceImpl hardwareDevice = new HardwareDeviceImpl( );
		return hardwareDevice;
	}

	/**
	 * Classifier ID 1. Returns a new DimensionImpl with whatever initial state its constructor
	 * sets.
	 */
	@Override
	public Dimension createDimension( )
	{
		DimensionImpl dimension = new DimensionImpl( );
		return dimension;
	}

	/**
	 * Classifier ID 2. Returns a plain ModuleImpl rather than one of the more specific module
	 * kinds below.
	 */
	@Override
	public Module createModule( )
	{
		ModuleImpl module = new ModuleImpl( );
		return module;
	}

	/**
	 * Classifier ID 5. Returns a new HeadModuleImpl.
	 */
	@Override
	public HeadModule createHeadModule( )
	{
		HeadModuleImpl headModule = new HeadModuleImpl( );
		return headModule;
	}

	/**
	 * Classifier ID 8. Each container starts as its own object, and no contents are added here.
	 */
	@Override
	public ModuleContainer createModuleContainer( )
	{
		ModuleContainerImpl moduleContainer = new ModuleContainerImpl( );
		return moduleContainer;
	}

	/**
	 * Classifier ID 9. Returns a new PowerModuleImpl.
	 */
	@Override
	public PowerModule createPowerModule( )
	{
		PowerModuleImpl powerModule = new PowerModuleImpl( );
		return powerModule;
	}

	/**
	 * Classifier ID 10. Returns a new BaseWirelessModuleImpl.
	 */
	@Override
	public BaseWirelessModule createBaseWirelessModule( )
	{
		BaseWirelessModuleImpl baseWirelessModule = new BaseWirelessModuleImpl( );
		return baseWirelessModule;
	}

	/**
	 * Classifier ID 11. Returns a new RemoteWirelessModuleImpl.
	 */
	@Override
	public RemoteWirelessModule createRemoteWirelessModule( )
	{
		RemoteWirelessModuleImpl remoteWirelessModule = new RemoteWirelessModuleImpl( );
		return remoteWirelessModule;
	}

	/**
	 * Classifier ID 12. Returns a new RouterModuleImpl.
	 */
	@Override
	public RouterModule createRouterModule( )
	{
		RouterModuleImpl routerModule = new RouterModuleImpl( );
		return routerModule;
	}

	/**
	 * Classifier ID 13. Returns a new RouterLinkModuleImpl.
	 */
	@Override
	public RouterLinkModule createRouterLinkModule( )
	{
		RouterLinkModuleImpl routerLinkModule = new RouterLinkModuleImpl( );
		return routerLinkModule;
	}

	/**
	 * Classifier ID 14. Returns a new BaseModuleImpl.
	 */
	@Override
	public BaseModule createBaseModule( )
	{
		BaseModuleImpl baseModule = new BaseModuleImpl( );
		return baseModule;
	}

	/**
	 * Classifier ID 3. Returns a new ModuleMetaDataImpl, which is not linked to any module here.
	 */
	@Override
	public ModuleMetaData createModuleMetaData( )
	{
		ModuleMetaDataImpl moduleMetaData = new ModuleMetaDataImpl( );
		return moduleMetaData;
	}

	/**
	 * Classifier ID 4, the example traced in create. Returns a new IOModuleImpl.
	 */
	@Override
	public IOModule createIOModule( )
	{
		IOModuleImpl ioModule = new IOModuleImpl( );
		return ioModule;
	}

	/**
	 * Classifier ID 15. Returns a new BaseExtensionModuleImpl.
	 */
	@Override
	public BaseExtensionModule createBaseExtensionModule( )
	{
		BaseExtensionModuleImpl baseExtensionModule = new BaseExtensionModuleImpl( );
		return baseExtensionModule;
	}

	/**
	 * Classifier ID 16. Returns a new RemoteExtensionModuleImpl.
	 */
	@Override
	public RemoteExtensionModule createRemoteExtensionModule( )
	{
		RemoteExtensionModuleImpl remoteExtensionModule = new RemoteExtensionModuleImpl( );
		return remoteExtensionModule;
	}

	/**
	 * Classifier ID 17. Returns a new BSWPowerModuleImpl.
	 */
	@Override
	public BSWPowerModule createBSWPowerModule( )
	{
		BSWPowerModuleImpl bswPowerModule = new BSWPowerModuleImpl( );
		return bswPowerModule;
	}

	/**
	 * Classifier ID 19. Returns a new InputImpl.
	 */
	@Override
	public Input createInput( )
	{
		InputImpl input = new InputImpl( );
		return input;
	}

	/**
	 * Classifier ID 20. Returns a new OutputImpl.
	 */
	@Override
	public Output createOutput( )
	{
		OutputImpl output = new OutputImpl( );
		return output;
	}

	/**
	 * Classifier ID 18. Returns a new IOPointImpl.
	 */
	@Override
	public IOPoint createIOPoint( )
	{
		IOPointImpl ioPoint = new IOPointImpl( );
		return ioPoint;
	}

	/**
	 * Classifier ID 22. Returns a new HwconfigIMVariableImpl.
	 */
	@Override
	public HwconfigIMVariable createHwconfigIMVariable( )
	{
		HwconfigIMVariableImpl hwconfigIMVariable = new HwconfigIMVariableImpl( );
		return hwconfigIMVariable;
	}

	/**
	 * Classifier ID 23. Returns a new HwconfigIMVariableExtensionImpl, which is not attached to
	 * any variable here.
	 */
	@Override
	public HwconfigIMVariableExtension createHwconfigIMVariableExtension( )
	{
		HwconfigIMVariableExtensionImpl hwconfigIMVariableExtension = new HwconfigIMVariableExtensionImpl( );
		return hwconfigIMVariableExtension;
	}

	/**
	 * Classifier ID 24. Returns a new StructureImpl.
	 */
	@Override
	public Structure createStructure( )
	{
		StructureImpl structure = new StructureImpl( );
		return structure;
	}

	/**
	 * Classifier ID 25, the highest class ID that create accepts.
	 */
	@Override
	public Communication createCommunication( )
	{
		CommunicationImpl communication = new CommunicationImpl( );
		return communication;
	}

	/**
	 * Classifier ID 21. Returns a new ProcessImageImpl.
	 */
	@Override
	public ProcessImage createProcessImage( )
	{
		ProcessImageImpl processImage = new ProcessImageImpl( );
		return processImage;
	}

	/**
	 * Parser for data-type ID 26. It resolves the text with BaseModuleConnectorType.get and treats
	 * a null result as invalid input. For example, text that matches no enumerator produces an
	 * IllegalArgumentException whose message quotes that text and the data type's name. The
	 * eDataType argument is used only to build that message.
	 */
	public BaseModuleConnectorType createBaseModuleConnectorTypeFromString( EDataType eDataType, String initialValue )
	{
		BaseModuleConnectorType result = BaseModuleConnectorType.get( initialValue );
		// Without this check, text that matches no enumerator would come back as a null value
		// instead of being reported as an error.
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Renders the enumerator with its toString. A null value maps to null text rather than to the
	 * four-letter string "null".
	 */
	public String convertBaseModuleConnectorTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 27, following the same lookup-then-reject pattern as the connector type above.
	 */
	public BaseModuleCRailType createBaseModuleCRailTypeFromString( EDataType eDataType, String initialValue )
	{
		BaseModuleCRailType result = BaseModuleCRailType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * The parameter is a plain Object, and it is not checked to be a BaseModuleCRailType before
	 * toString is called. Whatever toString returns is what gets written.
	 */
	public String convertBaseModuleCRailTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 28. BaseModuleExtendedType.get decides which texts are accepted, and a miss
	 * becomes an IllegalArgumentException.
	 */
	public BaseModuleExtendedType createBaseModuleExtendedTypeFromString( EDataType eDataType, String initialValue )
	{
		BaseModuleExtendedType result = BaseModuleExtendedType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 28. Null stays null, and anything else is written with toString.
	 */
	public String convertBaseModuleExtendedTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 29. Unknown text is rejected rather than mapped to a default enumerator.
	 */
	public BaseModuleRecommendedType createBaseModuleRecommendedTypeFromString( EDataType eDataType, String initialValue )
	{
		BaseModuleRecommendedType result = BaseModuleRecommendedType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 29, pairing with the parser above.
	 */
	public String convertBaseModuleRecommendedTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 30. ModuleCoatingType.get resolves the text, and a null result is turned into
	 * an exception.
	 */
	public ModuleCoatingType createModuleCoatingTypeFromString( EDataType eDataType, String initialValue )
	{
		ModuleCoatingType result = ModuleCoatingType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 30. It returns null for a null value so the attribute can be left unset on
	 * output.
	 */
	public String convertModuleCoatingTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Classifier ID 7. Returns a new PPSModuleImpl.
	 */
	@Override
	public PPSModule createPPSModule( )
	{
		PPSModuleImpl ppsModule = new PPSModuleImpl( );
		return ppsModule;
	}

	/**
	 * Classifier ID 6. Returns a new PDModuleImpl.
	 */
	@Override
	public PDModule createPDModule( )
	{
		PDModuleImpl pdModule = new PDModuleImpl( );
		return pdModule;
	}

	/**
	 * Parser for ID 31, the example traced in createFromString. The enumerator comes from
	 * ModuleType.get, and a miss throws an exception naming the rejected text.
	 */
	public ModuleType createModuleTypeFromString( EDataType eDataType, String initialValue )
	{
		ModuleType result = ModuleType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 31. Text written here must be accepted by ModuleType.get for the value to
	 * read back.
	 */
	public String convertModuleTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 32. TestPulseType.get resolves the text, and a null result throws.
	 */
	public TestPulseType createTestPulseTypeFromString( EDataType eDataType, String initialValue )
	{
		TestPulseType result = TestPulseType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 32, writing the enumerator's toString.
	 */
	public String convertTestPulseTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 33. Text that SupplyType.get cannot resolve raises an
	 * IllegalArgumentException.
	 */
	public SupplyType createSupplyTypeFromString( EDataType eDataType, String initialValue )
	{
		SupplyType result = SupplyType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 33. Null stays null.
	 */
	public String convertSupplyTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 34. ModuleOperatingModeType.get resolves the text, and a miss throws.
	 */
	public ModuleOperatingModeType createModuleOperatingModeTypeFromString( EDataType eDataType, String initialValue )
	{
		ModuleOperatingModeType result = ModuleOperatingModeType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 34, writing the enumerator's toString.
	 */
	public String convertModuleOperatingModeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 35. This is an enumeration lookup through SwitchOnType.get, unlike ID 75 and
	 * ID 76, which parse plain integers.
	 */
	public SwitchOnType createSwitchOnTypeFromString( EDataType eDataType, String initialValue )
	{
		SwitchOnType result = SwitchOnType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 35, pairing with the enumeration parser above.
	 */
	public String convertSwitchOnTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 36. Text that FilterType.get cannot resolve is rejected.
	 */
	public FilterType createFilterTypeFromString( EDataType eDataType, String initialValue )
	{
		FilterType result = FilterType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 36. Null stays null.
	 */
	public String convertFilterTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 37. TransmissionType.get resolves the text, and a null result throws.
	 */
	public TransmissionType createTransmissionTypeFromString( EDataType eDataType, String initialValue )
	{
		TransmissionType result = TransmissionType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 37, writing the enumerator's toString.
	 */
	public String convertTransmissionTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 38. INCFunctionType.get resolves the text, and unknown text raises an
	 * IllegalArgumentException.
	 */
	public INCFunctionType createINCFunctionTypeFromString( EDataType eDataType, String initialValue )
	{
		INCFunctionType result = INCFunctionType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 38. Null stays null.
	 */
	public String convertINCFunctionTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 39. StatusInputType.get resolves the text, and a miss throws.
	 */
	public StatusInputType createStatusInputTypeFromString( EDataType eDataType, String initialValue )
	{
		StatusInputType result = StatusInputType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 39, writing the enumerator's toString.
	 */
	public String convertStatusInputTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 40. Text that MultipleEvaluationType.get cannot resolve is rejected.
	 */
	public MultipleEvaluationType createMultipleEvaluationTypeFromString( EDataType eDataType, String initialValue )
	{
		MultipleEvaluationType result = MultipleEvaluationType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 40. Null stays null.
	 */
	public String convertMultipleEvaluationTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 41. OpenCircuitType.get resolves the text, and a null result throws.
	 */
	public OpenCircuitType createOpenCircuitTypeFromString( EDataType eDataType, String initialValue )
	{
		OpenCircuitType result = OpenCircuitType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 41, writing the enumerator's toString.
	 */
	public String convertOpenCircuitTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 42. SerialTransmissionType.get resolves the text, and unknown text is
	 * rejected.
	 */
	public SerialTransmissionType createSerialTransmissionTypeFromString( EDataType eDataType, String initialValue )
	{
		SerialTransmissionType result = SerialTransmissionType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 42. Null stays null.
	 */
	public String convertSerialTransmissionTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 43. DataFrameType.get resolves the text, and a miss throws.
	 */
	public DataFrameType createDataFrameTypeFromString( EDataType eDataType, String initialValue )
	{
		DataFrameType result = DataFrameType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 43, writing the enumerator's toString.
	 */
	public String convertDataFrameTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 44. The stop-bit setting is an enumeration here, not a number, so only texts
	 * that StopBitsType.get resolves are accepted.
	 */
	public StopBitsType createStopBitsTypeFromString( EDataType eDataType, String initialValue )
	{
		StopBitsType result = StopBitsType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 44. Null stays null.
	 */
	public String convertStopBitsTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 45. DuplexType.get resolves the text, and a null result throws.
	 */
	public DuplexType createDuplexTypeFromString( EDataType eDataType, String initialValue )
	{
		DuplexType result = DuplexType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 45, writing the enumerator's toString.
	 */
	public String convertDuplexTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 46. Text that SwitchType.get cannot resolve is rejected.
	 */
	public SwitchType createSwitchTypeFromString( EDataType eDataType, String initialValue )
	{
		SwitchType result = SwitchType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 46. Null stays null.
	 */
	public String convertSwitchTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 47. FilterTimeUSEC is an enumeration here, so an arbitrary numeric text is
	 * accepted only if FilterTimeUSEC.get resolves it.
	 */
	public FilterTimeUSEC createFilterTimeUSECFromString( EDataType eDataType, String initialValue )
	{
		FilterTimeUSEC result = FilterTimeUSEC.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 47, writing the enumerator's toString.
	 */
	public String convertFilterTimeUSECToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 48. ThermoFilterType.get resolves the text, and a miss throws.
	 */
	public ThermoFilterType createThermoFilterTypeFromString( EDataType eDataType, String initialValue )
	{
		ThermoFilterType result = ThermoFilterType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 48. Null stays null.
	 */
	public String convertThermoFilterTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 49. ThermoConnectionType.get resolves the text, and unknown text is rejected.
	 */
	public ThermoConnectionType createThermoConnectionTypeFromString( EDataType eDataType, String initialValue )
	{
		ThermoConnectionType result = ThermoConnectionType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 49, writing the enumerator's toString.
	 */
	public String convertThermoConnectionTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 50. ThermoADCRawType.get resolves the text, and a null result throws.
	 */
	public ThermoADCRawType createThermoADCRawTypeFromString( EDataType eDataType, String initialValue )
	{
		ThermoADCRawType result = ThermoADCRawType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 50. Null stays null.
	 */
	public String convertThermoADCRawTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 51. Text that ThermoRTDMeasuringRangeType.get cannot resolve raises an
	 * IllegalArgumentException.
	 */
	public ThermoRTDMeasuringRangeType createThermoRTDMeasuringRangeTypeFromString( EDataType eDataType, String initialValue )
	{
		ThermoRTDMeasuringRangeType result = ThermoRTDMeasuringRangeType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 51, writing the enumerator's toString.
	 */
	public String convertThermoRTDMeasuringRangeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 52. ThermoTCMeasuringRangeType.get resolves the text, and a miss throws.
	 */
	public ThermoTCMeasuringRangeType createThermoTCMeasuringRangeTypeFromString( EDataType eDataType, String initialValue )
	{
		ThermoTCMeasuringRangeType result = ThermoTCMeasuringRangeType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 52. Null stays null.
	 */
	public String convertThermoTCMeasuringRangeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 53. WireBreakDetectionType.get resolves the text, and unknown text is
	 * rejected.
	 */
	public WireBreakDetectionType createWireBreakDetectionTypeFromString( EDataType eDataType, String initialValue )
	{
		WireBreakDetectionType result = WireBreakDetectionType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 53, writing the enumerator's toString.
	 */
	public String convertWireBreakDetectionTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 54. ReferenceTemperatureMeasuringType.get resolves the text, and a null result
	 * throws.
	 */
	public ReferenceTemperatureMeasuringType createReferenceTemperatureMeasuringTypeFromString( EDataType eDataType, String initialValue )
	{
		ReferenceTemperatureMeasuringType result = ReferenceTemperatureMeasuringType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 54. Null stays null.
	 */
	public String convertReferenceTemperatureMeasuringTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 55. PulseStretchingTimeMS is an enumeration here, so only texts its get lookup
	 * resolves are accepted.
	 */
	public PulseStretchingTimeMS createPulseStretchingTimeMSFromString( EDataType eDataType, String initialValue )
	{
		PulseStretchingTimeMS result = PulseStretchingTimeMS.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 55, writing the enumerator's toString.
	 */
	public String convertPulseStretchingTimeMSToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 56. FCUModuleModeType.get resolves the text, and a miss throws.
	 */
	public FCUModuleModeType createFCUModuleModeTypeFromString( EDataType eDataType, String initialValue )
	{
		FCUModuleModeType result = FCUModuleModeType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 56. Null stays null.
	 */
	public String convertFCUModuleModeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 57. OverrunDistance is an enumeration here, and texts that its get lookup
	 * cannot resolve are rejected.
	 */
	public OverrunDistance createOverrunDistanceFromString( EDataType eDataType, String initialValue )
	{
		OverrunDistance result = OverrunDistance.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 57, writing the enumerator's toString.
	 */
	public String convertOverrunDistanceToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 58. KFEI_SensorType.get resolves the text, and a null result throws.
	 */
	public KFEI_SensorType createKFEI_SensorTypeFromString( EDataType eDataType, String initialValue )
	{
		KFEI_SensorType result = KFEI_SensorType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 58. Null stays null.
	 */
	public String convertKFEI_SensorTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 60, the last enumeration ID. CounterEvaluationType.get resolves the text, and
	 * a miss throws.
	 */
	public CounterEvaluationType createCounterEvaluationTypeFromString( EDataType eDataType, String initialValue )
	{
		CounterEvaluationType result = CounterEvaluationType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 60, writing the enumerator's toString.
	 */
	public String convertCounterEvaluationTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 59. It sits after the ID 60 parser in this file, but dispatch goes by ID, so
	 * the order of the methods has no effect.
	 */
	public PulseStretchType createPulseStretchTypeFromString( EDataType eDataType, String initialValue )
	{
		PulseStretchType result = PulseStretchType.get( initialValue );
		if ( result == null )
			throw new IllegalArgumentException( "The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName( ) + "'" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	/**
	 * Converter for ID 59. Null stays null.
	 */
	public String convertPulseStretchTypeToString( EDataType eDataType, Object instanceValue )
	{
		return instanceValue == null ? null : instanceValue.toString( );
	}

	/**
	 * Parser for ID 61, the first non-enumeration ID. It ignores eDataType and reads the text as
	 * an XML Schema int through XMLTypeFactory, so the result is an Integer in the 32-bit range.
	 * For example, "-12" becomes -12, while text such as "3000000000" cannot be turned into an
	 * Integer.
	 */
	public Integer createManuScalingOffsetTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Writes the value in XML Schema int form, the counterpart of the parser above, so 42 is
	 * written as "42".
	 */
	public String convertManuScalingOffsetTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 62. It reads a plain int, so no range beyond Integer's own is enforced here.
	 */
	public Integer createManuScalingGainTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 62, using the same XML Schema int type as its parser.
	 */
	public String convertManuScalingGainTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 63. It reads XML Schema double, so besides plain decimals such as "0.5" the
	 * text may use exponent form. For example, "1.5E2" becomes 150.0.
	 */
	public Double createLoadCurrentTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Double) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.DOUBLE, initialValue );
	}

	/**
	 * Converter for ID 63, writing the Double in XML Schema double form.
	 */
	public String convertLoadCurrentTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.DOUBLE, instanceValue );
	}

	/**
	 * Boxed variant for ID 64 that reuses the ID 63 parser, passing the LOAD_CURRENT_TYPE literal
	 * in place of its own eDataType. Since the delegate ignores that argument, both IDs parse
	 * "2.5" to the same Double 2.5.
	 */
	public Double createLoadCurrentTypeObjectFromString( EDataType eDataType, String initialValue )
	{
		return createLoadCurrentTypeFromString( HwconfigPackage.Literals.LOAD_CURRENT_TYPE, initialValue );
	}

	/**
	 * Converter for ID 64, delegating to the ID 63 converter so both forms write identical text.
	 */
	public String convertLoadCurrentTypeObjectToString( EDataType eDataType, Object instanceValue )
	{
		return convertLoadCurrentTypeToString( HwconfigPackage.Literals.LOAD_CURRENT_TYPE, instanceValue );
	}

	/**
	 * Parser for ID 65. It reads an XML Schema int, unlike ID 63, which reads a double from
	 * similar-looking text.
	 */
	public Integer createLoadCurrentIntegerFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 65, writing XML Schema int form.
	 */
	public String convertLoadCurrentIntegerToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Boxed variant for ID 66, delegating to the ID 65 parser so both forms accept exactly the
	 * same text.
	 */
	public Integer createLoadCurrentIntegerObjectFromString( EDataType eDataType, String initialValue )
	{
		return createLoadCurrentIntegerFromString( HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, initialValue );
	}

	/**
	 * Converter for ID 66, delegating to the ID 65 converter.
	 */
	public String convertLoadCurrentIntegerObjectToString( EDataType eDataType, Object instanceValue )
	{
		return convertLoadCurrentIntegerToString( HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, instanceValue );
	}

	/**
	 * Parser for ID 67. Unlike its neighbours, it uses EFactoryImpl's inherited conversion with
	 * the real eDataType, so the data type's own definition decides how the text is read, and the
	 * result is cast to Integer. The call must go to super: calling this class's createFromString
	 * would switch on ID 67 again and come straight back here, recursing without end.
	 */
	public Integer createFSCycleTimeTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) super.createFromString( eDataType, initialValue );
	}

	/**
	 * Converter for ID 67. It asks the inherited converter for the same reason as the parser
	 * above, since this class's convertToString would dispatch right back here.
	 */
	public String convertFSCycleTimeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return super.convertToString( eDataType, instanceValue );
	}

	/**
	 * Parser for ID 68, built like ID 67 and bound by the same rule about using super to avoid
	 * endless recursion.
	 */
	public Integer createSTCycleTimeTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) super.createFromString( eDataType, initialValue );
	}

	/**
	 * Converter for ID 68, calling the inherited converter so the call does not loop back through
	 * this class's switch.
	 */
	public String convertSTCycleTimeTypeToString( EDataType eDataType, Object instanceValue )
	{
		return super.convertToString( eDataType, instanceValue );
	}

	/**
	 * Parser for ID 69. It reads an XML Schema int; negative text such as "-5" is accepted because
	 * the int type is signed.
	 */
	public Integer createUserScalingOffsetTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 69, writing XML Schema int form.
	 */
	public String convertUserScalingOffsetTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 70. It reads an XML Schema int, so a gain written as "1.5" cannot be parsed.
	 */
	public Integer createUserScalingGainTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 70, writing XML Schema int form.
	 */
	public String convertUserScalingGainTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 71. It reads an XML Schema int and does not compare the value with the lower
	 * limit; nothing here relates the two values.
	 */
	public Integer createUpperLimitValueTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 71, writing XML Schema int form.
	 */
	public String convertUpperLimitValueTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 72. It reads an XML Schema int on its own, with no check against the upper
	 * limit.
	 */
	public Integer createLowerLimitValueTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 72, writing XML Schema int form.
	 */
	public String convertLowerLimitValueTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 73. It reads an XML Schema int.
	 */
	public Integer createLimit1ValueTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 73, writing XML Schema int form.
	 */
	public String convertLimit1ValueTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 74. It reads an XML Schema int.
	 */
	public Integer createLimit2ValueTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 74, writing XML Schema int form.
	 */
	public String convertLimit2ValueTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 75. This is a numeric int, unlike the SwitchOnType enumeration at ID 35.
	 */
	public Integer createManuSwitchOnTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 75, writing XML Schema int form.
	 */
	public String convertManuSwitchOnTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 76. It reads an XML Schema int in the same way as ID 75.
	 */
	public Integer createUserSwitchOnTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 76, writing XML Schema int form.
	 */
	public String convertUserSwitchOnTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 77. It reads an XML Schema int, so a negative length such as "-1" still
	 * parses.
	 */
	public Integer createInputDataLengthTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 77, writing XML Schema int form.
	 */
	public String convertInputDataLengthTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 78. It reads an XML Schema int.
	 */
	public Integer createADCInitPresetTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 78, writing XML Schema int form.
	 */
	public String convertADCInitPresetTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 79. It reads an XML Schema int.
	 */
	public Integer createRxBufferLimitTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 79, writing XML Schema int form.
	 */
	public String convertRxBufferLimitTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 80. It reads an XML Schema int.
	 */
	public Integer createMaxWidthIntegerFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 80, writing XML Schema int form.
	 */
	public String convertMaxWidthIntegerToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Boxed variant for ID 81, delegating to the ID 80 parser with the MAX_WIDTH_INTEGER literal,
	 * which that parser ignores.
	 */
	public Integer createMaxWidthIntegerObjectFromString( EDataType eDataType, String initialValue )
	{
		return createMaxWidthIntegerFromString( HwconfigPackage.Literals.MAX_WIDTH_INTEGER, initialValue );
	}

	/**
	 * Converter for ID 81, delegating to the ID 80 converter so both forms write the same text.
	 */
	public String convertMaxWidthIntegerObjectToString( EDataType eDataType, Object instanceValue )
	{
		return convertMaxWidthIntegerToString( HwconfigPackage.Literals.MAX_WIDTH_INTEGER, instanceValue );
	}

	/**
	 * Parser for ID 82. The text passes through the XML Schema string type and comes back as a
	 * String; no length limit is applied here.
	 */
	public String createShortStringFromString( EDataType eDataType, String initialValue )
	{
		return (String) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.STRING, initialValue );
	}

	/**
	 * Converter for ID 82, writing the String through the XML Schema string type.
	 */
	public String convertShortStringToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.STRING, instanceValue );
	}

	/**
	 * Parser for ID 83. It behaves exactly like ID 82, so no length rule distinguishes the two
	 * types at this level.
	 */
	public String createLongtStringFromString( EDataType eDataType, String initialValue )
	{
		return (String) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.STRING, initialValue );
	}

	/**
	 * Converter for ID 83, writing through the XML Schema string type.
	 */
	public String convertLongtStringToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.STRING, instanceValue );
	}

	/**
	 * Parser for ID 84. It reads an XML Schema int.
	 */
	public Integer createThermoOffsetOnTwoWireTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 84, writing XML Schema int form.
	 */
	public String convertThermoOffsetOnTwoWireTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 85. This is an int, unlike the double used for ID 63, so text such as "1.2"
	 * cannot be parsed.
	 */
	public Integer createThermoManuScalingGainTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 85, writing XML Schema int form.
	 */
	public String convertThermoManuScalingGainTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 86. It reads an XML Schema int.
	 */
	public Integer createThermoUserScalingGainTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 86, writing XML Schema int form.
	 */
	public String convertThermoUserScalingGainTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 87. The text's form is not checked here; any string is returned as a String.
	 */
	public String createIEC1131CompliantStringFromString( EDataType eDataType, String initialValue )
	{
		return (String) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.STRING, initialValue );
	}

	/**
	 * Converter for ID 87, writing through the XML Schema string type.
	 */
	public String convertIEC1131CompliantStringToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.STRING, instanceValue );
	}

	/**
	 * Parser for ID 88. The text is not validated as an address here, so any string is accepted
	 * and returned.
	 */
	public String createIPAddressStringFromString( EDataType eDataType, String initialValue )
	{
		return (String) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.STRING, initialValue );
	}

	/**
	 * Converter for ID 88, writing through the XML Schema string type.
	 */
	public String convertIPAddressStringToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.STRING, instanceValue );
	}

	/**
	 * Parser for ID 89. It reads XML Schema short into a Short, so only values from -32768 to
	 * 32767 are representable, and text such as "40000" cannot become a Short.
	 */
	public Short createKFEI_ShortTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Short) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.SHORT, initialValue );
	}

	/**
	 * Converter for ID 89, writing XML Schema short form.
	 */
	public String convertKFEI_ShortTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.SHORT, instanceValue );
	}

	/**
	 * Parser for ID 90. It reads XML Schema long into a 64-bit Long, so values beyond the int
	 * range, such as "3000000000", are accepted.
	 */
	public Long createKFEI_LongTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Long) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.LONG, initialValue );
	}

	/**
	 * Converter for ID 90, writing XML Schema long form.
	 */
	public String convertKFEI_LongTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.LONG, instanceValue );
	}

	/**
	 * Parser for ID 91. It reads an XML Schema int into an Integer.
	 */
	public Integer createKFEI_IntTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 91, writing XML Schema int form.
	 */
	public String convertKFEI_IntTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 92. It reads XML Schema decimal into a BigDecimal rather than a Double, so
	 * decimal text is kept exactly. For example, "0.1" is held as 0.1 with no binary rounding.
	 */
	public BigDecimal createKFEI_DoubleTypeFromString( EDataType eDataType, String initialValue )
	{
		return (BigDecimal) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.DECIMAL, initialValue );
	}

	/**
	 * Converter for ID 92, writing the BigDecimal in XML Schema decimal form so the exact digits
	 * read back unchanged.
	 */
	public String convertKFEI_DoubleTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.DECIMAL, instanceValue );
	}

	/**
	 * Parser for ID 93. It reads an XML Schema int.
	 */
	public Integer createFSOverSamplingTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 93, writing XML Schema int form.
	 */
	public String convertFSOverSamplingTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Parser for ID 94, the highest data-type ID. It reads an XML Schema int.
	 */
	public Integer createSTOverSamplingTypeFromString( EDataType eDataType, String initialValue )
	{
		return (Integer) XMLTypeFactory.eINSTANCE.createFromString( XMLTypePackage.Literals.INT, initialValue );
	}

	/**
	 * Converter for ID 94, writing XML Schema int form.
	 */
	public String convertSTOverSamplingTypeToString( EDataType eDataType, Object instanceValue )
	{
		return XMLTypeFactory.eINSTANCE.convertToString( XMLTypePackage.Literals.INT, instanceValue );
	}

	/**
	 * Returns the EPackage that EFactoryImpl holds for this factory, cast to HwconfigPackage. The
	 * cast assumes the factory is attached to that package.
	 */
	@Override
	public HwconfigPackage getHwconfigPackage( )
	{
		return (HwconfigPackage) getEPackage( );
	}

	/**
	 * Static access to HwconfigPackage.eINSTANCE that needs no factory instance. It is marked
	 * deprecated, and code holding a factory can use getHwconfigPackage instead.
	 */
	@Deprecated
	public static HwconfigPackage getPackage( )
	{
		return HwconfigPackage.eINSTANCE;
	}

}
