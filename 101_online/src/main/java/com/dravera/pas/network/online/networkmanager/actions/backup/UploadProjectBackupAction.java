/*
 * Lets the user copy a project backup from a selected network device into the local default backup
 * folder and then restore it. selectionChanged enables the action only for a device entry that
 * reports a backup on the device and passes the compatibility check, and it stores that device for
 * run. run builds the target file from the device's backup project name and build time, asks
 * before overwriting an existing file, then runs the upload controller inside the listener's
 * progress dialog. The inner listener writes progress, the last error message and the success flag
 * into the outer action's fields, and run reads them afterwards to either restore the archive or
 * show an error.
 */
package com.dravera.pas.network.online.networkmanager.actions.backup;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.updnsource.OnlineBackupPerformanceDialog;
import com.dravera.pas.network.online.updnsource.UploadBackupCntrlr;
import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.RestoreHandler;
import com.dravera.pas.platform.gui.internal.dialogs.BackupManagerDialog;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * NetworkManager upload project backup.
 * 
 * This action gets enabled when a device with a backup project is selected.
 */
public class UploadProjectBackupAction implements IActionDelegate
{
	/**
	 * Set only when selectionChanged enables the action; a later selection that disables the
	 * action leaves the previous value in place.
	 */
	private NetworkOnlineDeviceEntry _selectedDevice;
	/**
	 * Reset to true by checkforExistingBackup and set to false only when the user declines to
	 * overwrite an existing file.
	 */
	private boolean _proceedWithUpload;
	/**
	 * Last message the listener received with the error image key; run clears it before each
	 * upload so getErrorMessage falls back to the generic text when none arrives.
	 */
	private String _uploadBackupFailureMessage;
	/**
	 * Written by the listener's finished callback and read by run once the progress dialog
	 * returns.
	 */
	private boolean _uploadBackupSucceeded;

	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (UploadProjectBackupAction.logger == null)
		UploadProjectBackupAction.logger = PlatformCorePlugin
							.getLogger(UploadProjectBackupAction.class);
		return UploadProjectBackupAction.logger;
	}
	
	/**
	 * Overridden method of IActionDelegate
	 */
	@Override
	public void run(IAction action)
	{		
		if (_selectedDevice == null)
		{
			return;
		}

		// Logged at the user-action level so the choice is recorded together with the device name.
		getLogger().log(UserActions.USER_ACTION, "User selected upload project backup from device " + _selectedDevice.getDeviceName());

		// The preferences are initialised from the workbench store first, because the default
		// backup folder is read from them on the next line.
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
		String defaultBackupFolder = BackupPreferences.getDefaultBackupFolder();
		
		// The same File is used for the overwrite check and, after a successful upload, as the
		// archive to restore.
		File targetBackupFile = getTargetFile(defaultBackupFolder);
		// May block on a confirmation dialog that runs synchronously on the UI thread; the answer
		// ends up in _proceedWithUpload.
		checkforExistingBackup(targetBackupFile);
		if (_proceedWithUpload)
		{
		    _uploadBackupFailureMessage = null;
		    GUIUploadPrjBackupSourceEventListener listener = new GUIUploadPrjBackupSourceEventListener();
		    
		    // The controller gets the device name, the target folder and the listener through
		    // which it reports progress, messages and the final result.
		    UploadBackupCntrlr ctrlr = new UploadBackupCntrlr(_selectedDevice.getDeviceName(), defaultBackupFolder, listener);
		    
		    // starting backup upload from the device
        	try
            {
        		ProgressMonitorDialog progressDialog = listener.getProgressDialog();
        		// Runs the controller in a forked, cancelable context and returns only when it has
        		// finished, so the success flag and failure message are already set when the next
        		// check reads them.
        		progressDialog.run(true, true, ctrlr);
            }
            catch (InvocationTargetException | InterruptedException e)
            {
                ExceptionLogger.logException(e);
                // An interrupted or failed run is logged and rethrown unchecked, so neither the
                // restore nor the error dialog is reached.
                throw new RuntimeException(e);
            }
        	
            if (_uploadBackupSucceeded)
            {    
            	// start "restore" project backup in this case
            	BackupManagerDialog dlg = new BackupManagerDialog(Display.getCurrent().getActiveShell());
            	// The archive goes through the dialog's setter and is read back before the
            	// restore; the dialog itself is never opened here.
            	dlg.setSelectedArchive(targetBackupFile);
            	File selectedArchive = dlg.getSelectedArchive();
        		try
                {
        			// Restore failures are logged and rethrown unchecked, the same way as upload
        			// failures.
        			RestoreHandler.restoreBackup(selectedArchive);
                }
                catch (ExecutionException e)
                {
                    ExceptionLogger.logException((Exception) e);
                    throw new RuntimeException(e);
                }
            	
            }
            // no internal cancel was send
            else if (!listener.isActionCancelled())
            {
                // Posted asynchronously, so run returns without waiting for the user to close the
                // error dialog.
                Display.getDefault().asyncExec(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        MessageDialog.openError(Display.getDefault().getActiveShell(), _selectedDevice.getDeviceName(), getErrorMessage());
                        
                    }
                });
            }
		}
	}
	
	/**
	 * Prefers the controller's own error text. Example: if updateMessage was never called with the
	 * error image key, the generic message bound to the device name is returned.
	 */
	private String getErrorMessage()
	{
		// use the error message returned by the controller
		if (_uploadBackupFailureMessage != null)
		{
			return _uploadBackupFailureMessage;
		}
		
		// nothing special to print , so use generic only 
		return NLS.bind(Messages.UploadBackup_ErrorReadingBackup, _selectedDevice.getDeviceName());
	}
	
	/**
	 * Defaults to proceeding and asks only when the target file already exists; syncExec makes the
	 * caller wait for the answer before it reads the flag.
	 */
	private void checkforExistingBackup(final File targetBackupFile)
	{
	    _proceedWithUpload = true;
		if (targetBackupFile.exists())
		{
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					_proceedWithUpload = MessageDialog.openConfirm(Display.getDefault().getActiveShell(), _selectedDevice.getDeviceName(), Messages.UploadBackup_OverwriteConfirmationMessage);
				}
			});
		}
	}

	/**
	 * Both values come from the selected device's product information, so _selectedDevice must
	 * already be set, which run checks first.
	 */
	private File getTargetFile(String defaultBackupFolder)
	{
	    String backupProjectName = _selectedDevice.getProductInformation().getBackupProjectName();
		long backupBuildTime = _selectedDevice.getProductInformation().getBackupBuildTime();
					
		String prjBackupFileName = DownloadBackupUtils.createBackupFilename(backupProjectName, backupBuildTime);
		
		return new File(defaultBackupFolder, prjBackupFileName);
	}

	/**
	 * Overridden method of IActionDelegate
	 */
	@Override
	public void selectionChanged(IAction action, ISelection selection)
	{
		// The shared checker sets the base enabled state; each check after it can only disable the
		// action further.
		NetworkManagerActionChecker.setActionEnabledState(action, selection);
		if (!action.isEnabled())
			return;
		
		StructuredSelection structuredSelection = (StructuredSelection) selection;
		// Only the first element counts, even when several are selected.
		Object firstElement = structuredSelection.getFirstElement();
		
		if (!(firstElement instanceof NetworkOnlineDeviceEntry))
		{
			action.setEnabled(false);
			return;
		}
		
		NetworkOnlineDeviceEntry selectedDevice = (NetworkOnlineDeviceEntry) firstElement;
		
		// the device needs to have a backup project available
		if (!selectedDevice.getProductInformation().backupOnDeviceExists())
		{
			action.setEnabled(false);
			return;
		}
		
		// the device needs to be compatible
		boolean deviceSupportsDownloadUploadPrjSrc = DownloadBackupUtils.doesDeviceSupportProjectBackup(selectedDevice.getDeviceOrderNumber(), selectedDevice.getReleaseCycleNumber());
		if (!deviceSupportsDownloadUploadPrjSrc)
		{
			action.setEnabled(false);
			return;
		}

		// The device is remembered only after every check has passed.
		_selectedDevice = selectedDevice;
		action.setEnabled(true);
	}
	
	/**
	 * Non-static, so its callbacks write straight into the outer action's fields and read
	 * _selectedDevice.
	 */
	private final class GUIUploadPrjBackupSourceEventListener implements IOnlineTransferEventListener
    {
        /**
         * Built from the current display's active shell, so the listener must be created on the UI
         * thread, which is where run creates it.
         */
        private ProgressMonitorDialog _progressBar = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
        /**
         * Turns absolute percentages into the increments that worked expects. Example: reports of
         * 30 and then 45 call worked(30) and then worked(15).
         */
        private int _lastPercentage = 0;

        public ProgressMonitorDialog getProgressDialog()
        {
            return this._progressBar;
        }

        public void updateProgress(final int percentage)
        {
            final IProgressMonitor monitor = this._progressBar.getProgressMonitor();
            
            // Runs synchronously on the UI thread because the monitor belongs to the dialog; the
            // task name shows the device name together with the percentage.
            Display.getDefault().syncExec(new Runnable()
            {
                public void run()
                {
                    monitor.worked(percentage - _lastPercentage);
    
                    String msg = NLS.bind(Messages.UploadBackup_ReadingFileFromDeviceWithPercentage, _selectedDevice.getDeviceName(), percentage);
                    monitor.setTaskName(msg);
                }
            });
            _lastPercentage = percentage;
        }

        public void updateMessage(String message, String imageKey)
         {
		    
        	// Only messages tagged with the error image key are kept, and a later one replaces an
        	// earlier one; all other messages are ignored.
        	if ("dialog_message_error_image".equals(imageKey))
        	{
        		_uploadBackupFailureMessage = message;
        	}
        }

        @Override
        public void finished(JSONResult result)
        {
            // Any state other than SUCCESS counts as a failure.
            _uploadBackupSucceeded = result.getState() == JSONResult.State.SUCCESS ;
        }

        @Override
        public void informUserAboutDevicePerformanceImpact()
        {
            // The dialog opens only when this preference reads false, which is also the value of
            // an unset key unless a default is registered.
            boolean hideDialogPreference = PlatformUI.getPreferenceStore().getBoolean("ShowOnlineBckpPerformanceDlg");
            if (!hideDialogPreference)
            {
            	Display.getDefault().syncExec(new Runnable()
                {
                    public void run()
                    {
        		        OnlineBackupPerformanceDialog infoDialog = new OnlineBackupPerformanceDialog(Display.getDefault().getActiveShell(),true);
        				infoDialog.open();
                    }
                });

            }
        }


		@Override
		public boolean isActionCancelled()
		{
			// Reflects the Cancel button of the progress dialog; run uses it to skip the error
			// dialog after a user cancel.
			return _progressBar.getProgressMonitor().isCanceled();
		}
        
        

    }

}
