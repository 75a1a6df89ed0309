/*
 * Returns a POU's text to a PAS API caller as plain map entries. startCommand looks up the program
 * named by the Name parameter. If it is found, the contents of its variable file and source file
 * go into the var and code entries, with MethodResult true and an empty MethodMessage. An unknown
 * name gives MethodResult false and a fixed message, and no file is read.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * This command returns a POU as a XMLRPC structure - it does not return a POU
 * model object.
 */
public class PAS_getPOU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getPOU"; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager manager) {
		return super.initialise(paramData, manager);
	}

	@Override
	public Map<String, Object> startCommand() {
		// Stays empty and is only returned as the MethodMessage on success.
		String _errorMsg = ""; 

		Activator.getLogger()
				.debug("Start PAS_getPOU :: startCommand () method."); //$NON-NLS-1$
		
		System.err.println("Got to the start of PAS_getPOU");
		
		Map<String, Object> methodResult = new HashMap<>();

		String pouName = (String) getParamData().get("Name"); //$NON-NLS-1$
		Program pou = ProjectNavigation.getPOU(pouName);
		// Checked before any file access, because both file locations are read from the program.
		if(pou==null){
			methodResult.put("MethodResult", //$NON-NLS-1$
					Boolean.FALSE);
			methodResult.put("MethodMessage", //$NON-NLS-1$
					"PAS_getPOU :: the POU does not exist");
			return methodResult;
		}
		
		// put the POU's data into the method result
		methodResult.put("var", HalPouSourceUtils.loadFileContents(pou.getVarFileLocation())); //$NON-NLS-1$

		// The code body comes from the source file, which is separate from the variable file
		// loaded just above.
		methodResult.put("code", HalPouSourceUtils.loadFileContents(pou.getSourceFileLocation())); //$NON-NLS-1$
		methodResult.put("MethodResult", Boolean.TRUE); //$NON-NLS-1$
		methodResult.put("MethodMessage", _errorMsg); //$NON-NLS-1$

		Activator.getLogger().debug(
				"End PAS_getPOU :: startCommand () method."); //$NON-NLS-1$

		return methodResult;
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
