/*
 * Makes the pmulti integration commands available through the IPASAPICommandProvider interface. It
 * returns new instances of every command class imported here, from both the main command package
 * and its dev subpackage, in one list that getPASAPICommand builds in a fixed order.
 */
package com.dravera.pas.pmulti.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_addPasMultiDiagProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_addPasMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_createPMultiMapping;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_createPMultiMappingWithName;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_deleteMultiBlockInterface;
import com.dravera.pas.pmulti.integration.pasapicommand.PAS_saveAllResources;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_addBlockToMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createAndSet1131Block;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createBlockIO;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createPasMultiConnection;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_createPasMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deleteBlockFromMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deleteBlockTypeFromMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_deleteMultiProgram;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_pmultiUpdateRowsAndColumns;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_renameMulti;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_wireToLadder;

import java.util.ArrayList;
import java.util.List;

public class PmultiPASAPICommandsProvider implements IPASAPICommandProvider {

	/**
	 * Each call makes a new ArrayList and seventeen new command objects, so no command instance is
	 * shared between calls and a caller may change the returned list freely.
	 */
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// The list order follows these adds, with main and dev commands mixed together; a command
		// class that is not added here is not returned by this provider.
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		commandList.add(new PAS_addPasMultiProgram());
		commandList.add(new PAS_createPMultiMapping());
		commandList.add(new PAS_createPMultiMappingWithName());
		commandList.add(new PAS_saveAllResources());
		commandList.add(new PAS_createPasMultiProgram());
		commandList.add(new PAS_addBlockToMultiProgram());
		commandList.add(new PAS_deleteMultiProgram());
		commandList.add(new PAS_deleteBlockFromMultiProgram());
		commandList.add(new PAS_createPasMultiConnection());
		commandList.add(new PAS_createAndSet1131Block());
		commandList.add(new PAS_wireToLadder());
		commandList.add(new PAS_createBlockIO());
		commandList.add(new PAS_pmultiUpdateRowsAndColumns());
		commandList.add(new PAS_addPasMultiDiagProgram());
		commandList.add(new PAS_renameMulti());
		commandList.add(new PAS_deleteMultiBlockInterface());
		commandList.add(new PAS_deleteBlockTypeFromMultiProgram());
		return commandList;
	}

}
