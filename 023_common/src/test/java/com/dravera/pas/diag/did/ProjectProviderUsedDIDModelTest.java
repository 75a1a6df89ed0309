/*
 * Checks that initModel, run on a project that has no used-DID model, adds exactly one
 * DiagnosticIDInfoImpl child, that DIDModelUtils returns that same object, and that usedDID.did is
 * written to a temporary source folder. JDK dynamic proxies implement the bundle, bundle context,
 * project and project manager interfaces, and each one answers only the methods it tests for by
 * name. The set-up runs in a fixed order: the registry and activators first, then the editing
 * domain and its resource factory, then the project manager, and only then initModel.
 */
package com.dravera.pas.diag.did;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A project without a used-DID model gets one from the provider (016's build and 022's DID clash
 * check create it so): a child of the project, saved in src/usedDID.did, found by DIDModelUtils.
 */
public class ProjectProviderUsedDIDModelTest {

	private static BundleContext context(final String symbolicName) {
		// Any other method of either proxy returns null. On a proxy, a method with a primitive
		// return type would then throw NullPointerException.
		final Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// The test class's loader is used to define the proxy class. The cast holds because the
		// proxy implements exactly the given type.
		return (T) Proxy.newProxyInstance(ProjectProviderUsedDIDModelTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@Test
	public void createsTheModelAsAChildOfTheProjectInItsOwnFile() throws Exception {
		// the 2007 EMF transaction library needs an extension registry and its started activator
		if (RegistryFactory.getRegistry() == null) {
			// Each of these guards runs its set-up only while none exists, so a second run in the
			// same JVM keeps the registry and plug-ins that are already there.
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		final TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// Saving a resource with the "did" extension needs a factory registered for it, and this
		// registers XMI.
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("did", new XMIResourceFactoryImpl());
		final File src = Files.createTempDirectory("did").toFile();
		final IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> {
			if ("getTransactionalEditingDomain".equals(m.getName())) {
				return domain;
			}
			// For example, getSrcURI("usedDID.did") gives a file URI for src/usedDID.did, which
			// the last assertion checks on disk.
			return "getSrcURI".equals(m.getName()) ? URI.createFileURI(new File(src, (String) a[0]).getPath()) : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			if ("getWorkspaceEditingDomain".equals(m.getName())) {
				return domain;
			}
			// getPasProject returns the one project proxy whatever argument it is given.
			return "getPasProject".equals(m.getName()) ? pasProject : null;
		}));
		Project project = FrameworkFactory.eINSTANCE.createProject();

		new ProjectProviderUsedDIDModel().initModel(project);

		assertEquals(1, project.getAllChildren(DiagnosticIDInfoImpl.class).size());
		// assertSame checks for the same instance, not just an equal one.
		assertSame(project.getAllChildren(DiagnosticIDInfoImpl.class).get(0), DIDModelUtils.getDiagocticIDInfo(project));
		assertTrue(new File(src, "usedDID.did").isFile());
	}
}
