/*
 * Holds the network build's texts as static String fields. NLS.initializeMessages fills them once,
 * when the class is first loaded, from the properties bundle named by BUNDLE_NAME. Each field is
 * matched to the bundle key of the same name, so renaming a field without its key leaves that text
 * unfilled, and NLS puts a missing-message placeholder in it.
 */
package com.dravera.pas.network.runtime.logic.buildProvider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the network build: its checks, warnings and the project size labels.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties file, without the .properties suffix, looked up through this
	 * class's class loader.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * Field names are the bundle keys; each new field needs a key of the same name in the
	 * properties file.
	 */
	public static String NetworkBuildProvider_BuildFailedBindToHwPoolConfiguredKeyInvalid;
	public static String NetworkBuildProvider_BuildFailedBindToHwPoolDeviceNotSupported;
	public static String NetworkBuildProvider_BuildFailedBindToSDCardConfiguredPCNotSupported;
	public static String NetworkBuildProvider_BuildFailedDeviceDoesNotSupportSNPv2;
	public static String NetworkBuildProvider_BuildFailedDeviceNotCapableOfSupportingOpcUaConfigurableArrayAccess;
	public static String NetworkBuildProvider_BuildFailedNotAllDevicesCapableOfSupportingOpcUa;
	public static String NetworkBuildProvider_BuildFailed_UpDownloadBackupDeviceInvalid;
	public static String NetworkBuildProvider_BuildFailed_UpDownloadBackupNotSupported;
	public static String NetworkBuildProvider_BuildMessage_STCycleTime_Max;
	public static String NetworkBuildProvider_BuildWarningMissingSNTPConfiguration;
	public static String NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit;
	public static String NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1;
	public static String NetworkBuildProvider_DeploymentErrorsBuildFailMessage;
	public static String NetworkBuildProvider_DuplicateIPAddressesFound;
	public static String NetworkBuildProvider_ErrorPASPCHasDifferentIPAddressToLocalRuntime;
	public static String NetworkBuildProvider_ErrorPASPCHasDifferentNameToLocalRuntime;
	public static String NetworkBuildProvider_ErrorPLCHasSameNameAsLocalRuntime;
	public static String NetworkBuildProvider_EvalBoardWithLocalIPAddressFound;
	public static String NetworkBuildProvider_GlobalVariableNotMapped;
	public static String NetworkBuildProvider_LocalVariableNotMapped;
	public static String NetworkBuildProvider_LocalhostPASPCIPAddressInUse;
	public static String NetworkBuildProvider_NoMappingsFound;
	public static String NetworkBuildProvider_PASPCIPAddress;
	public static String NetworkBuildProvider_PASPCIPAddressNotFound;
	public static String NetworkBuildProvider_VariableNotMapped_Combined;
	public static String PASconnect_BuildFailedPASconnectDeviceDoesNotSupport;
	public static String PASconnect_BuildFailed_Firmware_CompatibilityVersion;
	public static String ProjectSize_NetworkGroup_Label;
	public static String ProjectSize_ReceivedPDO_Label;

	static {
		// Runs once, at class initialization, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Never instantiated; only the static fields are used.
	 */
	private Messages() {
	}
}
