/*
 * Copies the debug files of each given device into the destination folder, keeping each file's
 * parent path under a folder named after the device. For each device it lists the files, reads
 * them one by one and records errors per file. It ends with an OK status that counts the files
 * read. If anything failed, the statuses are moved into an error-severity MultiStatus that callers
 * read after run.
 */
package com.dravera.pas.network.online.syslog;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeviceFileItem;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;

/**
 * Uploads the debug files (syslog) of each device into a folder named after the device in the
 * chosen folder, keeping their folders, and collects a status for each device.
 */
public class UploadSyslogCntrlr implements IRunnableWithProgress
{
	private final List<NetworkOnlineDeviceEntry> _devices;
	private final String _destination;
	/**
	 * Not final because run may replace it with the error-severity status.
	 */
	private MultiStatus _results;

	public UploadSyslogCntrlr(List<NetworkOnlineDeviceEntry> devices, String destination)
	{
		_devices = devices;
		_destination = destination;
		_results = new MultiStatus(Activator.PLUGIN_ID, IStatus.OK, NLS.bind(Messages.UploadSyslog_UploadResults, destination), null);
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		monitor.beginTask(NLS.bind(Messages.UploadSyslog_UploadResults, _destination), _devices.size());
		for (NetworkOnlineDeviceEntry device : _devices)
		{
			if (monitor.isCanceled())
				break;
			String deviceName = device.getDeviceName();
			monitor.subTask(deviceName);
			List<DeviceFileItem> files = new ArrayList<DeviceFileItem>();
			// Lists the device's debug files, starting from the path "", into files.
			JSONResult listed = SyslogUtils.findDebugFilesOnDevice(deviceName, "", files); //$NON-NLS-1$
			if (listed.getState() != JSONResult.State.SUCCESS)
			{
				_results.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID, NLS.bind(Messages.UploadSyslog_DeviceError, deviceName, listed.getDetailedStatus())));
				// A device whose listing fails gets only the error status; none of its files are
				// read and monitor.worked is not called for it.
				continue;
			}
			int uploaded = 0;
			for (DeviceFileItem file : files)
			{
				// For example, destination D, device "dev1" and parent path "log" give the folder
				// D/dev1/log. mkdirs creates any missing levels and does nothing if they already
				// exist.
				File folder = new File(new File(_destination, deviceName), file.getParentPath());
				folder.mkdirs();
				// The file is read into the folder just created, and the monitor is passed on so
				// the read can report progress.
				JSONResult read = SyslogUtils.readSyslogFileFromDevice(deviceName, file.getParentPath(), file.getName(), folder.getPath(), monitor);
				if (read.getState() == JSONResult.State.SUCCESS)
					uploaded++;
				else
					_results.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID, NLS.bind(Messages.UploadSyslog_DeviceError, deviceName, file.getName())));
			}
			// This OK status is added even when some files failed, and uploaded counts only the
			// files read successfully, so "2" can appear next to a file error for the same device.
			_results.add(new Status(IStatus.OK, Activator.PLUGIN_ID, NLS.bind(Messages.UploadSyslog_DeviceUploaded, deviceName, uploaded)));
			monitor.worked(1);
		}
		// Any ERROR child, whether from a listing or from a single file, makes isOK false and
		// switches the result to the error-severity MultiStatus that holds the same children.
		if (!_results.isOK())
		{
			MultiStatus failed = new MultiStatus(Activator.PLUGIN_ID, IStatus.ERROR, Messages.UploadSyslog_ErrorResults, null);
			failed.addAll(_results);
			_results = failed;
		}
		monitor.done();
	}

	public MultiStatus getUploadResults()
	{
		return _results;
	}
}
