/*
 * Builds the list of a project's devices that can be adapted to ISSPDevice, wrapping each one in a
 * new SSPDeviceWrapper, and looks a device up by name within that list. The adaptability test goes
 * through the ISSPDeviceService registered with PASServicePlugin, which here answers through
 * Utils.adaptableTo. The active-project variants read the active project from the project manager,
 * assert that it is non-null and then delegate.
 */
package com.dravera.pas.device.logic.service;

import com.dravera.pas.device.logic.factory.SSPDeviceWrapper;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of {@link ISSPDeviceService}
 *
 */
public class SSPDeviceService implements ISSPDeviceService {

	public List<ISSPDevice> getAllSSPDevices(IPasProject pasProject) {
		
		List<ISSPDevice> result = new ArrayList<>();
		
		// The filter uses the service registered under the interface name, not necessarily this
		// instance.
		ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class.getName());
		
		for (Device d : DeviceServiceUtils.getAllDevices(pasProject)) {
			
			if (sspDeviceService.isAdaptableToSSPDevice(d)) {
				// Each call builds new wrappers, so the returned list is rebuilt every time.
				result.add(new SSPDeviceWrapper(d));
			}
		}
		
		return result;
	}

	public List<ISSPDevice> getAllSSPDevicesInActiveProject() {
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Assert.isNotNull(activeProject);
		return this.getAllSSPDevices(activeProject);
	}
	
	@Override
	public ISSPDevice getSSPDevice(IPasProject pasProject, String deviceName) {
		Assert.isNotNull(pasProject);
		Assert.isNotNull(deviceName);
		
		List<ISSPDevice> devices = getAllSSPDevices(pasProject);
		
		ISSPDevice result = null;
		
		int sanityCount = 0;
		
		for (ISSPDevice sspDevice : devices) {
			// Matching ignores case, so "Plc1" finds "PLC1"; devices with a null name are skipped.
			if (sspDevice.getName() != null && sspDevice.getName().equalsIgnoreCase(deviceName)) {
				result = sspDevice;
				sanityCount++;
			}
		}
		
		// Two devices whose names differ only in case give a count of 2 and fail this assertion,
		// so a returned device is the single match, or null when none matched.
		Assert.isTrue(sanityCount == 0 || sanityCount == 1);
		
		return result;
	}

	public ISSPDevice getSSPDeviceInActiveProject(String deviceName) {
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Assert.isNotNull(activeProject);
		return getSSPDevice(activeProject, deviceName);
	}

	@Override
	public boolean isAdaptableToSSPDevice(Object o) {
		return Utils.adaptableTo(o, ISSPDevice.class);
	}

	public ISSPDevice adapt(Object o) {
		return Utils.adapt(o, ISSPDevice.class);
	}

	public ISSPDevice adaptWithAssertion(Object o) {
		return Utils.adaptWithAssertion(o, ISSPDevice.class);		
	}
}
