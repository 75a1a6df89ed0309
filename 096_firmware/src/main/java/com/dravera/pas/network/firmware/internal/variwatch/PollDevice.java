/*
 * Waits, under a progress monitor, for a device to reboot and come back online, and records the
 * outcome in a shared JSONResult. run pauses a fixed 40 seconds, then asks DeviceOnlineUtils to
 * wait for the named network device, passing 300 and the pre-2b flag. It sets the state to SUCCESS
 * or FAILURE from the answer.
 */
package com.dravera.pas.network.firmware.internal.variwatch;

import com.dravera.pas.network.firmware.internal.json.JSONResult;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class PollDevice implements IRunnableWithProgress {
    JSONResult _result;
    String _deviceName;
    private final boolean _pre2bDevice;

    public PollDevice(JSONResult result, String deviceName, boolean pre2bDevice) {
        _deviceName = deviceName;
        _result = result;
        _pre2bDevice = pre2bDevice;
    }

    public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		List<String> deviceNames = new ArrayList<String>();
		deviceNames.add(_deviceName);
        if (monitor != null) {
            monitor.beginTask(PluginTexts.FirmwareUpdateManager_INFO_Reboot, IProgressMonitor.UNKNOWN);
        }
        try {
			// An interrupt during this pause is logged, and the online check still runs.
			Thread.sleep(40000);
		} catch (InterruptedException ex) {
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		final boolean succeeded = DeviceOnlineUtils.instance().waitForDeviceToComeOnline(NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(_deviceName), 300, _pre2bDevice);
		// The monitor is finished before the result state is set, so a caller must wait for run to
		// return before reading the result.
		if (monitor != null) {
			monitor.done();
		}
		if (succeeded) {
			_result.setState(JSONResult.State.SUCCESS);
		} else {
			_result.setState(JSONResult.State.FAILURE);
		}
    }
    
    public void waitForDeviceToComeOnlineUsingStaticAccessInfo(String deviceName, int timeoutInSecs) {
    }
}
