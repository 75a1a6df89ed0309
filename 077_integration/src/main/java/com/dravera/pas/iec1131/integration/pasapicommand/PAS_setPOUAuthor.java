/*
 * Sets the author of a named POU through POUController as an API command, taking POUName and
 * Author from the parameters. An exception from the controller becomes MethodResult false with the
 * exception's message, and otherwise MethodResult is true with an empty message. The inspect and
 * stop hooks return null.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_setPOUAuthor extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setPOUAuthor";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/* 
	 * Data needed for the method 
	 * POU Name (string)
	 * Author (string)
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_setPOUAuthor::startCommand() - Start.");

		// Neither parameter is checked here, so a missing value reaches POUController.setPOUAuthor
		// as null.
		String pouName = (String) this.getParamData().get("POUName");
		String author = (String)getParamData().get("Author");

		Map<String, Object> result = new HashMap<String, Object>();			
		// The broad catch turns any exception from the controller into a failure entry, so the
		// caller gets a map instead of an exception.
		try{
			POUController.setPOUAuthor(pouName, author);
			
			result.put ("MethodResult", true);
			result.put ("MethodMessage", "");
		}
		catch (Exception e) {
			ExceptionLogger.logException(e);
			
			result.put ("MethodResult", false);
			result.put ("MethodMessage", e.getMessage());
		}
		
		Activator.getLogger().debug("PAS_setPOUAuthor::startCommand() - Finish.");
		return result;
	}

	//Only Stoppable commands will have it
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {		
		return null;
	}

	//Only Stoppable commands will have it
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {		
		return null;
	}
}
