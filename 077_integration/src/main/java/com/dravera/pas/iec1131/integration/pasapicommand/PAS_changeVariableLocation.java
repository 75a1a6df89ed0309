/*
 * PAS API command that changes the location of a variable in one named POU. It shares
 * PAS_changeVariableLocationBase with the global-variables command but passes false where that
 * command passes true. The order is: parameters, POU lookup, name validity, POU-level checks,
 * change, validation.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Change the location of a variable of a POU (POUName, VarName, NewLocation: 0 none, 1 input, 2 output).
 *
 */
public class PAS_changeVariableLocation extends PAS_changeVariableLocationBase {

	public String getCommandNamespace() {
		return "pas.server.api.project.changeVariableLocation";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableLocation :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		_errorMsg = "";

		try {
			// POUName is read straight from the parameter map and serves both the lookup and the
			// validity check below.
			String pouName = (String)getParamData().get("POUName");

			if (!getMandatoryParams()) {
				return _methodResult;
			}
			ProgramImpl pou = ProjectNavigation.getPOU(pouName);

			// A rejected name reports EditPOUUtils's last error message in the local result map.
			if (!EditPOUUtils.isPouValid(pouName)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}
			// The POU-level checks need the looked-up POU, so they come after the lookup and the
			// name check; a failure returns the base class's _methodResult.
			if (!checkMandatoryParams(pou)) {
				return _methodResult;
			}

			boolean result = changeLocation(pou, false);
			if (result) {
				result = validate(pou, false);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_changeVariableLocation :: startCommand () method.");
			// The success path returns from inside the try; the return after the catch serves only
			// the exception path.
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}

		return methodResult;
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
