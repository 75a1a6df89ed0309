package com.dravera.pas.network.logic.providers;

import com.dravera.pas.network.logic.utils.NetworkNodeUtils;
import com.dravera.pas.network.model.NetworkNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

public class PasteDevice {

	/**
	 * @param pasProject The current {@link IPasProject} context
	 * @param pasDevice  The {@link IPasDevice} to be added to the network
	 * @return true if the {@link IPasDevice} was pasted to the network
	 */
	public Boolean pasteDeviceToNetwork(IPasProject pasProject, IPasDevice pasDevice) {
		boolean result = false;
		ISSPDeviceService sspDeviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		// Devices that cannot be adapted to an ISSPDevice are skipped. Nothing changes and the
		// method returns false.
		if (sspDeviceService.isAdaptableToSSPDevice(pasDevice)) {
			ISSPDevice sspDevice = sspDeviceService.adapt(pasDevice);
			NetworkNodeUtils.addNetworkDevice(sspDevice);
			// Success is judged by finding the device ID in the current project's network, not by
			// the add status. An existing node with the same ID also gives true.
			NetworkNode networkNode = NetworkNodeUtils.findNetworkDevice(sspDevice.getDeviceId());
			if (networkNode != null) {
				result = true;
			}
		}
		return result;
	}
}
