/*
 * Gates a request to show online task info and then fetches every task of the active project into
 * the online task info dialog. run refuses while other online activity is reported, clears
 * LED-state watch subscriptions, asks for an FS-mode login when the project holds safe data,
 * downloads the project if it is out of sync and needs a build, and requires all devices to be in
 * sync. startTaskInfoProcess then runs RetrieveTaskInfoProgress in a progress dialog; it collects
 * the tasks, starts a variable-watch process and opens the dialog once that process signals a
 * response. selectionChanged enables the action only for an active project.
 */
package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.network.online.download.DownloadProject;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.taskinfo.TaskInfoRetrievalManager;
import com.dravera.pas.network.online.taskinfo.internal.resources.Messages;
import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.network.online.taskinfo.ui.OnlineTaskInfoDialog;
import com.dravera.pas.network.online.taskinfo.variwatch.TaskInfoVariWatchManagerProcess;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.online.util.OnlineActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * This class opens the online task information dialog for all tasks in all
 * deployments of the active project.
 */

public class ShowTaskInfoAction implements IActionDelegate {

	/**
	 * Written by the background runnable and read by the dialog runnable it posts to the UI
	 * thread.
	 */
	private List<TaskAndResourceWrapper> _tasks;
	private TaskInfoVariWatchManagerProcess _taskInfoVariWatch;

	@Override
	public void run(IAction action) {

		boolean startTaskInfo = true;
		// This check runs even when there is no current project, and leaves without starting the
		// retrieval when any activity is reported.
		List<String> msgs = OnlineActivityUtil.checkForOnlineActivity();
		if (!msgs.isEmpty())
		{
			String mm = new String();
			for (String msg : msgs)
			{
				mm = mm + "\n" + msg;
			}
			MessageDialog.openWarning(Display.getDefault().getActiveShell(), PASMessages.OnlineActivity_TITLE,
					PASMessages.OnlineActivity_Cannot_Download_Message + mm);
			return;
		}

		// Without a current project every check below is skipped and startTaskInfo stays true, so
		// the retrieval still starts.
		if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null) {
			LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance()
					.getCurrentLEDVariWatchProcess();
			if (ledProcess != null) {
				// Clears existing LED-state subscriptions before the task info watch process is
				// started.
				ledProcess.unsubscribeAll();
			}

			if (checkForOnlineActivity()) {
				return;
			}
		
			// The login dialog is offered only when the project holds safe data and FS mode is
			// off; the mode is read again afterwards, so a cancelled or failed login ends the
			// action.
			if (ProjectSafeDataChecker.doesProjectContainSafeData() && !FSModeStateManager.get().isInFsMode()) {

				FSLogin login = new FSLogin(Display.getDefault().getActiveShell(),
						Messages.Online_Task_Dialog_TITLE,
						com.dravera.pas.platform.logic.internal.PASMessages.MustLogInToFSMode_MESSAGE);
				login.open();

				if (!FSModeStateManager.get().isInFsMode()) {
					return;
				}
			}

			// A download is attempted only when both conditions hold; if the sync status is still
			// bad afterwards, the retrieval does not start and the device check below is skipped.
			if (!IOnlineStatusManager.SingleTon.get().isProjectInSyncWithLocalRuntime()
					&& PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isBuildRequired()) {

				DownloadProject downloadProject = new DownloadProject();
				downloadProject.downloadProject();

				if (!IOnlineStatusManager.SingleTon.get().checkProjectOnlineSyncStatus()) {
					startTaskInfo = false;
				}
			}

			if (startTaskInfo) {
				// Runs only if the download step did not already stop the start.
				if (!ProjectSyncUtil.checkAreAllDevicesIsInSync()) {
					startTaskInfo = false;
				}
			}
		}

		if (startTaskInfo) {
			startTaskInfoProcess();
		}
	}

	/**
	 * Starts the retrieval process.
	 */
	private void startTaskInfoProcess() {
		try {
			ProgressMonitorDialog progMonitorDlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			progMonitorDlg.setOpenOnRun(true);
			// fork true runs the runnable on a non-UI thread and cancelable false gives no cancel
			// button; InvocationTargetException and InterruptedException from it land in the catch
			// below.
			progMonitorDlg.run(true, false, new RetrieveTaskInfoProgress());
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(ShowTaskInfoAction.class).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Carries out the retrieval of task and resource information in the
	 * background while a progress dialog is shown.
	 */
	private class RetrieveTaskInfoProgress implements IRunnableWithProgress {

		private CountDownLatch _responseReceivedLatch;

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// UNKNOWN total work shows an indeterminate progress bar, since the wait below has no
			// countable steps.
			monitor.beginTask(Messages.taskInfoRetrievelProgress_PROGRESS_DIALOG_MESSAGE, IProgressMonitor.UNKNOWN);

			TaskInfoRetrievalManager taskInfoMgr = new TaskInfoRetrievalManager();
			// A new manager is created for each run, so its accumulated list starts empty.
			_tasks = taskInfoMgr.getTasksFromICM();

			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			IPasProject pasProject = pManager.getActivePasProject();
			// The latch starts at one and is handed to the watch process; its reaching zero is
			// taken as the response arriving.
			_responseReceivedLatch = new CountDownLatch(1);
			_taskInfoVariWatch = new TaskInfoVariWatchManagerProcess(_tasks, pasProject.getName(),
					_responseReceivedLatch);
			_taskInfoVariWatch.start();

			// Blocks this worker thread, not the UI, for at most 10 seconds; await returns false
			// on timeout.
			boolean responseReceived = _responseReceivedLatch.await(10, TimeUnit.SECONDS);

			if (responseReceived) {
				// SWT widgets must be created on the UI thread, so the dialog is opened through
				// syncExec, which blocks this thread until the runnable returns.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						OnlineTaskInfoDialog onlineTaskInfoDlg = new OnlineTaskInfoDialog(
								Display.getDefault().getActiveShell(), _tasks, _taskInfoVariWatch);
						onlineTaskInfoDlg.open();
					}
				});

			} else {

				// On timeout only an error dialog is shown and no task dialog is opened.
				Display.getDefault().syncExec(new Runnable() {

					public void run() {
						MessageDialog.openError(Display.getDefault().getActiveShell(),
								Messages.taskInfoRetrievel_ERROR_DIALOG_TITLE,
								Messages.taskInfoRetrievel_ERROR_DIALOG_MESSAGE);
					}
				});
			}

			monitor.done();
		}

	}

	/**
	 * Checks if online activities are currently running
	 * 
	 * @return boolean
	 */
	private boolean checkForOnlineActivity() {
		// Each message is prefixed with a newline, so messages A and B give a newline, A, a
		// newline, B, appended after the base warning text.
		List<String> msgs = OnlineActivityUtil.checkForOnlineActivity();
		if (!msgs.isEmpty()) {
			String mm = new String();
			for (String msg : msgs) {
				mm = mm + "\n" + msg;
			}
			MessageDialog.openWarning(Display.getDefault().getActiveShell(), PASMessages.OnlineActivity_TITLE,
					PASMessages.OnlineActivity_Cannot_Download_Message + mm);
			// true tells run to stop.
			return true;
		}

		return false;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		try	{
			// Selections that are not a StructuredSelection of a PasProject throw. The exception
			// is logged and the action is disabled.
			StructuredSelection	structuredSel = (StructuredSelection) selection;		
			PasProject pasProj = (PasProject) structuredSel.getFirstElement();
		
			// An empty selection gives a null first element and disables the action.
			if (pasProj != null && pasProj.isActive())
			{
				action.setEnabled(true);
			}
			else
			{
				action.setEnabled(false);
			}
		}
		catch (Exception ex)
		{
			action.setEnabled(false);
			ExceptionLogger.logException(ex);
		}
	}
}
