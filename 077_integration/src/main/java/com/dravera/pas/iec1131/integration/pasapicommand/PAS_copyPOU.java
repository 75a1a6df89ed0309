/*
 * Copies a POU from a named project into the active project under a new name, driven by an API
 * command whose parameters arrive in the param map. startCommand reads four string parameters and
 * hands them to copyAndPaste, which runs name validation, copy to the clipboard, paste into a
 * folder and a post-paste check in that order, each step only when the previous one returned true.
 * The steps share _errorMsg, which carries the first failing step's text back into the result map,
 * and _pouNodes, the list placed on the clipboard.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131CopyUtils;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;

public class PAS_copyPOU extends BasePASAPICommand {

	/** String to store error message */
	private String _errorMsg = "";
	/**
	 * Single-element list holding the source POU found by copyPou; it is what goes on the copy
	 * clipboard, and it stays null when the source lookup fails.
	 */
	private List<PBaseObject> _pouNodes = null;
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.copyPOU";//$NON-NLS-1$
	}
	
	@Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) { 
    	return super.initialise(paramData, mgr);
    }

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_copyPOU :: startCommand () method.");//$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Both fields are reset on each run so that a message or clipboard list from an earlier
		// call on the same instance does not show in this result; _errorMsg stays empty when every
		// step succeeds.
		_errorMsg = "";
		_pouNodes = null;
		try {
			String pouName = (String) getParamData().get("POUName");//$NON-NLS-1$
			String newPouName =  (String) getParamData().get("NewPOUName");//$NON-NLS-1$
			String sourceProject =  (String) getParamData().get("SourceProject");//$NON-NLS-1$
			String destinationFolder =  (String) getParamData().get("DestinationFolder");//$NON-NLS-1$
			// The source lookup uses SourceProject, while the paste and the post-checks use the
			// active project, so a POU can be copied across projects.
			boolean result = copyAndPaste(pouName, newPouName,
					sourceProject, destinationFolder);
			methodResult.put("MethodResult", result);//$NON-NLS-1$
			methodResult.put("MethodMessage", _errorMsg);//$NON-NLS-1$
			// XML-RPC writes no model object: the answer names the pasted POU
			ProgramImpl pastedPou = ProjectNavigation.getPOU(newPouName);
			// PastedPOU is the empty string when no POU with the new name is found, for example
			// after a failed step.
			methodResult.put("PastedPOU", pastedPou == null ? "" : pastedPou.getName());//$NON-NLS-1$

			Activator.getLogger().debug("End PAS_copyPOU :: startCommand () method.");//$NON-NLS-1$
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);//$NON-NLS-1$
			methodResult.put("MethodMessage", e.getMessage()); //$NON-NLS-1$
		}
		return methodResult;
	}
	
	/**
	 * does a copy operation to clipboard then paste operation
	 * @param pouName
	 * @param newPouName
	 * @param project
	 * @param folder
	 * @return
	 */
	private boolean copyAndPaste(String pouName, String newPouName, String project, String folder) {
		boolean result = false;
		try {
			// The first false stops the chain and leaves that step's own text in _errorMsg.
			result = validateName(pouName, newPouName, project);
			if (result) {
                result = copyPou(pouName, project);
                if (result) {
                	result = pastePou(newPouName, folder);
                }
			}
			if (result) {
				result = validatePastedPOU(newPouName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "PAS_copyPOU :: copyAndPaste error";//$NON-NLS-1$
			Activator.getLogger().debug(_errorMsg); 
			result = false;
		}
		return result;
	}
	
	/**
	 * Validate successfully pasted POU is in the EMF model, AST and ICM
	 * @param pastedPOUName
	 * @return
	 */
	private boolean validatePastedPOU(String pastedPOUName) {
	    ProgramImpl pastedPou = ProjectNavigation.getPOU(pastedPOUName);
	    if (pastedPou == null) {
	    	_errorMsg = "PAS_copyPOU :: POU is not in the EMF model";//$NON-NLS-1$
	    	Activator.getLogger().debug(_errorMsg); 
	    	return false;
	    }
	    // A POU that is present in the model but has no matching AST node fails here with its own
	    // message, so MethodMessage shows which layer lacks the POU.
	    PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pastedPou);
	    if (astNode == null) {
	    	_errorMsg = "PAS_copyPOU :: POU is not in the AST";//$NON-NLS-1$
	    	Activator.getLogger().debug(_errorMsg);
	    	return false;
	    }
	    // The ICM check runs only for an APouElem node; for any other node type the method returns
	    // true after the model and AST checks alone.
	    if (astNode instanceof APouElem) {
	    	Project project = PlatformLogicPlugin.getProjectManager().getActiveProject().getProject();
	        IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
	        // The first interface registered under the pasted name must wrap the same ProgramImpl
	        // found in the model; a different Program under that name counts as a failure.
	        List<IMInterface> interfaces = controller.getInterfacesByName(pastedPOUName);
	        ICMInterface pouIMInterface = (ICMInterface) interfaces.get(0);
	        Program pou = (Program) pouIMInterface.getContainedDomainObject();
	        if (pou == null || !pou.equals(pastedPou)) {
	        	_errorMsg = "PAS_copyPOU :: POU is not in the ICM";//$NON-NLS-1$
	        	Activator.getLogger().debug(_errorMsg);
	    	    return false;
	        }
	    }
		return true;
	}

	@SuppressWarnings("restriction")
	private boolean copyPou(String pouName, String sourceProjectName) throws ExecutionException {
		Project sourceProject = null;
		// Project names are matched case-insensitively and the first match wins; the model of that
		// project, not the active one, is searched for the source POU.
		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getProjects();
		for (IPasProject project : projects) {
	        if (project.getName().equalsIgnoreCase(sourceProjectName)) {
	            sourceProject = project.getModel();
	            break;
	        }
		}
		if (sourceProject != null) {
            ProgramImpl pou = ProjectNavigation.getPOU(sourceProject, pouName);
            if (pou != null) {
            	_pouNodes = new ArrayList<PBaseObject>();
            	_pouNodes.add(pou);
            } else {   
            	_errorMsg = "PAS_copyPOU :: copyPou() failed - POU does not exist";//$NON-NLS-1$
            	Activator.getLogger().debug(_errorMsg);
            	return false;
            }
            
        } else {
        	_errorMsg = "PAS_copyPOU :: copyPou() failed - Project does not exist";//$NON-NLS-1$
        	Activator.getLogger().debug(_errorMsg);
        	return false;
        }
		// The clipboard is filled only after both lookups succeed, so a failed copy returns before
		// touching it.
		IEC1131CopyUtils.setClipBoardContents(_pouNodes);
		return true;
	}
	
	/**
	 * validate name is valid and the copy operation is not 
	 * attempting to copy to the same name POU in the same project
	 * @param pouName
	 * @param newPouName
	 * @param sourceProject
	 * @return
	 */
	private boolean validateName(String pouName, String newPouName, String sourceProject) {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// The same-name check applies only when the source project is the active one. For example,
		// copying "Main" from project "A" as "MAIN" fails when "A" is active but passes when
		// another project is active, because the paste goes into the active project.
		if (project.getName().equalsIgnoreCase(sourceProject) 
		    && pouName.equalsIgnoreCase(newPouName)) {
			_errorMsg = "PAS_copyPOU :: validateName() failed - pouName and newPouName are the same";//$NON-NLS-1$
			Activator.getLogger().debug(_errorMsg); 
			return false;
		}
		A61131NameValidation validater = new A61131NameValidation();
		// A name that passes the same-name check can still be rejected here by the name rules, and
		// the validator's error text is appended to the message.
		boolean isValid = validater.isValid(newPouName);
		if (!isValid) {
			_errorMsg = "PAS_copyPOU :: validateName() failed " + validater.getErrorText();//$NON-NLS-1$
			Activator.getLogger().debug(_errorMsg); 
		}
		return isValid;
	}

	private boolean pastePou (String newPouName, String folderName) throws ExecutionException {
		Object o = null;
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// A null or empty folder name pastes into the project's top-level "POUContainer" child;
		// otherwise every nested POUContainerFolderImpl is scanned by case-insensitive name.
		if (folderName != null && !folderName.isEmpty()) {
            ArrayList<POUContainerFolderImpl> folders = project.getAllNestedChildren(POUContainerFolderImpl.class);
            for (POUContainerFolderImpl folder : folders) {
                String name = folder.getName();
                // The loop does not stop at a match, so when several nested folders share the
                // name, the last one in the returned list is used.
                if (name.equalsIgnoreCase(folderName)) {
                    o = folder;
                }
            }
            if (o == null) {
            	_errorMsg = "PAS_copyPOU :: pastePou() failed - Folder does not exist";//$NON-NLS-1$
            	Activator.getLogger().debug(_errorMsg);
            	return false;
            }
        } else {
            o = (POUContainer) project.getChild("POUContainer");//$NON-NLS-1$
        }

		// The paste takes its content from the clipboard filled in copyPou and applies the new
		// name. The method reports true whenever the call returns without throwing, and
		// validatePastedPOU checks the outcome afterwards.
		IEC1131PasteUtils.performPaste((PObject) o, false, newPouName);
		return true;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// This command returns null from both inspect and stop and offers no inspect data.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
