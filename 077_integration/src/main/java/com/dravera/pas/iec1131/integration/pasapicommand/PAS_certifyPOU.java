/*
 * Certifies a program through the inherited protection logic. It requires a POU name and a
 * certifier, and copies the optional company, authority, number and justification into inherited
 * fields. It then finds the program by name and calls setPouProtection with level 3, returning
 * that call's result and any message it left.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.Map;

public class PAS_certifyPOU extends PAS_POUProtection{
	
	private static String POU_NOT_ALREADY_PROTECTED = "The POU is not already READ or WRITE protected";
				
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.certifyPOU";
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_certifyPOU :: startCommand () method.");
		
		Map<String, Object> methodResult =  new HashMap<String, Object>();
											
		// Initialise parameters
		_errorMsg = "";
		
		try {
			if(getParamData().get("POUName") == null || getParamData().get("CertifiedBy") == null) {				
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);						
				return methodResult;
			}			

			// Get the POU name
			String pouName = (String)getParamData().get("POUName");
			
			// Get the certified by 
			_certifiedBy = (String)getParamData().get("CertifiedBy");
			// Each optional field is replaced only when its parameter is given; otherwise it keeps
			// the value it already holds on this instance.
			if(getParamData().get("Company") != null) {
				_company = (String)getParamData().get("Company");
			}						
			if(getParamData().get("Authority") != null) {
				_authority = (String)getParamData().get("Authority");
			}						
			if(getParamData().get("Number") != null) {
				_number = (String)getParamData().get("Number");
			}						
			if(getParamData().get("Justification") != null) {
				_justification = (String)getParamData().get("Justification");
			}
			
			// Get the Program
			Program pou = ProjectNavigation.getPOU(pouName);						
			// A name that matches no program stops the call before any protection change is made.
			if(pou == null) {							
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", POU_DOES_NOT_EXIST);
				return methodResult;
			}
			
			// set the pou protection (3 = certify)
			boolean result = this.setPouProtection(pou, 3);
			
			// _errorMsg was reset to empty at the start, so any text returned here was set during
			// the lookup or the protection call.
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);					
			
			Activator.getLogger().debug("End PAS_certifyPOU :: startCommand () method.");

		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);			
			e.printStackTrace();
			// A RuntimeException is reported as false with the exception's message, which may be
			// null.
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}
	
}
