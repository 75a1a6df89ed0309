/*
 * Fills in backup details for every device row of a table. One worker thread per row queries its
 * device, records whether it holds a project backup, and stores the backup's project name and
 * build time in the row's product information. The caller starts all workers, then waits for each
 * in turn with a bounded join, so it returns once every worker has finished or its wait has
 * expired.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.ProductInformation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class PopulateDeviceWithBackupInfoAction extends Action {
	/**
	 * Stack size of the worker threads.
	 */
	private static final long MINIMUM_THREAD_STACK_SIZE = 64 * 1024;

	private TableViewer _tableViewer;

	public PopulateDeviceWithBackupInfoAction(TableViewer pTableViewer) {
		_tableViewer = pTableViewer;
	}

	/**
	 * Blocks the calling thread. Because the joins run one after another with up to 30 s each,
	 * three hung workers can hold the caller for up to 90 s. Workers still running after their
	 * wait keep writing into their entries after this method returns.
	 */
	public void populateBackupInfoOnDevice() {
		final List<Thread> backupFilterThreads = new ArrayList<Thread>();

		for (final TableItem item : _tableViewer.getTable().getItems()) {
			final NetworkOnlineDeviceEntry device = (NetworkOnlineDeviceEntry) item.getData();

			Thread ipLocalizeThread = new Thread(null, new Runnable() {
				@Override
				public void run() {
					boolean deviceSupportsDownloadUploadPrjSrc = DownloadBackupUtils
							.doesDeviceSupportProjectBackup(device.getDeviceOrderNumber(), device.getReleaseCycleNumber());
					// Unsupported or unreachable devices get the placeholder name and the
					// NO_BACKUP state and return early, so the temp-directory cleanup below is
					// skipped for them.
					if (!deviceSupportsDownloadUploadPrjSrc || !DeviceResponseChecker.isDeviceResponding(device.getDeviceName())) {
						device.getProductInformation().setBackupProjectName("---");
						device.getProductInformation().setBackupBuildTime(ProductInformation.BackupBuildTimeState.NO_BACKUP.ordinal());
						return;
					}

					JSONResult requestResult = new JSONResult();
					requestResult = DownloadBackupUtils.readMetaInfoFileFromDevice(device.getDeviceName());
					// Only a SUCCESS read of the meta-info file counts as a backup being present;
					// any other state is treated as no backup.
					boolean deviceContainsBackup = (requestResult.getState() == JSONResult.State.SUCCESS) ? true : false;
					device.getProductInformation().hasBackupOnDevice(deviceContainsBackup);

					if (deviceContainsBackup == true) {
						// Index 0 holds the project name and index 1 the build time as a decimal
						// long. Other text is logged and the build time stays unknown.
						String[] metaFileContents = DownloadBackupUtils.getMetaInfoFileContents(device.getDeviceName());
						String projectName = metaFileContents[0].trim();
						long buildTime;
						try {
							buildTime = Long.parseLong(metaFileContents[1].trim());
						} catch (NumberFormatException e) {
							ExceptionLogger.logException(e);
							// The build time field holds either a real time or an enum ordinal
							// used as a state marker, here UNKNOWN.
							buildTime = ProductInformation.BackupBuildTimeState.UNKNOWN.ordinal();
						}

						device.getProductInformation().setBackupProjectName(projectName);
						device.getProductInformation().setBackupBuildTime(buildTime);
					} else {
						device.getProductInformation().setBackupProjectName("---");
						device.getProductInformation().setBackupBuildTime(ProductInformation.BackupBuildTimeState.NO_BACKUP.ordinal());
					}
					// Once the meta info has been handled, removes a per-device folder named after
					// the device under java.io.tmpdir.
					File tempDirectory = new File(System.getProperty("java.io.tmpdir"), device.getDeviceName());
					Utils.removeDirectoryNonGUIThread(tempDirectory.getPath());
				}
			}, "Populating backup info on device: " + device.getDeviceName(), MINIMUM_THREAD_STACK_SIZE);
			ipLocalizeThread.start();
			backupFilterThreads.add(ipLocalizeThread);
		}

		for (Thread thread : backupFilterThreads) {
			try {
				long responseTimeoutInMillis = TimeUnit.SECONDS.toMillis(30);
				thread.join(responseTimeoutInMillis);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
}
