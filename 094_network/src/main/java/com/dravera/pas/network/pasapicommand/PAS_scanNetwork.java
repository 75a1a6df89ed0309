package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It scans the network through the local
 * runtime, as the network online editor's Scan Network does, keeps the
 * devices found for the device commands and watches them.
 * 
 * Parameters: none. Return values: (DeviceCount (Integer), Devices (string),
 * MethodResult, MethodMessage (string))
 */
public class PAS_scanNetwork extends AbstractDeviceCommand {

	/** Devices of the last scan, read by the device commands. */
	public static ArrayList<NetworkOnlineDeviceEntry> _devices = new ArrayList<NetworkOnlineDeviceEntry>();

	private static final int SCAN_TIMEOUT_SECS = 20;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.scannetwork";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_scanNetwork :: startCommand () method.");
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		try {
			CountDownLatch scanLatch = new CountDownLatch(1);
			ArrayList<NetworkOnlineDeviceEntry> devices = ScanNetwork.instance().commenceScanning(RuntimeUtils.getLocalDeviceName(), scanLatch);
			if (!scanLatch.await(SCAN_TIMEOUT_SECS, TimeUnit.SECONDS)) {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Network scan has timed out");
				return auiMethodResult;
			}
			if (!ScanNetwork.instance().isScanCommandValid()) {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Network scan could not be started");
				return auiMethodResult;
			}
			_devices = new ArrayList<NetworkOnlineDeviceEntry>(devices);
			// as the online editor's scan does, the devices found are watched (LED states, project data and
			// versions, which getDeviceState and updateFirmware read) until stopnetworkonline or the next scan
			if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().interrupt();
			}
			LedStatesProcessManager.instance().createLEDVariableWatchProcess(_devices).start();
			StringBuilder deviceNames = new StringBuilder();
			for (NetworkOnlineDeviceEntry device : _devices) {
				if (deviceNames.length() > 0) {
					deviceNames.append(",");
				}
				deviceNames.append(device.getDeviceName());
			}
			auiMethodResult.put("MethodResult", true);
			auiMethodResult.put("MethodMessage", _devices.size() + " devices found on network");
			auiMethodResult.put("DeviceCount", Integer.valueOf(_devices.size()));
			auiMethodResult.put("Devices", deviceNames.toString());
			setCommandExecuted(true);
		} catch (Exception ep) {
			ExceptionLogger.logException(ep);
			Activator.getLogger().debug(ep.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Network scan failed");
		}

		Activator.getLogger().debug("End PAS_scanNetwork :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
