/*
 * Creates a new POU in the active project and then configures it in a second step through the
 * modifyPOU API command. startCommand first checks that the variable and code files exist when
 * both paths are given, and then calls createPou. It then forwards the paths and task settings to
 * PAS_modifyPOU through a freshly built XML-RPC handler. modifyPOU is addressed by the new POU's
 * name, so it runs only after createPou has returned a POU. Its returned map becomes this
 * command's result, extended with SafetyType and, for POU types other than FUNCTION, with
 * POUExists.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.util.HashMap;
import java.util.Map;

public class PAS_addNewPOU extends BasePASAPICommand
{
	@Override
	public String getCommandNamespace()
	{	
		return "pas.server.api.project.addPOU";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .BasePASAPICommand#startCommand()
	 */
	public java.util.Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_addNewPOU :: startCommand () method.");
		
		System.err.println("Got to the start of PAS_addNewPOU");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
	      String pouName = (String) this.getParamData().get("Name");
	      String language = (String) this.getParamData().get("Language");
	      String pouType = (String) this.getParamData().get("POUType");
	      
	      String varPath = (String)this.getParamData().get("VarsPath");
		   String codePath = (String)this.getParamData().get("CodePath");
		   
		   // File checks run only when both VarsPath and CodePath are non-empty; if either is null
		   // or empty, the POU is created without any check and both paths are still passed on to
		   // modifyPOU as given.
		   if((varPath != null && !varPath.isEmpty()) && (codePath != null && !codePath.isEmpty()))
			{
		   
		   if(!PAS_modifyPOU.checkFilesExist(varPath) || !PAS_modifyPOU.checkFilesExist(codePath))
		   {
			   methodResult.put("MethodResult", new Boolean(false));
			   methodResult.put("MethodMessage", "The File location is not correct.");
			   
			   Activator.getLogger().debug("PAS_addNewPOU failed:: startCommand () method : File location is not correct");
			   
			   return methodResult;
		   }
			}
	      
	      // createPou returning null ends the command with empty POUExists and SafetyType strings,
	      // so the caller still receives all four keys.
	      POU pou = createPou(pouName, language, pouType);
	      if (pou == null)
	      {
	    	  methodResult.put("MethodResult", new Boolean(false));
			   methodResult.put("MethodMessage", "Failed to create the POU");
			   methodResult.put("POUExists", "");
			   methodResult.put("SafetyType", "");
			   
			   Activator.getLogger().debug("PAS_addNewPOU failed:: startCommand () method : Failed to create the POU");
			   
			   return methodResult;
	      }
		else
		{
		      String taskPriority = (String)this.getParamData().get("TaskPriority");
			   String taskType = (String)this.getParamData().get("TaskType");
			   String taskTypeValue = (String)this.getParamData().get("TaskTypeValue");
			   			   			   
			   // A new manager, server and configuration chain is built on each call, solely to
			   // reach the PAS_modifyPOU entry point.
			   PASAPIXMLRPCHandler apiHandler = new PASAPIXMLRPCHandler(new PASAPIManager(new PASServer(new PASServerConfiguration())));
			   // The name, both paths and the three task parameters are forwarded and every other
			   // argument is null; the returned map replaces the one built earlier in this method.
			   methodResult = apiHandler.PAS_modifyPOU(pouName,null,null,varPath,codePath,null,null,taskPriority,taskType,taskTypeValue, null);
			   
			   // When modifyPOU reports failure, its map is returned unchanged, so no SafetyType
			   // or POUExists key is added even though the POU has already been created.
			   boolean result = (boolean)methodResult.get("MethodResult");
			   if(!result)
				   return methodResult;
			   
			   String safetyType = pou.getSafetytype().getLiteral();
			   // On success MethodResult is overwritten with true, the message is cleared and the
			   // new POU's safety type literal is added.
			   methodResult.put("MethodResult", new Boolean(true));
			   methodResult.put("MethodMessage", "");
			   
			   methodResult.put("MethodMessage", "");
			   methodResult.put("SafetyType", safetyType);
		}
	    
		// POUs of type FUNCTION are skipped, so their result has no POUExists key; for any other
		// type, the first interface registered under the POU name sets the flag.
		if(!pouType.equalsIgnoreCase(ProgramType.FUNCTION_LITERAL.getLiteral()))
	    {
	        IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	        IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
	        IMInterface progIMInterface = controller.getInterfacesByName(pouName).get(0);
	 	   
	        methodResult.put("POUExists", progIMInterface != null);
	    }

	      Activator.getLogger().debug("End PAS_addNewPOU :: startCommand () method.");
	      
	      return methodResult;
	}
	
	/**
	 * Creates the POU inside the project child named POUContainer, mapping the language text
	 * through POULanguage.get and passing "BOOL" and an empty string as the last two arguments; a
	 * null return is treated by startCommand as failure.
	 */
	private POU createPou(String name, String language, String type) {
	 	Project project = PlatformLogicPlugin.getProjectManager()
	 	    .getActiveProject();
	 	POUContainer folder = (POUContainer) project
	 	    .getChild("POUContainer");
	 	return POUController.newPOU(folder, name, POULanguage.get(language),
	 	    type, "BOOL", "");
	 	
	 }
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#inspectCommand (java.util.Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commandData) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces
	 * .IPASAPICommand#stopCommand(java .util.Map)
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commandData) {
		return null;
	}
}
