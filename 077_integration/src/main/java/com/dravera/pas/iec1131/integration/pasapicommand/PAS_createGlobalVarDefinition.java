/*
 * Creates a global variable declaration block in the active project from text held in a file named
 * by a file URL. startCommand checks that the GlobalVars parameter starts with the file scheme,
 * reads the file through readFileIntoString, adds a GlobalVariables object named GlobalDecls to
 * the active project's model and fills the interface model from the file text. Failures are
 * reported as MethodResult false with the exception's message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.integration.utils.EditorsIntegrationSetUp;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PAS_createGlobalVarDefinition extends BasePASAPICommand {

	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.createglobalvars";//$NON-NLS-1$
	}
	
	@Override
    public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) { 
    	return super.initialise(paramData, mgr);
    }
	
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createGlobalVarDefinition :: startCommand () method.");//$NON-NLS-1$
		System.err.println("Got to the start of PAS_createGlobalVarDefinition");
		String globalVarFileLocation = (String) getParamData().get("GlobalVars");//$NON-NLS-1$
		String varContent = "";
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// substring(0, 5) throws for a value shorter than five characters, and a null value
			// throws too; both are RuntimeExceptions and end up as the failure message below.
			if(!globalVarFileLocation.substring(0, 5).equalsIgnoreCase("file:")) {
				throw new RuntimeException("Global Var Content must be specified as a file URL");
			}
			varContent = readFileIntoString(globalVarFileLocation);
			// readFileIntoString logs and swallows any read error and returns null, so null is
			// turned into an error here.
			if(varContent==null) {
				throw new RuntimeException("Fail read error");
			}
			// The new block is given the name GlobalDecls whatever the file holds, and the file
			// text is applied to it in the next call.
			GlobalVariables globalVar = EditorsIntegrationSetUp.addNewGlobalVariables(pasProj.getModel().getProject(), "GlobalDecls");
			EditorsIntegrationSetUp.populateInterfaceModelFromGlobalVars(globalVar, varContent);
			methodResult.put("MethodResult", true);//$NON-NLS-1$
			methodResult.put("MethodMessage", "");//$NON-NLS-1$ //$NON-NLS-2$
			Activator.getLogger().debug("End PAS_createGlobalVarDefinition :: startCommand () method.");//$NON-NLS-1$
		} catch( RuntimeException re) {
			ExceptionLogger.logException(re);
			methodResult.put("MethodResult", false);//$NON-NLS-1$
			methodResult.put("MethodMessage", re.getMessage());//$NON-NLS-1$
			Activator.getLogger().debug("Failed PAS_createGlobalVarDefinition :: startCommand () method." + re.getMessage() );//$NON-NLS-1$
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
	 * Turns a file URL into a local path and reads the whole file as text, returning null if any
	 * step fails.
	 */
	private String readFileIntoString(String fileName) {
		String retString = null;
		String fileUrlPrefix = "file:///";
		BufferedReader reader = null;
		try {
			if (fileName.startsWith(fileUrlPrefix)) {
				fileName = fileName.substring(fileUrlPrefix.length() - (File.separatorChar == '\\' ? 0 : 1));
			}
			if (fileName.startsWith("file:/")) {
				// Handles the single-slash form the same way: file:/home/vars.txt becomes
				// /home/vars.txt (substring at 5), and file:/C:/vars.txt becomes C:/vars.txt
				// (substring at 6).
				fileName = fileName.substring("file:/".length() - (File.separatorChar == '\\' ? 0 : 1));
			}
			// Only the %20 escape is decoded; any other percent escape stays in the path as
			// written.
			fileName = fileName.replace("%20", " ");
			int numRead = 0;
			char[] buf = new char[1024];
			StringBuffer fileData = new StringBuffer(1000);
			reader = new BufferedReader(new FileReader(fileName));
			// Reads in 1024-character chunks until end of stream, appending only the characters
			// actually read each time.
			while ((numRead = reader.read(buf)) != -1) {
				fileData.append(buf, 0, numRead);
			}
			retString = fileData.toString();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		finally {
			// The reader is closed even when reading fails; a close error is logged and does not
			// change the returned string.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return retString;
	}
	
}
