package com.dravera.pas.platform.logic.pasevent;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Project events go to the listeners registered for their type, highest priority first. The
 * extension registry holds this part's plugin.xml, which declares the pasEventListener point
 * the notifier reads.
 */
public class PasNotifierTest {

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.logic"), false, //$NON-NLS-1$
					"plugin.xml", null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void eventsReachTheirListenersByPriority() {
		final List<String> calls = new ArrayList<String>();
		IPasEventListener low = event -> calls.add("low:" + event.getType()); //$NON-NLS-1$
		IPasEventListener high = event -> calls.add("high:" + event.getType()); //$NON-NLS-1$
		IPasEventListener other = event -> calls.add("other:" + event.getType()); //$NON-NLS-1$
		PasNotifier notifier = PasNotifier.getInstance();
		notifier.addListener(low, "test.save", PasNotifier.Priority.LOW); //$NON-NLS-1$
		notifier.addListener(high, "test.save", PasNotifier.Priority.HIGHEST); //$NON-NLS-1$
		notifier.addListener(other, "test.other"); //$NON-NLS-1$
		try {
			notifier.sendEvent(new SaveEvent("test.save")); //$NON-NLS-1$
			assertEquals(Arrays.asList("high:test.save", "low:test.save"), calls); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			notifier.removeListener(low, "test.save"); //$NON-NLS-1$
			notifier.removeListener(high, "test.save"); //$NON-NLS-1$
			notifier.removeListener(other, "test.other"); //$NON-NLS-1$
		}
	}
}
