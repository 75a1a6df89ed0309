package com.dravera.pas.sspbuildsystem.logic.internal;

/**
 * The SSP ids and document names of the system framework entities (device manager, data broker,
 * network manager) and of the project server documents. Ids of a device have the form
 * "ssp.device::&lt;device&gt;.&lt;kind&gt;", document names of a project's device the form
 * "prj::&lt;project&gt;.config_doc_rts:&lt;device&gt;.&lt;kind&gt;"; all are lower case, so names differing
 * only in case give the same id.
 */
public class SspBuildSystemIdUtils {

	private static final String DEVICE_PREFIX = "ssp.device::"; //$NON-NLS-1$
	private static final String PROJECT_PREFIX = "prj::"; //$NON-NLS-1$
	private static final String CONFIG_DOC_RTS = ".config_doc_rts:"; //$NON-NLS-1$

	private SspBuildSystemIdUtils() {
	}

	private static String deviceId(String deviceName, String kind) {
		return (DEVICE_PREFIX + deviceName + "." + kind).toLowerCase(); //$NON-NLS-1$
	}

	private static String projectDocName(String projectName, String deviceName, String kind) {
		return (PROJECT_PREFIX + projectName + CONFIG_DOC_RTS + deviceName + "." + kind).toLowerCase(); //$NON-NLS-1$
	}

	public static String getDeviceManagerId(String deviceName) {
		return deviceId(deviceName, "sfw.dm"); //$NON-NLS-1$
	}

	public static String getDataBrokerId(String deviceName) {
		return deviceId(deviceName, "sfw.db"); //$NON-NLS-1$
	}

	public static String getNetworkManagerId(String deviceName) {
		return deviceId(deviceName, "nm"); //$NON-NLS-1$
	}

	/** The root document is found by the device alone, so its name holds no project. */
	public static String getDmRootDocName(String deviceName) {
		return deviceId(deviceName, "sfw.dm.root"); //$NON-NLS-1$
	}

	/** The safety loop's reverse build takes a device as fail-safe by this name (195's ReverseBuildUtils). */
	public static String getDmConfigDocName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "mydevicemanager"); //$NON-NLS-1$
	}

	public static String getComConfigDbDocName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "sfw.db.config"); //$NON-NLS-1$
	}

	public static String getLicenseDocumentName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "sfw.dm.licence"); //$NON-NLS-1$
	}

	public static String getDMConfigBootupGroupName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "sfw.dm.group.bootup"); //$NON-NLS-1$
	}

	public static String getDMConfigComGroupName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "sfw.dm.group.com"); //$NON-NLS-1$
	}

	public static String getPsDDLDocName(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "pst.ddl"); //$NON-NLS-1$
	}

	/** The distribution list a PC device loads itself at its local bootup. */
	public static String getPsDDLDocNameForLocalDevice(String projectName, String deviceName) {
		return projectDocName(projectName, deviceName, "pst.ddl.local"); //$NON-NLS-1$
	}
}
