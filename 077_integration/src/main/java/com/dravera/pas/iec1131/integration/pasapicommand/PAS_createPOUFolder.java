/*
 * Handles an API command that creates a POU container folder under a named parent folder in the
 * active project. startCommand reads FolderName and Parent from the parameter map, falls back to
 * the standard POUs folder name when Parent is missing or empty, and scans the project's POU
 * containers for the first one whose name equals the parent. createPOUFolder then checks that the
 * new name is unique in that container and asks POUController to build the folder. The outcome is
 * returned as a map with MethodResult and MethodMessage, and exceptions become a false result
 * carrying the exception text.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PAS_createPOUFolder extends BasePASAPICommand{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.createPOUfolder";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);

	}	
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createPOUfolder :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
				
		String folderName = (String) this.getParamData().get("FolderName");
		String parent = (String) this.getParamData().get("Parent");
		
		// A null Parent and an empty one are treated alike, since compareTo returning 0 against ""
		// means the string is empty.
		if(parent == null || parent.compareTo("") == 0)
			parent = ResourceMessages.POUS_FOLDER;
		
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		
		try {

			// Parent names are matched with exact, case-sensitive equals against every container
			// returned here.
			List<POUContainer> folders = ProjectNavigation.getAllPOUContainersIn(project);
		
			
			Iterator<POUContainer> iterator = folders.iterator();
			
			while (iterator.hasNext()) {
				POUContainer folder = iterator.next();
				
				// The first container with a matching name wins, and the method returns on both
				// success and failure, so later containers with the same name are never tried.
				if(folder.getName().equals(parent)){
					boolean result = createPOUFolder(folderName, folder);
					if(result){
						methodResult.put("MethodResult", Boolean.TRUE);	
						methodResult.put("MethodMessage", "");		
						return methodResult;
					
					}else{
						// A failed uniqueness check and a failed creation both arrive here with
						// the same empty message.
						methodResult.put("MethodResult", Boolean.FALSE);	
						methodResult.put("MethodMessage", "");
						return methodResult;

					}
				}	
			}
			
			// This is reached only when no container name matched. For example, FolderName "A" and
			// Parent "Lib" with no "Lib" container give the message "Could not create folder 'A'
			// under folder 'Lib'!".
			methodResult.put("MethodResult", Boolean.FALSE);	
			methodResult.put("MethodMessage", String.format("Could not create folder '%s' under folder '%s'!", folderName, parent));
			return methodResult;
		} 
		catch (Exception re) {
			ExceptionLogger
					.logException(re);
			Activator.getLogger().debug("PAS_createPOUfolder failed:: startCommand () method."+re.getMessage());
			methodResult.put("MethodResult", Boolean.FALSE);	
			methodResult.put("MethodMessage", re.getMessage());		
			
			return methodResult;
			
		}
	}	
	
	/**
	 * Returns false without creating anything when the name is already taken in the parent.
	 * Otherwise it returns true only when POUController hands back a non-null folder. The cast
	 * requires the parent to be a PObject.
	 */
	private boolean createPOUFolder(String folderName, PBaseObject parent) {
		
		if (!NamingObjectsValidator.isNameUnique(folderName, "POUContainerFolder", (PObject)parent))
			return false;
		
		POUContainerFolder pouContainerFolder = POUController.createPOUContainerFolder(folderName, parent, "");
		
		if(pouContainerFolder != null)
			return true;
		else
			return false;

	}
	/**
	 * Neither inspection nor stopping is supported; both return null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
