/*
 * Creates a device with an empty configuration container and asks HwconfigDeviceConfigProvider to
 * add its hardware configuration. Before that, an IDDFService proxy is put into PASServicePlugin's
 * private service map through reflection, and a project manager proxy is set. The test then reads
 * the head module of the device's hardware device. After each test both registrations are removed
 * again.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The hardware configuration a new device gets.
 */
public class HwconfigDeviceConfigProviderTest {

	/**
	 * Every call named getProductClass returns productClass, any call with a primitive boolean
	 * result returns false, and all others return null. For example, proxy(IDDFService.class,
	 * "312070") answers "312070" for the product class.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object productClass) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> "getProductClass".equals(m.getName()) ? productClass : m.getReturnType() == boolean.class ? (Object) false : null); //$NON-NLS-1$
	}

	/**
	 * Reads a possibly private field through reflection; owner is null for a static field.
	 */
	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> services() throws Exception {
		// The map returned is the controller's own, keyed by interface name, so put and remove on
		// it change what the plug-in looks up.
		Object controller = field(PASServicePlugin.class, null, "_serviceController"); //$NON-NLS-1$
		return (Map<String, Object>) field(controller.getClass(), controller, "_serviceMap"); //$NON-NLS-1$
	}

	@After
	public void removeStandIns() throws Exception {
		// Removes the service and the project manager this test installed, so later tests in the
		// same JVM do not get them.
		services().remove(IDDFService.class.getName());
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * Its head module has its dimension, as the module setup gives a head module, so the Properties
	 * view's General tab shows the head module's Dimension group (before, the head module had none:
	 * NullPointerException in 056's HeadModuleItemProvider).
	 */
	@Test
	public void theHeadModuleOfANewHardwareConfigurationHasItsDimension() throws Exception {
		services().put(IDDFService.class.getName(), proxy(IDDFService.class, "312070")); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, null));
		Device device = DeviceFactory.eINSTANCE.createDevice();
		DeviceConfigContainer configurations = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configurations);

		// The first argument is null; the hardware device is to be added to the given container.
		new HwconfigDeviceConfigProvider().createAndAddChild(null, configurations);

		// The hardware device is found through the device, which also shows it was added to the
		// device's configurations.
		HeadModule head = HwconfigModelUtils.getHeadModule(DeviceServiceUtils.getConfigurationOnDevice(device, HardwareDevice.class));
		// The head module's product class is the one the IDDFService proxy answered.
		assertEquals("312070", head.getProductClass()); //$NON-NLS-1$
		assertNotNull(head.getDimension());
	}
}
