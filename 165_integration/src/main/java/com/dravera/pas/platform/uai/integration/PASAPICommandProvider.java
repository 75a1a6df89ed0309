/*
 * Registers the UAI export with the PAS API: each call to getPASAPICommand returns a new one-entry
 * list holding a fresh PAS_exportUAIData command.
 */
package com.dravera.pas.platform.uai.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives the PAS API the UAI command pas.server.api.uai.exportUAIData.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {

	public List<IPASAPICommand> getPASAPICommand() {
		// A new list is made on each call, so a caller's changes to it affect no other caller.
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		commandList.add(new PAS_exportUAIData());
		return commandList;
	}
}
