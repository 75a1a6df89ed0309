/*
 * Builds just enough of the Eclipse runtime to run without an OSGi framework: an extension
 * registry, the EMF transaction and validation plug-ins started with proxy bundle contexts, and a
 * transactional editing domain. The domain gets the listeners that plugin.xml declares for the
 * platform's domain id. A diagnostic aspect is placed in a resource on a temporary file. Proxies
 * stand in for the project and the project manager. A recorded change then adds one diagnostic,
 * and after notifyPasClosingDown the file must contain its name. The listeners are attached before
 * either command runs, so they see both changes.
 */
package com.dravera.pas.diag.logic;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * File > Exit after a change of the diagnostic aspect in the platform's editing domain: the listener plugin.xml
 * registers for that domain records the change, so DiagPasNotifier writes the aspect's file.
 */
public class DiagPasNotifierTest {

	/**
	 * The unchecked cast holds because the returned proxy implements exactly the one interface
	 * given.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DiagPasNotifierTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static BundleContext context(String symbolicName) {
		// The bundle answers only getSymbolicName; every other call returns null, which the proxy
		// turns into a NullPointerException for any method with a primitive return type.
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		// The context answers only getBundle, so the plug-in learns nothing beyond its symbolic
		// name.
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	@Test
	public void theClosingProgramSavesAChangedDiagnosticAspect() throws Exception {
		// Outside a running platform there may be no default registry. One is created and
		// installed only when none exists, so a later test in the same JVM reuses it.
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		// Each plug-in is started by hand only when its getPlugin() is still null, which is the
		// case when no framework started it.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
		}
		// The "*" key makes every extension, including the temp file's .diag, load and save as
		// XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		TransactionalEditingDomain ted = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// EMF transaction attaches each listener registered for the domain's id when the domain is registered
		NodeList listeners = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("listener"); //$NON-NLS-1$
		// Only listener elements whose first editingDomain child carries the platform's domain id
		// are instantiated, through their public no-argument constructor. A listener element with
		// no editingDomain child would make this line throw.
		for (int i = 0; i < listeners.getLength(); i++) {
			Element listener = (Element) listeners.item(i);
			if ("com.dravera.pas.platform.logic.editingDomain".equals(((Element) listener.getElementsByTagName("editingDomain").item(0)).getAttribute("id"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				ted.addResourceSetListener((ResourceSetListener) Class.forName(listener.getAttribute("class")).getDeclaredConstructor().newInstance()); //$NON-NLS-1$
		}
		// The temp file starts empty, so any text the final assertion finds in it can only have
		// come from the save.
		File file = File.createTempFile("aspect", ".diag"); //$NON-NLS-1$ //$NON-NLS-2$
		Project model = FrameworkFactory.eINSTANCE.createProject();
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		// Placing the aspect in the model and in the file's resource happens inside a
		// RecordingCommand because the transactional domain accepts changes only within a write
		// transaction.
		ted.getCommandStack().execute(new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				model.getChildren().add(aspect);
				ted.getResourceSet().createResource(URI.createFileURI(file.getPath())).getContents().add(aspect);
			}
		});
		// mapObject stores an object under its class and returns the object it replaced, so
		// getMappedObject with a class finds the last object mapped for that class.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		// Only getModel, mapObject and getMappedObject are answered; every other project call
		// returns null.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getModel": return model; //$NON-NLS-1$
			case "mapObject": return mapped.put(a[0].getClass(), a[0]); //$NON-NLS-1$
			case "getMappedObject": return mapped.get(a[0]); //$NON-NLS-1$
			}
			return null;
		});
		// Installed after the aspect's resource exists and before the change, so anything asking
		// for the active project during the change or at closing gets this proxy.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActivePasProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		// This second command is the change under test: one new diagnostic named Overrun in the
		// aspect.
		ted.getCommandStack().execute(new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				DiagnosticItem diagnostic = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
				diagnostic.setName("Overrun"); //$NON-NLS-1$
				aspect.getDiagnosticItems().add(diagnostic);
			}
		});

		// Called directly, as happens on program exit.
		new DiagPasNotifier().notifyPasClosingDown();

		// The contains check only proves that the new diagnostic's name reached the file, not the
		// layout of what was saved.
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Overrun")); //$NON-NLS-1$
	}
}
