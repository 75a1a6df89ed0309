/*
 * Drives the add-device command through initialise and startCommand with a full parameter map, and
 * checks the MethodResult and MethodMessage entries of its reply for refused requests.
 */
package com.dravera.pas.device.container.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.internal.PASApplication;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * The API's add-device command (pas.server.api.offline.dynamic.adddevice): a request that breaks a
 * rule is answered with a negative result and the rule's message, before any device is made.
 */
public class PASAddDeviceTest {

	@After
	public void tearDown() throws Exception {
		// Resets API mode and the project manager so later tests start without either.
		setPASAPI(false);
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static void setPASAPI(boolean on) throws Exception {
		// The application's API-mode flag is a private static field, so it is set by reflection;
		// the null target works because the field is static.
		Field f = PASApplication.class.getDeclaredField("_isPASAPI");
		f.setAccessible(true);
		f.set(null, on);
	}

	/**
	 * Every parameter except the name and the IP address is fixed, so each case differs only in
	 * those two values; initialise gets no API manager.
	 */
	private static Map<String, Object> addDevice(String name, String ipAddress) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Name", name);
		params.put("OrderNumber", "312100");
		params.put("IPAddress", ipAddress);
		params.put("ReleaseCycleNumber", 0);
		params.put("SerialNumber", "");
		params.put("SNTPClientEnabled", Boolean.FALSE);
		params.put("SNTPServerEnabled", Boolean.FALSE);
		params.put("SNTPIPAddress", "127.0.0.1");
		params.put("SNTPPort", 123);
		PAS_addDevice command = new PAS_addDevice();
		command.initialise(params, null);
		return command.startCommand();
	}

	/**
	 * The timeout fails the test if the command blocks for more than five seconds.
	 */
	@Test(timeout = 5000)
	public void theApiRefusesAnInvalidIpAddressOrDeviceName() throws Exception {
		setPASAPI(true);
		// "127.0.0" has only three parts and is refused as an IP address while the name is valid.
		Map<String, Object> result = addDevice("Dev1", "127.0.0");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("The IP address is not valid.", result.get("MethodMessage"));

		// With a valid IP address, the hyphen in "Dev-1" is what the command refuses.
		result = addDevice("Dev-1", "127.0.0.1");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("The name contains an invalid character.", result.get("MethodMessage"));
	}

	@Test(timeout = 5000)
	public void withoutAnActiveProjectNoDeviceIsAdded() {
		// This manager returns null for every call, so the command finds no active project.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (proxy, method, args) -> null));
		Map<String, Object> result = addDevice("Dev1", "127.0.0.1");
		assertEquals(Boolean.FALSE, result.get("MethodResult"));
		assertEquals("There is no active project.", result.get("MethodMessage"));
	}
}
