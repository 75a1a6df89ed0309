/*
 * Tests DeploymentUtils with proxy units under a minimal EMF transaction setup. A unit without
 * failed blocks gives a valid result composite. Collecting units from nested containers returns
 * the innermost unit once. The class setup installs a registry, starts the transaction and
 * workspace activators, and gives the platform a project manager whose only answer is a shared
 * editing domain.
 */
package com.dravera.pas.device.model.device.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class DeploymentUtilsTest {

	/** The 2007 EMF transaction library needs an extension registry and its started activator. */
	@BeforeClass
	public static void startEmfTransactions() throws Exception {
		// Each step runs only if not done yet, so a registry or activator set up earlier in the
		// same JVM is kept.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// The proxy returns this one domain for getWorkspaceEditingDomain and null for every other
		// call.
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : null));
	}

	/**
	 * The context answers only getBundle, and that bundle only getSymbolicName; every other call
	 * returns null.
	 */
	private static BundleContext context(final String symbolicName) {
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DeploymentUtilsTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** A unit with no failed blocks gives a valid result, which the PAS API's deploy reads as success. */
	@Test
	public void aUnitWithoutFailedBlocksGivesAValidResult() {
		ITaskBasedDeployableUnit unit = proxy(ITaskBasedDeployableUnit.class, (p, m, a) -> null);

		// No second argument is given; the returned command is cast to the operation type, and its
		// result is read without running it here.
		PASAbstractEMFOperation operation = (PASAbstractEMFOperation) DeploymentUtils.failedDeployments(unit, null);

		assertTrue(((DeploymentValidationResultObjectComposite) operation.getResult()).isValid());
	}

	/** A unit in a nested container is offered for deployment once, not once per level. */
	@Test
	public void aUnitInANestedContainerIsOfferedOnce() {
		// outer contains a middle unit, which contains unit; unit itself has no children. Only
		// unit is expected, once, so no container level is offered and the leaf is not added per
		// level.
		ITaskBasedDeployableUnit unit = unit();
		ITaskBasedDeployableUnit outer = unit(unit(unit));

		// A fresh list is passed as the collection to fill, so it starts empty.
		assertEquals(Collections.singletonList(unit), DeploymentUtils.getPOUsFromPOUContainer(outer, new ArrayList<ITaskBasedDeployableUnit>(), null));
	}

	private static ITaskBasedDeployableUnit unit(final PBaseObject... children) {
		return proxy(ITaskBasedDeployableUnit.class, (p, m, a) -> {
			switch (m.getName()) {
			// Each getChildren call builds a new list holding the children given at creation.
			case "getChildren": return new BasicEList<PBaseObject>(Arrays.asList(children));
			case "validateDeployment": return true;
			// Identity equals and hashCode are needed because a null answer cannot unbox to
			// boolean or int when lists are searched.
			case "equals": return p == a[0];
			case "hashCode": return System.identityHashCode(p);
			default: return null;
			}
		});
	}
}
