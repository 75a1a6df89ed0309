package com.dravera.pas.hwconfig.model.util;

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
import com.dravera.pas.hwconfig.model.i18n.Messages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import java.math.BigDecimal;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;
import org.eclipse.osgi.util.NLS;

/**
 * The <b>Validator</b> for the model.
 * @see com.dravera.pas.hwconfig.model.HwconfigPackage
 */
public class HwconfigValidator extends EObjectValidator {
	/**
	 * This is 2^32 - 1, the largest unsigned 32-bit value. It needs the long suffix because it
	 * exceeds Integer.MAX_VALUE. The same literal is written out again as the uint32 bound in
	 * validateKFEI_LongType_Max.
	 */
	public static final long U32INT_MAX = 4294967295l;

	/**
	 * The singleton instance of this validator.
	 */
	public static final HwconfigValidator INSTANCE = new HwconfigValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of
	 * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.hwconfig.model";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * The cached base package validator.
	 */
	protected XMLTypeValidator xmlTypeValidator;

	/**
	 * Creates an instance of the validator.
	 */
	public HwconfigValidator() {
		super();
		xmlTypeValidator = XMLTypeValidator.INSTANCE;
	}

	/**
	 * Returns the package of this validator switch.
	 */
	protected EPackage getEPackage() {
	  // The classifier IDs dispatched in validate(int, ...) are those of this package.
	  return HwconfigPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Each case casts the value to the classifier's instance class, so an ID that does not
		// match the value's type throws ClassCastException. Cases for primitive datatypes unbox
		// the wrapper, so a null value throws NullPointerException before any bound is checked.
		switch (classifierID) {
			case 0:
				return validateHardwareDevice((HardwareDevice)value, diagnostics, context);
			case 1:
				return validateDimension((Dimension)value, diagnostics, context);
			case 2:
				return validateModule((Module)value, diagnostics, context);
			case 3:
				return validateModuleMetaData((ModuleMetaData)value, diagnostics, context);
			case 4:
				return validateIOModule((IOModule)value, diagnostics, context);
			case 5:
				return validateHeadModule((HeadModule)value, diagnostics, context);
			case 6:
				return validatePDModule((PDModule)value, diagnostics, context);
			case 7:
				return validatePPSModule((PPSModule)value, diagnostics, context);
			case 8:
				return validateModuleContainer((ModuleContainer)value, diagnostics, context);
			case 9:
				return validatePowerModule((PowerModule)value, diagnostics, context);
			case 10:
				return validateBaseWirelessModule((BaseWirelessModule)value, diagnostics, context);
			case 11:
				return validateRemoteWirelessModule((RemoteWirelessModule)value, diagnostics, context);
			case 12:
				return validateRouterModule((RouterModule)value, diagnostics, context);
			case 13:
				return validateRouterLinkModule((RouterLinkModule)value, diagnostics, context);
			case 14:
				return validateBaseModule((BaseModule)value, diagnostics, context);
			case 15:
				return validateBaseExtensionModule((BaseExtensionModule)value, diagnostics, context);
			case 16:
				return validateRemoteExtensionModule((RemoteExtensionModule)value, diagnostics, context);
			case 17:
				return validateBSWPowerModule((BSWPowerModule)value, diagnostics, context);
			case 18:
				return validateIOPoint((IOPoint)value, diagnostics, context);
			case 19:
				return validateInput((Input)value, diagnostics, context);
			case 20:
				return validateOutput((Output)value, diagnostics, context);
			case 21:
				return validateProcessImage((ProcessImage)value, diagnostics, context);
			case 22:
				return validateHwconfigIMVariable((HwconfigIMVariable)value, diagnostics, context);
			case 23:
				return validateHwconfigIMVariableExtension((HwconfigIMVariableExtension)value, diagnostics, context);
			case 24:
				return validateStructure((Structure)value, diagnostics, context);
			case 25:
				return validateCommunication((Communication)value, diagnostics, context);
			case 26:
				return validateBaseModuleConnectorType((BaseModuleConnectorType)value, diagnostics, context);
			case 27:
				return validateBaseModuleCRailType((BaseModuleCRailType)value, diagnostics, context);
			case 28:
				return validateBaseModuleExtendedType((BaseModuleExtendedType)value, diagnostics, context);
			case 29:
				return validateBaseModuleRecommendedType((BaseModuleRecommendedType)value, diagnostics, context);
			case 30:
				return validateModuleCoatingType((ModuleCoatingType)value, diagnostics, context);
			case 31:
				return validateModuleType((ModuleType)value, diagnostics, context);
			case 32:
				return validateTestPulseType((TestPulseType)value, diagnostics, context);
			case 33:
				return validateSupplyType((SupplyType)value, diagnostics, context);
			case 34:
				return validateModuleOperatingModeType((ModuleOperatingModeType)value, diagnostics, context);
			case 35:
				return validateSwitchOnType((SwitchOnType)value, diagnostics, context);
			case 36:
				return validateFilterType((FilterType)value, diagnostics, context);
			case 37:
				return validateTransmissionType((TransmissionType)value, diagnostics, context);
			case 38:
				return validateINCFunctionType((INCFunctionType)value, diagnostics, context);
			case 39:
				return validateStatusInputType((StatusInputType)value, diagnostics, context);
			case 40:
				return validateMultipleEvaluationType((MultipleEvaluationType)value, diagnostics, context);
			case 41:
				return validateOpenCircuitType((OpenCircuitType)value, diagnostics, context);
			case 42:
				return validateSerialTransmissionType((SerialTransmissionType)value, diagnostics, context);
			case 43:
				return validateDataFrameType((DataFrameType)value, diagnostics, context);
			case 44:
				return validateStopBitsType((StopBitsType)value, diagnostics, context);
			case 45:
				return validateDuplexType((DuplexType)value, diagnostics, context);
			case 46:
				return validateSwitchType((SwitchType)value, diagnostics, context);
			case 47:
				return validateFilterTimeUSEC((FilterTimeUSEC)value, diagnostics, context);
			case 48:
				return validateThermoFilterType((ThermoFilterType)value, diagnostics, context);
			case 49:
				return validateThermoConnectionType((ThermoConnectionType)value, diagnostics, context);
			case 50:
				return validateThermoADCRawType((ThermoADCRawType)value, diagnostics, context);
			case 51:
				return validateThermoRTDMeasuringRangeType((ThermoRTDMeasuringRangeType)value, diagnostics, context);
			case 52:
				return validateThermoTCMeasuringRangeType((ThermoTCMeasuringRangeType)value, diagnostics, context);
			case 53:
				return validateWireBreakDetectionType((WireBreakDetectionType)value, diagnostics, context);
			case 54:
				return validateReferenceTemperatureMeasuringType((ReferenceTemperatureMeasuringType)value, diagnostics, context);
			case 55:
				return validatePulseStretchingTimeMS((PulseStretchingTimeMS)value, diagnostics, context);
			case 56:
				return validateFCUModuleModeType((FCUModuleModeType)value, diagnostics, context);
			// Case 57 is listed after 60. Order in a switch has no effect, and each ID still
			// appears exactly once.
			case 58:
				return validateKFEI_SensorType((KFEI_SensorType)value, diagnostics, context);
			case 59:
				return validatePulseStretchType((PulseStretchType)value, diagnostics, context);
			case 60:
				return validateCounterEvaluationType((CounterEvaluationType)value, diagnostics, context);
			case 57:
				return validateOverrunDistance((OverrunDistance)value, diagnostics, context);
			case 61:
				return validateManuScalingOffsetType((Integer)value, diagnostics, context);
			case 62:
				return validateManuScalingGainType((Integer)value, diagnostics, context);
			case 63:
				return validateLoadCurrentType((Double)value, diagnostics, context);
			case 64:
				return validateLoadCurrentTypeObject((Double)value, diagnostics, context);
			case 65:
				return validateLoadCurrentInteger((Integer)value, diagnostics, context);
			case 66:
				return validateLoadCurrentIntegerObject((Integer)value, diagnostics, context);
			case 67:
				return validateFSCycleTimeType((Integer)value, diagnostics, context);
			case 68:
				return validateSTCycleTimeType((Integer)value, diagnostics, context);
			case 69:
				return validateUserScalingOffsetType((Integer)value, diagnostics, context);
			case 70:
				return validateUserScalingGainType((Integer)value, diagnostics, context);
			case 71:
				return validateUpperLimitValueType((Integer)value, diagnostics, context);
			case 72:
				return validateLowerLimitValueType((Integer)value, diagnostics, context);
			case 73:
				return validateLimit1ValueType((Integer)value, diagnostics, context);
			case 74:
				return validateLimit2ValueType((Integer)value, diagnostics, context);
			case 75:
				return validateManuSwitchOnType((Integer)value, diagnostics, context);
			case 76:
				return validateUserSwitchOnType((Integer)value, diagnostics, context);
			case 77:
				return validateInputDataLengthType((Integer)value, diagnostics, context);
			case 78:
				return validateADCInitPresetType((Integer)value, diagnostics, context);
			case 79:
				return validateRxBufferLimitType((Integer)value, diagnostics, context);
			case 80:
				return validateMaxWidthInteger((Integer)value, diagnostics, context);
			case 81:
				return validateMaxWidthIntegerObject((Integer)value, diagnostics, context);
			case 82:
				return validateShortString((String)value, diagnostics, context);
			case 83:
				return validateLongtString((String)value, diagnostics, context);
			case 84:
				return validateThermoOffsetOnTwoWireType((Integer)value, diagnostics, context);
			case 85:
				return validateThermoManuScalingGainType((Integer)value, diagnostics, context);
			case 86:
				return validateThermoUserScalingGainType((Integer)value, diagnostics, context);
			case 87:
				return validateIEC1131CompliantString((String)value, diagnostics, context);
			case 88:
				return validateIPAddressString((String)value, diagnostics, context);
			case 89:
				return validateKFEI_ShortType((Short)value, diagnostics, context);
			case 90:
				return validateKFEI_LongType((Long)value, diagnostics, context);
			case 91:
				return validateKFEI_IntType((Integer)value, diagnostics, context);
			case 92:
				return validateKFEI_DoubleType((BigDecimal)value, diagnostics, context);
			case 93:
				return validateFSOverSamplingType((Integer)value, diagnostics, context);
			case 94:
				return validateSTOverSamplingType((Integer)value, diagnostics, context);
			// Classifier IDs without a case are accepted without any check.
			default:
				return true;
		}
	}

	/**
	 * Validates the constraints of '<em>Hardware Device</em>'.
	 */
	public boolean validateHardwareDevice(HardwareDevice hardwareDevice, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Model classes get only EMF's default constraints. Among them, each attribute value is
		// checked against its datatype, which is how the datatype methods below are reached.
		return validate_EveryDefaultConstraint(hardwareDevice, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Dimension</em>'.
	 */
	public boolean validateDimension(Dimension dimension, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(dimension, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Module</em>'.
	 */
	public boolean validateModule(Module module, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(module, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Module Meta Data</em>'.
	 */
	public boolean validateModuleMetaData(ModuleMetaData moduleMetaData, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(moduleMetaData, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>IO Module</em>'.
	 */
	public boolean validateIOModule(IOModule ioModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(ioModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Head Module</em>'.
	 */
	public boolean validateHeadModule(HeadModule headModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(headModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>PD Module</em>'.
	 */
	public boolean validatePDModule(PDModule pdModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(pdModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>PPS Module</em>'.
	 */
	public boolean validatePPSModule(PPSModule ppsModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(ppsModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Module Container</em>'.
	 */
	public boolean validateModuleContainer(ModuleContainer moduleContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(moduleContainer, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Power Module</em>'.
	 */
	public boolean validatePowerModule(PowerModule powerModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(powerModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Base Wireless Module</em>'.
	 */
	public boolean validateBaseWirelessModule(BaseWirelessModule baseWirelessModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(baseWirelessModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Remote Wireless Module</em>'.
	 */
	public boolean validateRemoteWirelessModule(RemoteWirelessModule remoteWirelessModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(remoteWirelessModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Router Module</em>'.
	 */
	public boolean validateRouterModule(RouterModule routerModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(routerModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Router Link Module</em>'.
	 */
	public boolean validateRouterLinkModule(RouterLinkModule routerLinkModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(routerLinkModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Base Module</em>'.
	 */
	public boolean validateBaseModule(BaseModule baseModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(baseModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Base Extension Module</em>'.
	 */
	public boolean validateBaseExtensionModule(BaseExtensionModule baseExtensionModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(baseExtensionModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Remote Extension Module</em>'.
	 */
	public boolean validateRemoteExtensionModule(RemoteExtensionModule remoteExtensionModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(remoteExtensionModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>BSW Power Module</em>'.
	 */
	public boolean validateBSWPowerModule(BSWPowerModule bswPowerModule, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(bswPowerModule, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Input</em>'.
	 */
	public boolean validateInput(Input input, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(input, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Output</em>'.
	 */
	public boolean validateOutput(Output output, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(output, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>IO Point</em>'.
	 */
	public boolean validateIOPoint(IOPoint ioPoint, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(ioPoint, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Hwconfig IM Variable</em>'.
	 */
	public boolean validateHwconfigIMVariable(HwconfigIMVariable hwconfigIMVariable, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(hwconfigIMVariable, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Hwconfig IM Variable Extension</em>'.
	 */
	public boolean validateHwconfigIMVariableExtension(HwconfigIMVariableExtension hwconfigIMVariableExtension, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(hwconfigIMVariableExtension, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Structure</em>'.
	 */
	public boolean validateStructure(Structure structure, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(structure, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Communication</em>'.
	 */
	public boolean validateCommunication(Communication communication, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(communication, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Process Image</em>'.
	 */
	public boolean validateProcessImage(ProcessImage processImage, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(processImage, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Base Module Connector Type</em>'.
	 */
	public boolean validateBaseModuleConnectorType(BaseModuleConnectorType baseModuleConnectorType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Enumeration types carry no facets of their own, so every literal passes. The same holds
		// for all enum validators that follow.
		return true;
	}

	/**
	 * Validates the constraints of '<em>Base Module CRail Type</em>'.
	 */
	public boolean validateBaseModuleCRailType(BaseModuleCRailType baseModuleCRailType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Base Module Extended Type</em>'.
	 */
	public boolean validateBaseModuleExtendedType(BaseModuleExtendedType baseModuleExtendedType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Base Module Recommended Type</em>'.
	 */
	public boolean validateBaseModuleRecommendedType(BaseModuleRecommendedType baseModuleRecommendedType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Module Coating Type</em>'.
	 */
	public boolean validateModuleCoatingType(ModuleCoatingType moduleCoatingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Module Type</em>'.
	 */
	public boolean validateModuleType(ModuleType moduleType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Test Pulse Type</em>'.
	 */
	public boolean validateTestPulseType(TestPulseType testPulseType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Supply Type</em>'.
	 */
	public boolean validateSupplyType(SupplyType supplyType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Module Operating Mode Type</em>'.
	 */
	public boolean validateModuleOperatingModeType(ModuleOperatingModeType moduleOperatingModeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Switch On Type</em>'.
	 */
	public boolean validateSwitchOnType(SwitchOnType switchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Filter Type</em>'.
	 */
	public boolean validateFilterType(FilterType filterType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Transmission Type</em>'.
	 */
	public boolean validateTransmissionType(TransmissionType transmissionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>INC Function Type</em>'.
	 */
	public boolean validateINCFunctionType(INCFunctionType incFunctionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Status Input Type</em>'.
	 */
	public boolean validateStatusInputType(StatusInputType statusInputType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Multiple Evaluation Type</em>'.
	 */
	public boolean validateMultipleEvaluationType(MultipleEvaluationType multipleEvaluationType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Open Circuit Type</em>'.
	 */
	public boolean validateOpenCircuitType(OpenCircuitType openCircuitType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Serial Transmission Type</em>'.
	 */
	public boolean validateSerialTransmissionType(SerialTransmissionType serialTransmissionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Data Frame Type</em>'.
	 */
	public boolean validateDataFrameType(DataFrameType dataFrameType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Stop Bits Type</em>'.
	 */
	public boolean validateStopBitsType(StopBitsType stopBitsType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Duplex Type</em>'.
	 */
	public boolean validateDuplexType(DuplexType duplexType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Switch Type</em>'.
	 */
	public boolean validateSwitchType(SwitchType switchType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Filter Time USEC</em>'.
	 */
	public boolean validateFilterTimeUSEC(FilterTimeUSEC filterTimeUSEC, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Thermo Filter Type</em>'.
	 */
	public boolean validateThermoFilterType(ThermoFilterType thermoFilterType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Thermo Connection Type</em>'.
	 */
	public boolean validateThermoConnectionType(ThermoConnectionType thermoConnectionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Thermo ADC Raw Type</em>'.
	 */
	public boolean validateThermoADCRawType(ThermoADCRawType thermoADCRawType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Thermo RTD Measuring Range Type</em>'.
	 */
	public boolean validateThermoRTDMeasuringRangeType(ThermoRTDMeasuringRangeType thermoRTDMeasuringRangeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Thermo TC Measuring Range Type</em>'.
	 */
	public boolean validateThermoTCMeasuringRangeType(ThermoTCMeasuringRangeType thermoTCMeasuringRangeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Wire Break Detection Type</em>'.
	 */
	public boolean validateWireBreakDetectionType(WireBreakDetectionType wireBreakDetectionType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Reference Temperature Measuring Type</em>'.
	 */
	public boolean validateReferenceTemperatureMeasuringType(ReferenceTemperatureMeasuringType referenceTemperatureMeasuringType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Pulse Stretching Time MS</em>'.
	 */
	public boolean validatePulseStretchingTimeMS(PulseStretchingTimeMS pulseStretchingTimeMS, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>FCU Module Mode Type</em>'.
	 */
	public boolean validateFCUModuleModeType(FCUModuleModeType fcuModuleModeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>KFEI Sensor Type</em>'.
	 */
	public boolean validateKFEI_SensorType(KFEI_SensorType kfeI_SensorType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Pulse Stretch Type</em>'.
	 */
	public boolean validatePulseStretchType(PulseStretchType pulseStretchType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Counter Evaluation Type</em>'.
	 */
	public boolean validateCounterEvaluationType(CounterEvaluationType counterEvaluationType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Overrun Distance</em>'.
	 */
	public boolean validateOverrunDistance(OverrunDistance overrunDistance, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the constraints of '<em>Manu Scaling Offset Type</em>'.
	 */
	public boolean validateManuScalingOffsetType(int manuScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateManuScalingOffsetType_Min(manuScalingOffsetType, diagnostics, context);
		// Min always runs. Max runs only if Min passed or a diagnostic chain is present. A caller
		// without diagnostics therefore gets false at the first failure, while a caller with
		// diagnostics gets every violation reported. All composite datatype methods below follow
		// this pattern.
		if (result || diagnostics != null) result &= validateManuScalingOffsetType_Max(manuScalingOffsetType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Manu Scaling Offset Type</em>' data value.
	 */
	public static final int MANU_SCALING_OFFSET_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Manu Scaling Offset Type</em>'.
	 */
	public boolean validateManuScalingOffsetType_Min(int manuScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The range -32768..32767 is the signed 16-bit range, inclusive, so -32768 passes and
		// -32769 fails.
		boolean result = manuScalingOffsetType >= MANU_SCALING_OFFSET_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.MANU_SCALING_OFFSET_TYPE, manuScalingOffsetType, MANU_SCALING_OFFSET_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Manu Scaling Offset Type</em>' data value.
	 */
	public static final int MANU_SCALING_OFFSET_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Manu Scaling Offset Type</em>'.
	 */
	public boolean validateManuScalingOffsetType_Max(int manuScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = manuScalingOffsetType <= MANU_SCALING_OFFSET_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.MANU_SCALING_OFFSET_TYPE, manuScalingOffsetType, MANU_SCALING_OFFSET_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Manu Scaling Gain Type</em>'.
	 */
	public boolean validateManuScalingGainType(int manuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateManuScalingGainType_Min(manuScalingGainType, diagnostics, context);
		if (result || diagnostics != null) result &= validateManuScalingGainType_Max(manuScalingGainType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Manu Scaling Gain Type</em>' data value.
	 */
	public static final int MANU_SCALING_GAIN_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>Manu Scaling Gain Type</em>'.
	 */
	public boolean validateManuScalingGainType_Min(int manuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The range 0..65535 is the unsigned 16-bit range, so negative gains are rejected.
		boolean result = manuScalingGainType >= MANU_SCALING_GAIN_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.MANU_SCALING_GAIN_TYPE, manuScalingGainType, MANU_SCALING_GAIN_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Manu Scaling Gain Type</em>' data value.
	 */
	public static final int MANU_SCALING_GAIN_TYPE__MAX__VALUE = 65535;

	/**
	 * Validates the Max constraint of '<em>Manu Scaling Gain Type</em>'.
	 */
	public boolean validateManuScalingGainType_Max(int manuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = manuScalingGainType <= MANU_SCALING_GAIN_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.MANU_SCALING_GAIN_TYPE, manuScalingGainType, MANU_SCALING_GAIN_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Load Current Type</em>'.
	 */
	public boolean validateLoadCurrentType(double loadCurrentType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLoadCurrentType_Min(loadCurrentType, diagnostics, context);
		if (result || diagnostics != null) result &= validateLoadCurrentType_Max(loadCurrentType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Load Current Type</em>' data value.
	 */
	public static final double LOAD_CURRENT_TYPE__MIN__VALUE = 0D;

	/**
	 * Validates the Min constraint of '<em>Load Current Type</em>'.
	 */
	public boolean validateLoadCurrentType_Min(double loadCurrentType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Comparisons with NaN are always false, so NaN fails this check and is reported as below
		// 0. The accepted range is 0.0..100.0, inclusive at both ends.
		boolean result = loadCurrentType >= LOAD_CURRENT_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.LOAD_CURRENT_TYPE, loadCurrentType, LOAD_CURRENT_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Load Current Type</em>' data value.
	 */
	public static final double LOAD_CURRENT_TYPE__MAX__VALUE = 100D;

	/**
	 * Validates the Max constraint of '<em>Load Current Type</em>'.
	 */
	public boolean validateLoadCurrentType_Max(double loadCurrentType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// NaN fails here as well, so with a diagnostic chain present a NaN value produces both a
		// Min and a Max report.
		boolean result = loadCurrentType <= LOAD_CURRENT_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.LOAD_CURRENT_TYPE, loadCurrentType, LOAD_CURRENT_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Load Current Type Object</em>'.
	 */
	public boolean validateLoadCurrentTypeObject(Double loadCurrentTypeObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The Double is unboxed, so a null value throws NullPointerException. Otherwise the same
		// 0.0..100.0 range applies as for the primitive type.
		boolean result = validateLoadCurrentType_Min(loadCurrentTypeObject, diagnostics, context);
		if (result || diagnostics != null) result &= validateLoadCurrentType_Max(loadCurrentTypeObject, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Load Current Integer</em>'.
	 */
	public boolean validateLoadCurrentInteger(int loadCurrentInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLoadCurrentInteger_Min(loadCurrentInteger, diagnostics, context);
		if (result || diagnostics != null) result &= validateLoadCurrentInteger_Max(loadCurrentInteger, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Load Current Integer</em>' data value.
	 */
	public static final int LOAD_CURRENT_INTEGER__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>Load Current Integer</em>'.
	 */
	public boolean validateLoadCurrentInteger_Min(int loadCurrentInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = loadCurrentInteger >= LOAD_CURRENT_INTEGER__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, loadCurrentInteger, LOAD_CURRENT_INTEGER__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Load Current Integer</em>' data value.
	 */
	public static final int LOAD_CURRENT_INTEGER__MAX__VALUE = 100;

	/**
	 * Validates the Max constraint of '<em>Load Current Integer</em>'.
	 */
	public boolean validateLoadCurrentInteger_Max(int loadCurrentInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The context map must be non-null. The object that owns the value is looked up under the
		// key EObject.class, and its class decides which upper bound applies.
		EObject eObject = (EObject)context.get(EObject.class);
		// For an IOModule the bound comes from its metadata rather than the constant 100. For
		// example, if the metadata maximum is 2000, then 2000 passes and 2001 fails. getMetaData
		// must return non-null.
		if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(eObject))  {
			IOModule iomodule = (IOModule) eObject;
			int maxLoadCurrent = iomodule.getMetaData().getMaxPeripheryCurrentConsumption();
			boolean result = loadCurrentInteger <= maxLoadCurrent;
			if (!result && diagnostics != null)
				reportMaxViolation(HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, Integer.valueOf(loadCurrentInteger), Integer.valueOf(maxLoadCurrent), true, diagnostics, context);
			return result;
		}
		else if(HwconfigPackage.eINSTANCE.getPDModule().isInstance(eObject) )   
		{
			PDModule pdmodule = (PDModule) eObject;
			int maxLoadCurrent = pdmodule.getMetaData().getMaxPeripheryCurrentConsumption();
			boolean result = loadCurrentInteger <= maxLoadCurrent;
			if (!result && diagnostics != null)
				reportMaxViolation(HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, Integer.valueOf(loadCurrentInteger), Integer.valueOf(maxLoadCurrent), true, diagnostics, context);
			return result;
		}
		else if(eObject == null )   
		{
			// Without an owning object in the context, no upper bound is applied at all. Negative
			// values are still caught by the Min check.
			return true;
		}
		else {
			// Any other owner falls back to the fixed bound, so 100 passes and 101 fails.
			boolean result = loadCurrentInteger <= LOAD_CURRENT_INTEGER__MAX__VALUE;
			if (!result && diagnostics != null)
				reportMaxViolation(HwconfigPackage.Literals.LOAD_CURRENT_INTEGER, Integer.valueOf(loadCurrentInteger), Integer.valueOf(LOAD_CURRENT_INTEGER__MAX__VALUE), true, diagnostics, context);
			return result;
		}
	}

	/**
	 * Validates the constraints of '<em>Load Current Integer Object</em>'.
	 */
	public boolean validateLoadCurrentIntegerObject(Integer loadCurrentIntegerObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The Integer is unboxed, so a null value throws NullPointerException. The upper bound
		// here also depends on the owning object found in the context.
		boolean result = validateLoadCurrentInteger_Min(loadCurrentIntegerObject, diagnostics, context);
		if (result || diagnostics != null) result &= validateLoadCurrentInteger_Max(loadCurrentIntegerObject, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>FS Cycle Time Type</em>'.
	 */
	public boolean validateFSCycleTimeType(Integer fsCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateFSCycleTimeType_Min(fsCycleTimeType, diagnostics, context);
		if (result || diagnostics != null) result &= validateFSCycleTimeType_Max(fsCycleTimeType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>FS Cycle Time Type</em>' data value.
	 */
	public static final Integer FS_CYCLE_TIME_TYPE__MIN__VALUE = Integer.valueOf(0);

	/**
	 * Validates the Min constraint of '<em>FS Cycle Time Type</em>'.
	 */
	public boolean validateFSCycleTimeType_Min(Integer fsCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// compareTo on a null Integer throws NullPointerException. The accepted range is 0..30
		// inclusive.
		boolean result = fsCycleTimeType.compareTo(FS_CYCLE_TIME_TYPE__MIN__VALUE) >= 0;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.FS_CYCLE_TIME_TYPE, fsCycleTimeType, FS_CYCLE_TIME_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>FS Cycle Time Type</em>' data value.
	 */
	public static final Integer FS_CYCLE_TIME_TYPE__MAX__VALUE = Integer.valueOf(30);

	/**
	 * Validates the Max constraint of '<em>FS Cycle Time Type</em>'.
	 */
	public boolean validateFSCycleTimeType_Max(Integer fsCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = fsCycleTimeType.compareTo(FS_CYCLE_TIME_TYPE__MAX__VALUE) <= 0;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.FS_CYCLE_TIME_TYPE, fsCycleTimeType, FS_CYCLE_TIME_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>ST Cycle Time Type</em>'.
	 */
	public boolean validateSTCycleTimeType(Integer stCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateSTCycleTimeType_Min(stCycleTimeType, diagnostics, context);
		if (result || diagnostics != null) result &= validateSTCycleTimeType_Max(stCycleTimeType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>ST Cycle Time Type</em>' data value.
	 */
	public static final Integer ST_CYCLE_TIME_TYPE__MIN__VALUE = Integer.valueOf(0);

	/**
	 * Validates the Min constraint of '<em>ST Cycle Time Type</em>'.
	 */
	public boolean validateSTCycleTimeType_Min(Integer stCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// compareTo on a null Integer throws NullPointerException. The accepted range is 0..50
		// inclusive.
		boolean result = stCycleTimeType.compareTo(ST_CYCLE_TIME_TYPE__MIN__VALUE) >= 0;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.ST_CYCLE_TIME_TYPE, stCycleTimeType, ST_CYCLE_TIME_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>ST Cycle Time Type</em>' data value.
	 */
	public static final Integer ST_CYCLE_TIME_TYPE__MAX__VALUE = Integer.valueOf(50);

	/**
	 * Validates the Max constraint of '<em>ST Cycle Time Type</em>'.
	 */
	public boolean validateSTCycleTimeType_Max(Integer stCycleTimeType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = stCycleTimeType.compareTo(ST_CYCLE_TIME_TYPE__MAX__VALUE) <= 0;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.ST_CYCLE_TIME_TYPE, stCycleTimeType, ST_CYCLE_TIME_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>User Scaling Offset Type</em>'.
	 */
	public boolean validateUserScalingOffsetType(int userScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateUserScalingOffsetType_Min(userScalingOffsetType, diagnostics, context);
		if (result || diagnostics != null) result &= validateUserScalingOffsetType_Max(userScalingOffsetType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>User Scaling Offset Type</em>' data value.
	 */
	public static final int USER_SCALING_OFFSET_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>User Scaling Offset Type</em>'.
	 */
	public boolean validateUserScalingOffsetType_Min(int userScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range -32768..32767, the same as for the manufacturer offset.
		boolean result = userScalingOffsetType >= USER_SCALING_OFFSET_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.USER_SCALING_OFFSET_TYPE, userScalingOffsetType, USER_SCALING_OFFSET_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>User Scaling Offset Type</em>' data value.
	 */
	public static final int USER_SCALING_OFFSET_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>User Scaling Offset Type</em>'.
	 */
	public boolean validateUserScalingOffsetType_Max(int userScalingOffsetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = userScalingOffsetType <= USER_SCALING_OFFSET_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.USER_SCALING_OFFSET_TYPE, userScalingOffsetType, USER_SCALING_OFFSET_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>User Scaling Gain Type</em>'.
	 */
	public boolean validateUserScalingGainType(int userScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateUserScalingGainType_Min(userScalingGainType, diagnostics, context);
		if (result || diagnostics != null) result &= validateUserScalingGainType_Max(userScalingGainType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>User Scaling Gain Type</em>' data value.
	 */
	public static final int USER_SCALING_GAIN_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>User Scaling Gain Type</em>'.
	 */
	public boolean validateUserScalingGainType_Min(int userScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the unsigned 16-bit range 0..65535, the same as for the manufacturer gain.
		boolean result = userScalingGainType >= USER_SCALING_GAIN_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.USER_SCALING_GAIN_TYPE, userScalingGainType, USER_SCALING_GAIN_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>User Scaling Gain Type</em>' data value.
	 */
	public static final int USER_SCALING_GAIN_TYPE__MAX__VALUE = 65535;

	/**
	 * Validates the Max constraint of '<em>User Scaling Gain Type</em>'.
	 */
	public boolean validateUserScalingGainType_Max(int userScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = userScalingGainType <= USER_SCALING_GAIN_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.USER_SCALING_GAIN_TYPE, userScalingGainType, USER_SCALING_GAIN_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Upper Limit Value Type</em>'.
	 */
	public boolean validateUpperLimitValueType(int upperLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateUpperLimitValueType_Min(upperLimitValueType, diagnostics, context);
		if (result || diagnostics != null) result &= validateUpperLimitValueType_Max(upperLimitValueType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Upper Limit Value Type</em>' data value.
	 */
	public static final int UPPER_LIMIT_VALUE_TYPE__MIN__VALUE = -4096;

	/**
	 * Validates the Min constraint of '<em>Upper Limit Value Type</em>'.
	 */
	public boolean validateUpperLimitValueType_Min(int upperLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The range -4096..4095 is -2^12..2^12-1, the signed 13-bit range. So 4095 passes and 4096
		// fails.
		boolean result = upperLimitValueType >= UPPER_LIMIT_VALUE_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.UPPER_LIMIT_VALUE_TYPE, upperLimitValueType, UPPER_LIMIT_VALUE_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Upper Limit Value Type</em>' data value.
	 */
	public static final int UPPER_LIMIT_VALUE_TYPE__MAX__VALUE = 4095;

	/**
	 * Validates the Max constraint of '<em>Upper Limit Value Type</em>'.
	 */
	public boolean validateUpperLimitValueType_Max(int upperLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = upperLimitValueType <= UPPER_LIMIT_VALUE_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.UPPER_LIMIT_VALUE_TYPE, upperLimitValueType, UPPER_LIMIT_VALUE_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Lower Limit Value Type</em>'.
	 */
	public boolean validateLowerLimitValueType(int lowerLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLowerLimitValueType_Min(lowerLimitValueType, diagnostics, context);
		if (result || diagnostics != null) result &= validateLowerLimitValueType_Max(lowerLimitValueType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Lower Limit Value Type</em>' data value.
	 */
	public static final int LOWER_LIMIT_VALUE_TYPE__MIN__VALUE = -4096;

	/**
	 * Validates the Min constraint of '<em>Lower Limit Value Type</em>'.
	 */
	public boolean validateLowerLimitValueType_Min(int lowerLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the same -4096..4095 range as the upper limit value, so the two limit types
		// accept identical values.
		boolean result = lowerLimitValueType >= LOWER_LIMIT_VALUE_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.LOWER_LIMIT_VALUE_TYPE, lowerLimitValueType, LOWER_LIMIT_VALUE_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Lower Limit Value Type</em>' data value.
	 */
	public static final int LOWER_LIMIT_VALUE_TYPE__MAX__VALUE = 4095;

	/**
	 * Validates the Max constraint of '<em>Lower Limit Value Type</em>'.
	 */
	public boolean validateLowerLimitValueType_Max(int lowerLimitValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = lowerLimitValueType <= LOWER_LIMIT_VALUE_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.LOWER_LIMIT_VALUE_TYPE, lowerLimitValueType, LOWER_LIMIT_VALUE_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Limit1 Value Type</em>'.
	 */
	public boolean validateLimit1ValueType(int limit1ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLimit1ValueType_Min(limit1ValueType, diagnostics, context);
		if (result || diagnostics != null) result &= validateLimit1ValueType_Max(limit1ValueType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Limit1 Value Type</em>' data value.
	 */
	public static final int LIMIT1_VALUE_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Limit1 Value Type</em>'.
	 */
	public boolean validateLimit1ValueType_Min(int limit1ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range -32768..32767.
		boolean result = limit1ValueType >= LIMIT1_VALUE_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.LIMIT1_VALUE_TYPE, limit1ValueType, LIMIT1_VALUE_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Limit1 Value Type</em>' data value.
	 */
	public static final int LIMIT1_VALUE_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Limit1 Value Type</em>'.
	 */
	public boolean validateLimit1ValueType_Max(int limit1ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = limit1ValueType <= LIMIT1_VALUE_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.LIMIT1_VALUE_TYPE, limit1ValueType, LIMIT1_VALUE_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Limit2 Value Type</em>'.
	 */
	public boolean validateLimit2ValueType(int limit2ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLimit2ValueType_Min(limit2ValueType, diagnostics, context);
		if (result || diagnostics != null) result &= validateLimit2ValueType_Max(limit2ValueType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Limit2 Value Type</em>' data value.
	 */
	public static final int LIMIT2_VALUE_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Limit2 Value Type</em>'.
	 */
	public boolean validateLimit2ValueType_Min(int limit2ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range -32768..32767, the same as Limit1.
		boolean result = limit2ValueType >= LIMIT2_VALUE_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.LIMIT2_VALUE_TYPE, limit2ValueType, LIMIT2_VALUE_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Limit2 Value Type</em>' data value.
	 */
	public static final int LIMIT2_VALUE_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Limit2 Value Type</em>'.
	 */
	public boolean validateLimit2ValueType_Max(int limit2ValueType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = limit2ValueType <= LIMIT2_VALUE_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.LIMIT2_VALUE_TYPE, limit2ValueType, LIMIT2_VALUE_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Manu Switch On Type</em>'.
	 */
	public boolean validateManuSwitchOnType(int manuSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateManuSwitchOnType_Min(manuSwitchOnType, diagnostics, context);
		if (result || diagnostics != null) result &= validateManuSwitchOnType_Max(manuSwitchOnType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Manu Switch On Type</em>' data value.
	 */
	public static final int MANU_SWITCH_ON_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Manu Switch On Type</em>'.
	 */
	public boolean validateManuSwitchOnType_Min(int manuSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range -32768..32767.
		boolean result = manuSwitchOnType >= MANU_SWITCH_ON_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.MANU_SWITCH_ON_TYPE, manuSwitchOnType, MANU_SWITCH_ON_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Manu Switch On Type</em>' data value.
	 */
	public static final int MANU_SWITCH_ON_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Manu Switch On Type</em>'.
	 */
	public boolean validateManuSwitchOnType_Max(int manuSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = manuSwitchOnType <= MANU_SWITCH_ON_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.MANU_SWITCH_ON_TYPE, manuSwitchOnType, MANU_SWITCH_ON_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>User Switch On Type</em>'.
	 */
	public boolean validateUserSwitchOnType(int userSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateUserSwitchOnType_Min(userSwitchOnType, diagnostics, context);
		if (result || diagnostics != null) result &= validateUserSwitchOnType_Max(userSwitchOnType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>User Switch On Type</em>' data value.
	 */
	public static final int USER_SWITCH_ON_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>User Switch On Type</em>'.
	 */
	public boolean validateUserSwitchOnType_Min(int userSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range -32768..32767, the same as the manufacturer switch-on
		// value.
		boolean result = userSwitchOnType >= USER_SWITCH_ON_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.USER_SWITCH_ON_TYPE, userSwitchOnType, USER_SWITCH_ON_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>User Switch On Type</em>' data value.
	 */
	public static final int USER_SWITCH_ON_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>User Switch On Type</em>'.
	 */
	public boolean validateUserSwitchOnType_Max(int userSwitchOnType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = userSwitchOnType <= USER_SWITCH_ON_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.USER_SWITCH_ON_TYPE, userSwitchOnType, USER_SWITCH_ON_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Input Data Length Type</em>'.
	 */
	public boolean validateInputDataLengthType(int inputDataLengthType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateInputDataLengthType_Min(inputDataLengthType, diagnostics, context);
		if (result || diagnostics != null) result &= validateInputDataLengthType_Max(inputDataLengthType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Input Data Length Type</em>' data value.
	 */
	public static final int INPUT_DATA_LENGTH_TYPE__MIN__VALUE = 2;

	/**
	 * Validates the Min constraint of '<em>Input Data Length Type</em>'.
	 */
	public boolean validateInputDataLengthType_Min(int inputDataLengthType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The accepted range is 2..32, so both 0 and 1 are rejected.
		boolean result = inputDataLengthType >= INPUT_DATA_LENGTH_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.INPUT_DATA_LENGTH_TYPE, inputDataLengthType, INPUT_DATA_LENGTH_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Input Data Length Type</em>' data value.
	 */
	public static final int INPUT_DATA_LENGTH_TYPE__MAX__VALUE = 32;

	/**
	 * Validates the Max constraint of '<em>Input Data Length Type</em>'.
	 */
	public boolean validateInputDataLengthType_Max(int inputDataLengthType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = inputDataLengthType <= INPUT_DATA_LENGTH_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.INPUT_DATA_LENGTH_TYPE, inputDataLengthType, INPUT_DATA_LENGTH_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>ADC Init Preset Type</em>'.
	 */
	public boolean validateADCInitPresetType(int adcInitPresetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateADCInitPresetType_Min(adcInitPresetType, diagnostics, context);
		if (result || diagnostics != null) result &= validateADCInitPresetType_Max(adcInitPresetType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>ADC Init Preset Type</em>' data value.
	 */
	public static final int ADC_INIT_PRESET_TYPE__MIN__VALUE = -4096;

	/**
	 * Validates the Min constraint of '<em>ADC Init Preset Type</em>'.
	 */
	public boolean validateADCInitPresetType_Min(int adcInitPresetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the same -4096..4095 range as the limit value types.
		boolean result = adcInitPresetType >= ADC_INIT_PRESET_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.ADC_INIT_PRESET_TYPE, adcInitPresetType, ADC_INIT_PRESET_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>ADC Init Preset Type</em>' data value.
	 */
	public static final int ADC_INIT_PRESET_TYPE__MAX__VALUE = 4095;

	/**
	 * Validates the Max constraint of '<em>ADC Init Preset Type</em>'.
	 */
	public boolean validateADCInitPresetType_Max(int adcInitPresetType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = adcInitPresetType <= ADC_INIT_PRESET_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.ADC_INIT_PRESET_TYPE, adcInitPresetType, ADC_INIT_PRESET_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Rx Buffer Limit Type</em>'.
	 */
	public boolean validateRxBufferLimitType(int rxBufferLimitType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateRxBufferLimitType_Min(rxBufferLimitType, diagnostics, context);
		if (result || diagnostics != null) result &= validateRxBufferLimitType_Max(rxBufferLimitType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Rx Buffer Limit Type</em>' data value.
	 */
	public static final int RX_BUFFER_LIMIT_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>Rx Buffer Limit Type</em>'.
	 */
	public boolean validateRxBufferLimitType_Min(int rxBufferLimitType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The range 0..1023 is 0..2^10-1, so 1023 passes and 1024 fails.
		boolean result = rxBufferLimitType >= RX_BUFFER_LIMIT_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.RX_BUFFER_LIMIT_TYPE, rxBufferLimitType, RX_BUFFER_LIMIT_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Rx Buffer Limit Type</em>' data value.
	 */
	public static final int RX_BUFFER_LIMIT_TYPE__MAX__VALUE = 1023;

	/**
	 * Validates the Max constraint of '<em>Rx Buffer Limit Type</em>'.
	 */
	public boolean validateRxBufferLimitType_Max(int rxBufferLimitType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = rxBufferLimitType <= RX_BUFFER_LIMIT_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.RX_BUFFER_LIMIT_TYPE, rxBufferLimitType, RX_BUFFER_LIMIT_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Max Width Integer</em>'.
	 */
	public boolean validateMaxWidthInteger(int maxWidthInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateMaxWidthInteger_Min(maxWidthInteger, diagnostics, context);
		if (result || diagnostics != null) result &= validateMaxWidthInteger_Max(maxWidthInteger, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Max Width Integer</em>' data value.
	 */
	public static final int MAX_WIDTH_INTEGER__MIN__VALUE = 150;

	/**
	 * Validates the Min constraint of '<em>Max Width Integer</em>'.
	 */
	public boolean validateMaxWidthInteger_Min(int maxWidthInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Zero bypasses both bounds and is accepted. Any other value must lie in 150..4000, so 0
		// passes, 149 fails, 150 passes, and every negative value fails.
		if(maxWidthInteger == 0) {
			return true;
		}
		boolean result = maxWidthInteger >= MAX_WIDTH_INTEGER__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.MAX_WIDTH_INTEGER, Integer.valueOf(maxWidthInteger), Integer.valueOf(MAX_WIDTH_INTEGER__MIN__VALUE), true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Max Width Integer</em>' data value.
	 */
	public static final int MAX_WIDTH_INTEGER__MAX__VALUE = 4000;

	/**
	 * Validates the Max constraint of '<em>Max Width Integer</em>'.
	 */
	public boolean validateMaxWidthInteger_Max(int maxWidthInteger, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the same zero exemption as in the Min check. Both checks must keep it, or 0
		// would be rejected by one of them.
		if(maxWidthInteger == 0) {
			return true;
		}
		boolean result = maxWidthInteger <= MAX_WIDTH_INTEGER__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.MAX_WIDTH_INTEGER, Integer.valueOf(maxWidthInteger), Integer.valueOf(MAX_WIDTH_INTEGER__MAX__VALUE), true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Max Width Integer Object</em>'.
	 */
	public boolean validateMaxWidthIntegerObject(Integer maxWidthIntegerObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The Integer is unboxed, so a null value throws NullPointerException. Otherwise this
		// behaves exactly like the primitive variant, including the zero exemption.
		boolean result = validateMaxWidthInteger_Min(maxWidthIntegerObject, diagnostics, context);
		if (result || diagnostics != null) result &= validateMaxWidthInteger_Max(maxWidthIntegerObject, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Short String</em>'.
	 */
	public boolean validateShortString(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateShortString_MaxLength(shortString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Short String</em>'.
	 */
	public boolean validateShortString_MaxLength(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// length counts UTF-16 code units, so 256 passes and 257 fails. A null string throws
		// NullPointerException. The violation is reported with the localized message via
		// reportMaxLengthViolationLocal.
		int length = shortString.length();
		boolean result = length <= 256;
		if (!result && diagnostics != null) {
			reportMaxLengthViolationLocal(HwconfigPackage.Literals.SHORT_STRING, shortString, length, 256, diagnostics, context);
		}
		return result;
	}
	
	/**
	 * This is the same 256 limit, but it is reported with EMF's standard max-length message.
	 * validateShortString calls the localized variant above, not this one.
	 */
	public boolean validateShortString_MaxLengthGen(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = shortString.length();
		boolean result = length <= 256;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(HwconfigPackage.Literals.SHORT_STRING, shortString, length, 256, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Longt String</em>'.
	 */
	public boolean validateLongtString(String longtString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLongtString_MaxLength(longtString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Longt String</em>'.
	 */
	public boolean validateLongtString_MaxLength(String longtString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// 1000 characters pass and 1001 fail. A null string throws NullPointerException.
		int length = longtString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null) {
			reportMaxLengthViolationLocal(HwconfigPackage.Literals.LONGT_STRING, longtString, length, 1000, diagnostics, context);
		}
		return result;
	}

	/**
	 * This is the same 1000 limit, reported with EMF's standard max-length message.
	 * validateLongtString calls the localized variant above.
	 */
	public boolean validateLongtString_MaxLengthGen(String longtString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = longtString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(HwconfigPackage.Literals.LONGT_STRING, longtString, length, 1000, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Thermo Offset On Two Wire Type</em>'.
	 */
	public boolean validateThermoOffsetOnTwoWireType(int thermoOffsetOnTwoWireType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateThermoOffsetOnTwoWireType_Min(thermoOffsetOnTwoWireType, diagnostics, context);
		if (result || diagnostics != null) result &= validateThermoOffsetOnTwoWireType_Max(thermoOffsetOnTwoWireType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Thermo Offset On Two Wire Type</em>' data value.
	 */
	public static final int THERMO_OFFSET_ON_TWO_WIRE_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>Thermo Offset On Two Wire Type</em>'.
	 */
	public boolean validateThermoOffsetOnTwoWireType_Min(int thermoOffsetOnTwoWireType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The range 0..32767 is the non-negative half of the signed 16-bit range, so negative
		// offsets are rejected.
		boolean result = thermoOffsetOnTwoWireType >= THERMO_OFFSET_ON_TWO_WIRE_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.THERMO_OFFSET_ON_TWO_WIRE_TYPE, thermoOffsetOnTwoWireType, THERMO_OFFSET_ON_TWO_WIRE_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Thermo Offset On Two Wire Type</em>' data value.
	 */
	public static final int THERMO_OFFSET_ON_TWO_WIRE_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Thermo Offset On Two Wire Type</em>'.
	 */
	public boolean validateThermoOffsetOnTwoWireType_Max(int thermoOffsetOnTwoWireType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = thermoOffsetOnTwoWireType <= THERMO_OFFSET_ON_TWO_WIRE_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.THERMO_OFFSET_ON_TWO_WIRE_TYPE, thermoOffsetOnTwoWireType, THERMO_OFFSET_ON_TWO_WIRE_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Thermo Manu Scaling Gain Type</em>'.
	 */
	public boolean validateThermoManuScalingGainType(int thermoManuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateThermoManuScalingGainType_Min(thermoManuScalingGainType, diagnostics, context);
		if (result || diagnostics != null) result &= validateThermoManuScalingGainType_Max(thermoManuScalingGainType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Thermo Manu Scaling Gain Type</em>' data value.
	 */
	public static final int THERMO_MANU_SCALING_GAIN_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Thermo Manu Scaling Gain Type</em>'.
	 */
	public boolean validateThermoManuScalingGainType_Min(int thermoManuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range. Unlike the manufacturer gain above, negative values are
		// accepted.
		boolean result = thermoManuScalingGainType >= THERMO_MANU_SCALING_GAIN_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.THERMO_MANU_SCALING_GAIN_TYPE, thermoManuScalingGainType, THERMO_MANU_SCALING_GAIN_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Thermo Manu Scaling Gain Type</em>' data value.
	 */
	public static final int THERMO_MANU_SCALING_GAIN_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Thermo Manu Scaling Gain Type</em>'.
	 */
	public boolean validateThermoManuScalingGainType_Max(int thermoManuScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = thermoManuScalingGainType <= THERMO_MANU_SCALING_GAIN_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.THERMO_MANU_SCALING_GAIN_TYPE, thermoManuScalingGainType, THERMO_MANU_SCALING_GAIN_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>Thermo User Scaling Gain Type</em>'.
	 */
	public boolean validateThermoUserScalingGainType(int thermoUserScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateThermoUserScalingGainType_Min(thermoUserScalingGainType, diagnostics, context);
		if (result || diagnostics != null) result &= validateThermoUserScalingGainType_Max(thermoUserScalingGainType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>Thermo User Scaling Gain Type</em>' data value.
	 */
	public static final int THERMO_USER_SCALING_GAIN_TYPE__MIN__VALUE = -32768;

	/**
	 * Validates the Min constraint of '<em>Thermo User Scaling Gain Type</em>'.
	 */
	public boolean validateThermoUserScalingGainType_Min(int thermoUserScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// This is the signed 16-bit range. Unlike the user gain above, negative values are
		// accepted.
		boolean result = thermoUserScalingGainType >= THERMO_USER_SCALING_GAIN_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.THERMO_USER_SCALING_GAIN_TYPE, thermoUserScalingGainType, THERMO_USER_SCALING_GAIN_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>Thermo User Scaling Gain Type</em>' data value.
	 */
	public static final int THERMO_USER_SCALING_GAIN_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>Thermo User Scaling Gain Type</em>'.
	 */
	public boolean validateThermoUserScalingGainType_Max(int thermoUserScalingGainType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = thermoUserScalingGainType <= THERMO_USER_SCALING_GAIN_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.THERMO_USER_SCALING_GAIN_TYPE, thermoUserScalingGainType, THERMO_USER_SCALING_GAIN_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>IEC1131 Compliant String</em>'.
	 */
	public boolean validateIEC1131CompliantString(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The pattern is checked before the length. Without a diagnostic chain, a name that breaks
		// the naming rules is never length-checked. With a chain both checks run and both can
		// report.
		boolean result = validateIEC1131CompliantString_Pattern(iec1131CompliantString, diagnostics, context);
		if (result || diagnostics != null) result &= validateIEC1131CompliantString_MaxLength(iec1131CompliantString, diagnostics, context);
		return result;
	}

	/**
	 * The pattern values of '<em>IEC1131 Compliant String</em>'.
	 */
	public static final PatternMatcher [][] IEC1131_COMPLIANT_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher (".*")
			}
		};
	/**
	 * The ".*" pattern array above matches every string. This method does not consult it; the
	 * check is made by the IEC 61131 naming rules.
	 */
	public boolean validateIEC1131CompliantString_Pattern(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// An empty string is accepted here
		if(iec1131CompliantString.equals("") == true) {
			// The empty string is accepted before any naming rule runs, and it also passes the
			// 255-character length check.
			return true;
		}
		// Both the rule check and the syntax check always run. A null result from a check means no
		// violation.
		String errorMessageRule = NamingObjectsValidator.isName1131RuleCompliant(iec1131CompliantString);
		String errorMessageSyntax = NamingObjectsValidator.isName1131SyntaxCompliant(iec1131CompliantString);
		if ((errorMessageRule == null) && (errorMessageSyntax == null)) {
			return true;
		}   
		else 
		{
			// If both checks fail, the rule message wins over the syntax message. The text is used
			// as returned, without a message key lookup.
			String errorMessage = errorMessageRule == null ? errorMessageSyntax : errorMessageRule;
			if (diagnostics != null)
				reportDataValuePatternViolation(HwconfigPackage.Literals.IEC1131_COMPLIANT_STRING, iec1131CompliantString, diagnostics, errorMessage);
			return false;
		}
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>IEC1131 Compliant String</em>'.
	 */
	public boolean validateIEC1131CompliantString_MaxLength(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The limit here is 255, one below the 256 used for Short String. A null string throws
		// NullPointerException.
		int length = iec1131CompliantString.length();
		boolean result = length <= 255;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(HwconfigPackage.Literals.IEC1131_COMPLIANT_STRING, iec1131CompliantString, length, 255, diagnostics, context);
		return result;
	}
	
	/**
	 * The chain must be non-null; both callers check it first. The bound is the only substitution
	 * for {0} in "UI_Properties_MustNotBeGreaterThan", while value, datatype, length and bound go
	 * into the diagnostic data. Code 6.
	 */
	protected void reportMaxLengthViolationLocal(EDataType eDataType, Object value, int length, int bound, DiagnosticChain diagnostics, Map<Object, Object> context) {
		diagnostics.add
			(createDiagnosticLocal
				(Diagnostic.ERROR,
				 DIAGNOSTIC_SOURCE,
				 6,
				 "UI_Properties_MustNotBeGreaterThan",
				 new Object [] { Integer.toString(bound)},
				 new Object [] { value, eDataType, length, bound },
				 context));
	}
	
	/**
	 * This overload takes finished message text rather than a message key. It uses code 9, the
	 * same code as the IP address pattern message. Callers check diagnostics for null before
	 * calling.
	 */
	protected void reportDataValuePatternViolation(EDataType eDataType, Object value, DiagnosticChain diagnostics, String message) {
		diagnostics.add
			(new BasicDiagnostic
				(Diagnostic.ERROR,
				 DIAGNOSTIC_SOURCE,
				 9,
				 message,
				 new Object [] { value, eDataType }));
	}

	/**
	 * Validates the constraints of '<em>IP Address String</em>'.
	 */
	public boolean validateIPAddressString(String ipAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateIPAddressString_Pattern(ipAddressString, diagnostics, context);
		return result;
	}

	/**
	 * The pattern values of '<em>IP Address String</em>'.
	 */
	public static final PatternMatcher [][] IP_ADDRESS_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher ("(25[0-4]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-4]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-4]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-4]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
			}
		};

	public boolean validateIPAddressString_Pattern(String ipAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validatePattern(HwconfigPackage.Literals.IP_ADDRESS_STRING, ipAddressString, IP_ADDRESS_STRING__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>KFEI Short Type</em>'.
	 */
	public boolean validateKFEI_ShortType(short kfeI_ShortType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateKFEI_ShortType_Min(kfeI_ShortType, diagnostics, context);
		if (result || diagnostics != null) result &= validateKFEI_ShortType_Max(kfeI_ShortType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>KFEI Short Type</em>' data value.
	 */
	public static final short KFEI_SHORT_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>KFEI Short Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_ShortType_Min(short kfeI_ShortType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Feature IDs from getFeatureID are positions of attributes within their containing class,
		// not unique model-wide numbers. The literal IDs tested in the KFEI methods match the
		// intended attributes only while the model keeps its attribute order. Adding, removing or
		// moving an attribute shifts them and silently moves these bounds onto other attributes.
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		short min = KFEI_SHORT_TYPE__MIN__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// Only feature 80 raises the lower bound, from 0 to 100. Every other feature keeps 0,
			// so negative shorts are always rejected.
			if(featureID == 80) {
				min = (short)100;
			}
		}
		boolean result = kfeI_ShortType >= min;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.KFEI_SHORT_TYPE, kfeI_ShortType, min, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>KFEI Short Type</em>' data value.
	 */
	public static final short KFEI_SHORT_TYPE__MAX__VALUE = 32767;

	/**
	 * Validates the Max constraint of '<em>KFEI Short Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_ShortType_Max(short kfeI_ShortType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		short max = KFEI_SHORT_TYPE__MAX__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// The per-feature upper bounds are: 64 and 99 give 0..25, 80 gives 100..30000 together
			// with the raised minimum, 81 gives 0..29900, and all others give 0..32767. For
			// example, 26 fails for feature 64 but passes for feature 81.
			if(featureID == 64) {
				max = (short)25;
			}
			else if(featureID == 80) {
				max = (short)30000;
			}
			else if(featureID == 81) {
				max = (short)29900;
			}
			else if(featureID == 99) {
				max = (short) 25;
			}
		}
		boolean result = kfeI_ShortType <= max;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.KFEI_SHORT_TYPE, kfeI_ShortType, max, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>KFEI Long Type</em>'.
	 */
	public boolean validateKFEI_LongType(long kfeI_LongType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateKFEI_LongType_Min(kfeI_LongType, diagnostics, context);
		if (result || diagnostics != null) result &= validateKFEI_LongType_Max(kfeI_LongType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>KFEI Long Type</em>' data value.
	 */
	public static final long KFEI_LONG_TYPE__MIN__VALUE = 0L;

	/**
	 * Validates the Min constraint of '<em>KFEI Long Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_LongType_Min(long kfeI_LongType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		long min = KFEI_LONG_TYPE__MIN__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// These five features need at least 1, so 0 is rejected for them while it passes for
			// other KFEI long attributes.
			if(featureID == 83 ||
			   featureID == 90 ||
			   featureID == 82 ||
			   featureID == 89 ||
			   featureID == 78) {
				min = 1L;				
			}
			else if(featureID == 94 ||
				    featureID == 92 ||
				    featureID == 95 ||
					featureID == 93) {
				
				// Features 92 to 95 are the only ones that accept a negative value, and then only
				// -1. With their uint32 upper bound the accepted range is -1..4294967295.
				min = -1L;				
			}
			
		}
			
		boolean result = kfeI_LongType >= min;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.KFEI_LONG_TYPE, kfeI_LongType, min, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>KFEI Long Type</em>' data value.
	 */
	public static final long KFEI_LONG_TYPE__MAX__VALUE = Long.MAX_VALUE;

	/**
	 * Validates the Max constraint of '<em>KFEI Long Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_LongType_Max(long kfeI_LongType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		// Features not named below are limited only by Long.MAX_VALUE, so in practice they have no
		// upper bound.
		long max = KFEI_LONG_TYPE__MAX__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// The listed features are limited to the unsigned 32-bit range. For them 4294967295
			// passes and 4294967296 fails. Features not listed may go up to Long.MAX_VALUE.
			if(featureID == 68 ||
			   featureID == 69 ||
			   featureID == 70 ||
			   featureID == 71 ||
			   featureID == 72 ||
			   featureID == 82 ||
			   featureID == 83 ||
			   featureID == 85 ||
			   featureID == 86 ||
			   featureID == 87 ||
			   featureID == 88 ||
			   featureID == 89 ||
			   featureID == 90 ||
			   featureID == 92 ||
			   featureID == 93 ||
			   featureID == 94 ||
			   featureID == 95 ||
			   featureID == 78 ||
			   featureID == 31) {
				// uint32 values
				max = 4294967295l;
			}
		}
		boolean result = kfeI_LongType <= max;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.KFEI_LONG_TYPE, kfeI_LongType, max, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>KFEI Int Type</em>'.
	 */
	public boolean validateKFEI_IntType(int kfeI_IntType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateKFEI_IntType_Min(kfeI_IntType, diagnostics, context);
		if (result || diagnostics != null) result &= validateKFEI_IntType_Max(kfeI_IntType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>KFEI Int Type</em>' data value.
	 */
	public static final int KFEI_INT_TYPE__MIN__VALUE = 0;

	/**
	 * Validates the Min constraint of '<em>KFEI Int Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_IntType_Min(int kfeI_IntType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		int min = KFEI_INT_TYPE__MIN__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// Features 75, 76 and 77 need at least 1. All other KFEI int attributes accept 0 but
			// no negative value.
			if(featureID == 75 ||
			   featureID == 77 ||
			   featureID == 76) {
				min = 1;
			}
		}
		boolean result = kfeI_IntType >= min;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.KFEI_INT_TYPE, kfeI_IntType, min, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>KFEI Int Type</em>' data value.
	 */
	public static final int KFEI_INT_TYPE__MAX__VALUE = Integer.MAX_VALUE;

	/**
	 * Validates the Max constraint of '<em>KFEI Int Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_IntType_Max(int kfeI_IntType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		int max = KFEI_INT_TYPE__MAX__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			// ID 72 also appears in the KFEI long list. Because IDs are only unique within one
			// class, the same number can refer to attributes of different classes and types.
			if(featureID == 65 ||
			   featureID == 66 ||
			   featureID == 72) {
				// 0x0001d4c0 is 120000 in decimal, so features 65, 66 and 72 accept 0..120000.
				max = 0x0001d4c0;
			}
			else if(featureID == 75) {
				// Together with the minimum of 1, feature 75 accepts 1..400000.
				max = 400000;
			}
			else if(featureID == 76) {
				// Together with the minimum of 1, feature 76 accepts 1..500000000.
				max = 500000000;
			}
			else if(featureID == 77) {
				// 0x004c4b40 is 5000000 in decimal, so feature 77 accepts 1..5000000.
				max = 0x004c4b40;
			}
		}
		boolean result = kfeI_IntType <= max;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.KFEI_INT_TYPE, kfeI_IntType, max, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>KFEI Double Type</em>'.
	 */
	public boolean validateKFEI_DoubleType(BigDecimal kfeI_DoubleType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Fraction digits are checked first, then Min, then Max. Without a diagnostic chain the
		// method stops at the first failure. With a chain all three checks run, so a value can
		// produce several diagnostics.
		boolean result = validateKFEI_DoubleType_FractionDigits(kfeI_DoubleType, diagnostics, context);
		if (result || diagnostics != null) result &= validateKFEI_DoubleType_Min(kfeI_DoubleType, diagnostics, context);
		if (result || diagnostics != null) result &= validateKFEI_DoubleType_Max(kfeI_DoubleType, diagnostics, context);
		return result;
	}

	/**
	 * Validates the fractionDigits constraint of '<em>KFEI Double Type</em>'.
	 */
	public boolean validateKFEI_DoubleType_FractionDigits(BigDecimal kfeI_DoubleType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// scale counts digits after the decimal point, trailing zeros included. 1.2345 (scale 4)
		// passes but 1.23450 (scale 5) fails, although the two values are numerically equal. A
		// negative scale such as 1E+3 always passes. A null value throws NullPointerException.
		boolean result = kfeI_DoubleType.scale() <= 4;
		if (!result && diagnostics != null) {
			reportFractionDigitsViolationLocal(HwconfigPackage.Literals.KFEI_DOUBLE_TYPE, kfeI_DoubleType, 4, diagnostics, context);
		}
		return result;
	}

	/**
	 * The chain must be non-null. The message gets the value's label as {0} and the allowed
	 * fraction digits as {1}. Code 11.
	 */
	protected void reportFractionDigitsViolationLocal(EDataType eDataType, Object value, int fractionDigits, DiagnosticChain diagnostics, Map<Object, Object> context) {
		diagnostics.add
			(createDiagnosticLocal
				(Diagnostic.ERROR,
				 DIAGNOSTIC_SOURCE,
				 11,
				 "UI_Property_Too_Many_FractionDigits",
				 new Object [] { getValueLabel(eDataType, value, context), fractionDigits },
				 new Object [] { value, eDataType, fractionDigits },
				 context));
	}

	/**
	 * The minimum value of the '<em>KFEI Double Type</em>' data value.
	 */
	public static final BigDecimal KFEI_DOUBLE_TYPE__MIN__VALUE = new BigDecimal("0");

	/**
	 * Validates the Min constraint of '<em>KFEI Double Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_DoubleType_Min(BigDecimal kfeI_DoubleType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		BigDecimal min = KFEI_DOUBLE_TYPE__MIN__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			if(featureID == 74) {
				// BigDecimal.valueOf(double) goes through Double.toString, which turns 0.0001 into
				// "1.0E-4", that is 0.00010 with scale 5. Stripping trailing zeros gives 0.0001
				// with scale 4. compareTo ignores scale, so only the bound shown in the message
				// changes, not the result.
				min = BigDecimal.valueOf(0.0001);
				min = min.stripTrailingZeros();
			}
		}
		// compareTo is used rather than equals, so 0.10 and 0.1 count as equal. Any value with
		// scale up to 4 that is at least 0.0001 passes for feature 74; 0 fails there but passes
		// elsewhere.
		boolean result = kfeI_DoubleType.compareTo(min) >= 0;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.KFEI_DOUBLE_TYPE, kfeI_DoubleType, min, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>KFEI Double Type</em>' data value.
	 */
	public static final BigDecimal KFEI_DOUBLE_TYPE__MAX__VALUE = BigDecimal.valueOf(Long.MAX_VALUE);

	/**
	 * Validates the Max constraint of '<em>KFEI Double Type</em>'.
	 * The bound depends on the feature ID of the attribute being validated.
	 */
	public boolean validateKFEI_DoubleType_Max(BigDecimal kfeI_DoubleType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		EAttribute eAttr = (EAttribute)context.get(EAttribute.class);
		// Attributes other than feature 74 are capped at Long.MAX_VALUE converted to a BigDecimal.
		BigDecimal max = KFEI_DOUBLE_TYPE__MAX__VALUE;
		if(eAttr != null) {
			int featureID = eAttr.getFeatureID();
			if(featureID == 74) {
				// valueOf(400000.0) yields 400000.0 with scale 1. 400000.0000 passes and
				// 400000.0001 fails. Other attributes are capped only by Long.MAX_VALUE as a
				// BigDecimal.
				max = BigDecimal.valueOf(400000.0);
			}
		}
		boolean result = kfeI_DoubleType.compareTo(max) <= 0;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.KFEI_DOUBLE_TYPE, kfeI_DoubleType, max, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>FS Over Sampling Type</em>'.
	 */
	public boolean validateFSOverSamplingType(Integer fsOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateFSOverSamplingType_Min(fsOverSamplingType, diagnostics, context);
		if (result || diagnostics != null) result &= validateFSOverSamplingType_Max(fsOverSamplingType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>FS Over Sampling Type</em>' data value.
	 */
	public static final Integer FS_OVER_SAMPLING_TYPE__MIN__VALUE = Integer.valueOf(1);

	/**
	 * Validates the Min constraint of '<em>FS Over Sampling Type</em>'.
	 */
	public boolean validateFSOverSamplingType_Min(Integer fsOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The accepted range is 1..255, so 0 is rejected. compareTo on a null Integer throws
		// NullPointerException.
		boolean result = fsOverSamplingType.compareTo(FS_OVER_SAMPLING_TYPE__MIN__VALUE) >= 0;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.FS_OVER_SAMPLING_TYPE, fsOverSamplingType, FS_OVER_SAMPLING_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>FS Over Sampling Type</em>' data value.
	 */
	public static final Integer FS_OVER_SAMPLING_TYPE__MAX__VALUE = Integer.valueOf(255);

	/**
	 * Validates the Max constraint of '<em>FS Over Sampling Type</em>'.
	 */
	public boolean validateFSOverSamplingType_Max(Integer fsOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = fsOverSamplingType.compareTo(FS_OVER_SAMPLING_TYPE__MAX__VALUE) <= 0;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.FS_OVER_SAMPLING_TYPE, fsOverSamplingType, FS_OVER_SAMPLING_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * Validates the constraints of '<em>ST Over Sampling Type</em>'.
	 */
	public boolean validateSTOverSamplingType(int stOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateSTOverSamplingType_Min(stOverSamplingType, diagnostics, context);
		if (result || diagnostics != null) result &= validateSTOverSamplingType_Max(stOverSamplingType, diagnostics, context);
		return result;
	}

	/**
	 * The minimum value of the '<em>ST Over Sampling Type</em>' data value.
	 */
	public static final int ST_OVER_SAMPLING_TYPE__MIN__VALUE = 1;

	/**
	 * Validates the Min constraint of '<em>ST Over Sampling Type</em>'.
	 */
	public boolean validateSTOverSamplingType_Min(int stOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The accepted range is 1..255, the same as the FS variant, but the value is a primitive
		// int.
		boolean result = stOverSamplingType >= ST_OVER_SAMPLING_TYPE__MIN__VALUE;
		if (!result && diagnostics != null)
			reportMinViolation(HwconfigPackage.Literals.ST_OVER_SAMPLING_TYPE, stOverSamplingType, ST_OVER_SAMPLING_TYPE__MIN__VALUE, true, diagnostics, context);
		return result;
	}

	/**
	 * The maximum value of the '<em>ST Over Sampling Type</em>' data value.
	 */
	public static final int ST_OVER_SAMPLING_TYPE__MAX__VALUE = 255;

	/**
	 * Validates the Max constraint of '<em>ST Over Sampling Type</em>'.
	 */
	public boolean validateSTOverSamplingType_Max(int stOverSamplingType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = stOverSamplingType <= ST_OVER_SAMPLING_TYPE__MAX__VALUE;
		if (!result && diagnostics != null)
			reportMaxViolation(HwconfigPackage.Literals.ST_OVER_SAMPLING_TYPE, stOverSamplingType, ST_OVER_SAMPLING_TYPE__MAX__VALUE, true, diagnostics, context);
		return result;
	}
	
	@Override
	protected void reportDataValuePatternViolation(EDataType eDataType, Object value, PatternMatcher [] patterns,
	    DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Only IP address strings get the localized
		// "UI_Properties_IPAddress_Invalid_Characters_Entered" message, with the entered text as
		// its {0}, and code 9. Every other datatype keeps EMF's default pattern message. The chain
		// must be non-null.
		if(eDataType.equals(HwconfigPackage.Literals.IP_ADDRESS_STRING)) {
			diagnostics.add
            (createDiagnosticLocal
               (Diagnostic.ERROR,
                DIAGNOSTIC_SOURCE,
                9,
                "UI_Properties_IPAddress_Invalid_Characters_Entered",
                new Object[] { value.toString() },
                new Object[] { value, eDataType, patterns },
                context));
		} else {
			super.reportDataValuePatternViolation(eDataType, value, patterns, diagnostics, context);
		}
	}
	
	protected BasicDiagnostic createDiagnosticLocal
	   (int severity,
	    String source,
	    int code,
	    String messageKey,
	    Object [] messageSubstitutions,
	    Object [] data,
	    Map<Object, Object> context)
	   {
	      // Messages.getString looks up the key, and NLS.bind fills {0}, {1} and so on from
	      // messageSubstitutions in order. Every diagnostic built here carries DIAGNOSTIC_SOURCE
	      // and the code given by the caller.
	      String message = NLS.bind(Messages.getString(messageKey), messageSubstitutions);
	      return new BasicDiagnostic(severity, source, code, message, data);
	   }
	
	/**
	 * @see org.eclipse.emf.ecore.util.EObjectValidator#getResourceLocator()
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This delegates to EObjectValidator unchanged.
		return super.getResourceLocator();
	}

	
	/**
	 * @see org.eclipse.emf.ecore.util.EObjectValidator#createBadDataValueDiagnostic(EObject, EAttribute, DiagnosticChain, Map)
	 */
	@Override
	protected DiagnosticChain createBadDataValueDiagnostic(
			final EObject eObject, final EAttribute eAttribute, final DiagnosticChain diagnostics, final Map<Object, Object> context) {
		// Only the free-text attributes listed here (equipment ids, location descriptions, device
		// names, comments, cabinet comments, module name, clamps and sensor or actuator symbols)
		// get special handling. For all other attributes EMF's default bad-value diagnostic is
		// kept.
		if(!HwconfigPackage.Literals.MODULE__EQUIPMENT_ID.equals(eAttribute) && 
		   !HwconfigPackage.Literals.MODULE__LOCATION_DESCRIPTION.equals(eAttribute) && 
		   !HwconfigPackage.Literals.MODULE__DEVICE_NAME.equals(eAttribute) && 
		   !HwconfigPackage.Literals.MODULE__COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.MODULE_META_DATA__MODULE_NAME.equals(eAttribute) && 
		   !HwconfigPackage.Literals.HEAD_MODULE__CABINET_COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.REMOTE_WIRELESS_MODULE__CABINET_COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.ROUTER_LINK_MODULE__CABINET_COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__CLAMP.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__EQUIPMENT_ID.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__LOCATION_DESCRIPTION.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__SENSOR_SYMBOL.equals(eAttribute) && 
		   !HwconfigPackage.Literals.INPUT__DEVICE_NAME.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__CLAMP.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__EQUIPMENT_ID.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__LOCATION_DESCRIPTION.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__COMMENT.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__ACTUATOR_SYMBOL.equals(eAttribute) && 
		   !HwconfigPackage.Literals.OUTPUT__DEVICE_NAME.equals(eAttribute)) {
			return super.createBadDataValueDiagnostic(eObject, eAttribute, diagnostics, context);			
		}
		
		// For the listed attributes, a datatype violation is wrapped in a WARNING with code 2 and
		// the localized text looked up for "UI_Properties_FieldTooLong". The data holds the owning
		// object and the attribute.
		final BasicDiagnostic diagnostic = new BasicDiagnostic(
				Diagnostic.WARNING, 
				DIAGNOSTIC_SOURCE, 
				2, 
				Messages.getString("UI_Properties_FieldTooLong"), 
				new Object[] { eObject, eAttribute });
		// The warning is added to the chain and also returned, so the datatype's own diagnostics
		// are nested beneath it. The chain must be non-null here.
		diagnostics.add(diagnostic);
		return diagnostic;
	}
	
	

} //HwconfigValidator
