/*
 * Validates a request and applies read or write protection to a POU as an API command. The checks
 * run in order: both POUName and Type are present, Type is 1 or 2, the POU exists through
 * ProjectNavigation, and its current status allows the change. The first check that fails returns
 * MethodResult false with its message. Only when all of them pass does the inherited
 * setPouProtection run, and its boolean together with _errorMsg forms the result.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies read (1) or write (2) protection to a POU. Type 3 is refused with a pointer to
 * PAS_certifyPOU, and every other value is refused as a wrong type.
 */
public class PAS_setPOUProtection extends PAS_POUProtection{

	/**
	 * These are static and non-final, so they are visible to subclasses alongside the inherited
	 * PARAM_NOT_PROVIDED and POU_DOES_NOT_EXIST.
	 */
	protected static String POU_ALREADY_PROTECTED = "The POU is already protected";
	protected static String USE_PAS_CERTIFY = "You cannot use this command to certify a POU - use PAS_certifyPOU instead";
	protected static String WRONG_PROTECTION_TYPE = "You have specified an incorrect protection type. Specify either 1 for READ protection or 2 for WRITE protection";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setPOUProtection";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setPOUProtection :: startCommand () method."); 
		Map<String, Object> methodResult = new HashMap<>();
		
		this._errorMsg = "";
		
		try {
			if (this.getParamData().get("POUName") == null || this.getParamData().get("Type") == null) 
			{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);
				return methodResult;
			}
			
			String pouName = (String) this.getParamData().get("POUName");		
			// Type must arrive as an Integer for this cast. Any other type throws
			// ClassCastException, which is caught below as a RuntimeException.
			int type = (int)this.getParamData().get("Type");
			
			// Certification must use PAS_certifyPOU
			if (type != 2 && type != 1) 
			{
				String message = "";
				if (type == 3) {
					message = USE_PAS_CERTIFY;
				} else {
					message = WRONG_PROTECTION_TYPE;
				}
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", message);
				
				return methodResult;
			}
						
			Program pou = ProjectNavigation.getPOU(pouName);
			
			// Cannot protect POU if it does not exist
			if (pou == null) 
			{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				return methodResult;
			}
			
			// Status 0 is accepted for any allowed type, and the only other accepted case is
			// status 2 with type 1. For example, status 2 with type 1 passes, while status 1 with
			// type 2, or status 2 with type 2, is refused as already protected.
			ProtectionStatus status = pou.getPouProtectionProperty().getProtectionStatus();
			
			// Cannot protect POU if it is already protected
			if ((status.getValue() != 0) && !(status.getValue() == 2 && type == 1)) 
			{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_ALREADY_PROTECTED);
				return methodResult;						
			} 
		
			// setPouProtection reports the reason for a failure through the shared _errorMsg,
			// which was cleared at the start of this method.
			boolean result = setPouProtection(pou, type);
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
		
			Activator.getLogger().debug("End PAS_setPOUProtection :: startCommand () method."); 
		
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
}
