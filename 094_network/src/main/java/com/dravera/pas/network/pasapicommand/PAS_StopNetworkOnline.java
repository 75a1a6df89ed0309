/*
 * Stops the network-online LED state watching and reports the outcome as a
 * MethodResult/MethodMessage map. If a current variable-watch process exists, it is unsubscribed
 * and then interrupted. The process manager's LED object is then disposed in every case.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

public class PAS_StopNetworkOnline extends AbstractDeviceCommand {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {

		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			Activator.getLogger().debug("Start PAS_StopNetworkOnline :: startCommand () method.");
			// The current process is looked up through the singleton again for each call. When no
			// process exists, unsubscribe and interrupt are skipped but disposal still runs.
			if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() != null) {
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeAll();
				LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().interrupt();
			}
			// Runs whether or not a process was found, so the command reports success even when
			// nothing was watching.
			LedStatesProcessManager.instance().disposeLedProcessObject();
			Activator.getLogger().debug("End PAS_getDeviceStates :: startCommand () method.");
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "Network Online stopped successfully ");

		}
		catch (Exception ex) {
			// Any exception from the steps above turns the result into a failure with a fixed
			// message. Its text is also written to the debug log.
			ExceptionLogger.logException(ex);
			Activator.getLogger().debug(ex.getMessage());
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Failed to stop Network Online");
		}

		return methodResult;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Neither inspect nor stop does anything for this command; both return null.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.stopnetworkonline";
	}


}
