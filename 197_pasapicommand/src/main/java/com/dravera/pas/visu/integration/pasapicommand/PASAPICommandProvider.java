/*
 * Supplies the pas-api server with the Visu commands: the constructor creates one instance of each
 * of the five command classes, and getPASAPICommand returns that list.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * PASAPICommandProvider provides the Visu commands to the runtime pas-api server.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {
	private List<IPASAPICommand> _registeredCommands = null;

	public PASAPICommandProvider() {
		_registeredCommands = new ArrayList<>();
		_registeredCommands.add(new PAS_deployVisuProgram());
		_registeredCommands.add(new PAS_deleteVisuProgramDeployment());
		_registeredCommands.add(new PAS_stopVisu());
		_registeredCommands.add(new PAS_warmRestartVisu());
		_registeredCommands.add(new PAS_toggleVisuMode());
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the field itself, not a copy, so any change a caller makes to the list alters
		// what this provider reports afterwards.
		return _registeredCommands;
	}

}
