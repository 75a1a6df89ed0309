/*
 * Builds a project model in memory, installs it as the current project through proxies, runs the
 * report event handler over one data set row and checks the single HTML table it writes into that
 * row.
 */
package com.dravera.pas.bom.report.eventhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/** The bill of materials row of the active project: a controller with two I/O modules, a panel and a simulated device. */
public class BOMEventHandlerTest {

	/**
	 * Creates a dynamic proxy for one interface; each call goes to the given handler, so a lambda
	 * answers only the methods a test needs and returns null for all others.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(BOMEventHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** As in the program: the model bundle started, the device description service found through the extension registry. */
	@BeforeClass
	public static void startPlatformParts() throws Exception {
		// Starts the hardware model bundle with a context whose every method returns null.
		new HwconfigModelPlugin().start(proxy(BundleContext.class, (p, m, a) -> null));
		// The device description service answers isCapabilitySupported with true only when the
		// first argument is "SIM" (the order number given to the third device) and the third is
		// the simulated module bus capability; every other call returns null.
		Object ddf = proxy(IDDFService.class, (p, m, a) -> "isCapabilitySupported".equals(m.getName())
				? (Object) ("SIM".equals(a[0]) && a[2] == IDDFService.SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY) : null);
		Object token = new Object();
		// Any executable extension created through this registry is the service proxy above,
		// whatever class name the contribution gives.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return ddf;
			}
		}, token, null);
		// The extension point is named after the service interface's fully qualified name, and one
		// extension under it contributes a service element whose class attribute is answered by
		// the strategy.
		String id = IDDFService.class.getName();
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + id + "\" name=\"s\"/><extension point=\"" + id
				+ "\"><service class=\"Ddf\"/></extension></plugin>";
		// Adds the contribution without persisting it, under the name "test" and with no
		// translation bundle, using the same token the registry was created with.
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("test.bom"), false,
				"test", null, token);
		// From here RegistryFactory.getRegistry() returns this registry, so the handler's service
		// lookup finds the proxy.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@After
	public void tearDown() {
		// Clears the project manager so a later test does not see this test's project.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * Creates a named device with an order number, sets its product type reflectively through the
	 * feature literal, and adds it to the container's children link.
	 */
	private static Device device(DeviceContainer container, String name, String orderNo, String productType) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName(name);
		device.setOrderNo(orderNo);
		device.eSet(DevicePackage.Literals.DEVICE__PRODUCT_TYPE, productType);
		container.getChildrenLink().add(device);
		return device;
	}

	@Test
	public void oneRowHoldsTheProjectsPartsSortedByOrderNumber() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// the project's device container with its device files already loaded (the program reads them from the project folder)
		DeviceContainer devices = new DeviceContainerImpl() {
			{
				// Pre-sets the protected childrenLink field with a non-containment resolving list,
				// so the devices added below are referenced by the container without being
				// contained in it.
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		project.getChildren().add(devices);
		Device controller = device(devices, "PLC", "312070", "PSSu H PLC1");
		HardwareDevice hardware = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer rail = HwconfigFactory.eINSTANCE.createModuleContainer();
		hardware.getDeviceParts().add(rail);
		// Two identical I/O modules, each on its own base module, so both product classes are
		// expected with a quantity of 2.
		for (int i = 0; i < 2; i++) {
			IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
			module.setProductClass("312200");
			module.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
			BaseModule baseModule = HwconfigFactory.eINSTANCE.createBaseModule();
			baseModule.setProductClass("313100");
			module.setBaseModule(baseModule);
			rail.getModules().add(module);
		}
		// The hardware device reaches the controller only through the controller's configuration
		// container, which is where its modules are found.
		DeviceConfigContainer config = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		config.getChildrenLink().add(hardware);
		controller.setDeviceConfigContainer(config);
		device(devices, "Panel", "266800", "PMI 5");
		device(devices, "Sim", "SIM", "Simulated");

		// The project answers only getModel, and the manager only getCurrentPasProject; every
		// other call returns null.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getCurrentPasProject".equals(m.getName()) ? pasProject : null));

		BOMEventHandler handler = new BOMEventHandler();
		final List<String> values = new ArrayList<String>();
		// Records each setColumnValue call as "column:value"; the conditional returns null either
		// way, so adding to the list is its only effect.
		IUpdatableDataSetRow row = proxy(IUpdatableDataSetRow.class, (p, m, a) -> "setColumnValue".equals(m.getName()) && values.add(a[0] + ":" + a[1]) ? null : null);
		// beforeOpen is called before fetching; the first fetch fills the row and returns true,
		// the second returns false, so the data set has exactly one row.
		handler.beforeOpen(null, null);
		assertTrue(handler.fetch(null, row));
		assertFalse(handler.fetch(null, row));

		// Only one column value is written: the whole table as a single HTML string in column 1.
		assertEquals(1, values.size());
		String html = values.get(0);
		// The expected rows run in ascending order number: 266800 with quantity 1, then 312200 and
		// 313100 with quantity 2 each; neither the controller's own 312070 nor SIM appears.
		assertTrue(html, html.startsWith("1:<BR><table style='width:100%'><tr style="));
		assertTrue(html, html.contains("<td>Order Number</td><td>Product</td><td>Quantity</td></tr>"));
		// the simulated device is left out; the controller counts as its modules and base modules
		assertTrue(html, html.endsWith("<tr><td>266800</td><td>PMI 5</td><td>1</td></tr>" + "<tr><td>312200</td><td>PSSu E F 4DI</td><td>2</td></tr>"
				+ "<tr><td>313100</td><td>PSSu BSP 1/8 S</td><td>2</td></tr></table>"));
	}
}
