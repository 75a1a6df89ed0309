/*
 * Checks that validateTaskIntervalTime accepts a task interval inside the cycle-time range the
 * device description gives for a standard device. The SSP device and DDF services are stubbed in
 * the service plug-in's map.
 */
package com.dravera.pas.device.model.device.impl;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;

public class DeploymentValidatorTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DeploymentValidatorTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** The device description gives cycle times in microseconds; a task interval is in milliseconds. */
	@Test
	public void anIntervalWithinTheDeviceCycleTimesIsValid() throws Exception {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		// The device is standard; the DDF stub answers only the two ST runtime cycle-time queries.
		device.setSafetytype(Safetytype.STANDARD);
		// The service map is reached by reflection; the entries put below replace any held under
		// the same names.
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		ISSPDevice sspDevice = proxy(ISSPDevice.class, (p, m, a) -> "getReleaseCycleNumber".equals(m.getName()) ? 1 : null);
		// Every call on the device service returns the same SSP device, which answers release
		// cycle number 1 and null otherwise.
		services.put(ISSPDeviceService.class.getName(), proxy(ISSPDeviceService.class, (p, m, a) -> sspDevice));
		// Worked numbers: minimum 5000 µs is 5 ms and maximum 100000 µs is 100 ms. The interval
		// text 10 is 10 ms, that is 10000 µs, inside the range.
		services.put(IDDFService.class.getName(), proxy(IDDFService.class, (p, m, a) -> "getMinCycleTimeForSTRuntimeOnDevice".equals(m.getName()) ? 5000
				: "getMaxCycleTimeForSTRuntimeOnDevice".equals(m.getName()) ? 100000 : null));
		// The TaskDef gives priority 1 and interval text "10"; the unit hands out only this
		// TaskDef.
		TaskDef taskDef = proxy(TaskDef.class, (p, m, a) -> "getPriority".equals(m.getName()) ? 1 : "getTextValue".equals(m.getName()) ? "10" : null);
		ITaskBasedDeployableUnit pou = proxy(ITaskBasedDeployableUnit.class, (p, m, a) -> "getTaskDef".equals(m.getName()) ? taskDef : null);

		assertTrue(DeploymentValidator.validateTaskIntervalTime(pou, device).isValid());
	}
}
