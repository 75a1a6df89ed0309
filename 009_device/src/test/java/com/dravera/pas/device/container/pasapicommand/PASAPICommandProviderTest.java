package com.dravera.pas.device.container.pasapicommand;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** The PAS API finds a device command by its namespace among those the part's provider adds. */
public class PASAPICommandProviderTest {

	@Test
	public void setPOUDefTaskAndDeployPOUsAreOffered() {
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : new PASAPICommandProvider().getPASAPICommand()) {
			namespaces.add(command.getCommandNamespace());
		}
		assertTrue(namespaces.contains("pas.server.api.offline.dynamic.setpoudeftask"));
		assertTrue(namespaces.contains("pas.server.api.offline.dynamic.deploypous"));
	}
}
