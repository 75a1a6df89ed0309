/*
 * Adds a variable declaration to a named POU through the API, in the section chosen by the caller.
 * startCommand reads the inherited mandatory parameters, requires POUName and VariableClass, and
 * checks that the POU is valid and that the class fits its kind. It then runs the inherited name
 * checks, reads optional parameters and calls addVar. isClassValid holds the rule for which
 * sections a program or another POU type may take. getLineNo overrides the base hook that maps a
 * section name to the declaration nodes found in the parsed POU. Results use the MethodResult and
 * MethodMessage keys.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_addVariable extends PAS_addVariableBase {

	/**
	 * Set from the POUName parameter on each call.
	 */
	protected String _pouName = "";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addVariable";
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
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_addVariable :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Reset so that a message left by a previous command does not reach this run's
		// MethodMessage.
		_errorMsg = "";

		try 
		{
			boolean keepGoing = getMandatoryParams();
			if (!keepGoing) {
				return _methodResult;
			}

			// Both keys must be present; a missing one is reported through the inherited
			// _methodResult map with the PARAM_NOT_PROVIDED message.
			if ((this.getParamData().get("POUName") == null)
					|| (this.getParamData().get("VariableClass") == null)) {
				_methodResult.put("MethodResult", new Boolean(false));
				_methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return _methodResult;
			}
			
			_pouName = (String) (this.getParamData().get("POUName"));
			_varClass = (String) (this.getParamData().get("VariableClass"));
			
			// The POU is looked up before validity is checked, but because || short-circuits,
			// isClassValid reads it only after isPouValid has returned true.
			ProgramImpl pou = ProjectNavigation.getPOU(_pouName);

			boolean pouValid = EditPOUUtils.isPouValid(_pouName);
			if (!pouValid	|| !isClassValid(pou)) {
				methodResult.put("MethodResult", new Boolean(false));
				// The message follows the failed check: an invalid POU reports EditPOUUtils' last
				// error, while a rejected class reports the _errorMsg that isClassValid set.
				methodResult.put("MethodMessage", pouValid ? _errorMsg : EditPOUUtils.getLastErrorMessage());

				return methodResult;
			}
			// a name not valid or already declared is refused, as by the sibling commands
			if (!checkMandatoryParams(pou)) {
				return _methodResult;
			}
			
			// Optional parameters are read only after the checks pass.
			getOptionalParams();
			
			boolean result = addVar(pou);
			methodResult.put("MethodResult", Boolean.valueOf(result));
			methodResult.put("MethodMessage", _errorMsg);
			
			Activator.getLogger().debug("End PAS_addVariable :: startCommand () method.");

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
	 * Programs accept only VAR, VAR_EXTERNAL and VAR_TEMP. Every other POU type accepts VAR,
	 * VAR_INPUT, VAR_OUTPUT, VAR_IN_OUT and VAR_EXTERNAL, ignoring case. So VAR_TEMP in a function
	 * block, or any qualified class such as "VAR CONSTANT", fails and sets VAR_CLASS_NOT_VALID.
	 */
	private boolean isClassValid(Program pou)
	{
		if (_varClass.equalsIgnoreCase("VAR")
				|| _varClass.equalsIgnoreCase("VAR_EXTERNAL")
				|| _varClass.equalsIgnoreCase("VAR_TEMP")
				|| _varClass.equalsIgnoreCase("VAR_INPUT")
				|| _varClass.equalsIgnoreCase("VAR_OUTPUT")
				|| _varClass.equalsIgnoreCase("VAR_IN_OUT")) {
			if (pou.getType() == ProgramType.PROGRAM_LITERAL) {
				if (_varClass.equalsIgnoreCase("VAR")
						|| _varClass.equalsIgnoreCase("VAR_EXTERNAL")
						|| _varClass.equalsIgnoreCase("VAR_TEMP"))
					return true;
			} else {
				if (_varClass.equalsIgnoreCase("VAR")
						|| _varClass.equalsIgnoreCase("VAR_INPUT")
						|| _varClass.equalsIgnoreCase("VAR_OUTPUT")
						|| _varClass.equalsIgnoreCase("VAR_IN_OUT")
						|| _varClass.equalsIgnoreCase("VAR_EXTERNAL"))
					return true;
			}
		}
		_errorMsg = VAR_CLASS_NOT_VALID;
		return false;
	}

	/**
    * Searched individual variable location in the given pou and return the line
    * no of the respective variable category
    * 
    * @param pou
    * @param varClass
    * @return
    */
	@Override
   protected int getLineNo(POU pou, String varClass) {
      PElem root = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
      VariableLocationVisitor visitor = new VariableLocationVisitor();
      root.apply(visitor);
      ArrayList nodes = new ArrayList<>();
      // Branch order matters: the exact VAR check comes first, followed by two substring checks
      // that are case-sensitive. "VAR CONSTANT" and "VAR RETAIN PERSISTENT" must appear in upper
      // case, so "var constant" matches no branch and leaves nodes empty. "VAR_EXTERNAL CONSTANT"
      // does not contain "VAR CONSTANT", so it reaches its own exact branch further down.
      if (varClass.equalsIgnoreCase("VAR")) {
         nodes = visitor.getVars();
      } else if (varClass.contains("VAR CONSTANT")) {
         nodes = visitor.getLocalConstantVars();
      } else if (varClass.contains("VAR RETAIN PERSISTENT")) {
         nodes = visitor.getRetainPerVars();
      } else if (varClass.equalsIgnoreCase("VAR_INPUT")) {
         nodes = visitor.getInputVars();
      } else if (varClass.equalsIgnoreCase("VAR_INPUT RETAIN PERSISTENT")) {
         nodes = visitor.getInputRetainPerVars();
      } else if (varClass.equalsIgnoreCase("VAR_OUTPUT")) {
         nodes = visitor.getOutputVars();
      } else if (varClass.equalsIgnoreCase("VAR_OUTPUT RETAIN PERSISTENT")) {
         nodes = visitor.getOutputRetainPerVars();
      } else if (varClass.equalsIgnoreCase("VAR_IN_OUT")) {
         nodes = visitor.getIOVars();
      } else if (varClass.equalsIgnoreCase("VAR_EXTERNAL")) {
         nodes = visitor.getExternalVars();
      } else if (varClass.equalsIgnoreCase("VAR_EXTERNAL CONSTANT")) {
         nodes = visitor.getExternalConstantVars();
      } else if (varClass.equalsIgnoreCase("VAR_TEMP")) {
         nodes = visitor.getTempVars();
      }
      // Every list comes from the single visitor pass above, and a class that matches no branch
      // passes an empty list.
      return getLineNo(nodes);
   }
}
