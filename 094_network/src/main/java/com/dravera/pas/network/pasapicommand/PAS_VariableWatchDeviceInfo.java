/*
 * Keeps a subscription to device-info variables across separate API calls using two instance
 * fields. Start creates a DeviceInfoVarWatchManager from the qualified names in the DeviceInfoVars
 * parameter and marks the command running. Inspect then returns the current watched values, and
 * stop unsubscribes and clears the running flag. The provider shares one instance, so this state
 * lasts between requests.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.integration.internal.DeviceInfoVarWatchManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watch the device info variables.
 *
 */
public class PAS_VariableWatchDeviceInfo extends AbstractDeviceCommand {

	/**
	 * Set by startCommand and kept after stopCommand; the next start replaces it with a new
	 * manager.
	 */
	private DeviceInfoVarWatchManager _devInfoManager = null;
	/**
	 * Guards against a second start and gates inspect; it becomes true only at the end of a start
	 * that did not fail.
	 */
	private boolean _commandRunning = false;

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.deviceInfoOverVarWatch";
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: inspectCommand () method start.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		List<String> deviceValues = new ArrayList<String>();

		if(_commandRunning) {
			// Only the values are returned, in the map's iteration order, which for a
			// LinkedHashMap is the order in which keys were inserted. The keys are dropped.
			LinkedHashMap<String, String> deviceInfo = _devInfoManager.getWatchedValues();
			Iterator<?> it = deviceInfo.keySet().iterator();
			while (it.hasNext()) { //NOPMD
				Object key = it.next();
				deviceValues.add(deviceInfo.get(key));
			}
			methodResult.put("WatchedValues", deviceValues);
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
		}
		else {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PAS_StartDeviceVariableWatch needs to be run before PAS_PollDeviceVariableWatch");
		}
		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: inspectCommand () method finished.");
		return methodResult;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {

		Map<String, Object> methodResult = new HashMap<String, Object>();

		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: startCommand () method entered.");
		if (_commandRunning) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Device info has already been subscribed for. Please run the PAS_StopDeviceVariableWatch command");
		}

		else  {

			// Unchecked cast of the parameter; a value that is not a list of strings fails here or
			// later inside the manager.
			List<String> qualifiedVarNames = (List<String>) getParamData().get("DeviceInfoVars");
			_devInfoManager = new DeviceInfoVarWatchManager(qualifiedVarNames);

			try {
				// Blocks the calling thread for 3000 ms before replying. If interrupted, the
				// exception is only logged and the start still reports success and sets the
				// running flag.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				Activator.getLogger().debug(e.toString());
			}

			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
			Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: startCommand () method finished.");

			_commandRunning = true;
		}

		return methodResult;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {

		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: stopCommand () method entered.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Only the manager reference is checked, not the running flag.
		if (_devInfoManager == null) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "PAS_StartDeviceVariableWatch needs to be run before PAS_StopDeviceVariableWatch");
			return methodResult;
		}

		_devInfoManager.unSubscribe();

		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "");

		_commandRunning = false;
		Activator.getLogger().debug("Start PAS_VariableWatchDeviceInfo :: stopCommand () method finished.");
		return methodResult;
	}

}
