package com.dravera.pas.pmulti.logic.crc;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Test;

/**
 * The safety loop's reverse build (195's ReverseBuildManager) creates each contribution at its
 * IReverseBuild point and hands a reverse build of one device at a time each FS device; this part's
 * plugin.xml puts the multi programs' reverse build (their share of the FS checksum) there.
 */
public class ReverseBuilderRegistrationTest {

	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	@Test
	public void theMultiReverseBuildIsContributedToTheSafetyLoop() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.sspbuildsystem.safetylooplogic", "../195_safetylooplogic/plugin.xml");
		contribute(registry, token, "com.dravera.pas.pmulti.logic", "plugin.xml");
		List<Class<?>> builders = new ArrayList<Class<?>>();
		for (IConfigurationElement element : registry.getConfigurationElementsFor(ReverseBuildUtils.I_REVERSEBUILD)) {
			builders.add(element.createExecutableExtension("class").getClass());
		}
		assertEquals(1, builders.size());
		assertEquals(ReverseBuilder.class, builders.get(0));
	}
}
