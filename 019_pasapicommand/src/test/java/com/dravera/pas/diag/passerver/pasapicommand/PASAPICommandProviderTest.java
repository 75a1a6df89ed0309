package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The provider that plugin.xml registers at the PAS API's command provider point: the API finds a
 * command by its namespace, so each must have its own.
 */
public class PASAPICommandProviderTest {

	@Test
	public void everyCommandHasItsOwnNamespace() {
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : new PASAPICommandProvider().getPASAPICommand()) {
			String namespace = command.getCommandNamespace();
			assertTrue(command.getClass().getSimpleName() + ": " + namespace, namespace.startsWith("pas.server.api.")); //$NON-NLS-1$ //$NON-NLS-2$
			assertTrue("twice: " + namespace, namespaces.add(namespace)); //$NON-NLS-1$
		}
		assertEquals(17, namespaces.size());
	}
}
