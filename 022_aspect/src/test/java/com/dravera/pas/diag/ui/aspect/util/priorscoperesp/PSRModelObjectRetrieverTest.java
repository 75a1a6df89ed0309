/*
 * Runs PSRModelObjectRetriever.loadIndex outside a running platform and checks its effect on a
 * diagnostic aspect. The test first brings up the EMF transaction runtime and installs a proxy
 * project manager. That manager calls every object part of the active project and hands out a
 * proxy project whose only answer is an editing domain. After loading, priorities 1, 4 and 6
 * become 1 to 6 in list order, while the scope and responsibility lists keep their single item.
 * tearDown clears the static project manager after each test.
 */
package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Loading the index of the active project fills the gaps of its priority list with blank priorities
 * in that list; one scope and one responsibility are left as they are.
 */
public class PSRModelObjectRetrieverTest {

	/**
	 * Builds a dynamic proxy of one interface whose handler decides every call's result. Any
	 * method the handler does not match returns null, so a matched method must be one with a
	 * reference return type.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(PSRModelObjectRetrieverTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Gives an activator a context whose getBundle returns a bundle with the given symbolic name.
	 * Every other call on either proxy returns null.
	 */
	private static BundleContext context(final String symbolicName) {
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * A priority list item named "P" plus its number; for example, psr(4) has name P4 and number
	 * 4.
	 */
	private static PSRListItem psr(int number) {
		PSRListItem item = DiagnosticFactory.eINSTANCE.createPSRListItem();
		item.setName("P" + number);
		item.setNumber(number);
		return item;
	}

	@Test
	public void gapsOfThePrioritiesAreFilledInThePriorityList() throws Exception {
		// the 2007 EMF transaction library needs an extension registry and its started activator
		if (RegistryFactory.getRegistry() == null) {
			// Guarded by the null check, so a later test in the same JVM does not install a second
			// registry provider.
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		// Each activator is started only while its plugin singleton is unset, so a test that ran
		// earlier in the same JVM is not repeated.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// This is the domain the proxy project returns from getTransactionalEditingDomain.
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? domain : null);
		// isObjectInActiveProject answers true for any argument, and getPasProject returns the
		// proxy project. Every other method returns null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "isObjectInActiveProject".equals(m.getName())
				? (Object) true : "getPasProject".equals(m.getName()) ? pasProject : null));
		Project project = FrameworkFactory.eINSTANCE.createProject();
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		// The numbers 1, 4 and 6 leave gaps at 2, 3 and 5.
		aspect.getPriorities().addAll(Arrays.asList(psr(1), psr(4), psr(6)));
		// Scope and responsibility get one item each, so the test can show that loadIndex leaves
		// their sizes at one.
		aspect.getScopes().add(psr(1));
		aspect.getResponsibilities().add(psr(1));
		project.getChildren().add(aspect);

		PSRModelObjectRetriever.getInstance().loadIndex(project);

		// Numbers are collected in list order, so the assertion checks both that the gaps were
		// filled and where the new items sit.
		List<Integer> numbers = new ArrayList<Integer>();
		for (PSRListItem priority : aspect.getPriorities()) {
			numbers.add(priority.getNumber());
		}
		// Three blank priorities are expected: 2 and 3 between 1 and 4, and 5 between 4 and 6.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), numbers);
		assertEquals(1, aspect.getScopes().size());
		assertEquals(1, aspect.getResponsibilities().size());
	}

	@After
	public void tearDown() {
		// Clears the static project manager so this proxy does not reach other tests.
		PlatformLogicPlugin.setProjectManager(null);
	}
}
