package com.dravera.pas.ethip.integration;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddScannerOutput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddVirtualModulesToScannerInput;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class EthipPASAPICommandTest {

	private static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> result = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			result.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return result;
	}

	@Test
	public void providerOffersEachCommandUnderItsOwnNamespace() {
		List<IPASAPICommand> commands = new PASAPICommandProvider().getPASAPICommand();
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : commands) {
			namespaces.add(command.getCommandNamespace());
		}
		assertEquals(commands.size(), namespaces.size());
	}

	@Test
	public void addScannerOutputRefusesBadEndianessAndUsedInstanceNumbers() {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		config.getStInputAssemblyList().add(EthipModelInitializer.createStInputAssembly(100));
		PAS_EthernetIPAddScannerOutput command = new PAS_EthernetIPAddScannerOutput();

		command.initialise(params("endiannessTypeName", "middle"), null);
		Map<String, Object> result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		assertEquals("Invalid endianess: use \"big\" or \"little\".", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));

		// the default instance number, 100, is taken by the input assembly
		command.initialise(params("endiannessTypeName", "BigEndian"), null);
		result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		// the messages of the failed checks come one a line
		assertEquals("The instance number 100 is already in use.\n", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));
	}

	@Test
	public void addVirtualModulesChecksCountsBeforeTouchingTheConfiguration() {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		PAS_EthernetIPAddVirtualModulesToScannerInput command = new PAS_EthernetIPAddVirtualModulesToScannerInput();

		command.initialise(params("instanceNumber", 150, "virtualModuleTypeName", "Input_BOOL_An", "modulesNumber", 0), null);
		Map<String, Object> result = command.doEthipCommand("Dev", config);
		assertEquals("The number of modules must be at least 1.", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));

		// array modules take a power of two from 2 to 64 elements
		command.initialise(params("instanceNumber", 150, "virtualModuleTypeName", "Input_BOOL_An", "modulesNumber", 1,
				"numberOfElements", 12), null);
		result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		assertEquals("Invalid number of elements: 12.", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));
	}
}
