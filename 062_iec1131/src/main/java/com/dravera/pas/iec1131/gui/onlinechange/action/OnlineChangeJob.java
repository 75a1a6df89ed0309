/*
 * Runs the online-change build and download for one POU as a progress-monitored operation, and
 * also acts as the build-system callback so the build can report task names and check cancellation
 * through the same monitor. run stores the monitor first, and the callback methods read it, so
 * they work only once run has started. The outcome is kept in a field that is read after the run.
 */
package com.dravera.pas.iec1131.gui.onlinechange.action;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.onlinechange.OnlineChangeController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class OnlineChangeJob implements IRunnableWithProgress, IBuildSystemCallback {
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(OnlineChangeJob.class);
		return logger;
	}

	/**
	 * The progress monitor of the running job
	 */
	private IProgressMonitor _monitor;

	/**
	 * POU to online change
	 */
	private Program _pou;

	private boolean _FSLoggedIn;

	private OnlineChangeOperationResult _onlineChangeResult;

	public OnlineChangeJob(Program pou, boolean FSLoggedIn) {
		_pou = pou;
		_FSLoggedIn = FSLoggedIn;
	}

	/**
	 * Builds the POU for online change and, if the build had no error, syncs the
	 * local runtime and downloads the change.
	 * 
	 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor) throws RuntimeException {
		// Must be stored before doOnlineChangeBuild, because the controller gets this object as
		// its callback and those callbacks use _monitor.
		_monitor = monitor;
		_monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_BUILD_TASK_NAME,
				IProgressMonitor.UNKNOWN);
	
		OnlineChangeController changeController = new OnlineChangeController();
		_onlineChangeResult = changeController
				.doOnlineChangeBuild(_pou, this, _FSLoggedIn);
		// The download is tried only after an error-free build; otherwise the build result stays
		// in the field.
		if (_onlineChangeResult.hasNoError()) {

			if (!ProjectSyncUtil.syncLocalRuntimeIfNecessary(
					/* silent */false, /* ignore updates */true,
					/* ignore codesys */false)) {
				OnlineChangeJob.getLogger().error("Unable to  Synch Local Runtime");
				// Marking the monitor cancelled makes isBuildCancelled return true, so
				// OnlineChangeAction skips result handling; done() is not called on this path.
				_monitor.setCanceled(true);
				return;
			}
			// Overwrites the build result, so only the download outcome is kept.
			_onlineChangeResult = changeController
					.doOnlineChangeDownload(_pou, _FSLoggedIn);
		}
		_monitor.done();
	}

	@Override
	public boolean isBuildCancelled() {
		return _monitor.isCanceled();
	}

	@Override
	public void setCurrentBuildTaskName(String taskName) {
		_monitor.setTaskName(taskName);
	}

	@Override
	public boolean isCleanBuild() {
		// Always reports an incremental build to the build system.
		return false;
	}

	public OnlineChangeOperationResult getOnlineChangeResult() {
		return _onlineChangeResult;
	}

	public void setOnlineChangeResult(
			OnlineChangeOperationResult onlineChangeResult) {
		this._onlineChangeResult = onlineChangeResult;
	}

	/**
	 * @return the fSLoggedIn
	 */
	public boolean isFSLoggedIn() {
		return _FSLoggedIn;
	}

	/**
	 * @param FSLoggedIn
	 *            the FSLoggedIn to set
	 */
	public void setFSLoggedIn(boolean FSLoggedIn) {
		_FSLoggedIn = FSLoggedIn;
	}
}
