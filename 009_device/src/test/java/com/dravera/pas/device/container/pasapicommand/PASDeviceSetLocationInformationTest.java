/*
 * Runs the location command with a complete parameter map while the project manager reports no
 * project, and expects a negative MethodResult with the no-project message.
 */
package com.dravera.pas.device.container.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The API's location command (PAS_deviceSetLocationInformation): without an active project the
 * request is answered with a negative result.
 */
public class PASDeviceSetLocationInformationTest {

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test(timeout = 5000)
	public void withoutAnActiveProjectTheRequestIsRefused() {
		// Every call on this project manager returns null, so no current project is found.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (proxy, method, args) -> null));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("DeviceName", "PLC1");
		params.put("EquipmentId", "E1");
		params.put("LocationDescription", "Hall 1");
		params.put("DeviceText", "Press");
		PAS_deviceSetLocationInformation command = new PAS_deviceSetLocationInformation();
		// initialise gets no API manager; the request fails on the missing project before it uses
		// one.
		command.initialise(params, null);
		Map<String, Object> result = command.startCommand();
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("No active project found.", result.get("MethodMessage"));
	}
}
