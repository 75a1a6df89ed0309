/*
 * Gathers the active project's build results into one list for an API caller. It first reads the
 * problem markers on the project's pasproject.config file, putting the build status message at the
 * front and each other marker message after it. It then asks the HAL utility for the latest errors
 * of every program and global variable list, and formats each text error with its POU name and
 * line. Both lists are printed to standard error and returned together, with their combined count,
 * in the result map.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.HalErrorGUI;
import com.dravera.pas.hal.errorhandling.HalTextErrorGUI;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.pasapicommand.internal.InternalVariableWatchCommand;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class PAS_buildErrors extends BasePASAPICommand {
	
	// Map of POU name to InternalVariableWatchCommand object
	Map<String, InternalVariableWatchCommand> _internalVarWatchMap = null;
		
	public PAS_buildErrors() {		
		_internalVarWatchMap =  new HashMap<String, InternalVariableWatchCommand>();
	}
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.builderrors";
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_buildErrors :: startCommand () method.");
		Map<String, Object> methodResult =  new HashMap<String, Object>();
		
		// Get the active Project
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();
		// Only programs and global variable lists are checked for HAL errors; POUs of other kinds
		// in the project are not listed.
		ArrayList<POU> listPous = ProjectNavigation.getAllChildrenFromParent(project, ProgramImpl.class);
		listPous.addAll(ProjectNavigation.getAllChildrenFromParent(project, GlobalVariablesImpl.class));
				
		// The build status and the build errors are both read from the problem markers on this one
		// file.
		IFile file = PlatformLogicPlugin.getProjectManager().getActivePasProject().getSrcFile ("pasproject.config"); //$NON-NLS-1$
		String buildResult = ""; // will be either PASMessages.BuildResultsView_MESSAGE_BuildSuccess or PASMessages.BuildResultsView_MESSAGE_BuildFailed
		ArrayList<String> buildErrors = new ArrayList<String>();
		ArrayList<String> errors = new ArrayList<String>();
		ArrayList<String> allERrors = new ArrayList<String>();
		try {
			// Passing true for includeSubtypes also picks up markers whose type is a subtype of
			// IMarker.PROBLEM.
			IMarker[] markers = file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
			for (IMarker mark : markers) {
				Object msg = mark.getAttributes().get(IMarker.MESSAGE);
				// Messages are lowercased before matching, so the status check ignores case and
				// every other marker message is stored in lowercase.
				String mesg = msg.toString().toLowerCase();
				// A marker whose message contains the success or failure text becomes the status
				// entry and is inserted at index 0. For example, the markers "error x" then
				// "<BuildFailed text>" give the list ["<BuildFailed text>", "error x"].
				if (mesg.contains(PASMessages.BuildResultsView_MESSAGE_BuildSuccess.toLowerCase())) {
					buildResult = PASMessages.BuildResultsView_MESSAGE_BuildSuccess;
					buildErrors.add(0, buildResult);
				} else if (mesg.toString().contains(PASMessages.BuildResultsView_MESSAGE_BuildFailed.toLowerCase())) {
					buildResult = PASMessages.BuildResultsView_MESSAGE_BuildFailed;
					buildErrors.add(0, buildResult);
				} else {
					buildErrors.add(mesg);
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// If the markers cannot be read, the result is marked false, but the method still
			// collects the HAL errors and returns them.
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", String.valueOf(e.getMessage()));
		}
		//Printout Build Errors
		System.err.println("\n***************Build Errors**************\n");
		for (int i = 0; i < buildErrors.size(); i++) {
			System.err.println(buildErrors.get(i));
		}
		System.err.println("\n*************END Build Errors************\n");
		allERrors.addAll(buildErrors);
		
		StringBuilder sb = new StringBuilder();		
		for (POU pou : listPous) {
			AccessHalUtility hal = AccessHalUtility.getInstance();
			// Each POU is mapped to its AST node, and the latest HAL errors for that node within
			// the project are fetched.
			PElem astNode = hal.getCorrrectAstNode(pou);
			ArrayList<HalTextErrorGUI> halVariableErrors = hal.getLatestErrors(astNode, project);
			// Copy all text errors to the error list
			for (HalErrorGUI e : (ArrayList<HalErrorGUI>) (ArrayList) halVariableErrors) {
				if ((Object) e instanceof HalTextErrorGUI) {
					HalTextErrorGUI te = (HalTextErrorGUI) (Object) e;
					// One builder is cleared and reused for each error, producing lines of the
					// form "<severity> : <error text>\t<POU name>  LINE: <line>".
					sb.setLength(0);
					sb.append(te.getErrorCode().getSeverity().name());
					sb.append(" : ");
					sb.append(te.getErrorText());
					sb.append("\t");
					sb.append(pou.getName());
					sb.append("  LINE: ");
					// Uses the start Y position as the line when the error has a position, and the
					// error's position ID otherwise.
					String pos = te.getPosition() != null ? "" + (te.getPosition().getStartYPos()) : te.getPositionID();
					sb.append(pos);
					errors.add(sb.toString());
				}
			}
		}
		System.err.println("\n*************HAL Errors**************\n");
		for (int i = 0; i < errors.size(); i++) {
			System.err.println(errors.get(i));
		}
		System.err.println("\n***********END HAL Errors************\n");
		allERrors.addAll(errors);
		
		// MethodResult is true unless the build markers could not be read. NumErrors also counts the build status entries.
		if (!methodResult.containsKey("MethodResult")) {
			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
		}
		// BuildErrors holds the marker entries first and the HAL entries after them, in that
		// order.
		methodResult.put("BuildErrors", allERrors.toArray(new String[0]));
		methodResult.put("NumErrors", allERrors.size());
		
		Activator.getLogger().debug("End PAS_buildErrors :: startCommand () method.");
		return methodResult;
	}
	
	private ArrayList<HalTextErrorGUI> onlyPOUNameError(ArrayList<HalTextErrorGUI> allErrors){
		ArrayList<HalTextErrorGUI> nameErrors = new ArrayList<HalTextErrorGUI>();
		Iterator<HalTextErrorGUI> iter = allErrors.iterator();
		while(iter.hasNext()){
			HalTextErrorGUI errorCode = iter.next();
			if(errorCode.getErrorCode().name().equalsIgnoreCase(ErrorCodes.TYPE_DECL_DUPLICATED.name())){
				nameErrors.add(errorCode);
			}
		}
		return nameErrors;
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}	
}
