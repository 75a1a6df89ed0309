/*
 * Checks that reconciling slot moves after a paste gives a diagnostic's scope and its remedies'
 * slots the new project's numbers. Setup starts the EMF transaction runtime without OSGi and
 * installs a project manager whose only answer is a workspace editing domain. The test builds one
 * diagnostic whose scope is numbered 1 and whose remedy has responsibility 2 and scope 3. It
 * registers moves for scope 1 and responsibility 2, processes the item and checks each slot.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Pasting diagnostics into a project whose scope and responsibility slots clash moves the pasted
 * diagnostic's scope (a copy of the new slot), its remedies' responsibility and scope to the slots
 * chosen in the new project; slots without a move stay.
 */
public class PSRSlotMoveReconcilerTest {

	/** The 2007 EMF transaction library needs an extension registry and its started activator. */
	@BeforeClass
	public static void startEmfTransactions() throws Exception {
		// Each of these checks leaves an existing registry or running activator in place, so
		// running this method twice in one JVM does no harm.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			// Started with a fake context whose only answer is a bundle that reports the given
			// symbolic name.
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// Created once and returned for every getWorkspaceEditingDomain call; every other project
		// manager call returns null.
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : null));
	}

	private static BundleContext context(final String symbolicName) {
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(PSRSlotMoveReconcilerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * A slot with a name and a number, not attached to any list.
	 */
	private static PSRListItem psr(String name, int number) {
		PSRListItem item = DiagnosticFactory.eINSTANCE.createPSRListItem();
		item.setName(name);
		item.setNumber(number);
		return item;
	}

	@Test
	public void movesScopeAndRemedySlotsToTheNewProjectsSlots() {
		DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		DiagnosticInformation info = DiagnosticFactory.eINSTANCE.createDiagnosticInformation();
		info.setScope(psr("Pumps", 1));
		info.setRemedyList(DiagnosticFactory.eINSTANCE.createRemedyList());
		Remedy remedy = DiagnosticFactory.eINSTANCE.createRemedy();
		remedy.setResponsibility(psr("Operator", 2));
		remedy.setScope(psr("Valves", 3));
		info.getRemedyList().getRemedies().add(remedy);
		DiagnosticInfoDeciderConfig config = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		config.setDiagnosticInformation(info);
		item.getDiagnosticInfoDeciderConfigs().add(config);

		// The new project numbers Pumps 8 and Operator 5; Valves, numbered 3, has no move
		// registered.
		PSRListItem newPumps = psr("Pumps", 8);
		PSRListItem newOperator = psr("Operator", 5);
		PSRSlotMoveReconciler reconciler = new PSRSlotMoveReconciler();
		reconciler.registerMove(PSRType.SCOPE, 1, newPumps);
		reconciler.registerMove(PSRType.RESPONSIBILITY, 2, newOperator);
		// Traced through the model: scope 1 matches the SCOPE move and becomes a copy numbered 8,
		// responsibility 2 matches the RESPONSIBILITY move and becomes newOperator itself, and the
		// remedy's scope 3 has no move and stays as it was.
		reconciler.processSlotMoves(item);

		assertEquals(8, info.getScope().getNumber());
		// The diagnostic gets a copy of the new scope slot, not the registered object itself.
		assertNotSame(newPumps, info.getScope());
		assertSame(newOperator, remedy.getResponsibility());
		assertEquals(3, remedy.getScope().getNumber());
	}
}
