/*
 * Reports the PASconnect versions the server offers, as a fixed list. startCommand needs no
 * parameters or project and always succeeds, returning MethodResult true with the list under
 * PASConnectVersions. It sets no MethodMessage and does not mark itself executed.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_getPASConnectVersions extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.getPASConnectVersions"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_getPASConnectVersions :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// A new list is built on every call, so a caller changing the returned list does not
		// affect later calls.
		List<String> namesOfPASConnectVersions = new ArrayList<String>();
		namesOfPASConnectVersions.add("1.2.1"); //$NON-NLS-1$
		namesOfPASConnectVersions.add("1.3.0"); //$NON-NLS-1$
		methodResult.put("MethodResult", true); //$NON-NLS-1$
		methodResult.put("PASConnectVersions", namesOfPASConnectVersions); //$NON-NLS-1$ 
		Activator.getLogger().debug("End PAS_getPASConnectVersions :: startCommand () method."); //$NON-NLS-1$
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
