/*
 * Deletes a diagnostic item of the active project, found by name, and reports the outcome in a
 * MethodResult and MethodMessage map. Only the first diagnostic aspect of the project is searched.
 * Deletion is handed to DeleteTreeItems, and success is reported once that object is constructed.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PAS_deleteDiagnostic extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.deleteDiagnostic";
	}
	
	/**
	 * @see BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object>  startCommand() {
		Activator.getLogger().debug("Start PAS_deleteDiagnostic :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String diagnosticName = (String) getParamData().get("DiagnosticName");
		
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();

		// At least one diagnostic aspect must exist, or get(0) throws.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		EList <DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		DiagnosticItem forDeletion = null;
		// The loop has no break, so with duplicate names the last matching item is the one
		// deleted.
		for (DiagnosticItem di : dis) {
		    if (di.getName().contentEquals(diagnosticName)) {
		    	forDeletion = di;
		    }
		}

		if (forDeletion != null) {
			// No result of DeleteTreeItems is checked; an exception from it ends the command
			// before any result is put.
			new DeleteTreeItems(forDeletion);
		    methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "Deleted process diagnostic");		    
		} else {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Could not find diagnosticc");		    			
		}
			
		Activator.getLogger().debug("End PAS_deleteDiagnostic :: startCommand () method.");
		return methodResult;
	}

	/**
	 * @see BasePASAPICommand#inspectCommand(Map)
	 */
	@Override
	public Map<String, Object> 	inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * @see BasePASAPICommand#stopCommand(Map)
	 */
	@Override
	public Map<String, Object> 	stopCommand(Map<String, Object> data) {
		return null;
	}


}
