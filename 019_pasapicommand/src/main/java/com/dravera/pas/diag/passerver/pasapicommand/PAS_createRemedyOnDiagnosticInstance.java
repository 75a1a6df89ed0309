/*
 * Adds a remedy to a named diagnostic in the active project. The remedy goes to each diagnostic
 * information whose variable matches a given instance path, and the project is then saved.
 * startCommand finds the diagnostic by name and walks its decider configs. For each config whose
 * information id names the requested variable, it calls addNewRemedy and merges the returned map
 * into its own result. addNewRemedy builds the remedy and its location from request parameters,
 * links a responsibility and a scope by number, and adds the remedy to the information's remedy
 * list inside an editing-domain operation.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.ResponsibilityListItem;
import com.dravera.pas.diagnostic.model.ScopeListItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class PAS_createRemedyOnDiagnosticInstance extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.createRemedyOnDiagnosticInstance";
	}
	
	/**
	 * @see BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object>  startCommand() {
		Activator.getLogger().debug("Start createRemedyOnDiagnosticInstance :: startCommand () method.");
		boolean varFound = false;
		boolean diagFound = false;
		IMAbstractVariable foundVar = null;

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String diagnosticName = (String) getParamData().get("VarDiagName");
		String instancePath = (String) getParamData().get("VarInstancePath");
		
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();

		// The active project must hold at least one diagnostic aspect; only the first one returned
		// is searched, and an empty list makes get(0) throw.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		EList <DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		Iterator iterator = dis.iterator();
		DiagnosticItem di;
		
		while (iterator.hasNext()) {
			di = (DiagnosticItem) iterator.next();
		    // The loop does not stop at the first name match, so every diagnostic item with this
		    // name is searched and may receive a remedy.
		    if (di.getName().contentEquals(diagnosticName)) {
		    	diagFound = true;
			    EList <DiagnosticInfoDeciderConfig> didcs = di.getDiagnosticInfoDeciderConfigs();
			    for (DiagnosticInfoDeciderConfig didc : didcs) {
			    	didc.getId();
			    	String diagInfoId = didc.getDiagnosticInformation().getId();
			    	int dotIndex = diagInfoId.indexOf('.');
			    	// The variable path is the id after its first dot: "Info.Tank1.Level" gives
			    	// "Tank1.Level"; an id with no dot gives indexOf -1, so the whole id is used.
			    	String path = diagInfoId.substring(dotIndex + 1);
			    	
			    	// A path starting with "prj::" is resolved to an interface-model variable and
			    	// compared by its interface name; any other path is compared as text with the
			    	// id-derived path.
			    	if (instancePath.startsWith("prj::")) {
			    		foundVar = getImVarFromNamespace(instancePath);
				    	if (foundVar != null) { 
				    		if (foundVar.getInterfaceName().contentEquals(path)) {
				    			// Each matching config gets its own remedy; when several match,
				    			// later failure entries overwrite earlier ones under the same
				    			// keys.
				    			methodResult.putAll(addNewRemedy(diagAspect, didc));
				    			varFound = true;
				    		}
				    	}			    		
			    	} else {
				    	if (instancePath.contentEquals(path)) {
				    		methodResult.putAll(addNewRemedy(diagAspect, didc));
				    		varFound = true;
				    	}
			    	}
			    }
		    }
		}
		// A missing diagnostic is reported before a missing variable. On success these puts
		// keep any failure entries merged from addNewRemedy.
		if (!diagFound) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Failed to find diagnostic");
		} else if (!varFound) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Failed to find variable");
		} else {
			methodResult.putIfAbsent("MethodResult", true);
			methodResult.putIfAbsent("MethodMessage", "");
			try {
				// The whole active project is saved so the new remedies persist; an IOException
				// turns the result into a failure even though the remedies are already in the
				// model.
				PlatformLogicPlugin.getProjectManager().getActivePasProject().saveAllResources();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Failed to save after setting diagnostic instance details");
			}
		}
		Activator.getLogger().debug("End createRemedyOnDiagnosticInstance :: startCommand () method.");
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

	/**
	 * Builds one remedy for a decider config and returns a map holding only failure entries, or an
	 * empty map when every lookup succeeded. A failing location operation is logged only, adds no
	 * failure entry, and building goes on.
	 */
	private Map<String, Object> addNewRemedy(DiagnosticAspect diagAspect, DiagnosticInfoDeciderConfig didc) {
		Map<String, Object> methodResult = new HashMap<String, Object>();
		LocationInformation location;
		final Remedy newRemedy = DiagnosticFactory.eINSTANCE.createRemedy();
		try {
	    	location =  DiagnosticFactory.eINSTANCE.createLocationInformation(); 
	    	// The location type must arrive as an Integer; the other location fields are read as
	    	// strings.
	    	location.setLocationInformationType((Integer) getParamData().get("VarRemedyLocationType"));
	    	location.setDevice((String) getParamData().get("VarRemedyLocationDeviceName"));
	    	location.setEquipmentID((String) getParamData().get("VarRemedyLocationEquipmentID"));
	    	location.setLocationDescription((String) getParamData().get("VarRemedyLocationLocationDescription"));
	    	location.setPhysicalLocation((String) getParamData().get("VarRemedyLocationPhysicalAddress"));
	    	final SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(newRemedy, location);
			setLocationOper.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}

		boolean found = false;
		EList<PSRListItem> resps = diagAspect.getResponsibilities();
		for (PSRListItem r : resps) {
			// The parameter is unboxed from an Integer on every pass, so a missing or non-integer
			// value throws; the first responsibility with that number is linked.
			if (r.getNumber() == (int) getParamData().get("VarRemedyResponsibility")) {
				newRemedy.setResponsibility(r);
				found = true;
				break;
			}
		}
		// When no responsibility matches, the remedy is still stored, but the result carries a
		// failure entry.
		if (!found) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Cannot find responsibility");
		} 
		
		found = false;
		EList<PSRListItem> scopes = diagAspect.getScopes();
		for (PSRListItem s : scopes) {
			if (s.getNumber() == (int) getParamData().get("VarRemedyScope")) {
				newRemedy.setScope(s);
				found = true;
				break;
			}
		}
		// A missing scope overwrites a missing-responsibility message, since both use the same
		// keys.
		if (!found) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Cannot that scope");
		}

		newRemedy.setText((String) getParamData().get("VarRemedyText"));
			
		// The list change runs as an operation in the workspace editing domain; the anonymous
		// class writes its failure entry into methodResult, which the caller later merges.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			    RemedyList remedyList = didc.getDiagnosticInformation().getRemedyList();
			    // Without a remedy list the remedy is not stored, and a failure entry is added.
			    if (remedyList != null) {
			    	remedyList.getRemedies().add(newRemedy);
			    } else {
			    	methodResult.put("MethodResult", false);
			    	methodResult.put("MethodMessage", "Cannot find remedy list");
			    }
				// OK status is returned even when no remedy list exists; that failure is reported
				// only through methodResult.
				return Status.OK_STATUS;
			}
			
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			// Execution errors are logged and not added to the returned map.
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		
		return methodResult;
	}

}
