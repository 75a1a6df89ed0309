/*
 * Returns the properties of the POU named by the POUName parameter. startCommand asks
 * POUController for them, copies every entry into the result map, then adds MethodResult true and
 * an empty MethodMessage. Any exception is logged and reported as MethodResult false with its
 * message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * An API command to return a POU's properties
 */
public class PAS_getPOUProperties extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getPOUProperties"; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager manager) {
		return super.initialise(paramData, manager);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_getPOUProperties::startCommand() - Start.");
		
		String pouName = (String) getParamData()
				.get("POUName"); //$NON-NLS-1$
		
		Map<String, Object> result = new HashMap<>();
		
		try{
			// Get all the properties
			Map<String, Object> props = POUController.getPOUProperties(pouName);
			// set them in our Map
			result.putAll(props);
			// Written after putAll, so these two keys override any property entries with the same
			// name.
			result.put("MethodResult", //$NON-NLS-1$
					Boolean.TRUE);
			result.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
		} catch(Exception e){
			ExceptionLogger.logException(e);
			result.put("MethodResult", //$NON-NLS-1$
					Boolean.FALSE);
			result.put("MethodMessage", //$NON-NLS-1$
					e.getMessage());
		}

		Activator.getLogger().debug("PAS_getPOUProperties::startCommand() - Finish.");
		return result;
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
