/*
 * Builds an Eclipse extension registry from this part's plugin.xml once per class, unless a
 * default registry already exists, and checks the link providers R11LinkService reads from it. One
 * test checks the providers' number and order; the other checks that an interface with aspect ID 7
 * gets no link. The project and the interface are dynamic proxies that answer null to every call,
 * apart from the interface's getAspectID.
 */
package com.dravera.pas.platform.migration.icmremoval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.migration.icmremoval.prepare.device.DeviceInterfaceResolver;
import com.dravera.pas.platform.migration.icmremoval.prepare.iec1131.IEC1131ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.prepare.multi.MultiInterfaceResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The extension registry holds this part's plugin.xml, as the running program has it: the link
 * providers R11LinkService asks, in the order they answer.
 */
public class R11LinkServiceTest {

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		// When a default registry is already present, as in the running platform, it is used as it
		// is.
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		// The same token object must be passed to addContribution, because the registry only
		// accepts contributions made with its master token.
		Object token = new Object();
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.migration.icmremoval.prepare"), //$NON-NLS-1$
					false, "plugin.xml", null, token); //$NON-NLS-1$
		}
		// From here on getRegistry returns this registry, which is the one ExtensionHelper reads.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void theProvidersAreRegisteredIecAndMultiBeforeTheDevices() {
		List<IR11LinkProvider> providers = new ExtensionHelper<IR11LinkProvider>(R11LinkService.EXT_PT_R11_LINK_PROVIDER).getList();
		// Exactly three providers, in the order plugin.xml declares them: the IEC and
		// multi-interface providers come before the device provider.
		assertEquals(3, providers.size());
		assertTrue(providers.get(0) instanceof IEC1131ICMRemovalUtils);
		assertTrue(providers.get(1) instanceof MultiInterfaceResolver);
		assertTrue(providers.get(2) instanceof DeviceInterfaceResolver);
	}

	@Test
	public void anInterfaceOfAnAspectNoProviderHandlesGetsNoLink() {
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> null);
		IMInterface iface = (IMInterface) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IMInterface.class },
				(proxy, method, args) -> "getAspectID".equals(method.getName()) ? Integer.valueOf(7) : null); //$NON-NLS-1$
		assertNull(R11LinkService.getInstance().getLink(project, iface));
	}
}
