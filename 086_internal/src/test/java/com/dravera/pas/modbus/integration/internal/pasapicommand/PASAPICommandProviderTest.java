package com.dravera.pas.modbus.integration.internal.pasapicommand;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The PAS API finds a command by its namespace: each Modbus command must have its own. */
public class PASAPICommandProviderTest {

	@Test
	public void everyCommandHasItsOwnNamespace() {
		List<IPASAPICommand> commands = new PASAPICommandProvider().getPASAPICommand();
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : commands) {
			String namespace = command.getCommandNamespace();
			assertTrue(namespace, namespace.startsWith("pas.server.api."));
			assertTrue("registered twice: " + namespace, namespaces.add(namespace));
		}
	}
}
