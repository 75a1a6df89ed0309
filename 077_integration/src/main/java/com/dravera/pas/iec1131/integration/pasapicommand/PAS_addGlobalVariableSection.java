/*
 * Applies a block of global variable text, sent with the command, to the active project's global
 * variables object. startCommand reads the Content parameter and takes the first
 * GlobalVariablesImpl child of the active project. It passes both to EditPOUUtils.updateProject
 * and reports that call's boolean outcome under MethodResult. A runtime exception is logged and
 * returned as a failed result carrying the exception message. inspectCommand and stopCommand take
 * no action and return null.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_addGlobalVariableSection extends BasePASAPICommand
{
	/**
	 * This class never reassigns the field, so both a successful and an unsuccessful updateProject
	 * call report an empty MethodMessage.
	 */
	private String _errorMsg="";
	
	@Override
	public String getCommandNamespace() {
		
		return "pas.server.api.project.addGlobalVariableSection";
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand
	 * #initialise(java.util.Map, com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager)
	 */
	@Override
	public boolean initialise(Map<String, Object> commandData, IPASAPIManager manager) 
	{		
		boolean keepGoing = super.initialise(commandData, manager);
		
		return keepGoing;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#startCommand()
	 */
	public Map<String, Object> startCommand() 
	{
		Activator.getLogger().debug("Start PAS_addGlobalVariableSection :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		try
		{
			System.err.println("Got to the Start PAS_addGlobalVariableSection");
			// Content is cast without a null check, so a missing parameter reaches updateProject
			// as null.
			String content = (String)getParamData().get("Content");
			Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			// Only the first global variables object is edited; with none in the project, get(0)
			// fails and the catch below builds the error result.
			GlobalVariablesImpl globimpl = (GlobalVariablesImpl)project.getAllChildren(GlobalVariablesImpl.class).get(0);
			
			// The third argument is passed as null, and the call's boolean return becomes
			// MethodResult directly.
			boolean result = EditPOUUtils.updateProject(globimpl, content, null);
			
			methodResult.put("MethodResult",Boolean.valueOf(result));
			methodResult.put("MethodMessage",_errorMsg);
			
			Activator.getLogger().debug("End PAS_addGlobalVariableSection :: startCommand () method.");
			
			return methodResult;
	    }
	    
	    catch(RuntimeException e) 
	    { 
		    // In the failure path the exception message takes the place of the empty _errorMsg.
		    ExceptionLogger.logException(e);
		    e.printStackTrace();
		    methodResult.put("MethodResult",Boolean.valueOf(false));
		    methodResult.put("MethodMessage",e.getMessage());
		    
		    return methodResult;
        }
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#inspectCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commandData) {
		
		return null;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand#stopCommand(java.util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commandData) {
		
		return null;
	}

}
