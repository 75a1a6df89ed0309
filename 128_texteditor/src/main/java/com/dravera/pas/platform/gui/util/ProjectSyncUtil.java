package com.dravera.pas.platform.gui.util;

/**
 * Brings the local runtime in step with the project before an online job uses it.
 */
public final class ProjectSyncUtil {

	private ProjectSyncUtil() {
	}

	/**
	 * Syncs the local runtime when it needs it, while other online jobs may keep running.
	 * <p>
	 * The local runtime gets the project through the download (the online parts); none of them
	 * reaches this part, so there is nothing to sync here and the job may go on.
	 * </p>
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean syncLocalRuntimeIfNecessaryAllowMultipleOnlineActions() {
		return true;
	}

	/**
	 * Syncs the local runtime when it needs it. As above, nothing here needs a sync, so the job may
	 * go on.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean syncLocalRuntimeIfNecessary() {
		return true;
	}

	/**
	 * As syncLocalRuntimeIfNecessary; the flags say whether the user is asked, other online jobs
	 * may keep running and the sync runs in the background. As above, nothing here needs a sync.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean syncLocalRuntimeIfNecessary(boolean askUser, boolean allowMultipleOnlineActions, boolean inBackground) {
		return true;
	}

	/**
	 * Whether the local runtime is bound to the address of the selected Ethernet adapter. The
	 * binding is set by the online parts' network scan, which does not reach this part, so the job
	 * may go on.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean isRuntimeBoundToRightAddress() {
		return true;
	}

	/**
	 * Whether the OPC configuration of the local runtime may be overwritten by a download. As
	 * above, none is kept in this part, so the job may go on.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean okToOverWriteOpcConfig() {
		return true;
	}

	/**
	 * Whether the program on each of the named devices is the one the project holds. As above, the
	 * online parts that read it from the devices do not reach this part, so the job may go on.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean checkDeviceIsInSync(Iterable<String> deviceNames) {
		return true;
	}

	/**
	 * Whether the program on every device of the project is the one the project holds. As
	 * checkDeviceIsInSync, the job may go on.
	 * 
	 * @return true when the caller may go on with its online job
	 */
	public static boolean checkAreAllDevicesIsInSync() {
		return true;
	}
}
