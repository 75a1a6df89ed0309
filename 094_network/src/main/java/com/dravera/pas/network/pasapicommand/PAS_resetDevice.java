/*
 * Resolves the named device, starts the reset the ResetType asks for through the shared
 * ResetDeviceService, and blocks on a one-count latch until the service counts it down or the
 * timeout ends. The outcome then comes from the service's reset listener status, and every path
 * returns MethodResult and MethodMessage.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It resets a device (warm, cold or boot) through
 * its device manager, as the network online editor's reset actions do.
 * 
 * Parameters: (DeviceName (string) , ResetType (string: Warm, Cold or Boot))
 * Return values: (MethodResult, MethodMessage (string))
 */
public class PAS_resetDevice extends AbstractDeviceCommand {

	/**
	 * Seconds the command waits on the latch before reporting that the device did not respond.
	 */
	private static final int RESET_TIMEOUT_SECS = 60;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.resetDevice";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_resetDevice :: startCommand () method.");
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		// A missing parameter is null; a null reset type matches none of the names below and ends
		// as an unknown type.
		String strDeviceName = (String) getParamData().get("DeviceName");
		String strResetType = (String) getParamData().get("ResetType");

		NetworkOnlineDeviceEntry device = getDeviceFromProjectOrScan(strDeviceName);
		if (device == null) {
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to find the device specified " + strDeviceName);
			return auiMethodResult;
		}

		try {
			CountDownLatch responseLatch = new CountDownLatch(1);
			// Read before the dispatch though only warm and cold resets use it; a device without
			// project information gives null.
			String projectName = device.getProjectInformation() == null ? null : device.getProjectInformation().getProjectName();
			// Names are matched ignoring case, so "boot" and "BOOT" both choose the boot reset.
			if ("Boot".equalsIgnoreCase(strResetType)) {
				ResetDeviceService.instance().performBootReset(device, responseLatch);
			} else if ("Warm".equalsIgnoreCase(strResetType) || "Cold".equalsIgnoreCase(strResetType)) {
				// Warm and cold resets need an active project: a null name or the service's
				// no-project marker ends the command before any reset is sent.
				if (projectName == null || projectName.equals(ResetDeviceService.instance().NO_PROJECT_ACTIVE)) {
					auiMethodResult.put("MethodResult", false);
					auiMethodResult.put("MethodMessage", "Device " + strDeviceName + " has no active project to reset");
					return auiMethodResult;
				}
				if ("Warm".equalsIgnoreCase(strResetType)) {
					ResetDeviceService.instance().performWarmReset(device, projectName, responseLatch, true);
				} else {
					ResetDeviceService.instance().performColdReset(device, projectName, responseLatch, true);
				}
			} else {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Unknown reset type " + strResetType + ", use Warm, Cold or Boot");
				return auiMethodResult;
			}

			// await returns false when the 60 seconds pass with the count still at one, which is
			// reported as no response.
			if (!responseLatch.await(RESET_TIMEOUT_SECS, TimeUnit.SECONDS)) {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "No response from device " + strDeviceName);
			} else if (ResetDeviceService.instance().getResetListener().getResetStatus() != 0) {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Reset of device " + strDeviceName + " failed");
			} else {
				auiMethodResult.put("MethodResult", true);
				auiMethodResult.put("MethodMessage", "");
				// The command is marked executed only on this successful path.
				setCommandExecuted(true);
			}
		} catch (Exception ep) {
			ExceptionLogger.logException(ep);
			Activator.getLogger().debug(ep.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Reset of device " + strDeviceName + " failed");
		}

		Activator.getLogger().debug("End PAS_resetDevice :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
