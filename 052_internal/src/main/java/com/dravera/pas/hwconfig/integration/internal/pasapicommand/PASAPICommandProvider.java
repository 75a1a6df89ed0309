/*
 * Collects the six hardware-configuration API commands (hardware command execution, add module,
 * add at a logical position, move, delete and set properties) into one list and returns it through
 * the IPASAPICommandProvider interface. The constructor is the only place in this class that fills
 * the list.
 */
package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	private List<IPASAPICommand> _registeredCommands = null;
	
	public PASAPICommandProvider() {
		
		_registeredCommands = new ArrayList<IPASAPICommand>();	
		// Register the API commands
		_registeredCommands.add(new PAS_executeHardwareCommand());
		_registeredCommands.add(new PAS_addModule());
		_registeredCommands.add(new PAS_addModuleAtLogicalPosition());
		_registeredCommands.add(new PAS_moveModuleToLogicalPosition());
		_registeredCommands.add(new PAS_deleteModule());
        _registeredCommands.add(new PAS_setModuleProperties());

	}
	
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the list that the constructor built, not a copy, so every caller shares that one
		// instance.
		return _registeredCommands;
	}
	
}
