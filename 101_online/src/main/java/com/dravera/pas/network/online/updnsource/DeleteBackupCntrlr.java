/*
 * Deletes a project source backup and its meta info file from a device, reporting progress and the
 * outcome to an IOnlineTransferEventListener. The plain Runnable entry point delegates to the
 * progress-monitor variant, which does all the work. That variant checks that the device responds,
 * reads the meta info file, looks up the backup file name, then deletes the backup file and the
 * meta file in that order. Whatever path is taken, including the early return for an unreachable
 * device, the finally block hands the current result to the listener's finished callback.
 */
package com.dravera.pas.network.online.updnsource;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;

public class DeleteBackupCntrlr implements Runnable, IRunnableWithProgress
{
	private String _device;
	private IOnlineTransferEventListener _listener;

	public DeleteBackupCntrlr(final String deviceName, final IOnlineTransferEventListener eventListener) 
	{
		_device = deviceName;
		_listener = eventListener;
	}

	/**
	 * Runs the deletion with a NullProgressMonitor so the class can be handed to a plain thread;
	 * checked exceptions are logged and rethrown unchecked.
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
		// Starts from a fresh result so the finally block has a non-null value to report even when
		// the method returns before any device call.
		JSONResult result = new JSONResult();
		try 
		{
			// Check whether the device exists or not first
			if (!DeviceResponseChecker.isDeviceResponding(_device))
			{
				_listener.updateMessage(Messages.DeleteBackup_CannotContactDevice, "dialog_message_error_image");
				return;
			}

			// A failed meta info read is treated as "no backup or error" and leads to the
			// NoSuchFile message in the else branch below.
			result = DownloadBackupUtils.readMetaInfoFileFromDevice(_device);
			if (result.getState() == JSONResult.State.SUCCESS)
			{
				_listener.updateMessage(Messages.DeleteBackup_DeletingFileFromDevice, "dialog_messasge_info_image"); 
				// A null name means the backup file could not be determined; the else branch below
				// reports an error without attempting any deletion.
				String fileName = DownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(_device);
				if (fileName != null)
				{
					// Deletions are addressed by the project server id, while the reads above use
					// the device name.
					String deviceToCleanId = SSPIDutil.getProjectServerId(_device);
					// The flag collects both outcomes so the meta file deletion is still attempted
					// after a failed backup deletion; result keeps only the second call's result,
					// e.g. backup delete fails, meta delete succeeds: error message shown,
					// finished receives SUCCESS.
					boolean success = true;
					result = DownloadBackupUtils.deleteFileFromDevice(deviceToCleanId, fileName);
					if (result.getState() != JSONResult.State.SUCCESS)
					{
						success = false;
						getLogger().debug("Error deleting backup file from device \"" + _device + "\"; Detailed Stat:" + result.getDetailedStatus());
					}

					result = DownloadBackupUtils.deleteFileFromDevice(deviceToCleanId, DownloadBackupUtils.getMetaFileName());
					if (result.getState() != JSONResult.State.SUCCESS)
					{
						success = false;
						getLogger().debug("Error deleting meta info file from device \"" + _device + "\"; Detailed Stat:" + result.getDetailedStatus());
					}

					if (success)
						_listener.updateMessage(NLS.bind(Messages.DeleteBackup_Success, _device), "dialog_messasge_info_image");
					else
						_listener.updateMessage(NLS.bind(Messages.DeleteBackup_ErrorDeletingBackup, _device), "dialog_message_error_image");
				}
				else
				{
					_listener.updateMessage(NLS.bind(Messages.DeleteBackup_ErrorDeletingBackup, _device), "dialog_message_error_image");
					getLogger().debug("Error determining the backup filename on device \"" + _device);
				}
			}
			else
			{
				_listener.updateMessage(NLS.bind(Messages.DeleteBackup_ErrorDeletingBackupOrNoSuchFile, _device), "dialog_message_error_image");
				getLogger().debug("Error deleting backup from device or no backup exists\"" + _device + "\"; Detailed Stat:" + result.getDetailedStatus());
			}
		} 
		catch (Exception ex) 
		{
			// The result may still hold an earlier call's outcome; its state is overwritten with
			// FAILURE before finished reports it.
			ExceptionLogger.logException(ex);
			result.setState(JSONResult.State.FAILURE);
		} 
		finally
		{
			// Called once per run on every exit path, so the listener can rely on it to close out
			// the operation.
			_listener.finished(result);
		}
	}

	/**
	 * Looked up from the core plugin on each call rather than cached in a field.
	 */
	private static Logger getLogger() 
	{
		return PlatformCorePlugin.getLogger(DeleteBackupCntrlr.class);
	}
}
