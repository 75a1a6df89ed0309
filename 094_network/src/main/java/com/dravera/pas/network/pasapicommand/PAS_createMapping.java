/*
 * Maps one pair of elements, named by the FirstMappingElement and SecondMappingElement parameters.
 * Lookup, validation and connection creation go through createMapping; createResult then turns the
 * collected pair lists, connections and messages into the reply map.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Create the mapping between two variables.
 *
 */

public class PAS_createMapping extends MappingCommandClass {

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#initialise(java.util.Map, com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// The provider reuses one instance, so the previous call's pair lists, messages, connections
		// and parameters are cleared before super.initialise runs.
		get_firstAbstratVarList().clear();
		get_secondAbstratVarList().clear();
		_validationResults.clear();
		_createdConnections.clear();
		getParamData().clear();
		return super.initialise(paramData, mgr); 
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createMapping";
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_createMapping :: startCommand () method.");
		// Both values may be null if a parameter is absent.
		String firstMapping = (String) getParamData().get("FirstMappingElement");
		String secondMapping = (String) getParamData().get("SecondMappingElement");
		Map<String, Object> methodResult = new HashMap<String, Object>();


		try {
			// getIMVariables runs before createMapping's own try block. A null element therefore
			// throws a NullPointerException from isIO's startsWith call, and that exception
			// reaches the catch below.
			createMapping(firstMapping, secondMapping);
			// Replaces the empty map with the reply built from the state collected during this
			// call.
			methodResult = createResult();
		}
		catch (Exception exp) { //NOPMD
			ExceptionLogger.logException(exp);
			// With the lists cleared in initialise, this is usually the only entry after an early
			// failure, so get(0) below returns it as MethodMessage.
			_validationResults.add("Error mapping " + firstMapping + " + " + secondMapping + " : nothing to map to" );
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", _validationResults.get(0));
		}

		Activator.getLogger().debug("End PAS_createMapping :: startCommand () method.");
		return methodResult;
	}
}
