/*
 * Deletes the debug files of each given device in turn, inside a progress-monitored run. It adds
 * one OK or ERROR status per device to a MultiStatus. If any device failed, the statuses are moved
 * into a new MultiStatus with error severity and the error message. Callers read that result after
 * run returns; on cancel it holds only the devices handled so far.
 */
package com.dravera.pas.network.online.syslog;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;

/**
 * Deletes the debug files (syslog) of each device and collects a status for each.
 */
public class DeleteSyslogController implements IRunnableWithProgress
{
	private final List<NetworkOnlineDeviceEntry> _devices;
	/**
	 * Severity starts at OK; adding an ERROR child raises it, which the check after the loop
	 * relies on.
	 */
	private MultiStatus _results = new MultiStatus(Activator.PLUGIN_ID, IStatus.OK, Messages.DeleteSyslog_DeleteResults, null);

	public DeleteSyslogController(List<NetworkOnlineDeviceEntry> devices)
	{
		_devices = devices;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
	{
		// One unit of work per device, reported after each delete.
		monitor.beginTask(Messages.DeleteSyslog_DeleteResults, _devices.size());
		for (NetworkOnlineDeviceEntry device : _devices)
		{
			if (monitor.isCanceled())
				break;
			monitor.subTask(device.getDeviceName());
			// The delete is addressed by the server ID that SSPIDutil derives from the device
			// name.
			JSONResult result = SyslogUtils.deleteFileFromDevice(SSPIDutil.getProjectServerId(device.getDeviceName()), monitor);
			if (result.getState() == JSONResult.State.SUCCESS)
				_results.add(new Status(IStatus.OK, Activator.PLUGIN_ID, NLS.bind(Messages.DeleteSyslog_DeviceDeleted, device.getDeviceName())));
			else
				_results.add(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
						NLS.bind(Messages.DeleteSyslog_DeviceError, device.getDeviceName(), result.getDetailedStatus())));
			monitor.worked(1);
		}
		// Any ERROR child makes isOK false; for example, two devices with one failure gives an
		// error MultiStatus that still holds both device statuses.
		if (!_results.isOK())
		{
			// addAll copies the children of _results, not _results itself, so the new status has
			// the same device entries under the error message.
			MultiStatus failed = new MultiStatus(Activator.PLUGIN_ID, IStatus.ERROR, Messages.DeleteSyslog_ErrorResults, null);
			failed.addAll(_results);
			_results = failed;
		}
		monitor.done();
	}

	/**
	 * Call only after run has finished; before that it holds only the statuses gathered so far.
	 */
	public MultiStatus getDeleteResults()
	{
		return _results;
	}
}
