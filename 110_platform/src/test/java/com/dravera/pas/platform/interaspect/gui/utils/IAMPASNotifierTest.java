/*
 * Runs the notifier class that plugin.xml registers at its pasNotifier element against a project
 * built outside OSGi, and checks that closing down marks the exit as graceful. First it installs
 * what the notifier needs: an extension registry and the EMF transaction and workspace plugins,
 * started with proxy bundle contexts. It also builds a workspace editing domain whose model files
 * stay in memory, plus a proxy project, project manager and editing-domain provider that all hand
 * out that one domain.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Element;

/**
 * File > Exit with an active project: the notifier plugin.xml registers at 128's pasNotifier point records the exit
 * as clean (GracefulExit true), so the next open or activation runs no interface-model clean-up.
 */
public class IAMPASNotifierTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(IAMPASNotifierTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * The plugins' start methods get a context whose bundle knows only its symbolic name; every
	 * other call returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	@Test
	public void theClosingProgramRecordsACleanExitOfTheActiveProject() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		// Each plugin is started only when it is not yet running, so the test can share a JVM with
		// others that started it.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		// Uses XMI serialization for every file extension in the global factory registry.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		File folder = Files.createTempDirectory("exit").toFile(); //$NON-NLS-1$
		// This is the temporary folder that the project's getFolder locations point into, with
		// src/NonCRC already created.
		new File(folder, "src/NonCRC").mkdirs(); //$NON-NLS-1$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// the project's model files are kept in memory, its internal properties in internalProps
		ted.getResourceSet().getURIConverter().getURIHandlers().add(0, new URIHandlerImpl() {
			@Override
			public boolean canHandle(URI uri) {
				// Claims only memory: URIs; it is added at the head of the handler list, so it is
				// asked before the default ones.
				return "memory".equals(uri.scheme()); //$NON-NLS-1$
			}

			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) {
				// Saves go into a fresh byte stream that nothing reads, so no files are written.
				return new ByteArrayOutputStream();
			}
		});
		Properties internalProps = new Properties();
		internalProps.setProperty("GracefulExit", "false"); // as after the activation's check //$NON-NLS-1$ //$NON-NLS-2$
		// mapObject stores each object under its class, so getMappedObject with a class returns
		// the last object mapped for it.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted; //$NON-NLS-1$
			case "getResourceSet": return ted.getResourceSet(); //$NON-NLS-1$
			case "getModel": return model; //$NON-NLS-1$
			// getSrcURI("a.xmi") gives memory:/src/a.xmi, which the in-memory handler takes.
			case "getSrcURI": return URI.createURI("memory:/src/" + a[0]); //$NON-NLS-1$ //$NON-NLS-2$
			// The folder's location is the temp folder joined with the name passed to getFolder.
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null); //$NON-NLS-1$ //$NON-NLS-2$
			case "mapObject": return mapped.put(a[0].getClass(), a[0]); //$NON-NLS-1$
			case "getMappedObject": return mapped.get(a[0]); //$NON-NLS-1$
			case "getInternalProperty": return internalProps.getProperty((String) a[0]); //$NON-NLS-1$
			case "setInternalProperty": return internalProps.setProperty((String) a[0], (String) a[1]); //$NON-NLS-1$
			}
			// Unlisted methods give false where a boolean is returned, since a null there would
			// fail to unbox, and null otherwise.
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			// Both lookups return the one project, so the notifier sees it as active.
			case "getPasProject": case "getActivePasProject": return project; //$NON-NLS-1$ //$NON-NLS-2$
			case "getWorkspaceEditingDomain": return ted; //$NON-NLS-1$
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// The domain is registered under the id the provider reports, and the provider returns the
		// domain itself for every other call.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.exit.domain", ted); //$NON-NLS-1$
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.exit.domain" : ted)); //$NON-NLS-1$ //$NON-NLS-2$
		// The class of the first pasNotifier element is loaded and made with its no-argument
		// constructor, so the test follows whatever plugin.xml registers.
		Element registered = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("pasNotifier").item(0); //$NON-NLS-1$
		IPasNotifier notifier = (IPasNotifier) Class.forName(registered.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$

		notifier.notifyPasClosingDown();

		// The controller for the same project must now report the exit as graceful.
		assertTrue(IAMServicesControllerImpl.getInstance(project).isGracefulExit());
	}
}
