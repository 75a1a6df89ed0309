package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Change the name of a variable.
 *
 */
public class PAS_changeVariableName extends PAS_changeVariableNameBase {

	public String getCommandNamespace() {
		return "pas.server.api.project.changeVariableName";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableName :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		_errorMsg = "";

		try {
			String pouName = (String)getParamData().get("POUName");

			// check that the mandatory parameters are given with a non null value
			getMandatoryParams();
			ProgramImpl pou = ProjectNavigation.getPOU(pouName);

			if (!EditPOUUtils.isPouValid(pouName) || !checkMandatoryParams(pou)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}

			// check if the variable is in the POU or global
			boolean isExternalVar = EditPOUUtils.isExternalVar(pou, _oldName);
			// make the change in the source file and the object model
			boolean result = changeName(pou, _oldName, _newName, isExternalVar);

			// Validation runs only after a successful change, so its message replaces the one from
			// changeName.
			if (result) {
				// confirm that our view of the world matches that of the object model and HAL tree
				result = validate(pou, _oldName, _newName, isExternalVar);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_changeVariableName :: startCommand () method.");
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
