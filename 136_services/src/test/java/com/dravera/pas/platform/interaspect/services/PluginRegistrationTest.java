/*
 * Checks that the extension contributions of this part take effect. The PASconnect link resolver
 * must be registered for its domain. Only aspects contributed to the aspect extension handler
 * point may be reported as handling extensions. A refactoring notification must reach a listener
 * registered on the project event notifier. A registry is built once before all tests unless the
 * runtime already has one, and the code under test reads it as the platform's default registry.
 */
package com.dravera.pas.platform.interaspect.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectLinkResolver;
import com.dravera.pas.platform.interaspect.services.util.AspectExtensionHandlerInfo;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The extension registry holds this part's plugin.xml, the project event point of the platform
 * logic and an aspect that handles extensions, as the running program has them.
 */
public class PluginRegistrationTest {

	/**
	 * Declares the pasEventListener extension point under the platform logic contributor, so
	 * extensions to that point have a declared point in this registry.
	 */
	private static final String PLATFORM_LOGIC = "<plugin><extension-point id=\"pasEventListener\" name=\"Pas event listener\"/></plugin>"; //$NON-NLS-1$
	/**
	 * Contributes aspect 4, and no other, to the aspect extension handler point; the handler test
	 * checks 4 against the uncontributed 7.
	 */
	private static final String ASPECT = "<plugin><extension point=\"com.dravera.pas.platform.interaspect.services.aspectExtensionHandler\">" //$NON-NLS-1$
			+ "<aspect aspectID=\"4\"/></extension></plugin>"; //$NON-NLS-1$

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		// A registry that already exists, as when the tests run inside a started platform, is used
		// as it stands and none is built.
		if (RegistryFactory.getRegistry() != null) {
			return;
		}
		Object token = new Object();
		// The same token object is passed to every addContribution call below, because the
		// registry accepts contributions only with the token it was created with.
		final IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml is read relative to the working directory, so the tests expect to run from
		// the part's folder.
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor(Activator.PLUGIN_ID), false, "plugin.xml", null, token); //$NON-NLS-1$
		}
		registry.addContribution(new ByteArrayInputStream(PLATFORM_LOGIC.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.logic"), false, "logic", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		registry.addContribution(new ByteArrayInputStream(ASPECT.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("test.aspect"), false, "aspect", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// Making this the default provider lets code that asks the platform for the extension
		// registry find this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void thePASconnectResolverIsContributedForItsDomain() {
		assertTrue(LinkResolverService.getInstance().getResolver(Link.Domain.PASCONNECT) instanceof PASconnectLinkResolver);
	}

	@Test
	public void onlyContributedAspectsHandleExtensions() {
		// The handler info reads the registry only on its first call and keeps the ids, so the
		// answers depend on the registry being in place from the class setup onward.
		assertTrue(AspectExtensionHandlerInfo.handleExtensions(4));
		assertFalse(AspectExtensionHandlerInfo.handleExtensions(7));
	}

	@Test
	public void aRenamedObjectReachesTheListenersOfRefactorings() {
		final List<IPasEvent> events = new ArrayList<IPasEvent>();
		IPasEventListener listener = event -> events.add(event);
		// The proxy answers every method call with the same path string.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> "/projects/Plant"); //$NON-NLS-1$
		Link oldLink = new Link("device:-/Relay1:dev"); //$NON-NLS-1$
		Link newLink = new Link("device:-/Relay2:dev"); //$NON-NLS-1$
		// The listener is registered only for the refactoring event type and removed in finally,
		// so the singleton notifier keeps no listener from this test even when notification
		// throws.
		PasNotifier.getInstance().addListener(listener, ILinkNotifier.EVENT_OBJECTS_REFACTORED);
		try {
			PlatformLinkNotifier.getInstance().notifyObjectRefactored(project, Link.Domain.DEVICE, oldLink, newLink);
		} finally {
			PasNotifier.getInstance().removeListener(listener, ILinkNotifier.EVENT_OBJECTS_REFACTORED);
		}

		// One renamed object gives exactly one event, carrying the domain and, as its first pair,
		// the old and new link.
		assertEquals(1, events.size());
		ObjectsRefactoredEvent event = (ObjectsRefactoredEvent) events.get(0);
		assertEquals(Link.Domain.DEVICE, event.getDomain());
		assertEquals(oldLink, event.getOldNewPairs().get(0).getOldLink());
		assertEquals(newLink, event.getOldNewPairs().get(0).getNewLink());
	}
}
