/*
 * Lets the user start a firmware update for a device selected in the workbench, and provides the
 * user-interface side of that update. run passes the device's name, its numeric order number and
 * this object, as an IFirmwareUpdate, to FirmwareManager. Most step methods run their call object
 * in a modal progress dialog on a worker thread, then release the object's service or subscription
 * in a finally block. deleteFile runs directly without a dialog. Messages and questions appear as
 * SWT message boxes on the shell captured at construction.
 */
package com.dravera.pas.network.firmware.action;

import com.dravera.pas.network.firmware.Activator;
import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareUpdate;
import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.GetDocumentCall;
import com.dravera.pas.network.firmware.internal.json.PutDocumentCall;
import com.dravera.pas.network.firmware.internal.json.RemoveDocumentCall;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.internal.variwatch.FirmwareVariableWatchCall;
import com.dravera.pas.network.firmware.internal.variwatch.PollDevice;
import com.dravera.pas.network.firmware.internal.variwatch.StaticVariWatchProcess;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

public class FirmwareUpdateAction implements IActionDelegate, IFirmwareUpdate {

	/**
	 * Parent shell for every dialog and message box. It is taken once in the constructor, so it
	 * stays the shell that was active when this action was created.
	 */
	private Shell _activeShell;

	/**
	 * Device from the latest selection; it is null when nothing is selected, which makes run do
	 * nothing.
	 */
	private NetworkOnlineDeviceEntry _currDevice;

	public FirmwareUpdateAction() {
		_activeShell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
	}

	@Override
	public void run(IAction action) {
		// The device name and the order number must both be non-empty. The order number must also
		// parse as an int, or parseInt throws NumberFormatException.
		if (_currDevice != null && !_currDevice.getDeviceName().isEmpty() && !_currDevice.getDeviceOrderNumber().isEmpty()) {
			FirmwareManager.getInstance().updateFirmware(this, _currDevice.getDeviceName(), Integer.parseInt(_currDevice.getDeviceOrderNumber()));
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// Assumes a StructuredSelection whose first element is a NetworkOnlineDeviceEntry; any
		// other type fails these casts with ClassCastException.
		StructuredSelection structuredSel = (StructuredSelection) selection;
		_currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
		// An empty selection returns early and leaves the action's enabled state as it was.
		if (_currDevice == null) {
			return;
		}
		// Enabled only when the device allows communication and its order number is present and
		// non-zero; for example, an order number of 0 disables the action.
		if (_currDevice.isCommunicationAllowed() && !_currDevice.getDeviceOrderNumber().isEmpty() && Integer.parseInt(_currDevice.getDeviceOrderNumber()) != 0) {
			action.setEnabled(true);
		} else {
			action.setEnabled(false);
		}
	}

	@Override
	public void displayMessage(final FirmwareMessage firmwareMessage) {
		// syncExec runs the box on the UI thread and blocks the caller until the box is closed, so
		// this method can be called from a non-UI thread.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				displaySWTMessage(firmwareMessage);
			}
		});
	}

	@Override
	public boolean questionContinue(FirmwareMessage firmwareMessage) {
		// Unlike displayMessage, this opens the box on the calling thread, so it must be called on
		// the UI thread.
		int userContinue = displayWarningYesNo(firmwareMessage.getMessage());
		if (userContinue == SWT.YES) {
			return true;
		} else {
			return false;
		}
	}

	private int displayWarningYesNo(String warning) {
		MessageBox messageBox = new MessageBox(_activeShell, SWT.YES | SWT.NO | SWT.ICON_WARNING);
		messageBox.setText(PluginTexts.FirmwareUpdateManager_Warning_Dialog_TITLE);
		messageBox.setMessage(warning);
		return messageBox.open();
	}

	private void displaySWTMessage(FirmwareMessage firmwareMessage) {

		MessageBox messageBox = null;

		FirmwareMessage.State state = firmwareMessage.getState();

		// Each state is logged at its matching level before the box opens; a state not listed here
		// shows nothing.
		switch (state) {
		case INFO:
			Activator.getDefault().getLogger().info(firmwareMessage.getMessage());
			messageBox = new MessageBox(_activeShell);
			messageBox.setText(PluginTexts.FirmwareUpdateManager_Info_Dialog_TITLE);
			messageBox.setMessage(firmwareMessage.getMessage());
			messageBox.open();
			break;

		case WARN:
			Activator.getDefault().getLogger().warn(firmwareMessage.getMessage());
			messageBox = new MessageBox(_activeShell);
			messageBox.setText(PluginTexts.FirmwareUpdateManager_Warning_Dialog_TITLE);
			messageBox.setMessage(firmwareMessage.getMessage());
			messageBox.open();
			break;

		case ERROR:
			Activator.getDefault().getLogger().error(firmwareMessage.getMessage());
			messageBox = new MessageBox(_activeShell);
			messageBox.setText(PluginTexts.FirmwareUpdateManager_Error_Dialog_TITLE);
			messageBox.setMessage(firmwareMessage.getMessage());
			messageBox.open();
			break;
		}
	}

	@Override
	public void staticVariWatchCall(StaticVariWatchProcess staticVariWatchProcess) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			// run(true, false, ...) forks the runnable onto a separate thread with cancel
			// disabled, and the dialog keeps the UI responsive until the runnable finishes. The
			// same pattern repeats in the step methods below.
			progressDialog.setOpenOnRun(true);
			progressDialog.run(true, false, staticVariWatchProcess);
		} catch (InvocationTargetException e) {
			// A failure inside the runnable arrives wrapped in InvocationTargetException and goes
			// to ExceptionLogger.rethrow; the finally block still closes the dialog.
			ExceptionLogger.rethrow(e);
			return;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			return;
		} finally {
			progressDialog.close();
		}
	}

	@Override
	public void firmwareVersionCall(FirmwareVariableWatchCall firmwareVariableWatchCall) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			progressDialog.setOpenOnRun(true);
			progressDialog.run(true, false, firmwareVariableWatchCall);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
			return;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			return;
		} finally {
			// Unsubscribe runs on every exit path, success or failure, before the dialog closes.
			firmwareVariableWatchCall.unsubscribe();
			progressDialog.close();
		}
	}

	@Override
	public void downloadFile(PutDocumentCall putDocumentCall) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			progressDialog.setOpenOnRun(true);
			progressDialog.run(true, false, putDocumentCall);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
			return;
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			return;
		} finally {
			// The call's service is released whether the put succeeded or not.
			putDocumentCall.releaseService();
			progressDialog.close();
		}
	}

	@Override
	public void uploadFile(GetDocumentCall getDocumentCall) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			progressDialog.setOpenOnRun(true);
			progressDialog.run(true, false, getDocumentCall);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			getDocumentCall.releaseService();
			progressDialog.close();
		}
	}

	@Override
	public void deleteFile(RemoveDocumentCall deleteDocumentCall) {

		try {
			// Runs synchronously on the calling thread with no progress shown. Both exception
			// types are only logged, so a failed delete does not stop the caller.
			deleteDocumentCall.run(new NullProgressMonitor());
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		}
	}

	@Override
	public void waitForReboot(PollDevice polldevice) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			progressDialog.setOpenOnRun(true);
			// Blocks until the polling runnable returns.
			progressDialog.run(true, false, polldevice);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			progressDialog.close();
		}
	}

	@Override
	public void performFirmwareUpdate(FirmwareUpdateCall firmwareUpdateCall) {

		ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(_activeShell) {
			@Override
			protected void createCancelButton(Composite parent) {
				super.createCancelButton(parent);
			}
		};

		try {
			progressDialog.setOpenOnRun(true);
			progressDialog.run(true, false, firmwareUpdateCall);
		} catch (InvocationTargetException e) {
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
		} finally {
			// Released after the run ends, including on failure, and before the dialog closes.
			firmwareUpdateCall.releaseService();
			progressDialog.close();
		}
	}
}
