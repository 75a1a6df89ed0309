package com.dravera.pas.services.core.logic;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * The extension registry of the tests: this part's plugin.xml and the contributions in
 * test-contributions.xml (classes in TestContributions). Installed once as the platform registry.
 */
public final class TestRegistry {

	private TestRegistry() {
	}

	public static synchronized void install() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream("plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor(PASServicePlugin.PLUGIN_ID), false,
					"plugin.xml", null, token); //$NON-NLS-1$
		}
		try (InputStream in = TestRegistry.class.getResourceAsStream("/test-contributions.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("test.contributions"), false, //$NON-NLS-1$
					"test-contributions.xml", null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}
}
