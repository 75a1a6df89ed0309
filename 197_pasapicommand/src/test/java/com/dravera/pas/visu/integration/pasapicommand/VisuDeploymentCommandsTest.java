/*
 * Runs the deploy and delete-deployment Visu commands without an OSGi framework. startPlatform
 * builds an Eclipse extension registry by hand and starts the EMF transaction and validation
 * plugins. setUp gives each test a fresh editing domain, project manager, Visu resource and
 * device. The commands reach the device through the OPC device service contributed to that
 * registry, and any save they request through the project manager is only recorded in saved.
 */
package com.dravera.pas.visu.integration.pasapicommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The API's deploy and delete-deployment Visu commands on the Visu resource of a device of the
 * active project, found through the OPC device service as in the program: the program is deployed
 * under its fixed name in a transaction and saved, a second deployment replaces it, a missing
 * configuration is refused, and the deployment is deleted.
 */
public class VisuDeploymentCommandsTest {

	/**
	 * Each test gets its own temporary directory, so newFolder("visu") does not clash across
	 * tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * This is static because the OPC service proxy is built once in startPlatform yet must return
	 * the current test's device; setUp assigns it before each test.
	 */
	private static IOPCDevice device;
	/**
	 * Arguments of every saveResourceOf call made through the project manager, in call order.
	 */
	private final List<Object> saved = new ArrayList<Object>();
	/**
	 * The Dev1 Visu resource for the current test, held in an XMI resource of that test's editing
	 * domain.
	 */
	private VisuResource resource;

	@BeforeClass
	public static void startPlatform() throws Exception {
		// getOPCDevice returns the device only when the second argument is Dev1, so Dev2 gets null
		// and takes the commands' missing-resource path.
		IOPCDeviceService service = (IOPCDeviceService) Proxy.newProxyInstance(IOPCDeviceService.class.getClassLoader(),
				new Class<?>[] { IOPCDeviceService.class },
				(p, m, a) -> "getOPCDevice".equals(m.getName()) && "Dev1".equals(a[1]) ? device : null);
		// Master token of the registry; each addContribution below passes the same object so that
		// the registry accepts it.
		Object token = new Object();
		// The class name OPCDeviceService maps to the service proxy. Any other class is loaded by
		// reflection and built with its no-argument constructor. A reflection failure becomes a
		// CoreException.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name)
					throws CoreException {
				try {
					return className.equals("OPCDeviceService") ? service : Class.forName(className).getDeclaredConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new CoreException(Status.CANCEL_STATUS);
				}
			}
		}, token, null);
		String id = IOPCDeviceService.class.getName();
		// Declares an extension point named after the service interface and contributes one
		// service of class OPCDeviceService, which the strategy turns into the proxy.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + id + "\" name=\"s\"/>"
				+ "<extension point=\"" + id + "\"><service class=\"OPCDeviceService\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.opc"), false, "test", null, token);
		// the API's command point and this part's plugin.xml, which registers the Visu commands' provider
		String point = "<?xml version=\"1.0\"?><plugin><extension-point id=\"pasAPICommandProvider\" name=\"p\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.dravera.pas.platform.passerver"), false, "passerver", null, token);
		// plugin.xml is read relative to the working directory, so the test must run from the
		// folder that holds this part's plugin.xml.
		registry.addContribution(new FileInputStream("plugin.xml"),
				ContributorFactorySimple.createContributor("com.dravera.pas.visu.integration.pasapicommand"), false, "visu", null, token);
		// Makes this registry the default, so code that asks RegistryFactory for the registry
		// finds the contributions above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each plugin is started only when no instance exists yet, so a later test class in the
		// same JVM does not start it twice.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	/**
	 * The bundle context's getBundle returns a bundle that reports the given symbolic name; every
	 * other call on either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@Before
	public void setUp() {
		// A fresh transactional editing domain for each test, which the project proxy returns from
		// getTransactionalEditingDomain.
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class },
				(p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? domain : null);
		// getActivePasProject and getPasProject both return the same project, and saveResourceOf
		// only records its first argument.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> {
					if ("getActivePasProject".equals(m.getName()) || "getPasProject".equals(m.getName())) {
						return project;
					}
					if ("saveResourceOf".equals(m.getName())) {
						saved.add(a[0]);
					}
					return null;
				}));
		resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		// Adding the XMI resource to the domain's resource set places the Visu resource under that
		// domain, so the commands can change it inside the domain's transactions.
		XMIResourceImpl xmi = new XMIResourceImpl();
		xmi.getContents().add(resource);
		domain.getResourceSet().getResources().add(xmi);
		// The device returns the resource only for getConfigurationOnDevice(VisuResource.class);
		// any other call or class gives null.
		device = (IOPCDevice) Proxy.newProxyInstance(IOPCDevice.class.getClassLoader(), new Class<?>[] { IOPCDevice.class },
				(p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) && a[0] == VisuResource.class ? resource : null);
	}

	@After
	public void tearDown() {
		// Only the project manager is reset here, because the next setUp overwrites the static
		// device.
		PlatformLogicPlugin.setProjectManager(null);
	}

	private Map<String, Object> deploy(String configFilePath) {
		Map<String, Object> params = new HashMap<>();
		params.put("DeviceName", "Dev1");
		params.put("configFilePath", configFilePath);
		PAS_deployVisuProgram command = new PAS_deployVisuProgram();
		command.initialise(params, null);
		return command.startCommand();
	}

	/** The API server finds each Visu command through the provider that plugin.xml registers, and runs it. */
	@Test
	public void theApiFindsTheVisuCommands() throws Exception {
		PASAPIManager manager = new PASAPIManager(null);
		for (String namespace : new String[] { "pas.server.api.online.stopVisu", "pas.server.api.online.warmRestartVisu",
				"pas.server.api.offline.dynamic.deletevisuprogramdeployment", "pas.server.api.offline.togglevisumode" }) {
			assertNotNull(namespace, manager.findCommand(namespace));
		}
		// Deploying through the command that was found checks that the provider yields a working
		// instance, not just a non-null one.
		IPASAPICommand command = manager.findCommand("pas.server.api.offline.dynamic.deployvisuprogram");
		Map<String, Object> params = new HashMap<>();
		params.put("DeviceName", "Dev1");
		params.put("configFilePath", folder.newFolder("visu").getPath());
		command.initialise(params, null);
		assertEquals(Boolean.TRUE, command.startCommand().get("MethodResult"));
		assertEquals("Visu_Program_1", resource.getVisuProgram().getProgramName());
	}

	private Map<String, Object> deleteDeployment(String deviceName) {
		Map<String, Object> params = new HashMap<>();
		params.put("DeviceName", deviceName);
		PAS_deleteVisuProgramDeployment command = new PAS_deleteVisuProgramDeployment();
		command.initialise(params, null);
		return command.startCommand();
	}

	@Test
	public void deploysTheProgramOnTheDevicesVisuResourceAndReplacesIt() throws Exception {
		File config = folder.newFolder("visu");
		assertEquals(Boolean.TRUE, deploy(config.getPath()).get("MethodResult"));
		VisuProgram first = resource.getVisuProgram();
		assertEquals("Visu_Program_1", first.getProgramName());
		// The program stores the absolute path of the configuration folder.
		assertEquals(config.getAbsolutePath(), first.getProgramPath());
		assertSame(resource, first.getParent());
		assertTrue(saved.contains(resource));

		// a second deployment replaces the first program
		assertEquals(Boolean.TRUE, deploy(config.getPath()).get("MethodResult"));
		// After the second deployment, the resource holds exactly one child, the new program.
		assertEquals(1, resource.getChildren().size());
		assertSame(resource.getVisuProgram(), resource.getChildren().get(0));
		assertNull(first.getParent());
	}

	@Test
	public void aMissingConfigurationOrVisuResourceIsRefused() throws Exception {
		// This path names a file that is never created under the temporary root, so the deploy
		// must refuse it and leave the resource without a program.
		String missing = new File(folder.getRoot(), "none").getPath();
		Map<String, Object> result = deploy(missing);
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("The configuration " + missing + " does not exist.", result.get("MethodMessage"));
		assertNull(resource.getVisuProgram());

		// a device without a Visu resource (it was a NullPointerException)
		Map<String, Object> params = new HashMap<>();
		// The OPC service returns no device for Dev2, so the command finds no Visu resource.
		params.put("DeviceName", "Dev2");
		params.put("configFilePath", folder.newFolder("visu").getPath());
		PAS_deployVisuProgram command = new PAS_deployVisuProgram();
		command.initialise(params, null);
		result = command.startCommand();
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("There is no Visu resource to deploy the Visu program to.", result.get("MethodMessage"));
	}

	@Test
	public void deletesTheDeploymentAndReportsAnUnknownDevice() throws Exception {
		// Deploys first so that the delete has a program to remove.
		deploy(folder.newFolder("visu").getPath());
		assertEquals(Boolean.TRUE, deleteDeployment("Dev1").get("MethodResult"));
		assertNull(resource.getVisuProgram());
		assertTrue(resource.getChildren().isEmpty());

		// a device without a Visu resource: the refusal says why (it answered the last failed deploy's message)
		Map<String, Object> result = deleteDeployment("Dev2");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("There is no Visu resource to delete the Visu program deployment from.", result.get("MethodMessage"));
	}
}
