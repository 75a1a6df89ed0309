/*
 * Two JUnit tests: one gathers the namespace of every command the provider returns into a set, and
 * the other compares two named commands directly.
 */
package com.dravera.pas.pmulti.integration;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_updateComponentInterfaceCategory;
import com.dravera.pas.pmulti.integration.pasapicommand.dev.PAS_wireToLadder;

/**
 * The PAS API manager finds a command by its namespace: each registered multi program command
 * must answer under its own one.
 */
public class PmultiPASAPICommandsProviderTest {

	@Test
	public void eachCommandHasItsOwnNamespace() {
		List<IPASAPICommand> commands = new PmultiPASAPICommandsProvider().getPASAPICommand();
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : commands) {
			// Set.add answers false when the namespace is already in the set, so the failure names
			// the later command that repeats it.
			assertTrue(command.getClass().getSimpleName() + " repeats " + command.getCommandNamespace(),
					namespaces.add(command.getCommandNamespace()));
		}
		// Without this, an empty command list would pass, since the loop would check nothing.
		assertTrue(namespaces.size() > 0);
	}

	@Test
	public void theCategoryUpdateDoesNotAnswerAsWireToLadder() {
		assertNotEquals(new PAS_wireToLadder().getCommandNamespace(),
				new PAS_updateComponentInterfaceCategory().getCommandNamespace());
	}
}
