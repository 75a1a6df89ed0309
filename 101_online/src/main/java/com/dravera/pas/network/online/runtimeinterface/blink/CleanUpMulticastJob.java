package com.dravera.pas.network.online.runtimeinterface.blink;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;

/**
 * Post multicasts the device ip address back to its original address and cleans up the temporary project.
 */
public class CleanUpMulticastJob  implements IRunnableWithProgress{
	/**
	 * Set once in the constructor and read only by the clean-up.
	 */
	private NetworkOnlineDeviceEntry _currDevice;
	private IPasProject _lastActiveProject;
	private String _originalIpAddress;
		
	public CleanUpMulticastJob(NetworkOnlineDeviceEntry device, IPasProject lastActiveProject, String originalIPAddress) {
		_currDevice = device;
		_lastActiveProject = lastActiveProject;
		_originalIpAddress = originalIPAddress;
	}

	/**
	 * A total of -1 (IProgressMonitor.UNKNOWN) shows the task without a measurable amount of work.
	 */
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
		monitor.beginTask(NLS.bind(Messages.BlinkDiffSubnet_Stop, new String[]{_currDevice.getDeviceName()}), -1);

		cleanUpPostMultiCast();

		monitor.done();
	}	

	/**
	 * Sets the device IP back to the original address and cleans the project created for that purpose
	 */
	private void cleanUpPostMultiCast() {
		// The IP is restored first, from the device's current IP to the stored original. The
		// temporary project is cleaned up only afterwards.
		NetworkOnlineUtil.postMulticastDeviceIP(this._currDevice.getDeviceName(), this._currDevice.getDeviceIP(), this._originalIpAddress);
		
		NetworkOnlineUtil.cleanUpTempProject(_lastActiveProject);
	}

}
