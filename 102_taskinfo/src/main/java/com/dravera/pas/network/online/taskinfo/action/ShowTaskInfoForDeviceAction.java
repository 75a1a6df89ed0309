/*
 * Shows online task info limited to the devices currently selected. selectionChanged stores the
 * selection and enables the action only when every selected device belongs to an active project;
 * run relies on that stored list, so selectionChanged must have been called first. run passes the
 * same gates as the project-wide action, except that the safe-data test looks at the first
 * selected device and the sync test covers the selected device names. The background runnable
 * collects all project tasks through TaskInfoRetrievalManager, keeps those whose resource's parent
 * device has the name of a selected device, starts the watch process and waits for its response
 * before opening the dialog.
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
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.FSLogin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;
import com.dravera.pas.platform.logic.online.util.OnlineActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * This class opens the online task information dialog for all tasks in all
 * deployments made on the selected devices.
 */
public class ShowTaskInfoForDeviceAction implements IActionDelegate {

	/**
	 * Set from the structured selection in selectionChanged; its elements are used both as
	 * IPasDevice and as PObject.
	 */
	private List<IPasDevice> _selectedDevices;
	private List<TaskAndResourceWrapper> _tasks;
	private TaskInfoVariWatchManagerProcess _taskInfoVariWatch;
	/**
	 * Created lazily on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ShowTaskInfoForDeviceAction.class);
		}
		return logger;
	}

	@Override
	public void run(IAction action) {

		boolean startTaskInfo = true;
		// Logged at the user action level before any check runs.
		getLogger().log(UserActions.USER_ACTION, "Showing online task information for device ");

		// With no active project every check below is skipped and startTaskInfo stays true, so the
		// retrieval still starts.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null) {
			LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance()
					.getCurrentLEDVariWatchProcess();
			if (ledProcess != null) {
				ledProcess.unsubscribeAll();
			}

			// Shows a warning listing the running activities and ends the action when any are
			// reported.
			if (checkForOnlineActivity()) {
				return;
			}
			
			// Only the first selected device's interfaces decide whether a login is needed; get(0)
			// requires a non-empty selection.
			if (DeviceSafeDataChecker.doesDeviceContainSafeData(_selectedDevices.get(0))
					&& !FSModeStateManager.get().isInFsMode()) {
				FSLogin login = new FSLogin(Display.getDefault().getActiveShell(), Messages.Online_Task_Dialog_TITLE,
						com.dravera.pas.platform.logic.internal.PASMessages.MustLogInToFSMode_MESSAGE);
				login.open();

				// The mode is read again after the dialog closes, so a cancelled or failed login
				// ends the action.
				if (!FSModeStateManager.get().isInFsMode()) {
					return;
				}
			}

			// Downloads only when the project is out of sync with the local runtime and needs a
			// build; a sync status that still fails afterwards keeps the retrieval from starting.
			if (!IOnlineStatusManager.SingleTon.get().isProjectInSyncWithLocalRuntime()
					&& PlatformLogicPlugin.getProjectManager().getActivePasProject().isBuildRequired()) {
				DownloadProject downloadProject = new DownloadProject();
				downloadProject.downloadProject();

				if (!IOnlineStatusManager.SingleTon.get().checkProjectOnlineSyncStatus()) {
					startTaskInfo = false;
				}
			}
		

			if (startTaskInfo) {
				// Checks only the devices in the current selection, identified by their adapted
				// names.
				if (!ProjectSyncUtil.checkDeviceIsInSync(getSelectedDevcieNames())) {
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
			// fork true runs the runnable off the UI thread; cancelable false gives no cancel
			// button.
			progMonitorDlg.run(true, false, new RetrieveTaskInfoProgress());
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(ShowTaskInfoForDeviceAction.class).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Carries out the retrieval of task and resource information in the
	 * background while a progress dialog is shown.
	 */
	private class RetrieveTaskInfoProgress implements IRunnableWithProgress {

		private CountDownLatch _responseReceivedLatch;

		/**
		 * Replaced with a fresh manager at the start of run, so that run's task list holds no
		 * wrappers from an earlier use.
		 */
		private TaskInfoRetrievalManager _taskInfoMgr = new TaskInfoRetrievalManager();

		public RetrieveTaskInfoProgress() {
		};

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			monitor.beginTask(Messages.taskInfoRetrievelProgress_PROGRESS_DIALOG_MESSAGE, IProgressMonitor.UNKNOWN);

			_taskInfoMgr = new TaskInfoRetrievalManager();

			// Reads the selection captured in selectionChanged; the outer fields written here are
			// read again in the UI runnables below.
			_tasks = getTasksForSelectedDevices(_selectedDevices);

			IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
			IPasProject pasProject = pManager.getActivePasProject();
			// The watch process receives this one-count latch; the wait below treats its reaching
			// zero as a received response.
			_responseReceivedLatch = new CountDownLatch(1);
			_taskInfoVariWatch = new TaskInfoVariWatchManagerProcess(_tasks, pasProject.getName(),
					_responseReceivedLatch);
			_taskInfoVariWatch.start();

			// Waits on this worker thread at most 10 seconds; false means the timeout elapsed.
			boolean responseReceived = _responseReceivedLatch.await(10, TimeUnit.SECONDS);

			if (responseReceived) {
				// The dialog must be built on the UI thread, so it is posted with syncExec, which
				// waits until the runnable finishes.
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						OnlineTaskInfoDialog onlineTaskInfoDlg = new OnlineTaskInfoDialog(
								Display.getDefault().getActiveShell(), _tasks, _taskInfoVariWatch);
						onlineTaskInfoDlg.open();
					}
				});

			} else {

				// On timeout an error dialog is shown instead of the task dialog.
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

		/**
		 * Searches all tasks associated with the given devices.
		 * 
		 * @param selectedDevices
		 * @return the tasks deployed on the given devices
		 */
		private EList<TaskAndResourceWrapper> getTasksForSelectedDevices(List<IPasDevice> selectedDevices) {
			// getTasksFromICM returns the manager's BasicEList field itself, so the cast holds and
			// this is the live accumulated list.
			BasicEList<TaskAndResourceWrapper> taskAndResourceList = (BasicEList) _taskInfoMgr.getTasksFromICM();

			BasicEList<TaskAndResourceWrapper> taskListForDevices = new BasicEList<TaskAndResourceWrapper>();

			ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
			// Fails with an assertion error if the device service is not available.
			Assert.isNotNull(deviceService);
			for (TaskAndResourceWrapper currWrapper : taskAndResourceList) {
				// The resource's parent is taken to be its device; the cast fails for any other
				// kind of parent.
				IPasDevice currDevice = (IPasDevice) currWrapper.getResource().getParent();
				ISSPDevice currSSPDevice = deviceService.adaptWithAssertion(currDevice);
				for (IPasDevice selectedDevice : selectedDevices) {
					ISSPDevice selectedSSPDevice = deviceService.adaptWithAssertion(selectedDevice);
					// Devices are matched by adapted name, not identity, and each matching
					// selected device adds the wrapper once; with tasks on devices A, B and A and
					// a selection of A, the two wrappers on A are kept.
					if (currSSPDevice.getName().equals(selectedSSPDevice.getName())) {
						taskListForDevices.add(currWrapper);
					}
				}
			}

			return taskListForDevices;
		}
	}

	private boolean checkForOnlineActivity() {
		List<String> msgs = OnlineActivityUtil.checkForOnlineActivity();
		if (!msgs.isEmpty()) {
			String mm = new String();
			for (String msg : msgs) {
				mm = mm + "\n" + msg;
			}
			MessageDialog.openWarning(Display.getDefault().getActiveShell(), PASMessages.OnlineActivity_TITLE,
					PASMessages.OnlineActivity_Cannot_Download_Message + mm);
			return true;
		}

		return false;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Other selection kinds leave the stored devices and the enabled state unchanged.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;

			_selectedDevices = structuredSelection.toList();

			// If any of the devices is not active, disable action button.
			for (IPasDevice currDevice : _selectedDevices) {
				if (!((PObject) currDevice).getProject().isActive()) {
					action.setEnabled(false);
					return;
				}
			}

			action.setEnabled(true);
		}
	}

	/**
	 * Returns the adapted names in selection order for the device sync check.
	 */
	private List<String> getSelectedDevcieNames() {
		List<String> deviceNames = new ArrayList<String>();

		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		for (IPasDevice device : _selectedDevices) {
			ISSPDevice sspDev = service.adaptWithAssertion(device);
			deviceNames.add(sspDev.getName());
		}
		return deviceNames;
	}

}
