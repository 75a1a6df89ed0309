/*
 * Handles the changeVariableType API command: it reads POUName, resolves it to a POU or a type
 * definition, and changes the variable's type. Type definitions go straight to changeType(pou).
 * Other POUs must pass the validity and parameter checks, then go through changeType(pou, true)
 * and validate(pou, false). The reply always carries MethodResult and MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Change the data type of a variable.
 *
 */
public class PAS_changeVariableType extends PAS_changeVariableTypeBase {

	public String getCommandNamespace() {
		return "pas.server.api.project.changeVariableType";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		_errorMsg = "";

		try {
			String pouName = (String)getParamData().get("POUName");

			// check that the mandatory parameters are given with a non null value
			getMandatoryParams();
			// Resolves the name to a POU or a type definition.
			Program pou = ProjectNavigation.getPOUOrTypeFromName(pouName);

			// A TypeDefinitions result skips both checks; for any other result, isPouValid runs
			// first, so checkMandatoryParams only sees valid POU names.
			if (pou instanceof TypeDefinitions
					||
					(EditPOUUtils.isPouValid(pouName) && checkMandatoryParams(pou))) {

					boolean result = false;
					if (pou instanceof TypeDefinitions) {
						result = changeType(pou);
					}
					else {
						result = changeType(pou, true);
						if (result) {
							// confirm that our view of the world matches that of the object model and HAL tree
							result = validate(pou, false);
						}
					}

					methodResult.put("MethodResult", result);
					methodResult.put("MethodMessage", _errorMsg);
					Activator.getLogger().debug("End PAS_changeVariableType :: startCommand () method.");
					return methodResult;
				}

				// Reached when a POU fails either check; the message comes from EditPOUUtils.
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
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
