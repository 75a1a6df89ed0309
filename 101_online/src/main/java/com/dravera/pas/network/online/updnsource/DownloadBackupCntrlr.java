/*
 * Copies the current project's source to a device as a backup zip plus a meta info file, skipping
 * the copy when the device's backup already matches. run first checks the device, builds the local
 * meta file and compares it with the device's backup; only a DIFFERENT or MISSING status
 * continues. It then warns the user, deletes projects from all supported devices, builds the zip
 * in the temporary source directory and writes the zip followed by the meta file through
 * WriteFileCall. createSourceBackup reports its outcome through the _zipSuccessful field, which
 * run reads right after the call. The finally block removes the temporary directory and then calls
 * the listener's finished callback.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.WriteFileCall;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWTException;

public class DownloadBackupCntrlr implements Runnable 
{
	private IPasProject pasProject;
	private String dnldPassword;
	private String dnldDevice;
    /**
     * Written only through setzip inside createSourceBackup and read by run immediately
     * afterwards; nothing else resets it between runs.
     */
    private boolean _zipSuccessful = false;
    private IOnlineTransferEventListener _listener;
    
	public DownloadBackupCntrlr(final String deviceName, final IPasProject _pasProject,final String password, 
			final IOnlineTransferEventListener eventListener) 
	{
		dnldDevice = deviceName;
		dnldPassword = password;
		pasProject = _pasProject;
		_listener = eventListener;
	}

	@Override
	public void run()
	{
		JSONResult result = new JSONResult();
		try 
		{
					
			// Check whether the device exists or not
			if (!DeviceResponseChecker.isDeviceResponding(dnldDevice))
			{
				_listener.updateMessage(NLS.bind(Messages.DownloadDialog_BACKUP_CannotContactDevice, dnldDevice), "dialog_message_error_image");
				return;
			}
			// Create metafile for the current project
			// metaInfo file contains the current checksum of the source project
			// We use this file to compare with the checksum of any backup present in the device
			final File prjSrcMetaInfo = DownloadBackupUtils.createDataFile(pasProject);
			DownloadBackupUtils.DownloadSrcImpactStatus status;
			DownloadBackupUtils.readMetaInfoFileFromDevice(dnldDevice);
				// Any status other than DIFFERENT or MISSING means no transfer is needed: the
				// result is marked SUCCESS and the finally block still cleans up and reports.
				status = DownloadBackupUtils.doesBackupMatchCurrentProject(dnldDevice,prjSrcMetaInfo);
				if (status != DownloadBackupUtils.DownloadSrcImpactStatus.DIFFERENT && status != DownloadBackupUtils.DownloadSrcImpactStatus.MISSING)
				{
					result.setState(JSONResult.State.SUCCESS);
					return;
				}
				// The user is warned only once it is known that files will be written.
				_listener.informUserAboutDevicePerformanceImpact();
				
				_listener.updateMessage(Messages.DownloadDialog_BACKUP_DeletingFiles, "dialog_messasge_info_image");
				// Deletion covers all supported devices, not just the target; if it fails, only
				// the ErrorDeletingFiles message is shown and nothing is written.
				DownloadBackupUtils.BackupDeleteStatus deleteStatus = DownloadBackupUtils.deleteProjectsFromAllSupportedDevices();
				if (deleteStatus.isSuccess())
				{
					// Cancellation is checked between steps. Returning on cancel before the zip is
					// written leaves the result as initialised; a failed zip creation, or a cancel
					// after a successful zip write, sets it to FAILURE.
					if (_listener.isActionCancelled())
					{
						return;
					}
					_listener.updateMessage(Messages.DownloadDialog_BACKUP_CreateBackup, "dialog_messasge_info_image");
		    		// This call may throw a RuntimeException; only SWTException is caught below,
		    		// so such an exception leaves run after the finally block has cleaned up and
		    		// reported.
		    		File prjSrcZip = createSourceBackup();
		    		if (!_zipSuccessful)
		    		{
		    			result.setState(JSONResult.State.FAILURE);
		    			return;
		    		}
		    		if (_listener.isActionCancelled())
		    		{
		    			return;
		    		}
		    		_listener.updateMessage(NLS.bind(Messages.DownloadDialog_BACKUP_DownloadingToDevice, dnldDevice), "dialog_messasge_info_image");
		    		String projectServerID = SSPIDutil.getProjectServerId(dnldDevice); 
		    		// The zip is written first and the meta file only after it succeeds; if the
		    		// zip write fails, result carries that failure and no meta file is sent.
		    		result = writeFileToDevice(projectServerID, prjSrcZip);
		    		if (result.getState() == JSONResult.State.SUCCESS)
		    		{
		    			if (_listener.isActionCancelled())
		    			{
		    				result.setState(JSONResult.State.FAILURE);
		    				return;
		    			}
		    			// A failure here replaces the successful zip result, so finished reports
		    			// the meta file failure.
		    			result = writeFileToDevice(projectServerID, prjSrcMetaInfo);
		    			if (result.getState() != JSONResult.State.SUCCESS)
		    			{
		    				_listener.updateMessage(NLS.bind(Messages.DownloadDialog_BACKUP_ErrorDownloading, dnldDevice), "dialog_message_error_image");
		    				getLogger().error("Error downloading metaInfoFile " +prjSrcMetaInfo.getAbsolutePath() +
		    						"; Detailed Stat:" + result.getDetailedStatus());
		    			}
		    		}
		    		else
		    		{
		    			_listener.updateMessage(NLS.bind(Messages.DownloadDialog_BACKUP_ErrorDownloading, dnldDevice), "dialog_message_error_image");
		    			getLogger().error("Error downloading backup file " +prjSrcZip.getAbsolutePath() +
		    					"; Detailed Stat:" + result.getDetailedStatus());
		    		}
		    		// The temporary source directory is removed in the finally block below.
				}
				else
				{
					_listener.updateMessage(Messages.DownloadDialog_BACKUP_ErrorDeletingFiles, "dialog_message_error_image");
				}
		} 
		catch (final SWTException swtEx)// SWT exception if the dialog is already disposed. 
		{
			getLogger().error("Dialog already disposed" ,swtEx);
			ExceptionLogger.logException(swtEx);
			result.setState(JSONResult.State.FAILURE);
		}
		finally
		{
			try
			{
				// The nested try ensures finished is still called if removing the temporary
				// directory throws.
				DownloadBackupUtils.deleteDir(DownloadBackupUtils.getDirToCreateTempSrc());
			}
			finally
			{
				_listener.finished(result);
			}
		}
	}

	/**
	 * Create the project source backup to download on the device
     * returns the backup zip file in the temporary source directory.
	 */
	private File createSourceBackup() 
    {
    	// The model name and the project's backup build time together form the backup file name.
    	final String projectModelName = ProjectSameNameUtils.getProjectModelName(pasProject);

    	final String backupFilename = DownloadBackupUtils.createBackupFilename(projectModelName,
    			pasProject.getProjectBuildTimeForBackup());
    	
    	// The zip goes into the same temporary directory that run deletes in its finally block.
    	final File outputZip = new File(DownloadBackupUtils.getDirToCreateTempSrc(), backupFilename);
		boolean outzipSuccessful = false;
		try 
    	{
    		outzipSuccessful = DownloadBackupUtils.createBackup(pasProject, outputZip.getAbsolutePath(),"", dnldPassword, false,
    				true);
    	} 
    	catch (final Exception e) 
    	{
    		getLogger().info("Dialog already disposed");
    		// The exception is wrapped unchecked and escapes run; _zipSuccessful keeps whatever
    		// value it had before.
    		throw new RuntimeException(e);
    	}
    	
    	setzip(outzipSuccessful);
        // The zip file is returned whatever the outcome; the flag picks the message shown and is checked by the caller.
        if(!_zipSuccessful)
        {
        	_listener.updateMessage(Messages.DownloadDialog_BACKUP_BackupZipFailed, "dialog_message_error_image");
        }
        else
        {
        	_listener.updateMessage(Messages.DownloadDialog_BACKUP_BackupZipCreated, "dialog_messasge_info_image");
        }
        return outputZip;
    }
	
	/**
	 * Stores the zip outcome for run to read after createSourceBackup returns.
	 */
	private void setzip(boolean outzipSuccessful)
	{
		_zipSuccessful = outzipSuccessful;
	}

	/**
	 * Returns the result object filled in by WriteFileCall; on InvocationTargetException or
	 * InterruptedException it is returned after logging, in whatever state the call left it.
	 */
	private JSONResult writeFileToDevice(final String projectServerId, final File file)
	{
		final JSONResult result = new JSONResult();
		String pathToFile = file.getParentFile().getPath();
		// The call receives the file's parent directory and bare name separately, plus the
		// listener for reporting.
		WriteFileCall writeFileCall = new WriteFileCall(result, projectServerId, pathToFile,file.getName(), _listener);
		
		try 
		{
			// Runs synchronously on this thread with a NullProgressMonitor.
			writeFileCall.run(new NullProgressMonitor());
		} 
		catch (final InvocationTargetException e) 
		{
			ExceptionLogger.logException(e);
			return result;
		} 
		catch (final InterruptedException e) 
		{
			ExceptionLogger.logException(e);
			return result;
		} 
		finally
		{
			// Release the service
			writeFileCall.releaseService();
		}
		return result;
	}
	
	private static Logger getLogger() 
	{
		return PlatformCorePlugin.getLogger(DownloadBackupCntrlr.class);
	}
}
