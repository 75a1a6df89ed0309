/*
 * Builds a project of four devices through the model factories and checks the bill of materials
 * that DeviceProcessor collects from it. lines() runs the whole path. The devices go to
 * accumulateInformationFromProject with a proxy device description service. The beans come back
 * out of the map, are sorted with InfoBeanSorter and each becomes an "order description xquantity"
 * string. The two tests differ only in whether simulated devices count, and the model plugin is
 * started once before either of them runs.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

import static org.junit.Assert.assertEquals;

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
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/** The bill of materials of a small project: a device with two I/O modules, a panel and a simulated device. */
public class DeviceProcessorTest {

	/** The device description: only the order number "SIM" is a simulated device. */
	private static final IDDFService DDF = (IDDFService) Proxy.newProxyInstance(IDDFService.class.getClassLoader(), new Class<?>[] { IDDFService.class },
			(proxy, method, args) -> "isCapabilitySupported".equals(method.getName())
					? (Object) ("SIM".equals(args[0]) && args[2] == IDDFService.SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY)
					: null);

	/** The model bundle's activator, started as the platform starts it, gives the static module data. */
	@BeforeClass
	public static void startModelPlugin() throws Exception {
		// The bundle context is a proxy that answers null to every call made on it.
		new HwconfigModelPlugin().start((BundleContext) Proxy.newProxyInstance(DeviceProcessorTest.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(proxy, method, args) -> null));
	}

	static Device device(String name, String orderNo, String productType) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName(name);
		device.setOrderNo(orderNo);
		// The product type is set reflectively through its feature literal;
		// accumulateInformationFromProject reads it back with getProductType for any device
		// without a hardware configuration.
		device.eSet(DevicePackage.Literals.DEVICE__PRODUCT_TYPE, productType);
		return device;
	}

	/** A device whose hardware configuration holds two 4DI modules, each on its base module. */
	static Device hardwareDevice(String name) {
		// The device's own order number 312070 never appears in the expected lines, because a
		// device with a hardware configuration adds its modules and not itself, and this
		// configuration holds only the two I/O modules.
		Device device = device(name, "312070", "PSSu H PLC1");
		HardwareDevice hardware = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		hardware.getDeviceParts().add(container);
		for (int i = 0; i < 2; i++) {
			IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
			module.setProductClass("312200");
			// The metadata starts empty; the tests expect the order number 312200 and a module
			// name to follow from the product class once the model plugin has started.
			module.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
			BaseModule baseModule = HwconfigFactory.eINSTANCE.createBaseModule();
			baseModule.setProductClass("313100");
			module.setBaseModule(baseModule);
			container.getModules().add(module);
		}
		DeviceConfigContainer configContainer = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		// The hardware device goes among the config container's children, where
		// HwconfigModelUtils.getHardwareDeviceFromParent is expected to find it; without a config
		// container the device would count as itself.
		configContainer.getChildrenLink().add(hardware);
		device.setDeviceConfigContainer(configContainer);
		return device;
	}

	private static List<String> lines(boolean includeSimulated) {
		Map<String, InformationBean> data = new HashMap<String, InformationBean>();
		// B and C share order number 266800, so add() creates the bean for B with quantity 1 and
		// then raises it to 2 for C; S carries "SIM", which the proxy service reports as
		// simulated.
		DeviceProcessor.accumulateInformationFromProject(data,
				Arrays.asList(hardwareDevice("A"), device("B", "266800", "PMI 5"), device("C", "266800", "PMI 5"), device("S", "SIM", "Simulated")), DDF,
				includeSimulated);
		List<InformationBean> beans = new ArrayList<InformationBean>(data.values());
		// Sorting removes any dependence on the map's order: String.compareTo puts digits before
		// upper-case letters, giving "266800" < "312200" < "313100" < "SIM".
		Collections.sort(beans, new InfoBeanSorter());
		List<String> lines = new ArrayList<String>();
		for (InformationBean bean : beans) {
			lines.add(bean.getOrderNumber() + " " + bean.getDescription() + " x" + bean.getQuantity());
		}
		return lines;
	}

	@Test
	public void countsModulesBaseModulesAndDevicesWithoutHardwareByOrderNumber() {
		// S is skipped here, and each of the two I/O modules adds one 312200 and one 313100, so
		// both reach x2.
		assertEquals(Arrays.asList("266800 PMI 5 x2", "312200 PSSu E F 4DI x2", "313100 PSSu BSP 1/8 S x2"), lines(false));
	}

	@Test
	public void simulatedDevicesCountOnlyWhenAsked() {
		// With simulated devices counted, S is treated as a device without a hardware
		// configuration and sorts last.
		assertEquals(Arrays.asList("266800 PMI 5 x2", "312200 PSSu E F 4DI x2", "313100 PSSu BSP 1/8 S x2", "SIM Simulated x1"), lines(true));
	}
}
