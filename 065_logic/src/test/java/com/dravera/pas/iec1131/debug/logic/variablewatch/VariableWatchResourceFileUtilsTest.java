/*
 * Runs saveToProject twice against a temporary folder. The first save creates the watch-list
 * resource; then a list is added inside a transaction, and the second save must write it to disk.
 * With no OSGi framework running, the test starts the EMF transaction, workspace and validation
 * plug-ins by hand and installs an extension registry. It also plugs proxy project and
 * editing-domain providers into static platform hooks, which tearDown clears again.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A project's watch lists are kept in NonCRC/VariableWatch.config, made on the first save.
 */
public class VariableWatchResourceFileUtilsTest {

	/**
	 * type.cast checks the proxy against the requested interface rather than using an unchecked
	 * cast.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(VariableWatchResourceFileUtilsTest.class.getClassLoader(),
				new Class<?>[] { type }, handler));
	}

	/**
	 * The context answers getBundle with a bundle proxy that knows only its symbolic name; every
	 * other call on either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void tearDown() {
		// Both setters hold static platform state, and resetting them keeps the proxies from
		// reaching later tests.
		PlatformLogicPlugin.setProjectManager(null);
		PlatformTransactionUtils.setTedProvider(null);
	}

	@Test
	public void aListAddedAfterTheFirstSaveIsSavedToo() throws Exception {
		// Each start-up is guarded by a null check, so a JVM in which the registry or a plug-in is
		// already present does not set it up a second time.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		// The watch file ends in .config, so XMI serialisation is registered for that extension;
		// without it EMF has no factory for the resource read back at the end.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("config", new XMIResourceFactoryImpl());
		// A new temporary directory per run keeps a file left by an earlier run from satisfying
		// the final check.
		File folder = Files.createTempDirectory("vwatch").toFile();
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// getSrcURI resolves its relative path argument under the temporary folder, so
		// NonCRC/VariableWatch.config ends up there.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getSrcURI".equals(m.getName())
				? URI.createFileURI(new File(folder, (String) a[0]).getPath()) : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getPasProject": return project;
			case "getWorkspaceEditingDomain": return ted;
			// This case writes the object's resource to disk when it has one, then falls through
			// to return null.
			case "saveResourceOf":
				Resource resource = ((EObject) a[0]).eResource();
				if (resource != null) {
					resource.save(null);
				}
			}
			return null;
		}));
		// The domain is registered under the ID that the ted provider reports, so a lookup by that
		// ID yields this same instance.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.vwatch.domain", ted);
		// Every call other than getDomainID returns the editing domain itself.
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class,
				(p, m, a) -> "getDomainID".equals(m.getName()) ? "test.vwatch.domain" : ted));

		WatchListRoot root = ModelFactoryImpl.init().createWatchListRoot();
		VariableWatchResourceFileUtils.saveToProject(root);
		// After the first save, the root belongs to the resource that the utilities report for it.
		assertSame(VariableWatchResourceFileUtils.getVariableWatchResource(root), root.eResource());

		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName("L1");
		// The root now sits in a transactional editing domain, where changes outside a write
		// transaction are refused, so the list is added through an operation.
		new NoUndoEMFOperation(ted, "Add to Watch List") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
				root.getWLists().add(list);
				return Status.OK_STATUS;
			}
		}.execute(null, null);
		VariableWatchResourceFileUtils.saveToProject(root);
		// A fresh resource set reads the file from disk, so the check sees what was written rather
		// than the model in memory.
		Resource saved = new ResourceSetImpl().getResource(URI.createFileURI(new File(folder, "NonCRC/VariableWatch.config").getPath()), true);
		assertEquals("L1", ((WatchListRoot) saved.getContents().get(0)).getWLists().get(0).getListName());
	}
}
