/*
 * Refreshes every currently forced variable for a server API request. It hands the refresh items
 * gathered by ForceUtils to the shared VariableForceFactory, then replies.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.controlforce.ForceUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_refreshForceVariable extends BasePASAPICommand {

	/**
	 * Created on the first getLogger call and reused afterwards.
	 */
	private static Logger _logger = null;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.refreshForceVariable";
	}

	@Override
	public Map<String, Object> startCommand() {

		Map<String, Object> methodResult = new HashMap<String, Object>();

		ForceRefreshInfoContainer refreshItems = ForceUtils.getForceRefreshItems();
		VariableForceFactory.getInstance().refreshAllForcedVariables(refreshItems);

		// The reply does not depend on the refresh: the result is always TRUE and the message is
		// always this same fixed text.
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "Force failed - Empty lists of variables or values passed in.");

		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	/**
	 * @return The Logger for this class
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PAS_refreshForceVariable.class);
		}
		return _logger;
	}

}
