/*
 * Stops the selected online device from a menu action, either both parts or one part, which are
 * passed to stopDevice as 1 and 2. The action id fixes _stopType. A progress dialog without a
 * cancel button then runs a StopDeviceThread off the UI thread. That thread calls stopDevice for
 * each chosen part, then shows the combined result through the UI thread. selectionChanged must
 * have stored a device before run is called.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.util.PlcServiceWrapper;
import com.dravera.pas.network.online.util.ProjectNameRetrievalManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.PlcService;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

public class StopDeviceAction implements IActionDelegate {

	/**
	 * Stop-type codes; an id that is not recognised falls back to STOP_BOTH.
	 */
	private static final int STOP_BOTH = 0;
	private static final int STOP_ST = 1;
	private static final int STOP_FS = 2;

	/**
	 * Set in run and read by StopDeviceThread on the worker thread.
	 */
	private int _stopType;
	private NetworkOnlineDeviceEntry _currDevice;

	@Override
	public void run(IAction action) {
		this._stopType = determineStopType(action.getId());

		try {
			// Empty createCancelButton leaves the dialog without a cancel button, consistent with
			// cancelable=false below.
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell()) {
				@Override
				public void createCancelButton(Composite parent) {
					// do nothing method, don't create cancel button
				}
			};
			progressDialog.setOpenOnRun(true);

			// Runs forked and blocks until the runnable returns; the device's project is looked up
			// by its name first.
			progressDialog.run(true, false, new StopDeviceThread(
					ProjectNameRetrievalManager.getProjectForDevice(_currDevice.getDeviceName()),
					_currDevice.getDeviceName()));
			// Skipped when the runnable threw, because control jumps to a catch block.
			ShowDiagnostics.run();
		} catch (InvocationTargetException invocationEx) {
			// The wrapped exception thrown inside the runnable goes to ExceptionLogger.rethrow.
			ExceptionLogger.rethrow(invocationEx);
		} catch (InterruptedException interruptedEx) {
			ExceptionLogger.logException(interruptedEx);
			// could be caused by cancel button, which isn't available
			// on this dialog
		}
	}

	/**
	 * Case-insensitive id comparison; for example "...resource.stop.fs" gives STOP_FS (2), while
	 * the device.stop id and any other id give STOP_BOTH (0).
	 */
	private int determineStopType(String id) {
		if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.resource.stop.fs")) {
			return STOP_FS;
		} else if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.resource.stop.st")) {
			return STOP_ST;
		} else if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.device.stop")) {
			return STOP_BOTH;
		}
		return STOP_BOTH;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Casts fail with ClassCastException unless the selection is structured and its first
		// element is a NetworkOnlineDeviceEntry.
		StructuredSelection structuredSel = (StructuredSelection) selection;
		this._currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
	}

	private class StopDeviceThread implements IRunnableWithProgress {

		private String _projectName;
		private String _deviceName;

		public StopDeviceThread(String projectName, String deviceName) {
			this._projectName = projectName;
			this._deviceName = deviceName;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// A total of -1 (UNKNOWN) makes the progress bar indeterminate.
			monitor.beginTask(NLS.bind(Messages.stoppingDevice_MESSAGE_TEXT, this._deviceName), -1);

			// A part that is not stopped keeps SUCCEEDED, so a single-part stop is judged only on
			// that part.
			PlcService.State fsStopState = PlcService.State.SUCCEEDED;
			PlcService.State stStopState = PlcService.State.SUCCEEDED;

			// With STOP_BOTH, part 1 is stopped first and part 2 second, each call blocking in
			// turn.
			if (_stopType == STOP_ST || _stopType == STOP_BOTH) {
				stStopState = PlcServiceWrapper.instance().stopDevice(_projectName, _deviceName, 1);
			}

			if (_stopType == STOP_FS || _stopType == STOP_BOTH) {
				fsStopState = PlcServiceWrapper.instance().stopDevice(_projectName, _deviceName, 2);
			}
			monitor.done();
			final PlcService.State finalFsStopState = fsStopState;
			final PlcService.State finalStStopState = stStopState;
			// The message dialog needs the UI thread; syncExec waits until the user closes it.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					displayResultMessage(finalFsStopState, finalStStopState);
				}
			});
		}

		/**
		 * Chooses success only when both states are SUCCEEDED, otherwise failure if either FAILED,
		 * otherwise timeout if either TIMEDOUT. For example, fs SUCCEEDED with st TIMEDOUT gives
		 * the timeout text; other states show no dialog.
		 */
		private void displayResultMessage(PlcService.State fsState, PlcService.State stState) {
			if (fsState == PlcService.State.SUCCEEDED && stState == PlcService.State.SUCCEEDED) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.stopSuccessful_MSG_DIALOG_TITLE, NLS.bind(Messages.stopSuccessfulOn_MESSAGE_TEXT,
								StopDeviceThread.this._deviceName));
			} else if (fsState == PlcService.State.FAILED || stState == PlcService.State.FAILED) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.stopFailed_MSG_DIALOG_TITLE,
						NLS.bind(Messages.stopFailedOn_MESSAGE_TEXT, StopDeviceThread.this._deviceName));
			} else if (fsState == PlcService.State.TIMEDOUT || stState == PlcService.State.TIMEDOUT) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.stopTimeout_MSG_DIALOG_TITLE,
						NLS.bind(Messages.stopTimeoutOn_MESSAGE_TEXT, StopDeviceThread.this._deviceName));
			}
		}
	}
}
