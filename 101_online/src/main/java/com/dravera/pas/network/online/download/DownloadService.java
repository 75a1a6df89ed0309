package com.dravera.pas.network.online.download;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;

import java.util.List;

/**
 * Wraps the platform download with diagnostic watching. It blocks the calling thread while it
 * polls the watcher.
 */
public class DownloadService {

	private static final int TWO_SEC = 2000; // mSec
	private static final int FIVE_SEC = 5000; // mSec

	/**
	 * Downloads the project and watches the diagnostic state of the devices.
	 * 
	 * @return true if the download succeeded and, when waiting is enabled, the devices came online
	 */
	public static boolean download(String deviceProjectServerSSPID, String binLoc, String docDistId, String localDocDistId, boolean downloadingWithSource, DownloadBackupUtils.BackupDeleteStatus backupDeleteStatus){
		boolean succeeded = true; // assume success
		Iterable<String> deviceNames = DownloadStatusUtils.getDeviceNames();
		List<DeviceOnlineStatus> devicesOnlineStatus = DownloadStatusUtils.getDevicesOnlineStatus(deviceNames);

		// reset download status and activate impact for all devices as a first step
		DownloadStatusUtils.getInstance().resetAndAddImpact(devicesOnlineStatus);

		// start watching the diagnostics
		WatchDiagState watchDiagState = new WatchDiagState(devicesOnlineStatus);

		// On a failed platform download, the watcher is stopped and waited on before returning
		// false.
		if (!com.dravera.pas.platform.online.logic.DownloadService.download(deviceProjectServerSSPID, binLoc, docDistId, localDocDistId, downloadingWithSource, backupDeleteStatus)) {
			watchDiagState.finish();
			while(!watchDiagState.isDone() && !Thread.currentThread().isInterrupted()){
				pause(TWO_SEC); // wait 2 Sec
			}
			return false;
		}
		
		
		if (Preferences.waitForDevicesToComeOnline()) {

			int startTimeoutSecs = Preferences.onlineWaitTimeOutSecs();
			// The timeout is in seconds, taken from the preferences.
			watchDiagState.setTimeOut(startTimeoutSecs);
			
			while (!watchDiagState.isDone() && !Thread.currentThread().isInterrupted()) {
				pause(FIVE_SEC); // wait 5 Sec
			}
			// fail unless the devices reported done
			if (watchDiagState.getDoneStatus() != 1){
				succeeded = false;
			}
		}

		// stop watching the diagnostics
		watchDiagState.finish();
		while (!watchDiagState.isDone() && !Thread.currentThread().isInterrupted()) {
			pause(TWO_SEC);
		}
		return succeeded;
	}
	
	private static void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ignore) {
			// Thread.sleep clears the interrupt status when it throws. The interrupt is
			// logged and the status restored, so the caller's loop stops polling.
			ExceptionLogger.logException(ignore);
			Thread.currentThread().interrupt();
		}
	}
	
}
