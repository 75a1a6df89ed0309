/*
 * Builds the set of PAS API command objects this plug-in exposes and hands them out on request.
 * The constructor creates one instance of each command class up front and stores them in a single
 * list. getPASAPICommand then returns that same list each time, so every caller sees the same
 * command instances. Nothing is created lazily, so any command added here must be constructible
 * without a project or server being ready.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for providing the available PAS API commands.
 * 
 *	This implementation provides a list of operations that can be used to obtain
 *	and modify the PAS project, as well as other operations.
 */
public class PASAPICommandsProvider implements IPASAPICommandProvider {

	/** The list of available commands. */
	private List<IPASAPICommand> _registeredCommands = null;
		
	/**
	 * Default Constructor.<br>
	 * <br>
	 * Instantiate a list of available commands that this provider exposes. 
	 */
	public PASAPICommandsProvider() {
		// An ArrayList keeps insertion order, so callers iterating the returned list meet the
		// commands in the order they are added below. Moving a line changes only that order, not
		// which commands are offered.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		// Each command is instantiated here, once per provider. Its constructor therefore runs
		// when the provider is built, not when the command is first invoked, and a constructor
		// that throws would stop the whole provider from being created.
		_registeredCommands.add(new PAS_variableWatch());
		_registeredCommands.add(new PAS_variableWatchListPopulation());
		_registeredCommands.add(new PAS_controlVariable());      
		_registeredCommands.add(new PAS_forceVariable());
		_registeredCommands.add(new PAS_deployPOUToTask());
		_registeredCommands.add(new PAS_buildErrors());
		_registeredCommands.add(new PAS_createGlobalVarDefinition());
		_registeredCommands.add(new PAS_addNewPOU());
		_registeredCommands.add(new PAS_createProgram());  
		_registeredCommands.add(new PAS_createTypeDefinitions());
		_registeredCommands.add(new PAS_addType());
		_registeredCommands.add(new PAS_deleteType());
		_registeredCommands.add(new PAS_createFunctionBlock());
		_registeredCommands.add(new PAS_createFunction());
		_registeredCommands.add(new PAS_modifyPOU());
		_registeredCommands.add(new PAS_modifyTypeDefinition());
		_registeredCommands.add(new PAS_getPOU());     
		_registeredCommands.add(new PAS_putPOU());
		_registeredCommands.add(new PAS_deleteTask());
		_registeredCommands.add(new PAS_undeployPOU());
		_registeredCommands.add(new PAS_deletePOU());
		_registeredCommands.add(new PAS_deleteTypeDefinition());
		_registeredCommands.add(new PAS_createPOUFolder());
		_registeredCommands.add(new PAS_deletePOUFolder());
		_registeredCommands.add(new PAS_copyPOU());
		_registeredCommands.add(new PAS_setPOUProtection());
		_registeredCommands.add(new PAS_POUBackup());
		_registeredCommands.add(new PAS_makeBlockIndependent());
		_registeredCommands.add(new PAS_setPOUAuthor());
		_registeredCommands.add(new PAS_setPOUComment());
		_registeredCommands.add(new PAS_getPOUProperties());
		_registeredCommands.add(new PAS_certifyPOU());
		_registeredCommands.add(new PAS_createMapping());
		_registeredCommands.add(new PAS_deleteMappings());
		_registeredCommands.add(new PAS_restorePOU());
		_registeredCommands.add(new PAS_calculateCRC());
		_registeredCommands.add(new PAS_addVariable());
		_registeredCommands.add(new PAS_deleteCodeFromPOU());
		_registeredCommands.add(new PAS_createTask());
		_registeredCommands.add(new PAS_getTaskProperties());
		_registeredCommands.add(new PAS_setTaskPriority());
		_registeredCommands.add(new PAS_setTaskValue());
		_registeredCommands.add(new PAS_setTaskComment());
		_registeredCommands.add(new PAS_addGlobalVariable());
		_registeredCommands.add(new PAS_addGlobalVariableSection());
		_registeredCommands.add(new PAS_changeGlobalVariableName());
		_registeredCommands.add(new PAS_changeVariableName());
		_registeredCommands.add(new PAS_changeGlobalVariableType());
		_registeredCommands.add(new PAS_changeVariableType());
		_registeredCommands.add(new PAS_deleteGlobalVariable());
		_registeredCommands.add(new PAS_deleteVariable());
		_registeredCommands.add(new PAS_changeFunctionReturnType());
		_registeredCommands.add(new PAS_addCodeToPOU());	
		_registeredCommands.add(new PAS_renamePOU());
		_registeredCommands.add(new PAS_renameGlobalVariable());
		_registeredCommands.add(new PAS_renameVariable());	
		_registeredCommands.add(new PAS_deleteDevice());
		_registeredCommands.add(new PAS_getAllforcedVariables());
		_registeredCommands.add(new PAS_changeVariableLocation());
		_registeredCommands.add(new PAS_changeGlobalVariableLocation());
		_registeredCommands.add(new PAS_refreshForceVariable());
		_registeredCommands.add(new PAS_changeVariableClass());
		// Registration is by instance, not by name. Adding a new command means adding one line
		// here with a fresh instance of its class.
		_registeredCommands.add(new PAS_createPou());
	}

	/**
	 * Implements the provider contract by handing out the list filled in the constructor, which is
	 * never null once construction completes.
	 */
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// The internal list itself is returned, not a copy. Adding or removing entries through the
		// returned reference changes what this provider exposes to every later caller.
		return _registeredCommands;
	}

}
