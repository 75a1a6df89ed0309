package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.logic.IEC1131SspIdToLinkConverter;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.junit.Test;

/**
 * 136's LinkResolverService, which every resolution of a link goes through, hands a link of the RUNTIME
 * domain (the UDP buffers' addresses that the build writes) to this part's RuntimeLinkResolver, with the
 * registry holding 136's and this part's plugin.xml as the running program does.
 */
public class RuntimeLinkResolverTest {

	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	@Test
	public void aRuntimeLinkGoesToTheRuntimeLinkResolver() throws Exception {
		IRegistryProvider previousProvider = RegistryProviderFactory.getDefault();
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.platform.interaspect.services", "../136_services/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.hal.builder.runtimemodel.logic", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		try {
			LinkResolverService service = new LinkResolverService(LinkResolverService.EXT_PT_LINK_RESOLVER_PROVIDER) {
			};
			assertTrue(service.getResolver(new IEC1131SspIdToLinkConverter().convertToUDPLogicalAddress("PLC1", true, "T1", true)) //$NON-NLS-1$ //$NON-NLS-2$
					instanceof RuntimeLinkResolver);
		} finally {
			RegistryProviderFactory.releaseDefault();
			if (previousProvider != null) {
				RegistryFactory.setDefaultRegistryProvider(previousProvider);
			}
		}
	}
}
