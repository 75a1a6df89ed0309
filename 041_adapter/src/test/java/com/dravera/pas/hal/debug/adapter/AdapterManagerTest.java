/*
 * Builds an Eclipse extension registry by hand from this part's plugin.xml and a contribution file
 * on the test classpath, makes it the default registry, and checks the list AdapterManager reads
 * from it. The nested LoopbackDebugger is the class that contribution names.
 */
package com.dravera.pas.hal.debug.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.Test;

/**
 * The debugProvider lookup, run against an extension registry that holds this part's plugin.xml
 * and a test contribution.
 */
public class AdapterManagerTest {

	/** The debugger the test contribution names. */
	public static class LoopbackDebugger extends ADebugger {
		/**
		 * Only the watch feature is reported as supported; the feature getters return null, and
		 * the test calls none of them.
		 */
		@Override
		public boolean isSupportedFeature(FeatureType pFeature) {
			return pFeature == FeatureType.VariableWatchFeature;
		}

		@Override
		public IVariableForceFeature getVariableForceFeature() {
			return null;
		}

		@Override
		public IVariableControlFeature getVariableControlFeature() {
			return null;
		}

		@Override
		public IVariableWatchFeature getVariableWatchFeature() {
			return null;
		}

		@Override
		public IDynamicProgramDisplayFeature getDPDFeature() {
			return null;
		}
	}

	@Test
	public void registeredDebuggersComeFromTheDebugProviderExtensionPoint() throws Exception {
		Object token = new Object();
		// A registry with no storage locations; the token passed as its master token is the key
		// each addContribution call below must present.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		IContributor adapter = ContributorFactorySimple.createContributor("com.dravera.pas.hal.debug.adapter");
		// A relative path, so the test must run with the part's root as working directory.
		try (InputStream in = new FileInputStream("plugin.xml")) {
			// addContribution returns false when the contribution is not processed; asserting it
			// stops the test before the lookup sees a partial registry.
			assertTrue(registry.addContribution(in, adapter, false, "adapter", null, token));
		}
		IContributor provider = ContributorFactorySimple.createContributor("test.provider");
		// getResourceAsStream gives null when the file is not on the test classpath.
		try (InputStream in = getClass().getResourceAsStream("/debugProvider-contribution.xml")) {
			assertTrue(registry.addContribution(in, provider, false, "provider", null, token));
		}
		// From here on the default registry is this one; setDefaultRegistryProvider throws a
		// CoreException if a provider was already set in the same JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		ArrayList<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();

		// Two "debugger" elements; the "provider" element is skipped, and the class that does not
		// extend ADebugger leaves a null entry.
		assertEquals(2, debuggers.size());
		// The two entries may come in either order, so the non-null one is picked.
		ADebugger loopback = debuggers.get(0) != null ? debuggers.get(0) : debuggers.get(1);
		assertTrue(loopback instanceof LoopbackDebugger);
		// LoopbackDebugger sets no name itself, so this text reaches the instance from outside the
		// class.
		assertEquals("Loopback debugger", loopback.getName());
		assertTrue(loopback.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature));
		assertNull(debuggers.get(0) != null ? debuggers.get(1) : debuggers.get(0));
		// The list is read once and then kept.
		assertTrue(debuggers == AdapterManager.getRegisteredDebuggers());
	}
}
