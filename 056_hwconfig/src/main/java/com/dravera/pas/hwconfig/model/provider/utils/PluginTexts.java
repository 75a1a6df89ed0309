/*
 * Holds the plugin's user-visible texts as public static String fields that are filled from a
 * properties bundle, not from code. When the class is initialized, its static initializer passes
 * it to Eclipse NLS, which looks up each field's exact name as a key in the "plugin" bundle and
 * stores the text it finds in that field. Callers read the fields directly; there are no methods
 * to call. Binding goes only by exact field name, so adding, renaming or removing a field must be
 * matched by the same change to the keys in the bundle.
 */
package com.dravera.pas.hwconfig.model.provider.utils;

import org.eclipse.osgi.util.NLS;

/**
 * Only a container of static fields: it has no instance state, and apart from the private
 * constructor and the static initializer it has no code, so callers read values straight from
 * fields such as PluginTexts._UI_Module_type. The JVM guards class initialization, so threads that
 * touch the class at the same moment wait until NLS has finished filling the fields.
 */
public class PluginTexts{
	
    /**
     * The _UI_PropertySheet_Group_ fields hold titles of property-sheet groups. Like every field
     * here, each one gets its text from the key with identical spelling, so
     * _UI_PropertySheet_Group_Misc needs a bundle key named exactly _UI_PropertySheet_Group_Misc.
     */
    public static String _UI_PropertySheet_Group_Misc;			
    public static String _UI_PropertySheet_Group_Power;
    public static String _UI_PropertySheet_Group_Oversampling;	 
    
    /**
     * The blank line only groups the source. NLS sees these location, dimension and comment titles
     * exactly as it sees the power and oversampling titles above.
     */
    public static String _UI_PropertySheet_Group_Location;
    public static String _UI_PropertySheet_Group_Dimension;
    public static String _UI_PropertySheet_Group_Comment;
    /**
     * The input and output comment texts use a _Special_ infix instead of _Group_. NLS gives no
     * meaning to such naming patterns and matches only the whole field name.
     */
    public static String _UI_PropertySheet_Special_InputComment;
    public static String _UI_PropertySheet_Special_OutputComment;
    /**
     * Each of the four interface variants, ETH1, ETH2, R and E, needs its own key. A properties
     * file has no way to refer from one key to another, so identical wording must be repeated
     * under every suffix.
     */
    public static String _UI_PropertySheet_Special_CommunicationComment_ETH1;
    public static String _UI_PropertySheet_Special_CommunicationComment_ETH2;
    public static String _UI_PropertySheet_Special_CommunicationComment_R;
    public static String _UI_PropertySheet_Special_CommunicationComment_E;

    /**
     * NLS stores each bundle value exactly as written. The words shown for true and false
     * therefore come entirely from the bundle, and a translated bundle can use different words per
     * locale.
     */
    public static String _UI_Boolean_true_literal;
    public static String _UI_Boolean_false_literal;
    /**
     * The cabinet group title is declared among the boolean literals. Position in the class has no
     * effect, because NLS binds by name.
     */
    public static String _UI_PropertySheet_Group_Cabinet;
    /**
     * pluginName and providerName do not use the _UI_ prefix. They are looked up under the keys
     * pluginName and providerName, so the same bundle must carry those keys too, or these fields
     * get the missing-message placeholder.
     */
    public static String pluginName;
	public static String providerName;
	/**
	 * The three create-child text fields are three distinct keys. NLS does not interpret argument
	 * markers while loading, so if any of these values contains them, the code that formats the
	 * string must fill them in.
	 */
	public static String _UI_CreateChild_text;
	public static String _UI_CreateChild_text2;
	public static String _UI_CreateChild_text3;
	public static String _UI_CreateChild_tooltip;
	public static String _UI_CreateChild_description;
	public static String _UI_CreateSibling_description;
	public static String _UI_PropertyDescriptor_description;
	/**
	 * The fields ending in _type run from here to _UI_Unknown_type. Each holds a display name
	 * keyed by its own field name, for example _UI_IOModule_type.
	 */
	public static String _UI_HardwareDevice_type;
	public static String _UI_Dimension_type;
	public static String _UI_Module_type;
	public static String _UI_ModuleMetaData_type;
	public static String _UI_IOModule_type;
	public static String _UI_HeadModule_type;
	public static String _UI_PDModule_type;
	public static String _UI_PPSModule_type;
	public static String _UI_ModuleContainer_type;
	public static String _UI_PowerModule_type;
	public static String _UI_BaseWirelessModule_type;
	public static String _UI_RemoteWirelessModule_type;
	public static String _UI_RouterModule_type;
	public static String _UI_RouterLinkModule_type;
	public static String _UI_BaseModule_type;
	public static String _UI_BaseExtensionModule_type;
	public static String _UI_RemoteExtensionModule_type;
	public static String _UI_BSWPowerModule_type;
	public static String _UI_IOPoint_type;
	public static String _UI_Input_type;
	public static String _UI_Output_type;
	public static String _UI_ProcessImage_type;
	public static String _UI_HwconfigIMVariable_type;
	public static String _UI_HwconfigIMVariableExtension_type;
	public static String _UI_Structure_type;
	/**
	 * _UI_Unknown_type and _UI_Unknown_datatype are ordinary keys. This class does not fall back
	 * to them for other fields; they are filled from the bundle like every other field.
	 */
	public static String _UI_Unknown_type;
	public static String _UI_Unknown_datatype;
	/**
	 * HardwareDevice feature labels begin here. The _feature suffix is part of the key, so the
	 * bundle key is _UI_HardwareDevice_connectorTypeHint_feature in full, not a shorter form.
	 */
	public static String _UI_HardwareDevice_connectorTypeHint_feature;
	public static String _UI_HardwareDevice_crailTypeHint_feature;
	public static String _UI_HardwareDevice_extendedTypeHint_feature;
	public static String _UI_HardwareDevice_coatedType_feature; 
	public static String _UI_HardwareDevice_recommendedType_feature; 
	public static String _UI_HardwareDevice_deviceParts_feature;
	public static String _UI_HardwareDevice_validityBits_feature;
	public static String _UI_HardwareDevice_ledBits_feature;
	public static String _UI_HardwareDevice_fsSimuIO_feature;
	public static String _UI_HardwareDevice_stSimuIO_feature;
	public static String _UI_HardwareDevice_width_feature;
	public static String _UI_HardwareDevice_height_feature;
	public static String _UI_HardwareDevice_depth_feature;
	/**
	 * _UI_HardwareDevice_As_Modulebus has no _feature suffix. It is keyed exactly as written,
	 * capital letters included, because properties keys are case-sensitive.
	 */
	public static String _UI_HardwareDevice_As_Modulebus;

	/**
	 * The Dimension width, height and depth keys are separate from the HardwareDevice ones above.
	 * The two triples can therefore be worded independently, although their names differ only in
	 * the class part.
	 */
	public static String _UI_Dimension_width_feature;
	public static String _UI_Dimension_height_feature;
 	public static String _UI_Dimension_depth_feature;
 	/**
 	 * Module labels run from here to _UI_Module_productClass_feature. slotNumber and
 	 * syncSlotNumber are separate keys, so renaming one of the fields without changing the bundle
 	 * leaves only that field with the placeholder text.
 	 */
 	public static String _UI_Module_slotNumber_feature;
 	public static String _UI_Module_syncSlotNumber_feature;
  	public static String _UI_Module_logicalPosition_feature;
   	public static String _UI_Module_moduleCurrentConsumption_feature;
   	public static String _UI_Module_metaData_feature;
   	public static String _UI_Module_baseModule_feature;
   	public static String _UI_Module_equipmentID_feature;
   	public static String _UI_Module_locationDescription_feature;
   	public static String _UI_Module_deviceName_feature;
   	public static String _UI_Module_hardwareDevice_feature;
   	public static String _UI_Module_comment_feature;
   	public static String _UI_Module_productClass_feature;
   	/**
   	 * These are ModuleMetaData labels. realHeight and realWidth here are different keys from
   	 * _UI_HeadModule_realWidth_feature and the later realHeight fields, because the class part of
   	 * each name differs.
   	 */
   	public static String _UI_ModuleMetaData_moduleName_feature;
   	public static String _UI_ModuleMetaData_moduleType_feature;
   	public static String _UI_ModuleMetaData_moduleImage_feature;
   	public static String _UI_ModuleMetaData_deviceId_feature;
   	public static String _UI_ModuleMetaData_factSheet_feature;
   	public static String _UI_ModuleMetaData_slotWeight_feature;
   	public static String _UI_ModuleMetaData_maxPeripheryCurrentConsumption_feature;
   	public static String _UI_ModuleMetaData_realHeight_feature;
   	public static String _UI_ModuleMetaData_realWidth_feature;
   	public static String _UI_ModuleMetaData_orderNumber_feature;

   	/**
   	 * IOModule labels. The inputs and outputs features are keyed separately from the
   	 * _UI_Input_type and _UI_Output_type names declared further up.
   	 */
   	public static String _UI_IOModule_peripheryModuleCurrentConsumption_feature;
   	public static String _UI_IOModule_peripheryLoadCurrentConsumption_feature;
   	public static String _UI_IOModule_openCircuitDetection_feature;
   	public static String _UI_IOModule_moduleOperatingMode_feature;
   	public static String _UI_IOModule_peakThresholdValue_feature;
   	public static String _UI_IOModule_inputs_feature;
   	public static String _UI_IOModule_outputs_feature;
   	/**
   	 * HeadModule labels. isStCycleTimeFixed and isFsCycleTimeFixed keep the "is" in their keys, so
   	 * their bundle entries must begin with _UI_HeadModule_is.
   	 */
   	public static String _UI_HeadModule_realWidth_feature;
   	public static String _UI_HeadModule_fsCycleTime_feature;
   	public static String _UI_HeadModule_stCycleTime_feature;
   	public static String _UI_HeadModule_isStCycleTimeFixed_feature;
   	public static String _UI_HeadModule_isFsCycleTimeFixed_feature;
   	public static String _UI_HeadModule_dimension_feature;
   	public static String _UI_HeadModule_maxWidth_feature;
 	/**
 	 * A cabinetComment label exists three times, for HeadModule, RemoteWirelessModule and
 	 * RouterLinkModule, under three keys that differ only in the class part.
 	 */
 	public static String _UI_HeadModule_cabinetComment_feature;
   	/**
   	 * PDModule repeats the two periphery current labels of IOModule under its own keys. Changing
   	 * the wording of one does not change the other.
   	 */
   	public static String _UI_PDModule_peripheryModuleCurrentConsumption_feature;
   	public static String _UI_PDModule_peripheryLoadCurrentConsumption_feature;
   	public static String _UI_ModuleContainer_modules_feature;
   	public static String _UI_ModuleContainer_realHeight_feature;
   	/**
   	 * PowerModule labels. Both consumption totals contain IntegerTotal in their keys, and the
   	 * bundle must spell them exactly that way.
   	 */
   	public static String _UI_PowerModule_supplyType_feature;
   	public static String _UI_PowerModule_peripheryCurrentProduction_feature;
   	public static String _UI_PowerModule_peripheryCurrentConsumptionIntegerTotal_feature;
   	public static String _UI_PowerModule_moduleCurrentProduction_feature;
   	public static String _UI_PowerModule_moduleCurrentConsumptionIntegerTotal_feature;
   	/**
   	 * Link labels are repeated for each wireless, router and extension class. RemoteWirelessModule
   	 * and RouterLinkModule each have six labels: link, previousModule, rootModule, dimension,
   	 * maxWidth and cabinetComment.
   	 */
   	public static String _UI_BaseWirelessModule_link_feature;
	public static String _UI_RemoteWirelessModule_link_feature;
	public static String _UI_RemoteWirelessModule_previousModule_feature;
	public static String _UI_RemoteWirelessModule_rootModule_feature;
	public static String _UI_RemoteWirelessModule_dimension_feature;
	public static String _UI_RemoteWirelessModule_maxWidth_feature;
	public static String _UI_RemoteWirelessModule_cabinetComment_feature;
	public static String _UI_RouterModule_link_feature;
	public static String _UI_RouterLinkModule_link_feature;
	public static String _UI_RouterLinkModule_previousModule_feature;
	public static String _UI_RouterLinkModule_rootModule_feature;
	public static String _UI_RouterLinkModule_dimension_feature;
	public static String _UI_RouterLinkModule_maxWidth_feature;
	public static String _UI_RouterLinkModule_cabinetComment_feature;
	/**
	 * BaseModule labels. connector, crail and extended are keys separate from the HardwareDevice
	 * ...TypeHint labels, so each set is worded on its own.
	 */
	public static String _UI_BaseModule_baseModuleName_feature;
	public static String _UI_BaseModule_baseModulePartNumber_feature;
	public static String _UI_BaseModule_baseModuleImage_feature;
	public static String _UI_BaseModule_connector_feature;
	public static String _UI_BaseModule_crail_feature;
	public static String _UI_BaseModule_extended_feature;
	public static String _UI_BaseModule_realHeight_feature;
	public static String _UI_BaseModule_productClass_feature;
	public static String _UI_BaseExtensionModule_link_feature;
	/**
	 * RemoteExtensionModule has three of the six labels that RemoteWirelessModule and
	 * RouterLinkModule carry: rootModule, dimension and maxWidth.
	 */
	public static String _UI_RemoteExtensionModule_rootModule_feature;
	public static String _UI_RemoteExtensionModule_dimension_feature;
	public static String _UI_RemoteExtensionModule_maxWidth_feature;
	public static String _UI_BSWPowerModule_outputs_feature;
	public static String _UI_IOPoint_structures_feature;
	/**
	 * Input feature labels run from here to _UI_Input_MappingVariable_feature, and more Input keys
	 * are declared further down. The names mix capitalisation, for example clamp and
	 * ManufacturerScaling, and each must appear in the bundle with exactly its own case.
	 */
	public static String _UI_Input_clamp_feature;
	public static String _UI_Input_ManufacturerScaling_feature;
	public static String _UI_Input_UserScaling_feature;
	public static String _UI_Input_SignPresentation_feature;
	public static String _UI_Input_RangeMonitoring_feature;
	public static String _UI_Input_ADCRawValue_feature;
	public static String _UI_Input_Limit1Monitoring_feature;
	public static String _UI_Input_Limit2Monitoring_feature;
	public static String _UI_Input_Filter_feature;
	public static String _UI_Input_FilterCharacteristic_feature;
	/**
	 * The manufacturer and user scaling values are four keys, one offset and one gain for each.
	 * Output has its own four, starting at _UI_Output_ManufacturerScalingOffset_feature.
	 */
	public static String _UI_Input_ManufacturerScalingOffset_feature;
	public static String _UI_Input_ManufacturerScalingGain_feature;
	public static String _UI_Input_UserScalingOffset_feature;
	public static String _UI_Input_UserScalingGain_feature;
	public static String _UI_Input_UpperLimitValue_feature;
	public static String _UI_Input_LowerLimitValue_feature;
	public static String _UI_Input_Limit1Value_feature;
	public static String _UI_Input_Limit2Value_feature; 
	public static String _UI_Input_ADCInitialisationPreset_feature; 
	public static String _UI_Input_CounterMode_feature;
	public static String _UI_Input_InputBlocking_feature;
	public static String _UI_Input_PeriodMeasuringLatchFunctioning_feature;
	public static String _UI_Input_MultipleEvaluation_feature;
	public static String _UI_Input_StatusInput_feature;
	/**
	 * TransmissionRate here and SerialTransmissionRate below are two keys. Their names match the
	 * TransmissionType and SerialTransmissionType literal groups, which have seven keys each.
	 */
	public static String _UI_Input_TransmissionRate_feature;
	public static String _UI_Input_GrayCodeFormat_feature;
	public static String _UI_Input_DataFrameFaultDetection_feature;
	public static String _UI_Input_InputDataLength_feature;
	/**
	 * The serial settings run from SerialTransmissionRate to RxBufferLimit, with testPulse
	 * declared among them. Declaration order has no effect on binding.
	 */
	public static String _UI_Input_SerialTransmissionRate_feature;
	public static String _UI_Input_DataFrame_feature;
	public static String _UI_Input_StopBits_feature;
	public static String _UI_Input_ContinuousSending_feature;
	public static String _UI_Input_TxXonXoff_feature;
	public static String _UI_Input_DuplexOperation_feature;
	public static String _UI_Input_RTSCTSEnabled_feature;
	public static String _UI_Input_RxXonXoff_feature;
	public static String _UI_Input_testPulse_feature;
	public static String _UI_Input_RxBufferLimit_feature;
	/**
	 * EquipmentID, LocationDescription, comment and deviceName labels exist separately for Input,
	 * Output, Module and Communication, each under its own key.
	 */
	public static String _UI_Input_EquipmentID_feature;
	public static String _UI_Input_LocationDescription_feature;
  	public static String _UI_Input_comment_feature;
	public static String _UI_Input_sensorSymbol_feature;
	public static String _UI_Input_deviceName_feature;
	public static String _UI_Input_MappingVariable_feature;
	/**
	 * Output labels run to _UI_Output_MappingVariable_feature. Several repeat Input names, such as
	 * clamp, ManufacturerScaling, UserScaling and SignPresentation, but each is its own key.
	 */
	public static String _UI_Output_clamp_feature;
	public static String _UI_Output_ManufacturerScaling_feature;
	public static String _UI_Output_UserScaling_feature;
	public static String _UI_Output_SignPresentation_feature;
	public static String _UI_Output_SwitchonValue_feature; 
	public static String _UI_Output_FormationOfMagnitude_feature; 
	public static String _UI_Output_DACRawValue_feature;
	public static String _UI_Output_ManufacturerScalingOffset_feature; 
	public static String _UI_Output_ManufacturerScalingGain_feature;
	public static String _UI_Output_UserScalingOffset_feature;
	public static String _UI_Output_UserScalingGain_feature; 
	/**
	 * ManufacturerSwitchonValue and UserSwitchonValue follow the same Manufacturer/User split as
	 * the two SwitchOnType literals further down.
	 */
	public static String _UI_Output_ManufacturerSwitchonValue_feature;
	public static String _UI_Output_UserSwitchonValue_feature; 
	public static String _UI_Output_onTest_feature;
	public static String _UI_Output_offTest_feature;
	public static String _UI_Output_EquipmentID_feature;
	public static String _UI_Output_LocationDescription_feature;
 	public static String _UI_Output_comment_feature;
	public static String _UI_Output_actuatorSymbol_feature;
	public static String _UI_Output_deviceName_feature;
	public static String _UI_Output_MappingVariable_feature;
	/**
	 * ProcessImage labels. The lower-case abbreviations pii and pio are part of the keys
	 * themselves.
	 */
	public static String _UI_ProcessImage_pii_feature;
	public static String _UI_ProcessImage_pio_feature;
	public static String _UI_ProcessImage_status_feature;
	public static String _UI_ProcessImage_control_feature;
	/**
	 * HwconfigIMVariable and HwconfigIMVariableExtension both have definedNameNamespace and
	 * definedNamePASApplication labels. Each class part gets its own pair of keys.
	 */
	public static String _UI_HwconfigIMVariable_definedNameNamespace_feature;
	public static String _UI_HwconfigIMVariable_definedNamePASApplication_feature;
	public static String _UI_HwconfigIMVariable_subHwconfigIMVariables_feature;
	public static String _UI_HwconfigIMVariableExtension_definedNameNamespace_feature;
	public static String _UI_HwconfigIMVariableExtension_definedNamePASApplication_feature;
	public static String _UI_Structure_processImage_feature;
	public static String _UI_Structure_processImageAcyclical_feature;
	/**
	 * _UI_Unknown_feature is one more ordinary key. Like _UI_Unknown_type, nothing here treats it
	 * as a default for other fields.
	 */
	public static String _UI_Unknown_feature;
	/**
	 * Enumeration literal labels begin here, named as _UI_ plus the enumeration, the literal and
	 * _literal. The upper-case part belongs to the key, so
	 * _UI_BaseModuleConnectorType_CAGE_CLAMP_literal needs exactly that spelling.
	 */
	public static String _UI_BaseModuleConnectorType_CAGE_CLAMP_literal;
	public static String _UI_BaseModuleConnectorType_SCREW_TERMINAL_literal;
	public static String _UI_BaseModuleCRailType_WITHOUT_CRAIL_literal;
	public static String _UI_BaseModuleCRailType_WITH_CRAIL_literal;
	public static String _UI_BaseModuleExtendedType_NOT_EXTENDED_literal;
	public static String _UI_BaseModuleExtendedType_EXTENDED_literal;
	public static String _UI_BaseModuleRecommendedType_RECOMMENDED_literal;
	public static String _UI_BaseModuleRecommendedType_NOT_RECOMMENDED_literal;
	public static String _UI_ModuleCoatingType_UNCOATED_literal;
	public static String _UI_ModuleCoatingType_COATED_literal;
	/**
	 * ModuleType has twenty literal keys here, from FS_ALG to FS_ALG_PVM. A further ModuleType
	 * label would need both a new field here and a new bundle key.
	 */
	public static String _UI_ModuleType_FS_ALG_literal;
	public static String _UI_ModuleType_ST_ALG_literal;
	public static String _UI_ModuleType_FS_DIG_literal;
	public static String _UI_ModuleType_ST_DIG_literal;
	public static String _UI_ModuleType_PS_literal;
	public static String _UI_ModuleType_PS_BSW_literal;
	public static String _UI_ModuleType_OT_literal;
	public static String _UI_ModuleType_XB_literal;
	public static String _UI_ModuleType_XR_literal;
	public static String _UI_ModuleType_WB_literal;
	public static String _UI_ModuleType_WR_literal;
	public static String _UI_ModuleType_CB_literal;
	public static String _UI_ModuleType_CR_literal;
	public static String _UI_ModuleType_HM_literal;
	public static String _UI_ModuleType_PPS_literal;
	public static String _UI_ModuleType_PD_literal;
	public static String _UI_ModuleType_ST_ALG_INC_literal;
	public static String _UI_ModuleType_ST_ALG_SSI_literal;
	public static String _UI_ModuleType_ST_ALG_SER_literal;
	public static String _UI_ModuleType_FS_ALG_PVM_literal;
	public static String _UI_TestPulseType_TESTPULSE_24V_literal;
	public static String _UI_TestPulseType_TESTPULSE_T0_literal;
	public static String _UI_TestPulseType_TESTPULSE_T1_literal;
	/**
	 * SupplyType SIMPLE and DOUBLE are keys distinct from the MultipleEvaluationType SIMPLE and
	 * DOUBLE literals below. The enumeration part of the name keeps them apart.
	 */
	public static String _UI_SupplyType_SIMPLE_literal;
	public static String _UI_SupplyType_DOUBLE_literal;
	/**
	 * ModuleOperatingModeType has ten literals here and two more, TWO_RTD and TWO_TC, further
	 * down, for twelve keys in that enumeration.
	 */
	public static String _UI_ModuleOperatingModeType_TWO_TENV_SE_literal;
	public static String _UI_ModuleOperatingModeType_TWO_TENV_DIFF_literal;
	public static String _UI_ModuleOperatingModeType_TWO_TEN_TENV_DIFF_literal;
	public static String _UI_ModuleOperatingModeType_FOUR_TENV_SE_literal;
	public static String _UI_ModuleOperatingModeType_TWO_TWENTY_MASE_literal;
	public static String _UI_ModuleOperatingModeType_TWO_FOUR_TWENTY_MASE_literal;
	public static String _UI_ModuleOperatingModeType_ABSSSI_literal;
	public static String _UI_ModuleOperatingModeType_INC_literal;
	public static String _UI_ModuleOperatingModeType_TWO_TEN_TENV_SE_literal;
	public static String _UI_ModuleOperatingModeType_SER_literal;
	public static String _UI_SwitchOnType_MANUFACTURER_SWITCHON_literal;
	public static String _UI_SwitchOnType_USER_SWITCHON_literal;
	/**
	 * FilterType has ten literal keys: one SECOND_ORDER_FIR, seven FIRST_ORDER_IIR from 1KHZ down
	 * to 1HZ, and two FIR entries for 50HZ and 60HZ (1 + 7 + 2 = 10).
	 */
	public static String _UI_FilterType_SECOND_ORDER_FIR_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_1KHZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_100HZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_50HZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_20HZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_10HZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_5HZ_literal;
	public static String _UI_FilterType_FIRST_ORDER_IIR_1HZ_literal;
	public static String _UI_FilterType_FIR_50HZ_literal;
	public static String _UI_FilterType_FIR_60HZ_literal;
	public static String _UI_TransmissionType_SIXTY_KHZ_literal;
	public static String _UI_TransmissionType_CENT_KHZ_literal;
	public static String _UI_TransmissionType_CENTPLUS_KHZ_literal;
	public static String _UI_TransmissionType_TWOCENT_KHZ_literal;
	public static String _UI_TransmissionType_FIVECENT_KHZ_literal;
	public static String _UI_TransmissionType_ONE_MHZ_literal;
	public static String _UI_TransmissionType_ONE_HALF_MHZ_literal;
	public static String _UI_INCFunctionType_PERIOD_MEASURING_literal;
	public static String _UI_INCFunctionType_EXT_LATCH_FUNCTION_literal;
	public static String _UI_StatusInputType_ONE_BIT_literal;
	public static String _UI_StatusInputType_TWO_BIT_literal;
	public static String _UI_StatusInputType_TWO_BIT_DIVERSITY_literal;
	/**
	 * MultipleEvaluationType lists QUADRUPLE, DOUBLE and SIMPLE. CounterEvaluationType near the
	 * end has its own QUADRUPLE and SINGLE keys.
	 */
	public static String _UI_MultipleEvaluationType_QUADRUPLE_literal;
	public static String _UI_MultipleEvaluationType_DOUBLE_literal;
	public static String _UI_MultipleEvaluationType_SIMPLE_literal;
	/**
	 * The OpenCircuitType YES and NO keys are separate from the hwconfig-specific yes/no boolean
	 * texts near the end. Changing the wording of one does not change the other.
	 */
	public static String _UI_OpenCircuitType_YES_literal;
	public static String _UI_OpenCircuitType_NO_literal;
	public static String _UI_SerialTransmissionType_THREE_HUN_BAUD_literal;
	public static String _UI_SerialTransmissionType_SIX_HUN_BAUD_literal;
	public static String _UI_SerialTransmissionType_ONE_TWO_KBAUD_literal;
	public static String _UI_SerialTransmissionType_TWO_FOUR_KBAUDS_literal;
	public static String _UI_SerialTransmissionType_FOUR_EIGHT_KBAUDS_literal;
	public static String _UI_SerialTransmissionType_NINE_SIX_KBAUDS_literal;
	public static String _UI_SerialTransmissionType_NINETEEN_TWO_KBAUDS_literal;
	/**
	 * DataFrameType has six literals, each combining SEVEN or EIGHT with EVEN, NONE or ODD, which
	 * gives 2 × 3 = 6 keys.
	 */
	public static String _UI_DataFrameType_SEVEN_EVEN_literal;
	public static String _UI_DataFrameType_SEVEN_NONE_literal;
	public static String _UI_DataFrameType_SEVEN_ODD_literal;
	public static String _UI_DataFrameType_EIGHT_NONE_literal;
	public static String _UI_DataFrameType_EIGHT_EVEN_literal;
	public static String _UI_DataFrameType_EIGHT_ODD_literal;
	public static String _UI_StopBitsType_ONE_literal;
	public static String _UI_StopBitsType_TWO_literal;
	public static String _UI_DuplexType_FULL_DUPLEX_literal;
	public static String _UI_DuplexType_HALF_DUPLEX_literal;
	/**
	 * _UI_Input_switchType_feature is an Input label by name, although it is declared here. Its
	 * values by name are the two SwitchType literals that follow.
	 */
	public static String _UI_Input_switchType_feature;
	public static String _UI_Output_fastSwitchOffEnabled_feature;
	public static String _UI_SwitchType_ZERO_SIGNAL_literal;
	public static String _UI_SwitchType_ONE_SIGNAL_literal; 
	
	/**
	 * The two filter-time labels spell their ranges differently: I00toI07 uses a lower-case "to"
	 * and I08ToI11 a capital "To". Properties keys are case-sensitive, so each bundle key must
	 * copy its own field's case.
	 */
	public static String _UI_IOModule_filterTimeI00toI07_feature;
	public static String _UI_IOModule_filterTimeI08ToI11_feature;
	
	/**
	 * FilterTimeUSEC covers 200 to 3300 in steps of 100, which is (3300 − 200) / 100 + 1 = 32
	 * keys. 300 is declared before 200, but declaration order plays no part in binding, so this
	 * class puts no order on these values.
	 */
	public static String _UI_FilterTimeUSEC_filterTime300usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime200usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime400usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime500usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime600usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime700usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime800usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime900usec_literal; 
	public static String _UI_FilterTimeUSEC_filterTime1000usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1100usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1200usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1300usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1400usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1500usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1600usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1700usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1800usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime1900usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2000usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2100usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2200usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2300usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2400usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2500usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2600usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2700usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2800usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime2900usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime3000usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime3100usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime3200usec_literal;
	public static String _UI_FilterTimeUSEC_filterTime3300usec_literal;
	
	/**
	 * The thermo input labels start right after this ModuleMetaData label: filter, connection, ADC
	 * raw and two measuring ranges. Each has a literal group declared below.
	 */
	public static String _UI_ModuleMetaData_defaultPeripheryCurrentConsumption_feature;
	public static String _UI_Input_ThermoFilter_feature;
	public static String _UI_Input_ThermoConnection_feature;
	public static String _UI_Input_ThermoADCRaw_feature;
	public static String _UI_Input_ThermoRTDMeasuringRange_feature; 
	public static String _UI_Input_ThermoTCMeasuringRange_feature; 

	/**
	 * ThermoFilterType has eight literals. The same eight name endings appear again in the Double_
	 * group further down, so each of these texts exists under two keys and both need entries.
	 */
	public static String _UI_ThermoFilterType_FILTER_103MS_90DB_literal;            
	public static String _UI_ThermoFilterType_FILTER_122MS_80DB_literal;            
	public static String _UI_ThermoFilterType_FILTER_122MS_65DB_literal;           
	public static String _UI_ThermoFilterType_FILTER_160MS_66DB_literal;           
	public static String _UI_ThermoFilterType_FILTER_202MS_69DB_literal;           
	public static String _UI_ThermoFilterType_FILTER_240MS_70DB_literal;           
	public static String _UI_ThermoFilterType_FILTER_320MS_72DB_literal;           
	public static String _UI_ThermoFilterType_FILTER_482MS_74DB_literal;   
	
	public static String _UI_ThermoConnectionType_TWO_CONDUCTORS_literal;           
	public static String _UI_ThermoConnectionType_THREE_CONDUCTORS_literal;          
	public static String _UI_ThermoConnectionType_FOUR_CONDUCTORS_literal;           
	         
	public static String _UI_ThermoADCRawType_NO_RAW_VALUE_literal;             
	public static String _UI_ThermoADCRawType_RAW_VALUE_SENSOR_literal;            
	public static String _UI_ThermoADCRawType_RAW_VALUE_WIRE_literal;        
	
	/**
	 * ThermoRTDMeasuringRangeType has eight literals: four PT values, three NI values and
	 * ZERO_TO_FOUR_THOUSAND_OHM (4 + 3 + 1 = 8).
	 */
	public static String _UI_ThermoRTDMeasuringRangeType_PT_ONE_HUNDRED_literal;    
	public static String _UI_ThermoRTDMeasuringRangeType_PT_TWO_HUNDRED_literal;   
	public static String _UI_ThermoRTDMeasuringRangeType_PT_FIVE_HUNDRED_literal;    
	public static String _UI_ThermoRTDMeasuringRangeType_PT_ONE_THOUSAND_literal;    
	public static String _UI_ThermoRTDMeasuringRangeType_NI_ONE_HUNDRED_literal;    
	public static String _UI_ThermoRTDMeasuringRangeType_NI_ONE_HUNDRED_AND_TWENTY_literal;   
	public static String _UI_ThermoRTDMeasuringRangeType_NI_ONE_THOUSAND_literal;    
	public static String _UI_ThermoRTDMeasuringRangeType_ZERO_TO_FOUR_THOUSAND_OHM_literal;    
	
	/**
	 * ThermoTCMeasuringRangeType has eight single-letter types, R through N, and three MV ranges,
	 * which gives 8 + 3 = 11 keys.
	 */
	public static String _UI_ThermoTCMeasuringRangeType_R_TYPE_literal;           
	public static String _UI_ThermoTCMeasuringRangeType_S_TYPE_literal;            
	public static String _UI_ThermoTCMeasuringRangeType_B_TYPE_literal;               
	public static String _UI_ThermoTCMeasuringRangeType_J_TYPE_literal;             
	public static String _UI_ThermoTCMeasuringRangeType_T_TYPE_literal;            
	public static String _UI_ThermoTCMeasuringRangeType_E_TYPE_literal;            
	public static String _UI_ThermoTCMeasuringRangeType_K_TYPE_literal;            
	public static String _UI_ThermoTCMeasuringRangeType_N_TYPE_literal;             
	public static String _UI_ThermoTCMeasuringRangeType_THIRTY_MV_literal;      
	public static String _UI_ThermoTCMeasuringRangeType_SIXTY_MV_literal;                  
	public static String _UI_ThermoTCMeasuringRangeType_ONE_HUNDRED_AND_TWENTY_MV_literal;  	
	
	/**
	 * These are the last two ModuleOperatingModeType literals, declared apart from the first ten.
	 * NLS binds them the same way wherever they sit.
	 */
	public static String _UI_ModuleOperatingModeType_TWO_RTD_literal;                   
	public static String _UI_ModuleOperatingModeType_TWO_TC_literal; 
	
	public static String _UI_Input_ThermoOffsetOnTwoWireMeasurement_feature; 
	public static String _UI_Input_WireBreakDetection_feature;
	
	/**
	 * WireBreakDetectionType and ReferenceTemperatureMeasuringType each have their own OFF and ON
	 * keys, separate from the PulseStretchType OFF and ON keys at the end.
	 */
	public static String _UI_WireBreakDetectionType_OFF_literal;           
    public static String _UI_WireBreakDetectionType_ON_literal;
    
    public static String _UI_Input_ReferenceTemperatureMeasuring_feature; 
	public static String _UI_ReferenceTemperatureMeasuringType_OFF_literal;           
    public static String _UI_ReferenceTemperatureMeasuringType_ON_literal;

	
	/**
	 * The thermo manufacturer and user scaling gain labels are keys separate from the general
	 * _UI_Input_ManufacturerScalingGain_feature and _UI_Input_UserScalingGain_feature.
	 */
	public static String _UI_Input_ThermoManufacturerScalingGain_feature;
	public static String _UI_Input_ThermoUserScalingGain_feature;
	
	/**
	 * These are the Double_ variants of the eight ThermoFilterType literals. The key inserts
	 * Double_ after ThermoFilterType_, as in
	 * _UI_ThermoFilterType_Double_FILTER_103MS_90DB_literal.
	 */
	public static String _UI_ThermoFilterType_Double_FILTER_103MS_90DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_122MS_80DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_122MS_65DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_160MS_66DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_202MS_69DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_240MS_70DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_320MS_72DB_literal;
    public static String _UI_ThermoFilterType_Double_FILTER_482MS_74DB_literal;
    /**
     * Communication labels start here: the module IP address, the Communication type name and the
     * module communications feature.
     */
    public static String _UI_Module_IPAddress_feature;
    public static String _UI_Communication_type;
    public static String _UI_Module_Communications_feature;
    public static String _UI_Communication_clamp_feature;
    public static String _UI_Communication_definedNamePASApplication_feature;
	public static String _UI_Communication_EquipmentID_feature;
	/**
	 * There are four suffixes (ETH1, ETH2, R, E) for each of four attributes (EquipmentID,
	 * LocationDescription, comment, deviceName), which gives 16 suffixed keys. There are also four
	 * unsuffixed keys. The suffix comes after _feature, as in
	 * _UI_Communication_EquipmentID_feature_ETH1.
	 */
	public static String _UI_Communication_EquipmentID_feature_ETH1;	
	public static String _UI_Communication_LocationDescription_feature_ETH1;	
	public static String _UI_Communication_comment_feature_ETH1;
	public static String _UI_Communication_EquipmentID_feature_ETH2;
	public static String _UI_Communication_LocationDescription_feature_ETH2;	
	public static String _UI_Communication_comment_feature_ETH2;	
	public static String _UI_Communication_EquipmentID_feature_R;
	public static String _UI_Communication_LocationDescription_feature_R;	
	public static String _UI_Communication_comment_feature_R;
	public static String _UI_Communication_EquipmentID_feature_E;
	public static String _UI_Communication_LocationDescription_feature_E;	
	public static String _UI_Communication_comment_feature_E;
	/**
	 * filterTimeI00ToI03 uses a capital "To", like I08ToI11 and I00ToI11, and unlike I00toI07.
	 */
	public static String _UI_IOModule_filterTimeI00ToI03_feature;
	public static String _UI_IOModule_receiverPosition_feature;
	public static String _UI_IOModule_OverRunDistanceForProtectionArea_feature;
	public static String _UI_Output_activated_feature;
	/**
	 * OverrunDistance has seven literals, from TWO_MM to FOURTEEN_MM in steps of two: (14 − 2) / 2
	 * + 1 = 7. Unlike most groups here, the enumeration part of these names has no Type suffix.
	 */
	public static String _UI_OverrunDistance_TWO_MM_literal;                   
	public static String _UI_OverrunDistance_FOUR_MM_literal; 
	public static String _UI_OverrunDistance_SIX_MM_literal; 
	public static String _UI_OverrunDistance_EIGHT_MM_literal; 
	public static String _UI_OverrunDistance_TEN_MM_literal; 
	public static String _UI_OverrunDistance_TWELVE_MM_literal;
	public static String _UI_OverrunDistance_FOURTEEN_MM_literal;	
	public static String _UI_Communication_LocationDescription_feature;
	public static String _UI_Communication_comment_feature;
	public static String _UI_Communication_deviceName_feature;
	public static String _UI_Communication_deviceName_feature_ETH1;
	public static String _UI_Communication_deviceName_feature_ETH2;
	public static String _UI_Communication_deviceName_feature_R;
	public static String _UI_Communication_deviceName_feature_E;
	public static String _UI_Output_listResultLogicOp_feature;
	public static String _UI_Output_activateFuncSTO_feature;
	public static String _UI_Output_delayTimeSTO_feature;
	/**
	 * Input labels with the _KFEI infix run from here to invertDirectionOfRotation. The infix
	 * comes before _feature, so a key reads, for example, _UI_Input_hysteresis_KFEI_feature.
	 */
	public static String _UI_Input_hysteresis_KFEI_feature;
	public static String _UI_Input_enableCascading_KFEI_feature;
	public static String _UI_Input_toleranceValue_KFEI_feature;
	public static String _UI_Input_toleranceTime_KFEI_feature;
	public static String _UI_Input_tolerancePeriod_KFEI_feature;
	public static String _UI_Input_activateToleranceZone_KFEI_feature;
	public static String _UI_Input_maximumSpeed_KFEI_feature;
	public static String _UI_Input_standStillSTO_KFEI_feature;
	public static String _UI_Input_tolerancePos_KFEI_feature;
	public static String _UI_Input_toleranceNeg_KFEI_feature;
	public static String _UI_Input_delayTime_KFEI_feature;
	public static String _UI_Input_sensorType_KFEI_feature;
	
	public static String _UI_Input_sensorResolution_KFEI_feature;
	public static String _UI_Input_sensorResolutionFrequency_KFEI_feature;
	public static String _UI_Input_sensorResolutionIncrements_KFEI_feature;
	public static String _UI_Input_incrementsPerRevolution_KFEI_feature;
	public static String _UI_Input_maxFrequencyAB_KFEI_feature;
	public static String _UI_Input_maxFrequencyZ_KFEI_feature;
	public static String _UI_Input_standStillSpeedProxSwitch_KFEI_feature;
	
	public static String _UI_Input_trackSConfigured_KFEI_feature;
	public static String _UI_Input_trackSUMax_KFEI_feature;
	public static String _UI_Input_trackSUMin_KFEI_feature;
	public static String _UI_Input_scalingDenominator_KFEI_feature;
	public static String _UI_Input_scalingNumerator_KFEI_feature;
	public static String _UI_Input_positionUnit_KFEI_feature;
	/**
	 * maxPositionValue and positionResolution each have a Unit key and an Increments key. The
	 * speed values likewise have PositionOverTime and mHz pairs, each under its own key.
	 */
	public static String _UI_Input_maxPositionValue_Unit_KFEI_feature;
	public static String _UI_Input_positionResolution_Unit_KFEI_feature;
	public static String _UI_Input_maxPositionValue_Increments_KFEI_feature;
	public static String _UI_Input_positionResolution_Increments_KFEI_feature;
	public static String _UI_Input_timeDenominator_KFEI_feature;
	public static String _UI_Input_timeNumerator_KFEI_feature;
	public static String _UI_Input_timeUnit_KFEI_feature;
	public static String _UI_Input_maxSpeedValue_PositionOverTime_KFEI_feature;
	public static String _UI_Input_speedResolution_PositionOverTime_KFEI_feature;		
	public static String _UI_Input_maxSpeedValue_mHz_KFEI_feature;
	public static String _UI_Input_speedResolution_mHz_KFEI_feature;
	public static String _UI_Input_useUserDefinedUnitForPosition_KFEI_feature;
	public static String _UI_Input_useUserDefinedUnitForSpeed_KFEI_feature;		
	public static String _UI_Input_invertDirectionOfRotation_KFEI_feature;
	/**
	 * These five Input texts have no _feature or _literal suffix. NLS stores them as written
	 * without any formatting, so substituting arguments into them is the caller's job.
	 */
	public static String _UI_Input_Speed_Value_out_of_range;
	public static String _UI_Input_mhz;
	public static String _UI_Input_position_over_time;
	public static String _UI_Input_increments;
	public static String _UI_Input_position_unit;
	public static String _UI_Input_ConfigureSafetyFunction_feature;
	/**
	 * KFEI_SensorType puts KFEI_ before SensorType, the opposite of the Input labels, which put
	 * KFEI after the feature name. There are twenty-two keys: UNDEFINED, four proximity-switch
	 * pairs, six TTL, five SIN_COS or HIPERFACE and six HTL (1 + 4 + 6 + 5 + 6 = 22).
	 */
	public static String _UI_KFEI_SensorType_UNDEFINED_literal; 
	public static String _UI_KFEI_SensorType_PROX_SWITCHES_PNP_PNP_literal;                 
	public static String _UI_KFEI_SensorType_PROX_SWITCHES_NPN_NPN_literal; 
	public static String _UI_KFEI_SensorType_PROX_SWITCHES_PNP_NPN_literal; 
	public static String _UI_KFEI_SensorType_PROX_SWITCHES_NPN_PNP_literal;  
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_DIFFERENTIAL_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_literal;    
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP_literal;                 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_SINGLE_ENDED_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_TTL_SINGLE_ENDED_PLUS_Z_FREQ_PROX_SWITCH_PNP_literal;  
    
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_SIN_COS_1_VSS_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z_literal;    
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_SIN_COS_1_VSS_PLUS_Z_FREQ_PROX_SWITCH_PNP_literal;                 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HIPERFACE_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HIPERFACE_PLUS_Z_FREQ_PROX_SWITCH_PNP_literal; 
    
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_DIFFERENTIAL_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_literal;    
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_DIFFERENTIAL_PLUS_Z_FREQ_PROX_SWITCH_PNP_literal;                 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_SINGLE_ENDED_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_literal; 
    public static String _UI_KFEI_SensorType_ROTARY_ENCODER_HTL_SINGLE_ENDED_PLUS_Z_INI_PNP_literal;  
	 
	/**
	 * These are the internal IOPoint label and the KFEICV counter-evaluation feature. By name, the
	 * feature's values are the QUADRUPLE and SINGLE literals that follow.
	 */
	public static String _UI_IOPoint_internal_feature; 
	public static String _UI_Input_CounterEvaluation_KFEICV_feature; 
	public static String _UI_CounterEvaluationType_QUADRUPLE_literal; 
	public static String _UI_CounterEvaluationType_SINGLE_literal; 
	/**
	 * These are three pairs of boolean display variants, on/off, yes/no and right/left, each
	 * pairing a true text with a false one. They are six independent keys, separate from
	 * _UI_Boolean_true_literal and _UI_Boolean_false_literal.
	 */
	public static String _UI_hwconfig_specific_boolean_true_on_version;
	public static String _UI_hwconfig_specific_boolean_false_off_version;
	public static String _UI_hwconfig_specific_boolean_true_yes_version;
	public static String _UI_hwconfig_specific_boolean_false_no_version;
	public static String _UI_hwconfig_specific_boolean_true_right_version;
	public static String _UI_hwconfig_specific_boolean_false_left_version;
	public static String _UI_Module_slid_feature;
	public static String _UI_IOModule_pulseStretchingTimeI00ToI07_feature;
	public static String _UI_IOModule_fcuModuleMode_feature;
	/**
	 * PulseStretchingTimeMS has twenty literal keys: ten from 10 to 100 in steps of 10, five from
	 * 120 to 200 in steps of 20, and five from 240 to 400 in steps of 40.
	 */
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime10ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime20ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime30ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime40ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime50ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime60ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime70ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime80ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime90ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime100ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime120ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime140ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime160ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime180ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime200ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime240ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime280ms_literal;
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime320ms_literal; 
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime360ms_literal; 
	public static String _UI_PulseStretchingTimeMS_pulseStretchTime400ms_literal; 
	/**
	 * By name, FAST_MODE and PULSE_STRETCH_MODE belong to _UI_IOModule_fcuModuleMode_feature,
	 * declared above with the pulse-stretching time label.
	 */
	public static String _UI_FCUModuleModeType_FAST_MODE_literal;                
	public static String _UI_FCUModuleModeType_PULSE_STRETCH_MODE_literal;
	public static String _UI_IOModule_filterTimeI00ToI11_feature;
    public static String _UI_Input_pulseStretching_feature;
	public static String _UI_PulseStretchType_OFF_literal;
	public static String _UI_PulseStretchType_ON_literal;
	public static String _UI_IOModule_efaiTestValueEnabled_feature;
	
	/**
	 * The constructor is private and this class never calls it, so no instance is created. Having
	 * no other constructor, the class also cannot be subclassed from outside.
	 */
	private PluginTexts()  {}
	
    static{
	// This runs once, during class initialization, before any caller can read a field. NLS finds
	// plugin.properties through this class's class loader, together with locale variants: for a
	// default locale de_CH it tries plugin_de_CH, then plugin_de, then plugin, and a key in the
	// more specific file wins. It then sets each public static non-final String field whose name
	// matches a key, and gives a field without a key a placeholder message naming it instead of
	// leaving it null.
	NLS.initializeMessages("plugin", PluginTexts.class); 
    }
    
}
