package com.dravera.pas.device.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Checks of a device's version (order number and release cycle) against the device description
 * files.
 */
public class DeviceVersionChangeValidator {

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceVersionChangeValidator.class);
	}

	private DeviceVersionChangeValidator() {
	}

	/**
	 * Removes from the list the release cycle numbers the device description files do not
	 * support for the order number.
	 */
	public static void validReleaseCycleNosUsingOrderNo(List<Integer> releaseCycleNos, String orderNo) {
		IDDFService ddfService = getDDFService();
		releaseCycleNos.removeIf(releaseCycleNo -> !ddfService.isReleaseNumberSupported(orderNo, releaseCycleNo));
	}

	/**
	 * @param isBuildRunning
	 *            whether a build asks, named in the log entry
	 * @return true if the device description files do not support the device's release cycle for
	 *         its order number
	 */
	public static boolean isFaultyDevice(ISSPDevice device, boolean isBuildRunning) {
		boolean faulty = !getDDFService().isReleaseNumberSupported(device.getOrderNo(), device.getReleaseCycleNumber());
		if (faulty) {
			getLogger().error(String.format("The device '%s' (%s, release cycle %d) is not supported (build running: %s).", //$NON-NLS-1$
					device.getName(), device.getOrderNo(), device.getReleaseCycleNumber(), isBuildRunning));
		}
		return faulty;
	}

	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}
}
