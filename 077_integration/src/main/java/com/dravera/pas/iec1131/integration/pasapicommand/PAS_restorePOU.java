/*
 * Restores POU content from a backup file as an API command. startCommand checks that BackupFile
 * was given, restorePou picks the target container through getContainerFolder, and
 * FileBackup.readFromFile does the reading. The result map holds MethodResult and MethodMessage,
 * where the message is the trimmed text readFromFile returned and an empty text counts as success.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.model.impl.POUContainerImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_restorePOU extends PAS_POUProtection{

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.restorePOU";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_restorePOU :: startCommand () method."); 
		Map<String, Object> methodResult = new HashMap<>();
		
		// _errorMsg is an inherited field that restorePou writes, so clearing it here keeps a
		// message from an earlier run out of this result.
		this._errorMsg = "";
		
		try {
			if (this.getParamData().get("BackupFile") == null) 
			{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;
			}
			
			String backupFile = (String) this.getParamData().get("BackupFile");
			// Folder is optional: null or empty makes getContainerFolder fall back to the first
			// top-level container.
			String folder = (String)getParamData().get("Folder");
			
			boolean result = restorePou(backupFile,folder);
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);

			Activator.getLogger().debug("End PAS_restorePOU :: startCommand () method."); 
			
			return methodResult;
		}
		catch (RuntimeException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}

	/**
	 * Without a name, this takes the first direct child container, so a project with none throws
	 * IndexOutOfBoundsException, which startCommand catches and reports. With a name, it searches
	 * nested containers ignoring case and returns the first match or null. For example, "main"
	 * finds "Main".
	 */
	private POUContainerImpl getContainerFolder(String containerName){
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if(containerName==null || containerName.isEmpty()){
			ArrayList<POUContainerImpl> folders = project.getAllChildren(POUContainerImpl.class);
			return folders.get(0);
		}
		ArrayList<POUContainerImpl> folders = project.getAllNestedChildren(POUContainerImpl.class);
		for(POUContainerImpl folder : folders)
		{
			if(folder.getName().equalsIgnoreCase(containerName)){
				return folder;
			}
		}

		return null;
	}
	
	private boolean restorePou(String backupFile, String containerName){
		POUContainerImpl folder = getContainerFolder(containerName);
		
		if(folder==null){
			_errorMsg = "The named folder is not in the active project";
			return false;
		}

		FileBackup backup = new FileBackup();
		_errorMsg = backup.readFromFile(folder, backupFile).trim();
		// Any non-blank text from readFromFile is treated as an error message and makes the
		// command fail.
		if (_errorMsg.isEmpty()) {
			return true;
		}
		return false;
	}
}
