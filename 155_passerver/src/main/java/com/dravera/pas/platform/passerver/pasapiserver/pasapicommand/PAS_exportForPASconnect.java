/*
 * Exports the active project through a PASconnect provider chosen by the project's PASconnect
 * version, and reports the outcome as a map with MethodResult and MethodMessage. startCommand
 * first looks up the active project. It then asks PASconnectUtils for that project's version, gets
 * the matching provider from PASconnectProviderService and calls its export. The file name the
 * provider returns is appended to the success message. inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.IPASconnectProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.pasconnect.PASconnectProviderService;

import java.util.HashMap;
import java.util.Map;

public class PAS_exportForPASconnect extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.exportForPASconnect";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("PAS_exportForPASconnect::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>(); //$NON-NLS-1$
		// With no active project the command returns a failure map at once, so no version lookup
		// or provider call happens.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", "No active project found."); //$NON-NLS-1$
			Activator.getLogger().error("PAS_exportForPASconnect::startCommand() - No active project found.");
			Activator.getLogger().debug("PAS_exportForPASconnect::startCommand() - Finish.");
			return result;
		}
		String version = PASconnectUtils.getPASconnectVersion(project);
		// The provider is picked only by the version string, and the export call below passes it
		// an empty options map.
		IPASconnectProviderInterface model =  PASconnectProviderService.getPASconnectManager(version);
		try {
			String file = model.export(project, new HashMap<>());
			result.put("MethodResult", true); //$NON-NLS-1$
			result.put("MethodMessage","PAS successfully exported to a PASconnect file " + file); //$NON-NLS-1$
			Activator.getLogger().debug("PAS_exportForPASconnect::startCommand() - Finish.");
			return result;
		}catch (RuntimeException e) {			
			result.put("MethodResult", false); //$NON-NLS-1$
			result.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
			Activator.getLogger().error("PAS_exportForPASconnect command FAILED - PAS did NOT export to a PASconnect file");
			Activator.getLogger().debug("PAS_exportForPASconnect::startCommand() - Finish.");
			return result;
		}
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

}
