package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.visu.logic.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * PAS_toggleVisuMode switches the Visu mode of the program: on when it was off, off when it was
 * on.
 */
public class PAS_toggleVisuMode extends AbstractPasVisuCommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.togglevisumode";
	}

	@Override
	protected Map<String, Object> execute() {
		Map<String, Object> methodResult = new HashMap<>();
		Preferences.setVisuMode(!Preferences.isVisuMode());
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		return methodResult;
	}
}
