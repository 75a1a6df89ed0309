/*
 * Sets a scanned device's clock: it refuses to run until the scan network command has run and the
 * device is among the devices of the last scan. It then passes the DateTime string to
 * DeviceTimePropertyManager and reads the outcome back from DevicePropertyManager.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.runtimeinterface.DevicePropertyManager;
import com.dravera.pas.network.online.runtimeinterface.DeviceTimePropertyManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It sets the real time clock of a scanned
 * device through its device manager.
 * 
 * Parameters: (DeviceName (string) , DateTime (string)) Return values:
 * (MethodResult, MethodMessage (string))
 */
public class PAS_setDateTime extends AbstractDeviceCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.setDateTime";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Inspecting and stopping do nothing and return null.
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setDateTime :: startCommand () method.");
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		String strDeviceName = (String) getParamData().get("DeviceName");
		String strDateTime = (String) getParamData().get("DateTime");

		// The namespace must match PAS_scanNetwork's own, "pas.server.api.offline.scannetwork",
		// for the command manager to find that command.
		IPASAPICommand scanNetCmd = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		if (!scanNetCmd.hasCommandBeenExecuted()) {
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Scan Network needs to be run before set date time command");
			return auiMethodResult;
		}
		// Checks the name against PAS_scanNetwork._devices, the list kept from the most recent
		// successful scan.
		if (!deviceExists(strDeviceName, PAS_scanNetwork._devices)) {
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to find device " + strDeviceName);
			return auiMethodResult;
		}

		try {
			DeviceTimePropertyManager.instance().setDeviceTime(strDeviceName, strDateTime);
			// The status is read right after setDeviceTime returns; only the exact string
			// SUCCEEDED counts, and null or any other value is a failure.
			String status = DevicePropertyManager.instance().getSetDeviceTimeStatusValue(strDeviceName);
			if ("SUCCEEDED".equals(status)) {
				auiMethodResult.put("MethodResult", true);
				auiMethodResult.put("MethodMessage", "");
			} else {
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Setting the date and time of device " + strDeviceName + " failed");
			}
		} catch (Exception ep) {
			ExceptionLogger.logException(ep);
			Activator.getLogger().debug(ep.getMessage());
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Setting the date and time of device " + strDeviceName + " failed");
		}

		// Reached after both a failed and a successful set, so the command is marked executed
		// whenever it got past the two checks above.
		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_setDateTime :: startCommand () method.");
		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
