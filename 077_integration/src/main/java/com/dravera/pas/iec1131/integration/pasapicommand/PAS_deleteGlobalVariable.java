/*
 * Deletes one global variable from the active project's global variables node. It relies on
 * helpers of PAS_deleteVariableBase and on fields shared with that class. Parameters are read
 * first, then the node is located and checked. Next the variable named by _varName is deleted and
 * the node is validated, with _errorMsg collecting the message for the reply.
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
 * The Class PAS_deleteGlobalVariable provides a very basic implementation to
 * delete a single global variable
 */
public class PAS_deleteGlobalVariable extends PAS_deleteVariableBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteGlobalVariable";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_deleteGlobalVariable :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// _errorMsg is an instance field, so it is cleared first to keep a message from an earlier
		// run out of this reply.
		_errorMsg = "";

		try {

			if (!getMandatoryParams()) {
				// On early failure the inherited _methodResult is returned instead of the local
				// map.
				return _methodResult;
			}

			// retrieve the Global Variables node
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// The first global variables child is used; if there is none, get(0) throws
			// IndexOutOfBoundsException, which the RuntimeException catch reports.
			GlobalVariablesImpl pou = (GlobalVariablesImpl) project.getAllChildren(GlobalVariablesImpl.class).get(0);

			if (!checkMandatoryParams(pou)) {
				return _methodResult;
			}

			// Delete the variable
			boolean result = deleteVar(pou, _varName, true);
			if (result) {
				result = validate(pou, false);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_deleteGlobalVariable :: startCommand () method.");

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
