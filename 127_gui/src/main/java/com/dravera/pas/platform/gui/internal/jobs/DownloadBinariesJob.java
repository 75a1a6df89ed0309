package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.DownloadService;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Downloads the built binaries of the project to its devices through the download service (the
 * local runtime's configuration first, then the project's devices); with the project source
 * backup the temporary backup files are deleted afterwards.
 */
public class DownloadBinariesJob {

	/** The outcome of the download; NOT_STARTED until run */
	public enum Status {
		NOT_STARTED, SUCCEEDED, FAILED, CANCELLED
	}

	private final String _deviceProjectServerId;
	private final String _binaryLocation;
	private final String _docDistId;
	private final String _localDocDistId;
	private final boolean _checkOpc;
	private final boolean _localOnly;
	private final boolean _downloadingWithSource;
	private final DownloadBackupUtils.BackupDeleteStatus _backupDeleteStatus = new DownloadBackupUtils.BackupDeleteStatus();
	private Status _status = Status.NOT_STARTED;

	/**
	 * @param checkOpc whether the user is asked before the OPC configuration is overwritten
	 */
	public DownloadBinariesJob(String deviceProjectServerId, String binaryLocation, String docDistId, String localDocDistId,
			boolean checkOpc) {
		this(deviceProjectServerId, binaryLocation, docDistId, localDocDistId, checkOpc, false, false);
	}

	/**
	 * @param localOnly whether only the local runtime is downloaded to
	 * @param downloadingWithSource whether the project source backup goes with the download
	 */
	public DownloadBinariesJob(String deviceProjectServerId, String binaryLocation, String docDistId, String localDocDistId,
			boolean checkOpc, boolean localOnly, boolean downloadingWithSource) {
		_deviceProjectServerId = deviceProjectServerId;
		_binaryLocation = binaryLocation;
		_docDistId = docDistId;
		_localDocDistId = localDocDistId;
		_checkOpc = checkOpc;
		_localOnly = localOnly;
		_downloadingWithSource = downloadingWithSource;
	}

	/**
	 * @return CANCELLED when the user does not let the OPC configuration be overwritten, otherwise
	 *         the status as it stands
	 */
	public Status canContinue() {
		if (_checkOpc && !ProjectSyncUtil.okToOverWriteOpcConfig()) {
			_status = Status.CANCELLED;
		}
		return _status;
	}

	public void run(IProgressMonitor monitor) {
		monitor.beginTask("", 100); //$NON-NLS-1$
		try {
			DownloadService.State state = _localOnly
					? DownloadService.localDownload(_deviceProjectServerId, _binaryLocation, _localDocDistId, monitor)
					: DownloadService.download(_deviceProjectServerId, _binaryLocation, _docDistId, _localDocDistId, monitor);
			if (state == DownloadService.State.SUCCEEDED) {
				_status = Status.SUCCEEDED;
			} else if (state == DownloadService.State.CANCELLED || monitor.isCanceled()) {
				_status = Status.CANCELLED;
			} else {
				_status = Status.FAILED;
			}
		} finally {
			if (_downloadingWithSource) {
				_backupDeleteStatus.setSuccess(DownloadBackupUtils.deleteDir(DownloadBackupUtils.getDirToCreateTempSrc()));
			}
			monitor.done();
		}
	}

	public Status getStatus() {
		return _status;
	}

	/** @return whether the temporary files of the project source backup were deleted */
	public DownloadBackupUtils.BackupDeleteStatus getBackupDeleteStatus() {
		return _backupDeleteStatus;
	}
}
