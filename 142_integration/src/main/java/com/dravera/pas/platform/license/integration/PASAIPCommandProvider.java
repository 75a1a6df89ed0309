/*
 * Makes the license-setting API command available to the API server by filling a list with one
 * PAS_setLicense instance when constructed and handing back that list on each request.
 */
package com.dravera.pas.platform.license.integration;

import com.dravera.pas.platform.license.integration.pasapicommand.PAS_setLicense;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAIPCommandProvider implements IPASAPICommandProvider {
	
	private List<IPASAPICommand> _registeredCommands=null;
	
	public PASAIPCommandProvider ()
	{
		_registeredCommands= new ArrayList<IPASAPICommand>();
		
		_registeredCommands.add (new PAS_setLicense());
		
	}
	
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		
		// Returns the field itself, so a caller that changes the list changes what this provider
		// reports.
		return _registeredCommands;
	}
	
	
	

}
