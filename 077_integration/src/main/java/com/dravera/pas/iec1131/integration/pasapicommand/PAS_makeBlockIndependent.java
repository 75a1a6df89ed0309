/*
 * Makes a POU block independent on request from the PAS API. startCommand checks that POUName was
 * given and names an existing program, then calls makeBlockIndependent. That method returns an
 * empty string on success or an error message, and the result map carries MethodResult true only
 * when the string is empty. Runtime exceptions are logged and reported as MethodResult false with
 * their message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.blockindependent.BlockIndependentController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class PAS_makeBlockIndependent extends BasePASAPICommand {

	/**
	 * Fixed messages returned when POUName is missing or names no POU.
	 */
	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	protected static String POU_DOES_NOT_EXIST = "The POU does not exist";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.makeBlockIndependent";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager manager) {
		return super.initialise(paramData, manager);
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger()
				.debug("Start PAS_makeBlockIndependent :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<>();
		
		try{
			String pouName = (String) getParamData().get("POUName");
			if(pouName==null){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;
			}
			
			Program pou = ProjectNavigation.getPOU(pouName);
			if(pou==null){
				methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);	
				return methodResult;
			}
			boolean result = true;
			String errorMsg = makeBlockIndependent(pou);
			// An empty message is the only success signal from makeBlockIndependent.
			if(!errorMsg.equalsIgnoreCase("")){
				result = false;
			}
			
			methodResult.put("MethodResult", result); //$NON-NLS-1$
			methodResult.put("MethodMessage", errorMsg);	
			
			Activator.getLogger().debug("End PAS_makeBlockIndependent :: startCommand () method.");
		

			return methodResult;
		} catch (RuntimeException e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
			
			methodResult.put("MethodResult", Boolean.FALSE); 
			methodResult.put("MethodMessage", e.getMessage());
			
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> readParamsData) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> overrides) {
		return null;
	}
	
	/**
	 * Runs the checks in order and keeps the first failure: the protection rules, then the
	 * dependent POU count, then the POU's protection status. Block independence is performed only
	 * if all of them pass. The rules are then checked again, and any error they report is
	 * returned.
	 */
	private String makeBlockIndependent(Program pou){
		BlockIndependentController controller = new BlockIndependentController();
		POUProtectionRulesResult result = controller.canBlockIndependenceContinue(pou);
		String message = "";
		if(result.getType()!=POUProtectionRulesResultType.NO_ERROR){
			message =  controller.getDisplayErrorString(result);
		}
		if(message.isEmpty()){
			// The dependent set is read from the same controller after the rules check. A set with
			// zero or one entries is refused; for example, a single entry gives the no-hierarchy
			// message.
			LinkedHashSet<Program> allDependent1131POUs = controller.getAllDependent1131Objects();
			if(allDependent1131POUs.size()==1 || allDependent1131POUs.isEmpty()){
				message = "Not possible to make " + pou.getName() + " block independent. "
						+ "This POU has no other POUs in it hierarchy.";
			}else if(!pou.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.NONE)){
				message = "Not possible to make " + pou.getName() + " block independent. "
						+ "This pou is protected.";
			}
			
			if(message.isEmpty()){
				controller.performBlockIndependence(pou);
				// Checking again after performing turns any remaining rules error into the
				// returned message, so the caller sees a failure even though the change was
				// attempted.
				POUProtectionRulesResult resultAfter = controller.canBlockIndependenceContinue(pou);
				if(resultAfter.getType()!=POUProtectionRulesResultType.NO_ERROR){
					message = controller.getDisplayErrorString(resultAfter);
				}
			}
			
		}
		
		return message;
	}

}
