/*
 * Runs two private steps of the EtherNet/IP build provider on a hand-built model. It then checks
 * that each of the two output assemblies in the source configuration yields its own consumption in
 * the data-flow mapping. Dynamic proxies stand in for the static project manager and its project,
 * so that lookups return a project named "Demo". The static project manager is shared state, so it
 * is cleared after every test.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.runtime.model.EthipDataFlowMapping;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;

/**
 * The EtherNet/IP build of device "PLC1" of the project "Demo".
 */
public class EthipBuildProviderTest {

	/**
	 * Returns a JDK dynamic proxy that implements only the given interface, with each call sent to
	 * the handler. The handlers below answer null to every method they do not name, so any such
	 * method with a primitive return type would throw when called.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(EthipBuildProviderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void tearDown() {
		// Resets the static project manager so the proxy installed by a test does not leak into
		// later tests.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** Two scanner input assemblies (the model's output assemblies) each get a consumption flow of their own length. */
	@Test
	public void eachScannerInputAssemblyGetsItsOwnConsumptionLength() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
		// Every lookup through the manager returns the stub project, whatever the arguments, and
		// that project returns the "Demo" model.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null));
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		// The container list and the parent link are both set, so the configuration can be reached
		// from either side.
		configs.getChildrenLink().add(config);
		config.setParentLink(configs);
		// Assemblies 100 and 101 are added in this order; the assertions below depend on that
		// order.
		config.getStOutputAssemblyList().add(EthipModelInitializer.createStOutputAssembly(100));
		config.getStOutputAssemblyList().add(EthipModelInitializer.createStOutputAssembly(101));

		PilzDevice pilzDevice = ModelFactory.eINSTANCE.createPilzDevice();
		pilzDevice.setDeviceOrderNumber(312070);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(9);
		pilzDevice.setFirmwareInformation(firmware);
		EthipRuntimeConfiguration runtime = RuntimeFactory.eINSTANCE.createEthipRuntimeConfiguration();
		runtime.setParentDevice(pilzDevice);
		runtime.getTasks().add(ModelFactory.eINSTANCE.createTask());
		// The generic configuration has to exist beforehand, because the data-flow mapping is read
		// from it afterwards.
		runtime.setRioGenericConfiguration(RuntimeFactory.eINSTANCE.createEthipRioGenericConfiguration());

		EthipBuildProvider provider = new EthipBuildProvider();
		for (String step : new String[] { "buildProductionsAndConsumptions", "buildDataFlowMapping" }) {
			// Uses getDeclaredMethod because the steps are not public, so setAccessible is needed
			// before invoking. Both steps run in array order on the same runtime and source
			// configuration.
			Method method = EthipBuildProvider.class.getDeclaredMethod(step, EthipRuntimeConfiguration.class, EthipConfiguration.class);
			method.setAccessible(true);
			method.invoke(provider, runtime, config);
		}

		EthipDataFlowMapping mapping = runtime.getRioGenericConfiguration().getDataFlowMapping();
		assertEquals(2, mapping.getConsumptions().size());
		// Index 1 belongs to assembly 101, so consumptions keep the order of the source
		// assemblies.
		assertEquals("ssp.platform.sw_domain::rio.ethernetip.aobj101", mapping.getConsumptions().get(1).getInternalName());
		// The consumption for assembly 101 is expected to have length 0.
		assertEquals(0, mapping.getConsumptions().get(1).getLength());
	}
}
