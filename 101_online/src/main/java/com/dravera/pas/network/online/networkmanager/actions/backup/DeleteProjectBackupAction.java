/*
 * Deletes the project backup from the selected online device after the user confirms.
 * selectionChanged enables the action only when the device reports a backup and its order and
 * release-cycle numbers support project backup. run asks for confirmation, then runs a
 * DeleteBackupCntrlr in a progress dialog. The listener's callbacks write _deleteBackupSucceeded
 * and _deleteBackupFailureMessage, and run reads both afterwards to update the entry's product
 * information and show the outcome. User choices are logged with the USER_ACTION level.
 */
package com.dravera.pas.network.online.networkmanager.actions.backup;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.ProductInformation;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.updnsource.DeleteBackupCntrlr;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 *
 * This class provides access to the UI functionality for deleting the project
 * backup from the device associated with the currently selected online device
 * entry.
 *
 */
public class DeleteProjectBackupAction implements IActionDelegate {

	/**
	 * Stored by selectionChanged only while the action is enabled; run uses it for the device name
	 * and product information.
	 */
	private NetworkOnlineDeviceEntry _selectedDevice;
	/**
	 * Set by the listener when a message arrives with the error image key. If it is still null
	 * after a failure, a generic text naming the device is used.
	 */
	private String _deleteBackupFailureMessage;
	/**
	 * Set by the listener's finished callback; true only for a JSONResult in state SUCCESS.
	 */
	private boolean _deleteBackupSucceeded;

	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "User selected Delete project backup from device."); //$NON-NLS-1$
		if (continueWithDelete()) {
			getLogger().log(UserActions.USER_ACTION, "User selected to proceed with delete action."); //$NON-NLS-1$

			// Cleared so an error message from an earlier run is not shown again.
			_deleteBackupFailureMessage = null;
			GUIDeletePrjBackupSourceEventListener listener = new GUIDeletePrjBackupSourceEventListener();
			DeleteBackupCntrlr ctrlr = new DeleteBackupCntrlr(_selectedDevice.getDeviceName(),
					new GUIDeletePrjBackupSourceEventListener());

			try {
				ProgressMonitorDialog progressDialog = listener.getProgressDialog();
				// fork=true, cancelable=false; this blocks until the controller's run returns.
				progressDialog.run(true, false, ctrlr);
			} catch (InvocationTargetException | InterruptedException e) {
				ExceptionLogger.logException(e);
				// Logged and rethrown unchecked, so neither outcome dialog is shown.
				throw new RuntimeException(e);
			}

			if (_deleteBackupSucceeded) {
				// Brings the local entry in line with the device: no backup, the NO_BACKUP ordinal
				// as build time and "---" as project name.
				_selectedDevice.getProductInformation().hasBackupOnDevice(false);
				_selectedDevice.getProductInformation()
						.setBackupBuildTime(ProductInformation.BackupBuildTimeState.NO_BACKUP.ordinal());
				_selectedDevice.getProductInformation().setBackupProjectName("---"); //$NON-NLS-1$

				if (Display.getDefault() != null) {
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							MessageDialog.openInformation(Display.getDefault().getActiveShell(),
									_selectedDevice.getDeviceName(),
									Messages.ProjectBackupDeletedSuccessfully_InformationMessage);
						}
					});
				}
			} else {
				// Uses a generic failure text when no error message was reported.
				if (_deleteBackupFailureMessage == null) {
					_deleteBackupFailureMessage = NLS.bind(Messages.DeleteBackup_ErrorDeletingBackup,
							_selectedDevice.getDeviceName());
				}

				if (Display.getDefault() != null) {
					Display.getDefault().syncExec(new Runnable() {
						@Override
						public void run() {
							MessageDialog.openError(Display.getDefault().getActiveShell(),
									_selectedDevice.getDeviceName(), _deleteBackupFailureMessage);
						}
					});
				}
			}
		} else {
			getLogger().log(UserActions.USER_ACTION, "User cancelled delete action."); //$NON-NLS-1$
		}
	}

	/**
	 * Asks a yes/no question on the UI thread; the one-element array lets the anonymous Runnable
	 * hand back the answer. If there is no Display, the value stays false and the delete is
	 * treated as cancelled.
	 */
	private boolean continueWithDelete() {
		final boolean[] proceedWithDelete = new boolean[1];
		if (Display.getDefault() != null) {
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					proceedWithDelete[0] = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),
							_selectedDevice.getDeviceName(), Messages.DeleteBackup_Confirm_Deletion);
				}
			});
		}
		return proceedWithDelete[0];
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The checker decides enablement first; when it disables the action, this returns early
		// and the previously stored device is kept.
		NetworkManagerActionChecker.setActionEnabledState(action, selection);
		if (!action.isEnabled()) {
			return;
		}
		StructuredSelection structuredSel = (StructuredSelection) selection;

		this._selectedDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
		boolean backupOnDevice = this._selectedDevice.getProductInformation().backupOnDeviceExists();
		boolean deviceSupportsDownloadUploadPrjSrc = DownloadBackupUtils.doesDeviceSupportProjectBackup(
				this._selectedDevice.getDeviceOrderNumber(), this._selectedDevice.getReleaseCycleNumber());

		// Both conditions are required; for example, a backup on a device that does not support
		// project backup leaves the action disabled.
		if (backupOnDevice && deviceSupportsDownloadUploadPrjSrc) {
			action.setEnabled(true);
		} else {
			action.setEnabled(false);
		}
	}

	/**
	 * An inner class, so its callbacks write the outer action's result fields directly.
	 */
	private final class GUIDeletePrjBackupSourceEventListener implements IOnlineTransferEventListener {

		private ProgressMonitorDialog _progressBar;

		private GUIDeletePrjBackupSourceEventListener() {
			// Display.getCurrent() is non-null only on the UI thread, so the listener must be
			// created there.
			_progressBar = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
		}

		public ProgressMonitorDialog getProgressDialog() {
			return _progressBar;
		}

		@Override
		public void updateProgress(int percentage) {
		}

		@Override
		public void updateMessage(String message, String imageKey) {
			// Only messages tagged with the error image key are kept, and a later one replaces an
			// earlier one.
			if ("dialog_message_error_image".equals(imageKey)) { //$NON-NLS-1$
				_deleteBackupFailureMessage = message;
			}
		}

		@Override
		public void finished(JSONResult result) {
			_deleteBackupSucceeded = (result.getState() == JSONResult.State.SUCCESS);
		}

		@Override
		public void informUserAboutDevicePerformanceImpact() {
			// This is a no-op
		}

		@Override
		public boolean isActionCancelled() {
			// Always reports not cancelled, so the transfer is never told to stop.
			return false;
		}
	}

	/**
	 * Created on the first getLogger call and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeleteProjectBackupAction.class);
		}
		return logger;
	}
}
