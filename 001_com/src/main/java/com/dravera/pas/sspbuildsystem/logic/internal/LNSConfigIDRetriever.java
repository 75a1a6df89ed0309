package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

/**
 * Finds the device of the active project that keeps the LNS config ids of a build.
 */
public class LNSConfigIDRetriever {

	private LNSConfigIDRetriever() {
	}

	/**
	 * @return the device of the given name in the active project, or null when there is none or
	 *         no device service is registered
	 */
	public static ISSPDevice findIPasDevice(String deviceName) {
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		if (service == null) {
			return null;
		}
		return service.getSSPDeviceInActiveProject(deviceName);
	}
}
