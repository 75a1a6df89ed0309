/*
 * Exposes the entries of the "plugin" resource bundle in two ways. Eclipse NLS fills each public
 * static String field with the value of the properties key that has exactly the same name.
 * getString looks up any key on demand through a plain ResourceBundle. Both are set up once, in
 * the static initializer, on first use of the class. The class cannot be instantiated, and the
 * field list and the properties file must be kept in step by name.
 */
package com.dravera.pas.hwconfig.diagram.internal.gui.resources;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The class {@link PluginTexts} encapsulates the texts of the "plugin.properties" resource bundle
 * 
 * 
 */
@SuppressWarnings("nls")
public class PluginTexts extends NLS {
	/**
	 * Base name used for both the NLS binding and the ResourceBundle. The two lookups pick their
	 * locale variant independently: NLS by its own locale setting, ResourceBundle.getBundle by the
	 * JVM default locale.
	 */
	private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$
	/**
	 * Kept alongside the NLS fields so that getString can serve keys that have no matching field.
	 * It is assigned once in the static block and never reassigned.
	 */
	private static final ResourceBundle bundle;

	/**
	 * Each field name is also its bundle key, matched exactly and case-sensitively. The fields
	 * must stay public, static and non-final for NLS to assign them. Renaming a field without
	 * renaming its key does not fail; the field just receives the NLS placeholder for a missing
	 * message.
	 */
	public static String LaunchDeviceConfigurator;

	public static String LaunchDeviceConfigurator_TOOLTIP;

	public static String DeviceConfigurator;

	/**
	 * NLS binds each field on its own, whatever its declaration order, so fields can be regrouped
	 * or reordered freely; only the name matters.
	 */
	public static String KFEI_Module_Menu_ConvertKFEItoCV;

	public static String ChangeHeadModule;

	public static String ChangeCRail;

	/**
	 * The _SUBMENU_ pairs share a prefix but are fully separate keys, so each variant must exist
	 * in the properties file on its own.
	 */
	public static String ChangeCRail_SUBMENU_WithCRail;

	public static String ChangeCRail_SUBMENU_WithoutCRail;

	public static String BaseModuleTerminalType;

	public static String BaseModuleTerminalType_SUBMENU_CageClamp;

	public static String BaseModuleTerminalType_SUBMENU_ScrewTerminal;

	public static String BaseModules6Connections;

	public static String BaseModules6Connections_SUBMENU_Extended;

	public static String BaseModules6Connections_SUBMENU_NotExtended;

	public static String ProtocolMapping_ModulebusToPIOVars;

	public static String AutoMapMenuItem;

	public static String ChangeCompactModuleConnector;

	public static String CompactModuleConnector_Narrow;

	public static String CompactModuleConnector_Wide;

	public static String ChangeBaseModule;

	public static String BaseModule_SUBMENU_WithCrail;

	public static String BaseModule_SUBMENU_WithoutCrail;

	public static String BaseModule_SUBMENU_C1WithCrail;

	public static String BaseModule_SUBMENULABEL_NotRecommended;

	public static String PropertiesView_LABEL_Properties;

	public static String PropertiesView_LABEL_PSSu;

	public static String PropertiesView_LABEL_PSS67;

	public static String PropertiesView_LABEL_Channel;

	public static String PropertiesView_References_MENU;

	public static String PropertiesView_References_MENU_MENU_TOOLTIP;

	public static String Palette_Entry_TOOLTIP;

	/**
	 * These tab-label fields are independent keys. If one is missing from the file, that field
	 * alone gets placeholder text and the others are unaffected.
	 */
	public static String HwconfigDiagramEditor_LABEL_DesignTab;

	public static String HwconfigDiagramEditor_LABEL_InputsTab;

	public static String HwconfigDiagramEditor_LABEL_OutputsTab;

	public static String HwconfigDiagramEditor_LABEL_EquipIDTab;

	public static String ModuleInformation_TITLE;

	public static String HwconfigDiagramEditor_TABLABEL_TOOLTIP;

	public static String PowerModulePowerIndicator_TOOLTIP;

	public static String HwconfigDiagramEditor_TABLABEL_Extension;

	public static String HwconfigDiagramEditor_TABLABEL_ExtensionWithContext;

	public static String PSS67_HwconfigDiagramEditor_TABLABEL_ExtensionWithContext;

	/**
	 * Error texts live in the same bundle and follow the same binding rule as labels.
	 */
	public static String ActivateProjectBeforeOpeningEditorError;

	public static String LogInProjectBeforeOpeningEditorError;

	public static String Hwconfig_Label_Resource;

	public static String Hwconfig_Label_Path;

	public static String Hwconfig_Label_Location_WithSlotNumber;

	public static String Hwconfig_Label_Location_WithoutSlotNumber;

	public static String Hwconfig_TITLE_Preferences;

	public static String Palette_LABEL_Advanced;

	/**
	 * Lower-camel names such as pluginName are bound by the same exact-name rule as the other
	 * fields.
	 */
	public static String pluginName;

	public static String providerName;

	/**
	 * NLS stores the raw property text. Any argument placeholders in it are filled only when a
	 * caller formats the string, for example with NLS.bind.
	 */
	public static String GMFCommand_MOVE;

	public static String GMFCommand_CRAIL_SWITCH;

	public static String GMFCommand_CHANGE_TO;

	public static String editorName;

	public static String newWizardName;

	public static String newWizardDesc;

	public static String navigatorContentName;

	public static String domainNavigatorContentName;

	public static String OpenUnitWizard_ACTION_Label;

	public static String OpenUnitWizard_ACTION_ToolTip;

	public static String Device_Hover_Press_F8_To_Activate;

	public static String Device_Hover_Press_CTRL_C_To_Copy;

	/********************** KFEI Configurator **********************/
	public static String UI_KFEI_CONFIGURATOR_DIALOG_MESSAGE;

	/**
	 * The comment headings in this block only group the fields for reading; they have no effect on
	 * binding, which still goes field by field.
	 */
	public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_RANGE;

	public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_OUT_OF_RANGE;

	public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_CHARACTER;

	public static String UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_VALUE;

	/**
	 * Each unit text is its own key, so every unit string can be localised separately in the
	 * bundle's locale variants.
	 */
	public static String UI_KFEI_CONFIGURATOR_UNITS_HERTZ;

	public static String UI_KFEI_CONFIGURATOR_UNITS_VOLT;

	public static String UI_KFEI_CONFIGURATOR_UNITS_PERCENTAGE;

	public static String UI_KFEI_CONFIGURATOR_UNITS_INCR;

	public static String UI_KFEI_CONFIGURATOR_UNITS_MILLI_HERTZ;

	public static String UI_KFEI_CONFIGURATOR_UNITS_MILLI_SECONDS;

	public static String UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS;

	public static String UI_KFEI_CONFIGURATOR_UNITS_SECONDS;

	public static String UI_KFEI_CONFIGURATOR_UNITS_INCREMENTS_PER_SECOND;

	public static String UI_KFEI_CONFIGURATOR_UNITS_REVOLUTIONS;

	public static String UI_KFEI_CONFIGURATOR_OK_BUTTON;

	public static String UI_KFEI_CONFIGURATOR_CANCEL_BUTTON;

	public static String UI_KFEI_CONFIGURATOR_INFO_GROUP;

	// SSM0 Tab
	public static String UI_KFEI_CONFIGURATOR_SSM0_TAB;

	public static String UI_KFEI_CONFIGURATOR_SSM0_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SSM0_PARAMETERS_GROUP;

	/**
	 * The SSM0, SSM1 and SSR groups declare near-parallel sets of keys but are not
	 * interchangeable. Each field binds only to the key spelled exactly like it.
	 */
	public static String UI_KFEI_CONFIGURATOR_SSM0_MAXIMUM_SPEED;

	public static String UI_KFEI_CONFIGURATOR_SSM0_ENABLE_TOLERANCE_ZONE;

	public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_TIME;

	public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_PERIOD;

	public static String UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_VALUE;

	// SSM1 Tab
	public static String UI_KFEI_CONFIGURATOR_SSM1_TAB;

	public static String UI_KFEI_CONFIGURATOR_SSM1_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SSM1_PARAMETERS_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SSM1_ENABLE_TOLERANCE_ZONE;

	public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_TIME;

	public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_PERIOD;

	public static String UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_SSM1_MAXIMUM_SPEED_NOTE;

	// SSR Tab
	public static String UI_KFEI_CONFIGURATOR_SSR_TAB;

	public static String UI_KFEI_CONFIGURATOR_SSR_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SSR_PARAMETERS_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SSR_ENABLE_TOLERANCE_ZONE;

	public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_TIME;

	public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_PERIOD;

	public static String UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_SSR_MAXIMUM_SPEED_NOTE;

	// SDI Tab
	public static String UI_KFEI_CONFIGURATOR_SDI_TAB;

	public static String UI_KFEI_CONFIGURATOR_SDI_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SDI_PARAMETERS_GROUP;

	/**
	 * POSITIVE and NEGATIVE variants are separate keys; supplying only one of them leaves the
	 * other field with placeholder text.
	 */
	public static String UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_POSITIVE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_NEGATIVE_VALUE;

	// SOS Tab
	public static String UI_KFEI_CONFIGURATOR_SOS_TAB;

	public static String UI_KFEI_CONFIGURATOR_SOS_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SOS_PARAMETERS_GROUP;

	public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_POSITIVE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_NEGATIVE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_DELAY_TIME;

	// Outputs Tab
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_TAB;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_GROUP;

	// // O0 Output
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O0;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O0_LIST_LOGIC_OP;

	// // O1 Output
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_TOLERANCE_DELAY_TIME_STO;
	/**
	 * Each output declares its own set of keys. Adding another output means adding both the fields
	 * here and the matching entries in the properties file.
	 */
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_LIST_LOGIC_OP;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O1_ACTIVATE_STO;

	// // O2 Output
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_TOLERANCE_DELAY_TIME_STO;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_LIST_LOGIC_OP;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_O2_ACTIVATE_STO;

	// // Safety Output
	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M;

	public static String UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M_STANDSTILL_LIMIT_AUTO_STO;

	// UDU Tab
	public static String UI_KFEI_CONFIGURATOR_UDU_TAB;

	public static String UI_KFEI_CONFIGURATOR_UDU_GROUP;

	public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_GROUP;

	/**
	 * As everywhere in this class, the field holds only the text for its key, not any value or
	 * setting.
	 */
	public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_RESOLUTION;

	public static String UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_GROUP;

	public static String UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_TIME;

	public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_GROUP;

	public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_POSITION;

	public static String UI_KFEI_CONFIGURATOR_UDU_UNITS_SPEED;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_GROUP;

	public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_NUMERATOR;

	public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_DENOMINATOR;

	public static String UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_UNIT;

	public static String UI_KFEI_CONFIGURATOR_UDU_TIME_NUMERATOR;

	public static String UI_KFEI_CONFIGURATOR_UDU_TIME_DENOMINATOR;

	public static String UI_KFEI_CONFIGURATOR_UDU_TIME_UNIT;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_POSITION;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_POSITION;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_SPEED;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_SPEED;

	public static String UI_KFEI_CONFIGURATOR_UDU_INFORMATION_RESOLUTION;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_GEARING;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MACHINE;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_EXTERNAL_BRAKE;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_EXTERNAL_ENCODER;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_BRAKE;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_FEEDBACK;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_SBC;

	public static String UI_KFEI_CONFIGURATOR_UDU_IMAGE_UNIT_WIZARD;

	// Validation rules
	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_REQUIRED_FIELD;

	/**
	 * Each validation error text is its own key. A key that is in the file but has no field here
	 * can still be read through getString, just not through a field.
	 */
	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_CONTAINS_SPACES;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE_ONLY_ONE_VALUE;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_THAN;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_EQUAL_THAN;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_LENGTH_EXCEEDED;

	public static String UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_UNIT_WIZARD_INVALID;

	/********************** Hardware **********************/

	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Title;

	/**
	 * The KFEI conversion dialog texts are three independent keys. The title and the two messages
	 * are looked up separately.
	 */
	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_SaveAll_Message;

	public static String HwconfigDiagramEditor_DIALOG_ConvertKFEI_Confirmation_Message;

	// static block to initialize the NLS
	static {
		// This must run before any field is read, and the static block guarantees it runs on first
		// access to the class. Fields whose key is missing receive a placeholder text naming that
		// key. Keys without a field are left unassigned.
		initializeMessages(BUNDLE_NAME, PluginTexts.class);
		// Runs after the NLS binding. If no plugin bundle is found, getBundle throws
		// MissingResourceException, which during class initialisation surfaces as
		// ExceptionInInitializerError, and later uses of the class then fail.
		bundle = ResourceBundle.getBundle(BUNDLE_NAME);
	}

	/**
	 * All access is static, so the constructor is private and no instances exist.
	 */
	private PluginTexts() {
	}

	/**
	 * Returns the String with the passed key from the plugin bundle.
	 */
	public static String getString(final String key) {
		// Unlike the fields, which fall back to a placeholder, an unknown key here throws
		// MissingResourceException and a null key throws NullPointerException. Keys built at run
		// time must therefore exist in the bundle.
		return bundle.getString(key);
	}
}
