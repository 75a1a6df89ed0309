/*
 * Handles an API command that sets the active project's license flag and regenerates its license
 * XML, reporting the outcome in a result map. startCommand reads the Boolean parameter, applies it
 * through the project's LicenseManager, then rebuilds the document with LicenseBuilderHelper.
 * inspectCommand and stopCommand return null.
 */
package com.dravera.pas.platform.license.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.integration.Activator;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.builders.LicenseBuilderHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

public class PAS_setLicense extends BasePASAPICommand{
	
	
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offine.license";
	}
	
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commandData) {

return null;
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_addDevice :: startCommand () method.");
		
		// The cast needs a Boolean value; if the key is absent, null is passed on to setLicense.
		Boolean licenseValue=(Boolean)this.getParamData().get("LicenseValue");

		Map<String, Object> methodResult= new HashMap<String, Object>();
		boolean result=false;

		try
		{
			
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

			LicenseManager licenseManager= LicenseManager.getInstance(pasProject);
			
			
			// The flag is applied before the XML is built, so the document is produced after the
			// change.
			licenseManager.setLicense(licenseValue);
			LicenseBuilderHelper licenseHelper= new LicenseBuilderHelper();
			licenseHelper.buildXMLDocument(pasProject);

			methodResult.put("MethodResult", true);
			methodResult.put("MethodMessage", "");
			
			return methodResult;
		}
		catch (java.lang.RuntimeException e)
		{
			// Only runtime exceptions are caught; the map then carries false and the exception
			// message, which may be null.
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;

		}

	


	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commandData) {
		
		return null;
	}



}
