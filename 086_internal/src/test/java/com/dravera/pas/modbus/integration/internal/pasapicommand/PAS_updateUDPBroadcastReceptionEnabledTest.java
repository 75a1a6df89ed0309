/*
 * Runs the PAS API broadcast-reception command on a connection that is a raw TCP connection and
 * checks that it answers with a negative result and a message. The device PLC1 and its Modbus
 * configuration are real EMF objects, while the project manager, project, project model and device
 * container are dynamic proxies. Each proxy answers only the one method on the path from the
 * active project to the device list and null for every other method. The fake manager is set
 * statically before the command runs and cleared after each test.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.ECollections;
import org.junit.After;
import org.junit.Test;

/** The broadcast reception command of the PAS API names a connection that is not a UDP connection. */
public class PAS_updateUDPBroadcastReceptionEnabledTest {

	/**
	 * Wraps handler in a JDK dynamic proxy of the given interface, so the lambdas below can fake
	 * one method each by comparing its name.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void resetProjectManager() {
		// Resets the static project manager so later tests do not see the fake project.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void aRawTCPConnectionIsAnsweredWithANegativeResult() {
		// the active project's device PLC1 with a raw TCP connection TCP0
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		TCPConnection connection = ModbusFactory.eINSTANCE.createTCPConnection();
		connection.setConnectionName("TCP0");
		// The configuration holds only this TCP connection named TCP0, so the lookup by name finds
		// it and then rejects it because it is not UDP.
		configuration.getConnections().add(connection);
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		// The command reaches the configuration through the children of the device's config
		// container.
		device.getDeviceConfigContainer().getChildrenLink().add(configuration);
		DeviceContainer devices = proxy(DeviceContainer.class,
				(p, m, a) -> "getChildrenLink".equals(m.getName()) ? ECollections.singletonEList(device) : null);
		Project model = proxy(Project.class, (p, m, a) -> "getChild".equals(m.getName()) ? devices : null);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? model : null);
		// Any boolean method of the manager answers false: returning null from a proxy for a
		// primitive return type throws NullPointerException on unboxing.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActivePasProject".equals(m.getName()) ? project
				: m.getReturnType() == boolean.class ? (Object) false : null));

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Name", "PLC1");
		parameters.put("ConnectionName", "TCP0");
		// BroadcastReceptionEnabled is passed as a Boolean object; Name and ConnectionName are the
		// keys the command resolves the device and the connection by.
		parameters.put("BroadcastReceptionEnabled", Boolean.TRUE);
		PAS_updateUDPBroadcastReceptionEnabled command = new PAS_updateUDPBroadcastReceptionEnabled();
		command.initialise(parameters, null);
		Map<String, Object> answer = command.startCommand();

		// A wrong connection type shows up as MethodResult false in the answer map rather than as
		// an exception.
		assertEquals(false, answer.get("MethodResult"));
		assertEquals("The connection named 'TCP0' on device 'PLC1' is not a UDP connection", answer.get("MethodMessage"));
	}
}
