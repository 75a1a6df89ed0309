/*
 * renameDevices runs a loop over the sync table rows inside a ProgressMonitorDialog, forked onto a
 * worker thread and not cancellable. Only rows that name both an online and an offline device are
 * sent to the NameDevice singleton. The names of devices that failed are collected during the
 * loop. After run returns, they are shown together in one error dialog on the calling thread.
 */
package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Gives each online device mapped to a project device in the naming sync dialog the project
 * device's name and network settings.
 */
public class DeviceNamingManager {

	/**
	 * These are the rows of the naming sync dialog, handled in list order. The list is kept as
	 * passed in and is not copied.
	 */
	private final List<DeviceSyncTableEntry> _synchedDevices;

	public DeviceNamingManager(List<DeviceSyncTableEntry> synchedDevices) {
		_synchedDevices = synchedDevices;
	}

	public void renameDevices() {
		// This list is filled on the worker thread and read only after run has returned.
		final List<String> failed = new ArrayList<String>();
		try {
			// fork true runs the loop outside the UI thread. cancelable false leaves the user no
			// way to stop it partway.
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(true, false, new IRunnableWithProgress() {
				@Override
				public void run(IProgressMonitor monitor) {
					// The total is the number of all rows, so skipped rows must also report their
					// unit of work.
					monitor.beginTask("", _synchedDevices.size()); //$NON-NLS-1$
					for (DeviceSyncTableEntry entry : _synchedDevices) {
						// only rows mapping an online device to a project device are renamed
						if (entry.getOfflineDeviceName().isEmpty() || entry.getOnlineDeviceName().isEmpty()) {
							// Reporting work here keeps the progress bar reaching its total even
							// when rows are skipped.
							monitor.worked(1);
							continue;
						}
						monitor.subTask(NLS.bind(Messages.renaming_MESSAGE_TEXT, entry.getOnlineDeviceName(), entry.getOfflineDeviceName()));
						boolean named;
						// Whether nameDevice throws or returns false, the row counts as failed and
						// the loop goes on to the next row.
						try {
							// The online name, IP, subnet mask, serial and order numbers identify
							// the device. The offline name, IP, subnet mask, gateway and the DNS
							// entries are the settings it is given.
							named = NameDevice.instance().nameDevice(entry.getOnlineDeviceName(), entry.getOnlineDeviceIP(),
									entry.getOnlineSubnetMask(), entry.getOfflineDeviceName(), entry.getOfflineDeviceIP(),
									entry.getOfflineSubnetMask(), entry.getOfflineGateway(), entry.getOnlineSerialNo(),
									entry.getOnlineOrderNo(), entry.getDnsFirst(), entry.getDnsSecond(), true);
						} catch (Exception e) {
							ExceptionLogger.logException(e);
							named = false;
						}
						if (!named) {
							failed.add(entry.getOnlineDeviceName());
						}
						monitor.worked(1);
					}
					monitor.done();
				}
			});
		} catch (Exception e) {
			// An error from the dialog run itself is only logged. Whatever failures were collected
			// up to that point are still reported below.
			ExceptionLogger.logException(e);
		}
		// No dialog appears when every rename succeeded or when no row was mapped.
		if (!failed.isEmpty()) {
			MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.DeviceNamingConfirmation_TITLE,
					Messages.deviceNamingFailed_MESSAGE_TEXT + ": " + String.join(", ", failed)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
