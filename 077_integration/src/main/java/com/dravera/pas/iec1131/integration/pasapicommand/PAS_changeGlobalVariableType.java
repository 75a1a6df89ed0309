/*
 * PAS API command that changes the data type of a variable among the active project's global
 * variables. The steps of PAS_changeVariableTypeBase run in sequence with the flag true:
 * parameters, checks, type change, validation. The outcome returns as a map of MethodResult and
 * MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the data type of a global variable of the active project (VarName, NewType).
 */
public class PAS_changeGlobalVariableType extends PAS_changeVariableTypeBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.changeGlobalVariableType";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeGlobalVariableType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";

		try {
			if (!getMandatoryParams()) {
				// On a failed check, the map returned is the base class's _methodResult, not the
				// one created above.
				return _methodResult;
			}

			// the global variables of the active project
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// Uses the first global-variables child of the active project. If there is none, or no
			// project is active, the runtime exception lands in the catch below.
			GlobalVariablesImpl pou = (GlobalVariablesImpl) project.getAllChildren(GlobalVariablesImpl.class).get(0);

			if (!checkMandatoryParams(pou)) {
				return _methodResult;
			}

			boolean result = changeType(pou, true);
			if (result) {
				// Validation runs only after a successful type change, and its answer becomes the
				// result.
				result = validate(pou, true);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_changeGlobalVariableType :: startCommand () method.");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
