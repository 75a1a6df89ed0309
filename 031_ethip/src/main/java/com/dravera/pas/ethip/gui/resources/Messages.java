/*
 * Holds the localized texts for the Ethip configurator editor, mapping tree, report, problem
 * markers and dialogs as public static String fields. Eclipse NLS fills each field when the class
 * loads, using the properties bundle named by BUNDLE_NAME and matching each field name to a key.
 * Callers read values directly, for example Messages.EthipAddModule, with no lookup call. Nothing
 * has to be initialized by hand, because the first access to any field runs the static block.
 */
package com.dravera.pas.ethip.gui.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message bundle
 * 
 */
public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle, resolved on this bundle's class path. NLS finds locale
	 * variants such as messages_de.properties next to the default messages.properties. Changing
	 * the package or the file name without changing this string leaves every field holding the NLS
	 * missing-message text instead of real text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.ethip.gui.resources.messages"; //$NON-NLS-1$

	/**
	 * Each field name is its key in the properties file, matched exactly. Renaming a field without
	 * renaming its key makes NLS fill the field with a missing-message placeholder.
	 */
	public static String EthipConfigurator;

	public static String EthipConfiguratorEditorTitle;

	public static String EthipProductCode;

	public static String EthipProductName;

	public static String EthipAssemblyInstance;

	public static String EthipAssemblyType;

	public static String EthipAddInputAssembly;

	public static String EthipAddOutputAssembly;

	public static String EthipDeleteAssembly;

	public static String EthipUseDefaultName;

	public static String EthipIdentityObjectConfiguration;

	public static String EthipVirtualScannerModuleConfiguration;

	public static String EthipSelectVirtualModuleAdapterType;

	public static String EthipConfiguredVirtualModules;

	public static String EthipScannerAssemblyIConfig;

	public static String EthipSwapBytes;

	public static String EthipBigEndian;

	public static String EthipLittleEndian;

	public static String EthipEnableRunIdle;

	public static String OnlyScannerOutputAssembly;

	public static String EthipEnableStatusWord;

	public static String OnlyScannerInputAssembly;

	public static String EthipModuleName;

	public static String EthipModuleSlot;

	public static String EthipStartByte;

	public static String EthipModuleLength;

	public static String EthipDeleteModule;

	public static String EthipNbrModulesToAdd;

	public static String EthipModuleArraySize;

	public static String EthipSelectedModuleSize;

	public static String EthipBytesConfigured;

	public static String EthipBytesRemaining;

	public static String EthipAddModule;

	public static String EthipCycleTimeConfiguration;

	public static String EthipSlaveCycleTime;

	public static String EthipCalculateAutomatically;

	public static String EthipStInputAssemblyType;

	public static String EthipStOutputAssemblyType;

	public static String EthipStInputAssemblyMissingWarning;

	public static String EthipStOutputAssemblyMissingWarning;

	public static String EthipMaxInputAssemblyBytesWarning;

	public static String EthipMaxOutputAssemblyBytesWarning;

	public static String EthipMaxModulesWarning;

	/**
	 * The lowercase s in this field name has to appear the same way in its key, or the text is not
	 * found.
	 */
	public static String EthipselectedInstanceProperties;

	public static String EthipMappingTableColDeviceName;

	public static String EthipMappingTableColAssembly;

	public static String EthipMappingTableColVModuleSlot;

	public static String EthipMappingTableColVModuleName;

	public static String EthipMappingTableColVModuleData;

	public static String EthipMappingTableColVModuleDataType;

	public static String Ethip_MappingTree_StInputAssemblyType;

	public static String Ethip_MappingTree_StOutputAssemblyType;

	public static String Ethip_UI_ShowPropertiesView_menu_item;

	public static String Ethip_UI_RefreshViewer_menu_item;

	public static String Ethip_UI_EthipEditor_menu;

	public static String EthipETHERNETIP_NOT_SUPPORTED;

	public static String EthipETHERNETIP_NOT_SUPPORTED_BY_DEVICE;

	public static String EthipPASReport_Device;

	public static String EthipPASReport_ProductCode;

	public static String EthipPASReport_ProductName;

	public static String EthipPASReport_CycleTime;

	public static String EthipPASReport_OutputAssembly;

	public static String EthipPASReport_InputAssembly;

	public static String EthipPASReport_InstanceNumber;

	public static String EthipPASReport_Endianess;

	public static String EthipPASReport_ConfiguredBytes;

	public static String EthipPASReport_RemainingBytes;

	public static String EthipPASReport_ConfiguredModules;

	public static String EthipPASReport_WithStatusWord;

	public static String EthipPASReport_WithRunIdleHeader;

	public static String EthipPASReport_Enabled;

	public static String EthipPASReport_Disabled;

	public static String ProjectSizes_Ethip_NodeName;

	public static String ProjectSizes_EthipSlaveDevices;

	public static String EthipCompareContentProvider_VIRTUAL_MODULES;

	public static String Ethip_ProblemMaker_MutualExlusiveResolution;

	public static String DeleteConfirmDialog_LABEL_DeleteItemEthipConfiguration;

	public static String ResetConfirmDialog_LABEL_ResetItemEthipConfiguration;

	public static String DeleteConfirmDialog_TITLE;

	public static String Ethip_ProblemMaker_RemoveConfig;

	public static String Refactor_Instance_Number;
	public static String Refactor_Instance_Number_Dialog_Message;
	public static String Refactor_Instance_Number_Current;
	public static String Refactor_Instance_Number_New;
	public static String Refactor_Instance_Number_ToolTip;
	
	
	/**
	 * Runs once, on first use of the class. NLS sets the fields by reflection, so they must stay
	 * public, static and non-final to receive their values.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Every member is static, so the constructor is private and no instance is ever created.
	 */
	private Messages()
	{
	}
}
