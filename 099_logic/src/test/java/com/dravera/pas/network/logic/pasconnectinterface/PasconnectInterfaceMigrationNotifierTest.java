/*
 * Drives PasconnectInterfaceMigrationNotifier with a project-activate event and checks the
 * PASconnect Interface file it leaves on disk. installProviderAndEmf registers one data provider
 * offering two variables on device Dev1, starts the EMF plugins, and maps platform resource paths
 * under Demo to a temporary folder, so the controller's saves land there. Each test gets a fresh
 * editing domain and project proxy, whose folders and files are proxies that resolve their paths
 * under /Demo. The test runs activation twice with the migration flag set, reading the saved file
 * after each run.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataProvider;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A project migrated as a PASconnect subproject (project "Demo", flag MIGRATION_INIT_PASCONNECT_INTERFACE)
 * gets its PASconnect Interface when it is activated: one variable per variable its data provider
 * offers, each with an ID, saved in src/-PASCONNECT/pasconnect_interface.xmi.
 */
public class PasconnectInterfaceMigrationNotifierTest {

	/**
	 * Static and outlasting each test, so a file saved by one activation is still there for the
	 * next.
	 */
	private static File projectFolder;

	/**
	 * Per test instance, this is the store behind the project's getProperty and setProperty.
	 */
	private final Map<IPasProject.Prop, String> properties = new EnumMap<IPasProject.Prop, String>(IPasProject.Prop.class);

	private IPasProject project;

	/**
	 * Methods the handler does not answer return null.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(PasconnectInterfaceMigrationNotifierTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * A context whose only answer is the bundle, and the bundle's only answer is its symbolic
	 * name.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * Only getEngLogicalAddress is answered; the controller keys and names interface variables by
	 * it.
	 */
	private static IPASconnectVar variable(String logicalAddress) {
		return proxy(IPASconnectVar.class, (p, m, a) -> "getEngLogicalAddress".equals(m.getName()) ? logicalAddress : null);
	}

	/** The data provider of the plugin.xml's extension point, and the EMF runtime the program starts. */
	@BeforeClass
	public static void installProviderAndEmf() throws Exception {
		// Ignores the project it is given. The list order is kept through the controller's
		// LinkedHashMap, so speed is saved first and stop second.
		IPASconnectDataProvider provider = pasProject -> Collections.singletonMap("Dev1",
				Arrays.asList(variable("dev1/prg/speed"), variable("dev1/prg/stop")));
		Object token = new Object();
		// Returns the same provider for any class name, so the class attribute in the XML need not
		// exist.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return provider;
			}
		}, token, null);
		// Declares the data provider extension point and contributes a single provider to it.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\""
				+ PasconnectInterfaceController.DATA_PROVIDER_EXTENSION_POINT + "\" name=\"p\"/><extension point=\""
				+ PasconnectInterfaceController.DATA_PROVIDER_EXTENSION_POINT + "\"><provider class=\"Provider\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.pasconnect"), false, "test", null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The transaction, validation and workspace plugins are started as the program would start
		// them, each with a context naming its bundle.
		new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		// Lets resources whose names end in .xmi be loaded and saved as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		// Paths under platform:/resource/Demo/ now resolve into this folder. For example,
		// platform:/resource/Demo/src/-PASCONNECT/pasconnect_interface.xmi becomes the temporary
		// folder's src/-PASCONNECT/pasconnect_interface.xmi.
		projectFolder = Files.createTempDirectory("Demo").toFile();
		EcorePlugin.getPlatformResourceMap().put("Demo", URI.createFileURI(projectFolder.getPath() + "/"));
	}

	/**
	 * The path grows with each getFolder call. Only getFolder and getFile are answered.
	 */
	private static IFolder folder(String path) {
		return proxy(IFolder.class, (p, m, a) -> {
			if ("getFolder".equals(m.getName())) {
				return folder(path + "/" + a[0]);
			}
			if ("getFile".equals(m.getName())) {
				// From folder("/Demo/src").getFolder("-PASCONNECT"),
				// getFile("pasconnect_interface.xmi") gives the full path
				// /Demo/src/-PASCONNECT/pasconnect_interface.xmi. Its exists checks that path with
				// "/Demo/" stripped, under the temporary folder.
				String file = path + "/" + a[0];
				return proxy(IFile.class, (fp, fm, fa) -> "getFullPath".equals(fm.getName()) ? new Path(file)
						: "exists".equals(fm.getName()) ? (Object) new File(projectFolder, file.substring("/Demo/".length())).exists() : null);
			}
			return null;
		});
	}

	/**
	 * A fresh domain and object map per test, so no controller or loaded container carries over
	 * from another test.
	 */
	@Before
	public void openProject() {
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return domain;
			case "isActive": return true;
			// A request for "src" gives the folder proxy for /Demo/src.
			case "getFolder": return folder("/Demo/" + a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			// Stored under the argument's class, matching the class that getMappedObject is given.
			case "mapObject": mapped.put(a[0].getClass(), a[0]); return null;
			// An unset property reads as an empty string, not null.
			case "getProperty": return properties.containsKey(a[0]) ? properties.get(a[0]) : "";
			case "setProperty": properties.put((IPasProject.Prop) a[0], (String) a[1]); return null;
			}
			return null;
		});
		// the program's project manager: every object here belongs to this project
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project : null));
	}

	/**
	 * The event's type is the project-activate id; any other method on the event returns the
	 * project.
	 */
	private void activate() {
		new PasconnectInterfaceMigrationNotifier().handleEvent(proxy(IPasEvent.class,
				(p, m, a) -> "getType".equals(m.getName()) ? "com.dravera.pas.platform.logic.project.activate" : project));
	}

	/**
	 * Loads the file with a new resource set, so the check sees what was written to disk, not the
	 * controller's in-memory model.
	 */
	private static PasconnectInterfaceContainer saved() {
		File file = new File(projectFolder, "src/-PASCONNECT/pasconnect_interface.xmi");
		assertTrue(file.exists());
		return (PasconnectInterfaceContainer) new ResourceSetImpl().getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);
	}

	@Test
	public void activationCreatesTheInterfaceOfAMigratedProjectOnce() {
		// With the flag set, activation must create the interface from the provider's variables.
		properties.put(IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE, "Y");
		activate();

		PasconnectInterfaceContainer container = saved();
		assertEquals(2, container.getVariables().size());
		// The first saved variable is speed, following the provider's list order.
		PasconnectInterfaceVar speed = container.getVariables().get(0);
		assertEquals("dev1/prg/speed", speed.getLogicalAddress());
		// Each variable was given its own ID.
		assertNotEquals(speed.getId(), container.getVariables().get(1).getId());
		// The notifier leaves the flag without a value once the interface is made.
		assertEquals(null, properties.get(IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE));

		// the flag set again: the variables already there are not added twice
		properties.put(IPasProject.Prop.MIGRATION_INIT_PASCONNECT_INTERFACE, "Y");
		// Same project and controller as before, so the existing container is reused and addresses
		// it already holds are not added again.
		activate();
		assertEquals(2, saved().getVariables().size());
	}
}
