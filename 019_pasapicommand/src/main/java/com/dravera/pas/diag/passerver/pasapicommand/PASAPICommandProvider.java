/*
 * Builds a fixed list of command objects for this diagnostic plugin and hands it out through
 * getPASAPICommand.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Returns an instance of the PAS API command that is called upon execution
 */
public class PASAPICommandProvider implements IPASAPICommandProvider
{
	/**
	 * Filled once in the constructor and never replaced, so every call to getPASAPICommand sees
	 * the same instances.
	 */
	private List<IPASAPICommand> _registeredCommands = null;

	/**
	 * Constructor for the PASAPICommandProvider
	 */
	public PASAPICommandProvider()	
	{
		_registeredCommands = new ArrayList<IPASAPICommand>();
		
		// Each command is created once per provider, and the list keeps this registration order.
		_registeredCommands.add(new PAS_startEventLog());
		_registeredCommands.add(new PAS_createDiagnostic());
		_registeredCommands.add(new PAS_createMultiDiagnostic());
		_registeredCommands.add(new PAS_startDiagnosticList());
		_registeredCommands.add(new PAS_createDiagnosticPriority());
		_registeredCommands.add(new PAS_createDiagnosticScope());
		_registeredCommands.add(new PAS_deleteDiagnostic());
		_registeredCommands.add(new PAS_enableDiagnostic());
		_registeredCommands.add(new PAS_setDiagnosticInstanceDetails());
		_registeredCommands.add(new PAS_getDiagnosticListRemedyByRow());
		_registeredCommands.add(new PAS_createRemedyOnDiagnosticInstance());
		_registeredCommands.add(new PAS_createDiagnosticResponsibility());
		_registeredCommands.add(new PAS_getNumberOfListEvents());
		_registeredCommands.add(new PAS_getNumberOfLogEvents());
		_registeredCommands.add(new PAS_inspectDiagnosticListLines());
		_registeredCommands.add(new PAS_getDiagnosticListRemedyByIndex());
		_registeredCommands.add(new PAS_getDiagnosticListRemedyByIndexWorkAround());
		//add new commands here
	}
	
	@Override
	public List<IPASAPICommand> getPASAPICommand()
	{
		// Returns the field itself, so a caller that changes the list changes what this provider
		// hands out from then on.
		return _registeredCommands;
	}
}
