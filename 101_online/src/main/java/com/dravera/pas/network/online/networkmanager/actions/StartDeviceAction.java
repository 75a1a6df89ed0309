/*
 * Starts the selected online device from a menu action, either both parts or just one of them,
 * which are passed to startDevice as 1 and 2. selectionChanged must run before run, because run
 * reads the stored device entry. run maps the action id to a start type, stores it in a field and
 * hands a StartDeviceThread to a progress dialog that has no cancel button. On the worker thread
 * the runnable starts the parts, then shows the result on the UI thread. Diagnostics open after
 * the dialog closes.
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

public class StartDeviceAction implements IActionDelegate {

	/**
	 * Start-type codes kept in _startType; any action id that is not recognised maps to
	 * START_BOTH.
	 */
	private static final int START_BOTH = 0;
	private static final int START_ST = 1;
	private static final int START_FS = 2;

	/**
	 * Written by run before the runnable is built, then read by StartDeviceThread on the worker
	 * thread.
	 */
	private int _startType;
	private NetworkOnlineDeviceEntry _currDevice;

	@Override
	public void run(IAction action) {
		this._startType = determineStartType(action.getId());

		try {
			// Overriding createCancelButton to do nothing removes the cancel button, which matches
			// the non-cancelable flag passed to run below.
			ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell()) {
				@Override
				public void createCancelButton(Composite parent) {
					// do nothing method, don't create cancel button
				}
			};
			progressDialog.setOpenOnRun(true);

			// fork=true runs the runnable off the UI thread, and cancelable=false; the call blocks
			// until the runnable returns. The project is looked up from the device name.
			progressDialog.run(true, false, new StartDeviceThread(
					ProjectNameRetrievalManager.getProjectForDevice(_currDevice.getDeviceName()),
					_currDevice.getDeviceName()));
			// Reached only when the runnable finished without exception, whatever the start
			// outcome was.
			ShowDiagnostics.run();
		} catch (InvocationTargetException invoactionTargetEx) {
			// An InvocationTargetException wraps whatever the runnable threw; it is handed to
			// ExceptionLogger.rethrow.
			ExceptionLogger.rethrow(invoactionTargetEx);
		} catch (InterruptedException interruptedEx) {
			ExceptionLogger.logException(interruptedEx);
			// could be caused by cancel button, which isn't available
			// on this dialog
		}
	}

	/**
	 * Matches the id ignoring case; for example "...startstdevice" gives START_ST (1), while the
	 * explicit both id and any other id give START_BOTH (0).
	 */
	private int determineStartType(String id) {
		if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.actions.startfsdevice")) {
			return START_FS;
		} else if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.actions.startstdevice")) {
			return START_ST;
		} else if (id.equalsIgnoreCase("com.dravera.pas.network.onlineview.actions.startbothdevice")) {
			return START_BOTH;
		}
		return START_BOTH;
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Assumes a StructuredSelection whose first element is a NetworkOnlineDeviceEntry; any
		// other type fails with ClassCastException.
		StructuredSelection structuredSel = (StructuredSelection) selection;
		this._currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
	}

	/**
	 * Carries the project and device names as plain strings, so the worker thread does not read
	 * the selection.
	 */
	private class StartDeviceThread implements IRunnableWithProgress {

		private String _projectName;
		private String _deviceName;

		public StartDeviceThread(String projectName, String deviceName) {
			this._projectName = projectName;
			this._deviceName = deviceName;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// -1 is IProgressMonitor.UNKNOWN, so the dialog shows an indeterminate bar.
			monitor.beginTask(NLS.bind(Messages.startingDevice_MESSAGE_TEXT, this._deviceName), -1);

			// Both states default to SUCCEEDED, so a part that is not started counts as a success
			// in displayResultMessage.
			PlcService.State fsStartState = PlcService.State.SUCCEEDED;
			PlcService.State stStartState = PlcService.State.SUCCEEDED;

			// For START_BOTH, part 1 is started before part 2, one after the other; the second
			// start runs even if the first did not succeed.
			if (_startType == START_ST || _startType == START_BOTH) {
				stStartState = PlcServiceWrapper.instance().startDevice(_projectName, _deviceName, 1);
			}
			if (_startType == START_FS || _startType == START_BOTH) {
				fsStartState = PlcServiceWrapper.instance().startDevice(_projectName, _deviceName, 2);
			}
			monitor.done();
			// Final copies are needed so the anonymous Runnable can capture the states.
			final PlcService.State finalFsStartState = fsStartState;
			final PlcService.State finalStStartState = stStartState;
			// Dialogs must open on the UI thread; syncExec holds the worker until the message is
			// dismissed, so the progress dialog stays open until then.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					displayResultMessage(finalFsStartState, finalStStartState);
				}
			});
		}

		/**
		 * Picks one message in priority order: both SUCCEEDED, then any FAILED, then any TIMEDOUT.
		 * For example, st TIMEDOUT with fs FAILED shows the failure text. Any other combination
		 * shows nothing.
		 */
		private void displayResultMessage(PlcService.State fsState, PlcService.State stState) {
			if (fsState == PlcService.State.SUCCEEDED && stState == PlcService.State.SUCCEEDED) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.startSuccessful_MSG_DIALOG_TITLE, NLS.bind(Messages.startSuccessfulOn_MESSAGE_TEXT,
								StartDeviceThread.this._deviceName));
			} else if (stState == PlcService.State.FAILED || fsState == PlcService.State.FAILED) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.startFailed_MSG_DIALOG_TITLE,
						NLS.bind(Messages.startFailedOn_MESSAGE_TEXT, StartDeviceThread.this._deviceName));
			} else if (fsState == PlcService.State.TIMEDOUT || stState == PlcService.State.TIMEDOUT) {
				MessageDialog.openInformation(Display.getDefault().getActiveShell(),
						Messages.startTimeout_MSG_DIALOG_TITLE,
						NLS.bind(Messages.startTimeoutOn_MESSAGE_TEXT, StartDeviceThread.this._deviceName));
			}
		}
	}
}
