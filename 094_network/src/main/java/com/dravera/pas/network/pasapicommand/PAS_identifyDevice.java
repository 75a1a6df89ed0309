package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.blink.BlinkTest;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class extends the AbstractDeviceCommand which actually presents the basic
 * data required to make a command. It starts or stops the blinking of a scanned
 * device.
 * 
 * Parameters (may not be all): (SerialNumber (string) , OrderNumber (string) ,
 * DeviceName (string) , ActiveState (Integer)) Return values: (MethodResult,
 * MethodMessage (string))
 */
public class PAS_identifyDevice extends AbstractDeviceCommand {

	/**
	 * This method is implemented to return the namespace of the command.
	 * 
	 * @return String to be added
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.identifyDevice";
	}

	/**
	 * This method is implemented to provide a null return value.
	 * 
	 * @return Map
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method is implemented to act on the data that was passed as the method
	 * parameters and returns the result set.
	 * 
	 * @return Map that holds the result of the command
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_identifyDevice :: startCommand () method.");
		/*
		 * Return parameter
		 */
		Map<String, Object> auiMethodResult = new HashMap<String, Object>();

		boolean bStartStop = false;
		boolean devicefound = false;
		String strSerialNumber = (String) getParamData().get("SerialNumber");
		String strOrderNumber = (String) getParamData().get("OrderNumber");
		String strDeviceName = (String) getParamData().get("DeviceName");

		ArrayList<NetworkOnlineDeviceEntry> devices = PAS_scanNetwork._devices;

		IPASAPICommand scanNetCmd = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");
		if(!scanNetCmd.hasCommandBeenExecuted()){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Scan Network needs to be run before identify Device command");
			return auiMethodResult;
		}

		if(!deviceExists(strDeviceName, devices)){
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "Failed to find device " +strDeviceName );
			return auiMethodResult;
		}

		if (devices.size() > 0) {
			try {
				int iState = ((Integer) getParamData().get("ActiveState")).intValue();

				if (iState == 1) {
					bStartStop = true;
				}

				for (Iterator iterator = devices.iterator(); iterator.hasNext();) {
					NetworkOnlineDeviceEntry currScannedDevice = (NetworkOnlineDeviceEntry) iterator.next();
					if (currScannedDevice.getProductInformation().getSerialNumber().equalsIgnoreCase(strSerialNumber)) {
						if(currScannedDevice.getDeviceOrderNumber().equalsIgnoreCase(strOrderNumber)){
							if(currScannedDevice.getDeviceName().equalsIgnoreCase(strDeviceName)){
								BlinkTest.instance().blinkDevice(strDeviceName, strSerialNumber, strOrderNumber, bStartStop);
								devicefound = true;
							}
						}
					}
				}
				if(devicefound){
					auiMethodResult.put("MethodResult", true);
				}
				else{
					auiMethodResult.put("MethodResult", false);
					auiMethodResult.put("MethodMessage", "Unable to find device. Check order number, serial number and device name");
				}

			} catch (Exception ep) {
				ExceptionLogger.logException(ep);
				Activator.getLogger().debug(ep.getMessage());
				auiMethodResult.put("MethodResult", false);
				auiMethodResult.put("MethodMessage", "Reconfig of local runtime failed");
			}
		} else {
			auiMethodResult.put("MethodResult", false);
			auiMethodResult.put("MethodMessage", "No devices found on network");
		}


		setCommandExecuted(true);
		Activator.getLogger().debug("End PAS_identifyDevice :: startCommand () method.");

		return auiMethodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
