/*
 * Handles the API command that appends one global variable declaration to the active project's
 * global variable list. startCommand reads the required parameters through inherited helpers and
 * fixes the variable class to VAR_GLOBAL. It then takes the first global variables object in the
 * project, validates the request against it, reads the optional parameters and hands the object to
 * the inherited addVar. The outcome is reported as a map with MethodResult and MethodMessage keys.
 * getLineNo overrides the base hook by parsing the POU and picking the already declared nodes of
 * the requested global section.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_addGlobalVariable extends PAS_addVariableBase {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addGlobalVariable";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .BasePASAPICommand#startCommand()
	 */
	public java.util.Map<String, Object> startCommand() {


		Activator.getLogger().debug("Start PAS_addGlobalVariable :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Reset on each call because the field outlives a single command and its value is returned
		// as MethodMessage.
		_errorMsg = "";

		try {
			boolean keepGoing = getMandatoryParams();
			if (!keepGoing) {
				// Early exits return the inherited _methodResult field, not the local map built in
				// this method.
				return _methodResult;
			}

			// Set before checkMandatoryParams and addVar run, so both see the VAR_GLOBAL class.
			_varClass = "VAR_GLOBAL";

			Project project = PlatformLogicPlugin.getProjectManager()
					.getActiveProject();
			// Only the first GlobalVariablesImpl child of the active project is used; an empty
			// child list makes get(0) throw, and the catch below reports that as a failure.
			GlobalVariablesImpl pou = (GlobalVariablesImpl) project
					.getAllChildren(GlobalVariablesImpl.class).get(0);
			keepGoing = checkMandatoryParams(pou);
			if (!keepGoing)
				return _methodResult;

			getOptionalParams();

			boolean result = addVar(pou);
			methodResult.put("MethodResult", Boolean.valueOf(result));
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_addGlobalVariable :: startCommand () method.");
			
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.valueOf(false));
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#inspectCommand (java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commandData) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#stopCommand(java .util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commandData) {
		return null;
	}

	/**
    * Searched global variable location in the given pou and return the line no
    * of the respective variable category
    * 
    * @param pou
    * @param varClass
    * @return
    */
	@Override
	protected int getLineNo(POU pou, String varClass) {
		// Parses the POU into its AST and walks it once with VariableLocationVisitor, which
		// collects the declaration nodes of each section.
		PElem root = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
	      VariableLocationVisitor visitor = new VariableLocationVisitor();
	      root.apply(visitor);
	      ArrayList nodes = new ArrayList<>();
	      // Matching ignores case but needs the whole class text, so "var_global constant" selects
	      // getGlobalConstantVars, while any other text leaves nodes empty before the inherited
	      // getLineNo(nodes) computes the line.
	      if (varClass.equalsIgnoreCase("VAR_GLOBAL")) {
	         nodes = visitor.getGlobalVars();
	      } else if (varClass.equalsIgnoreCase("VAR_GLOBAL CONSTANT")) {
	         nodes = visitor.getGlobalConstantVars();
	      } else if (varClass.equalsIgnoreCase("VAR_GLOBAL RETAIN PERSISTENT")) {
	         nodes = visitor.getGlobalRetainPerVars();
	      }
	      return getLineNo(nodes);
	}

}
