/*
 * Binds localized validation texts to code: the Eclipse NLS static block loads the "plugin"
 * message bundle and assigns each public static String field the text whose key equals the field's
 * name. The mapping rule validators then read these fields as error or warning strings for
 * ValidationResult, so the fields must be initialized before any validator runs.
 */
package com.dravera.pas.platform.interaspect.mapping.rules;

import org.eclipse.osgi.util.NLS;

/**
 * Class connects the language texts with the code.
 *  
 * 
 */
public class PluginTexts extends NLS {
	
	/**
	 * Bundle base name handed to NLS; locale-specific variants are chosen by NLS from this base.
	 */
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$
	
	/**
	 * Each field is filled by reflection, so a field name must match its bundle key character for
	 * character, including spellings and capitalization such as VarToIoSelectionError versus
	 * VarToIOInputSelectionError. A key absent from the bundle yields an NLS placeholder text
	 * rather than null.
	 */
	public static String FailsafeVariableOutputToStandardFieldbusOutput_Warning;
	public static String FSIDataModulebusToSTODataFieldbus_Warning;
	/**
	 * Set by AgreeBasicValidation whenever the selection is not two inputs (standard, then safe)
	 * plus one safe output of aspect 3.
	 */
	public static String AgreeBasicValidation_BasicValidationMessage;
	public static String IOInputOutputError;
	public static String IOToIOOutputSelectionError;
	public static String VarToIoInputOutputError;
	public static String VarToIoInputMappedError;
	public static String VarToIoOutputMappedError;
	public static String VarToIoSelectionError;
	public static String VarToIOInputSelectionError;
	public static String VarToIOOutputSelectionError;
	public static String VarToVarArrayToArrayError;
	public static String VarToVarInputOutputError;
	public static String VarToVarInputSelectionError;
	public static String SameDatatypeMappedError;
	public static String StandardPhycsicalOutputToFailsafeVariableInput_interaspect;
	public static String StandardPhysicalInputToFailsafeVariableInput_interaspect;
	public static String FailsafePhysicalOutputToStandardPhysicalInput_interaspect;
	public static String StandardVariableOutputToFailsafeVariableInput;
	public static String FailsafePhysicalOutputToStandardVariableoutput_interaspect;
	public static String FailsafePhysicalInputToStandardVariableInput;
	public static String FailsafeVariableOutputToStandardVariableInput;
	public static String InputVariableAlreadyMappedError;
	public static String RangeWrappersCannotBeMapped;
	/**
	 * Set by AgreeAvailabilityValidation when that single safe aspect-3 output already has an
	 * active connection.
	 */
	public static String OutputPointAlreadyMappedError;
	public static String ElementOfValidatedArrayError;
	public static String VarToModbusOutputSelectionError;
	public static String IOToModbusOutputSelectionError;
	public static String MappingEditorLogicUtils_Mapping_Invalid_DeviceName;
	public static String MappingEditorLogicUtils_SafeDataType;	
	public static String ModbusRegisterToIOPoint_ModbusInput_To_IOPointOutput_Only_interaspect;
	public static String ModbusRegisterToVariable_ModbusInput_To_VariableOutput_Only_interaspect;
	public static String FailsafeVariableInputToModbusInputRegister;
	public static String FSODataModulebusToSTIDataFieldbus_Warning;
	public static String VarToProfibusInputSelectionError;
	public static String DeviceToProfibusInputSelectionError;
	public static String ProfibusRegisterToVariable_ProfibusInputToVariableInputOnly;
	public static String ProfibusRegisterToVariable_ProfibusOutputToVariableOutputOnly;
	/**
	 * Set by StructBR5Check at the first flattened leaf that fails AvailabilityValidation.
	 */
	public static String SubelementAlreadyMappedError;
	/**
	 * Set by StructBR5Check when a 1131 or multi-data sync is a sub-element of a predefined struct
	 * whose top struct is complex and not single-element.
	 */
	public static String PIIVariablesMustBeMappedCompleteToComplete;
	public static String ModbusInputOutputArrayNotSupportedError;
	public static String ArrayMappingAbilityError;
	public static String MappingEditorLogicUtils_Mapping_STIDataModulebus_To_FSODataFieldbus;
	public static String MappingEditorLogicUtils_Mapping_STPIOVariables_To_FSODataFieldbus;
	public static String FSIDataFieldbusToSTODataModulebus_Warning;
	public static String FSIDataFieldbusToSTPIIVariable_Warning;
	public static String VarToVarInputMappedError;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}
	
	/**
	 * Private Constructor.
	 * <p>
	 * The purpose of this class is to connect the language texts with the code.
	 */
	private PluginTexts(){
		// as noted above.
	}
}
