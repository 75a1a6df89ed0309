package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.backup.BackupPOUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The PAS API backup POU command. This class is responsible for
 * backing up POUs to a particular location.<br>
 * 	<br>
 * 	This implementation backups a POU to specified directory. If no directory is specified, 
 * the POU is backed up to a default directory.
 */
public class PAS_POUBackup extends BasePASAPICommand {
	
	/** Identifies a parameter was not provided.*/
	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided!";
	
	/** Identifies the POU specified was not found in the PAS project. */
	protected static String POU_DOES_NOT_EXIST = "The specified POU does not exist!";
	
	/** Identifies the backup directory already exists as a File. */
	protected static String BACKUP_PATH_FILE_EXISTS = "The specified backup directory already exists as a File!";
	
	/** Identifies the specified backup directory could not be created. */
	protected static String BACKUP_PATH_ERROR_CREATION = "An error occurred whilst trying to create the specified backup directory.";
		
	/** Stores error messages invoking of this command. */
	protected String _errorMsg = "";
		
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.POUBackup";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setPOUBackup :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";
		
		try {
			
			//Check what params were passed to the method
			if (((String) getParamData().get("POUName")) == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;
			}

			String pouName = (String) getParamData().get("POUName");
			String backupLocation = (String) getParamData().get("BackupLocation");
			boolean result = false;
			
			Program pou = ProjectNavigation.getPOU(pouName);
			if(pou == null) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				return methodResult;
			}

			//If a BackupLocation was provided, check that it does not already exist as a File and that we can create the directory
			if(backupLocation != null && !backupLocation.isEmpty()) {
				//Check that the backup location doesn't already exist as a file
				File backupFolder = new File(backupLocation);
				if(backupFolder.exists()) {
					if(!backupFolder.isDirectory()) {
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", BACKUP_PATH_FILE_EXISTS);
						return methodResult;
					}
				} else {
					//Try create the backup location
					boolean success = backupFolder.mkdirs();
					if(!success) {
						methodResult.put("MethodResult", false);
						methodResult.put("MethodMessage", BACKUP_PATH_ERROR_CREATION);
						return methodResult;
					}	
				}				
			} else {
				//No location supplied.  Use the default location.
				backupLocation = new StringBuilder("C:\\").append(ResourceMessages.POUProtection_Location).toString();
			}
			
			result = backupPOU(pou, backupLocation);
				
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_setPOUBackup :: startCommand () method.");
			
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}

		return methodResult;
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}		
	
	/**
	* Performs the backup operation on the POU.
	* 
	* @param program the POU program block
	* @param backupLocation the path to save the POU to
	*  
	* @return True, if the POU was backed up successfully.
	*/
	private boolean backupPOU(Program program, String backupLocation) {

		try {
			Project project = program.getProject();
			
			//Backup the selected POU and its dependent POUs
			List<POU> allDependentPOUs =  new ArrayList<POU>();
			allDependentPOUs.addAll(LogicUtils.getDependentPOUs(program));
			
			BackupPOUController controller = new BackupPOUController (program, project);
			controller.finish(new HashSet<POU>(allDependentPOUs), backupLocation);
			return true;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			_errorMsg = e.getMessage();
			e.printStackTrace();
			Activator.getLogger().debug(_errorMsg);
		}
		return false;
	}
}
