/*
 * Returns the current list of forced variables to a PAS API caller. startCommand fetches the force
 * items, marks the command executed, and puts them in the result under ForceItems with
 * MethodResult true. Any exception gives MethodResult false with its message. getLogger offers a
 * static logger that is created lazily.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceUtils;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.AbstractVariableCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_getAllforcedVariables extends AbstractVariableCommand {

	private static Logger _logger = null;

	public PAS_getAllforcedVariables() {
		super();
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.getallforcedvariables";
	}

	@Override
	public Map<String, Object> startCommand() {
		System.out.println("PAS_getAllForcedVariables::startCommand() - Start");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			List<ForceListItem> forceItems = ForceUtils.getForceItems();
			// The command is marked executed only after the items are fetched, so a failed fetch
			// leaves the flag unset here.
			setCommandExecuted(true);
			// As the command has been executed, return the result
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("ForceItems", forceItems);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}

		Activator.getLogger().debug("PAS_getAllForcedVariables::startCommand() - End");

		return methodResult;
	}

	public static Logger getLogger() {
		// The logger is created on the first call and kept in the static field for later calls.
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(PAS_getAllforcedVariables.class);
		}
		return _logger;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> readParamsData) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> overrides) {
		return null;
	}
}
