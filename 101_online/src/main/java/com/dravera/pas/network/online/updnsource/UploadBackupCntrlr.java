/*
 * Reads a project source backup from a device into a local destination folder, reporting through
 * an IOnlineTransferEventListener. The plain Runnable entry point delegates to the
 * progress-monitor variant with a NullProgressMonitor. That variant checks the device, warns the
 * user about the performance impact, begins a monitor task, reads the device's meta info file,
 * then reads the named backup file into the destination folder, creating that folder if needed.
 * The finally block reports the result to the listener and then ends the monitor task.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;

/**
 * Controller class to upload the backup project source from the devices connected
 */

public class UploadBackupCntrlr implements Runnable, IRunnableWithProgress
{
	private String _device;
	private String _destinationPath;	
	private IOnlineTransferEventListener _listener;
	/**
	 * Total work units passed to beginTask; this class itself only begins and ends the task.
	 */
	private final int TASK_SIZE = 100;
	
    public UploadBackupCntrlr(final String deviceName,final String destinationPath, 
    		final IOnlineTransferEventListener eventListener)
	{
		_device = deviceName;
		_destinationPath = destinationPath;		
		_listener = eventListener;		
	}

	/**
	 * Lets the controller run on a plain thread; checked exceptions are logged and rethrown
	 * unchecked.
	 */
	@Override
	public void run() 
	{
		try 
		{
			this.run(new NullProgressMonitor());
		} 
		catch (InvocationTargetException | InterruptedException e) 
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} 
	}

	@Override
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
    {
		JSONResult result = new JSONResult();
		try 
		{
			// Check whether the device exists or not first
			if (!DeviceResponseChecker.isDeviceResponding(_device))
			{
				// Returning here skips beginTask, but the finally block still calls finished and
				// monitor.done.
				_listener.updateMessage(Messages.UploadBackup_CannotContactDevice, "dialog_message_error_image");
				return;
			}
			// The warning comes only after the device is known to respond and before any read
			// starts.
			_listener.informUserAboutDevicePerformanceImpact();
			final String progressMessage = NLS.bind(Messages.UploadBackup_ReadingFileFromDevice, _device);
			monitor.beginTask(progressMessage, TASK_SIZE);
			// The meta info read decides whether a backup is present; failure leads to the
			// NoSuchFile message below.
			result = DownloadBackupUtils.readMetaInfoFileFromDevice(_device);
			if (result.getState() == JSONResult.State.SUCCESS)
			{
				// The backup name on the device comes from the meta info just read.
				String fileName = DownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(_device);		
				final File folder = new File(_destinationPath);
				if (!folder.exists())
				{
					// Parent directories are created too, so a nested destination path that does
					// not exist yet can be given.
					folder.mkdirs();
				}
				
				// The listener is passed through so the read can report to it while the file is
				// copied.
				result = DownloadBackupUtils.readBackupFileFromDevice(_device,fileName,_destinationPath,_listener);
				if (result.getState() == JSONResult.State.SUCCESS)
				{
					_listener.updateMessage(NLS.bind(Messages.UploadBackup_Success, _device), "dialog_messasge_info_image");
				}
				else
				{
					_listener.updateMessage(NLS.bind(Messages.UploadBackup_ErrorReadingBackup, _device), "dialog_message_error_image");
					getLogger().debug("Error uploading backup file from device \"" + _device + "\"; Detailed Stat:" + result.getDetailedStatus());
				}
			}
			else
			{
				_listener.updateMessage(NLS.bind(Messages.UploadBackup_ErrorReadingBackupOrNoSuchFile, _device), "dialog_message_error_image");
				getLogger().debug("Error uploading metainfo file from device \"" + _device + "\"; Detailed Stat:" + result.getDetailedStatus());
			}
		} 
		catch (Exception ex) 
		{
			ExceptionLogger.logException(ex);
			// result may hold an earlier call's outcome; its state is forced to FAILURE before
			// reporting.
			result.setState(JSONResult.State.FAILURE);
		} 
		finally
		{
			// The listener is told the outcome before the monitor task is closed.
			_listener.finished(result);
			monitor.done();
		}
    }
	
	private static Logger getLogger() 
	{
		return PlatformCorePlugin.getLogger(UploadBackupCntrlr.class);
	}
}
