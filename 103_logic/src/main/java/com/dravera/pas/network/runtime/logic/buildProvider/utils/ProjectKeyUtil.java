package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

/**
 * Whether a device of the project can hold the project key the project is bound to a device pool
 * with (the "bind to pool" function of its device manager, as its device description gives it).
 */
public class ProjectKeyUtil {

	private ProjectKeyUtil() {
	}

	private static IDDFService getDDFService() {
		return PASServicePlugin.getPASService(IDDFService.class);
	}

	/**
	 * @return whether some release of the device's type supports the project key
	 */
	public static boolean canDeviceTypeSupportProjectKey(ISSPDevice device) {
		IDDFService ddfService = getDDFService();
		for (Integer releaseCycleNumber : ddfService.getAvailableReleaseCycleNumbers(device.getOrderNo())) {
			if (ddfService.isBindToPoolSupportedByDeviceManagerEntity(device.getOrderNo(), releaseCycleNumber)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the release of the device in the project supports the project key
	 */
	public static boolean isProjectKeySupported(ISSPDevice device) {
		return getDDFService().isBindToPoolSupportedByDeviceManagerEntity(device.getOrderNo(), device.getReleaseCycleNumber());
	}
}
