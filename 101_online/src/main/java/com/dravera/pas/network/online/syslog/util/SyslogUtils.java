/*
 * Provides the syslog operations for online devices: reading a syslog file, listing and
 * recursively collecting debug files, deleting files, and the UI flows that run delete and upload
 * controllers behind a progress dialog. Each device call follows the same pattern: create an empty
 * result, run a service call that fills it, log any exception instead of rethrowing, and release
 * the service in a finally block. The two UI entry points read the active shell from the current
 * display, so they must be called on the SWT UI thread. They then report the controller's
 * MultiStatus in an information or error dialog.
 */
package com.dravera.pas.network.online.syslog.util;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.syslog.UploadSyslogAction;
import com.dravera.pas.network.online.syslog.DeleteSyslogController;
import com.dravera.pas.network.online.syslog.UploadSyslogCntrlr;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeleteSyslogFileCall;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeviceFileItem;
import com.dravera.pas.platform.online.logic.rts.services.syslog.JSONResultWithDebugFiles;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ListFolderContentCall;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ReadSyslogCall;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SyslogUtils
{
	/**
	 * Resolves the device name to a server id and runs the read with the caller's monitor.
	 * Exceptions are only logged, so the caller must check the returned result's state rather than
	 * expect a throw.
	 */
	public static JSONResult readSyslogFileFromDevice(String _deviceName, String filePath,
			String fileName, String destinationPath, IProgressMonitor monitor)
	{
		JSONResult result = new JSONResult();

		String deviceId = SSPIDutil.getProjectServerId(_deviceName);
		ReadSyslogCall readCall = new ReadSyslogCall(result, deviceId, filePath,
				fileName, destinationPath);

		try
		{
			readCall.run(monitor);
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			// Runs on success and on failure, so the service is released even when run throws.
			readCall.releaseService();
		}
		return result;
	}

	/**
	 * Walks the device folder tree depth-first, starting at filePath, where an empty string means
	 * the root, and appends every FILE entry to files. The first failing subfolder aborts the walk
	 * and its result is returned; entries already added stay in the list.
	 */
	public static JSONResult findDebugFilesOnDevice(String _deviceName,
			String filePath, List<DeviceFileItem> files)
	{
		JSONResultWithDebugFiles result = getFileItems(_deviceName, filePath);
		if (result.getState() == JSONResult.State.SUCCESS)
		{
			if (result.getFiles() != null)
			{
				for (DeviceFileItem file : result.getFiles())
				{
					switch (file.getType())
					{
					case FILE:
						// Root-level files keep no parent path; deeper files record the folder
						// they were found in.
						if (!filePath.isEmpty())
						{
							file.setParentPath(filePath);
						}
						files.add(file);
						break;
					case DIRECTORY:
						StringBuilder filePath2 = new StringBuilder(file.getName());
						if (!filePath.isEmpty())
						{
							// Builds the child path from the parent, for example "logs" and "a"
							// give "logs/a", while a root directory "a" stays "a".
							filePath2.insert(0, filePath + "/");
						}
						JSONResult childResult = findDebugFilesOnDevice(_deviceName,
								filePath2.toString(), files);
						if (childResult.getState() != JSONResult.State.SUCCESS)
						{
							return childResult;
						}
						break;
					default:
						break;
					}
				}
			}
		}
		else if ((filePath.isEmpty()) && 
				 (result.getDetailedStatus() == JSONResult.DetailedStatus.NoSuchDirectory))
		{
			result.setState(JSONResult.State.SUCCESS);
		}
		return result;
	}

	/**
	 * Lists one folder's entries into a result that carries the file items. It uses a
	 * NullProgressMonitor, so the listing reports no progress to the UI.
	 */
	public static JSONResultWithDebugFiles getFileItems(String _deviceName, String filePath)
	{
		JSONResultWithDebugFiles result = new JSONResultWithDebugFiles();

		String deviceId = SSPIDutil.getProjectServerId(_deviceName);
		ListFolderContentCall lsCall = new ListFolderContentCall(result, deviceId,
				filePath);
		try
		{
			lsCall.run(new NullProgressMonitor());
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			lsCall.releaseService();
		}
		return result;
	}

	/**
	 * Takes the project service id directly, unlike the read and list calls, which convert a
	 * device name first.
	 */
	public static JSONResult deleteFileFromDevice(String projectServiceID,
			IProgressMonitor monitor)
	{
		JSONResult result = new JSONResult();

		DeleteSyslogFileCall deleteFileFromDevice = new DeleteSyslogFileCall(result,
				projectServiceID);
		try
		{
			deleteFileFromDevice.run(monitor);
		}
		catch (InvocationTargetException e)
		{
			ExceptionLogger.logException(e);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
		}
		finally
		{
			deleteFileFromDevice.releaseService();
		}
		return result;
	}

	public static void deleteSyslog(List<NetworkOnlineDeviceEntry> _devices)
	{
		Shell activeShell = Display.getCurrent().getActiveShell();
				
		DeleteSyslogController ctrlr = new DeleteSyslogController(_devices);
		try
		{
			ProgressMonitorDialog progressDialog = new SyslogProgressMonitorDialog(activeShell);
			// Forks the controller off the UI thread and allows cancelling; the dialog blocks
			// until it finishes.
			progressDialog.run(true, true, ctrlr);
		}
		catch (InvocationTargetException | InterruptedException e)
		{
			ExceptionLogger.logException(e);
			// Rethrowing stops the method here, so no result dialog is shown after a failed run.
			throw new RuntimeException(e);
		}
				
		MultiStatus results = ctrlr.getDeleteResults();
		if (results.isOK())
		{
			MessageDialog.openInformation(activeShell, 
										  Messages.DeleteSyslog_DeleteResultDialogTitle, 
										  results.getMessage());
		}
		else
		{
			ErrorDialog.openError(activeShell, Messages.DeleteSyslog_DeleteResultDialogTitle, 
								  null, results);
		}
	}

	/**
	 * Ensures the default folder exists, asks the user for a target folder, and uploads only if
	 * one was chosen.
	 */
	public static void uploadSyslog(List<NetworkOnlineDeviceEntry> _selectedDevices)
	{
		// Done before the dialog opens so that its filter path points at an existing folder.
		initDefaultUploadLocation();

		Shell activeShell = Display.getCurrent().getActiveShell();
		
		DirectoryDialog dlg = new DirectoryDialog(activeShell);
		dlg.setMessage(Messages.UploadSyslog_SelectFolderPrompt);
		dlg.setFilterPath(UploadSyslogAction.DEFAULT_SYSLOG_UPLOAD_FOLDER);

		String dir = dlg.open();
		// A null result means the user cancelled the folder dialog, and nothing is uploaded.
		if (dir != null)
		{
			UploadSyslogCntrlr ctrlr = new UploadSyslogCntrlr(_selectedDevices, dir); 
			try
			{
				ProgressMonitorDialog progressDialog = new SyslogProgressMonitorDialog(activeShell);
				progressDialog.run(true, true, ctrlr);
			}
			catch (InvocationTargetException | InterruptedException e)
			{
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			
			MultiStatus results = ctrlr.getUploadResults();
			if (results.isOK())
			{
				MessageDialog.openInformation(activeShell, 
											  Messages.UploadSyslog_UploadResultDialogTitle, 
											  results.getMessage());
			}
			else
			{
				// Show the error dialog with its details area already expanded
				ButtonHelper myButtonHelper = new ButtonHelper(activeShell,
						Messages.UploadSyslog_UploadResultDialogTitle, null,
						results, 7);
				myButtonHelper.open();
				myButtonHelper.showDetailArea();
			}
		}
	}

	private static void initDefaultUploadLocation()
	{
		File destFolder = new File(UploadSyslogAction.DEFAULT_SYSLOG_UPLOAD_FOLDER);
		if (!destFolder.exists())
		{
			// mkdirs also creates any missing parent folders.
			destFolder.mkdirs();
		}
	}
	
	////////////////////////////////////////////////////////////////////
	// Helper class: Custom progress monitor dialog whose cancel button reads "Close"
    static class SyslogProgressMonitorDialog extends ProgressMonitorDialog
	{
		public SyslogProgressMonitorDialog(Shell parent)
		{
			super(parent);
		}

		@Override
		protected void createCancelButton(Composite parent)
		{
			// The super call creates the cancel button, so it must come before the relabel.
			super.createCancelButton(parent);
			cancel.setText(IDialogConstants.CLOSE_LABEL);
		}
	}
}
