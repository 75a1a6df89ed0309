/*
 * Checks that DeploymentController.getNoOfTasksAvailableForFSTarget goes from a failsafe resource
 * to its device. It asks the SSP device service for that device's product class and release cycle
 * number. It then passes both to the DDF service's getMaxNumberOfFSTasks and returns its answer.
 */
package com.dravera.pas.device.model.device;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;

/**
 * New Task... on a Failsafe Resource reads the number of FS tasks its device's description allows:
 * DeploymentController asks the resource's device, as a task-containing target, for it.
 */
public class FSTaskLimitTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		// Each proxy implements just the one interface and answers every call through the handler.
		return (T) Proxy.newProxyInstance(FSTaskLimitTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@Test
	public void theFailsafeResourceTakesTheTaskLimitOfItsDevice() throws Exception {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		Resource fsResource = DeviceFactory.eINSTANCE.createResource();
		device.getResources().add(fsResource);

		// the services as PASServicePlugin's registry hands them out
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		// The private static controller and its service map are opened by reflection. Stubs go in
		// under each interface's class name, replacing any entry already held under that key.
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		ISSPDevice sspDevice = proxy(ISSPDevice.class,
				(p, m, a) -> "getProductClass".equals(m.getName()) ? "312070" : "getReleaseCycleNumber".equals(m.getName()) ? 9 : null);
		// The stub hands out the SSP device only for the resource's own device, so the limit is
		// found only by going from resource to device; calls without arguments get null.
		services.put(ISSPDeviceService.class.getName(), proxy(ISSPDeviceService.class,
				(p, m, a) -> a != null && a[0] == device ? sspDevice : null));
		// It answers 4 only to getMaxNumberOfFSTasks with the product class and release cycle
		// number the SSP device gave, so 4 comes back only if both values were passed on.
		services.put(IDDFService.class.getName(), proxy(IDDFService.class,
				(p, m, a) -> "getMaxNumberOfFSTasks".equals(m.getName()) && "312070".equals(a[0]) && (Integer) a[1] == 9 ? 4 : null));

		assertEquals(4, DeploymentController.getNoOfTasksAvailableForFSTarget(fsResource));
	}
}
