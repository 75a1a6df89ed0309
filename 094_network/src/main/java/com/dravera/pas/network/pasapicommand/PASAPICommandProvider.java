/*
 * Builds the fixed set of network PAS API commands that this provider exposes. Each command is
 * created once, in the constructor, and the same instances are handed out on every call, so any
 * state a command keeps carries over between requests unless its own initialise clears it.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	/** Stores the commands that are registered. */
	private List<IPASAPICommand> _registeredCommands = null;
	
	/**
	 * Initialises the class.
	 */
	public PASAPICommandProvider() {
		super();
		// Seventeen commands are added in a fixed order, and that order is the order of the
		// returned list.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		_registeredCommands.add(new PAS_createMappings());
		_registeredCommands.add(new PAS_createMapping());
		_registeredCommands.add(new PAS_scanNetwork());
		_registeredCommands.add(new PAS_setDeviceInfo());
		_registeredCommands.add(new PAS_identifyDevice());
		_registeredCommands.add(new PAS_resetDevice());
		_registeredCommands.add(new PAS_setDateTime());
		_registeredCommands.add(new PAS_downloadProject());
		_registeredCommands.add(new PAS_getDeviceStates());
		_registeredCommands.add(new PAS_loadFirmware());
		_registeredCommands.add(new PAS_updateFirmware());
		_registeredCommands.add((new PAS_setOpcServer()));
		_registeredCommands.add(new PAS_getTaskInfo());
		_registeredCommands.add(new PAS_VariableWatchDeviceInfo());
		_registeredCommands.add(new PAS_selectNetworkAdapter());
		_registeredCommands.add(new PAS_StopNetworkOnline());
		_registeredCommands.add(new PAS_cancelDownload());
	}
	
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the internal list itself rather than a copy, so a caller that changes it changes
		// what later calls see.
		return _registeredCommands;
	}

}
