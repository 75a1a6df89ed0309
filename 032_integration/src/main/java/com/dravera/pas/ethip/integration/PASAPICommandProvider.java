/*
 * Gathers every EtherNet/IP API command this plug-in offers into one list for the API server. A
 * fresh list of new instances is built on each call, so no command object is shared between calls.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddScannerInput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddScannerOutput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddVirtualModulesScannerOutput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddVirtualModulesToScannerInput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPSetup;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
*
* This class provides the Ethernet IP PAS API Commands. 
*
*/

public class PASAPICommandProvider implements IPASAPICommandProvider{
	/**
	 * Returns 18 commands: 13 dynamic commands followed by 5 pasapi commands; the order in the
	 * list follows the order of the add calls.
	 */
	public List<IPASAPICommand> getPASAPICommand(){
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		// Most dynamic commands in this list extend BaseEthipPASAPICommand and inherit its device
		// lookup, validation and save.
		commandList.add(new PAS_Dynamic_EthipSetProductDefault());
		commandList.add(new PAS_Dynamic_EthipAddSTScannerOutputAssembly());
		commandList.add(new PAS_Dynamic_EthipAddSTScannerInputAssembly());	
		commandList.add(new PAS_Dynamic_EthipSetInstanceNbr());
		commandList.add(new PAS_Dynamic_EthipRefactorInstanceNbr());
		commandList.add(new PAS_Dynamic_EthipSetEndianess());	
		commandList.add(new PAS_Dynamic_EthipSetRunIdleHeader());	
		commandList.add(new PAS_Dynamic_EthipSetUseStatusWord());
		commandList.add(new PAS_Dynamic_EthipAddModule());
		commandList.add(new PAS_Dynamic_EthipSetCycleTime());
		commandList.add(new PAS_Dynamic_EthipDeleteModule());
		commandList.add(new PAS_Dynamic_EthipDeleteAssembly());
		// This command extends BasePASAPICommand directly, so it skips the shared support check
		// and post-save and does its own device lookup.
		commandList.add(new PAS_Dynamic_EthipDeleteConfiguration());	
		
		commandList.add(new PAS_EthernetIPAddScannerInput());
		commandList.add(new PAS_EthernetIPAddScannerOutput());
		commandList.add(new PAS_EthernetIPAddVirtualModulesToScannerInput());
		commandList.add(new PAS_EthernetIPAddVirtualModulesScannerOutput());
		commandList.add(new PAS_EthernetIPSetup());	
		
		return commandList;
	}

}
