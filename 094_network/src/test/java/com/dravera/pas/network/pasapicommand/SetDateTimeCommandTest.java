package com.dravera.pas.network.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The set date time command of the PAS API, taken from the command provider, sends the real time
 * clock to a device through the device manager service to the stand-in for the controllers on this
 * machine, whose network holds device PLC1 only.
 */
public class SetDateTimeCommandTest {

	private static ControllerPeer peer;
	private static List<IPASAPICommand> commands;
	private static IPASAPIManager manager;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		// the network of the controllers: only PLC1
		peer = new ControllerPeer(new JSONObject(), new JSONArray().put(new JSONObject().put("name", "PLC1")), new JSONArray()); //$NON-NLS-1$ //$NON-NLS-2$

		// the commands as the API manager holds them, from this part's provider
		commands = new PASAPICommandProvider().getPASAPICommand();
		manager = (IPASAPIManager) Proxy.newProxyInstance(IPASAPIManager.class.getClassLoader(), new Class<?>[] { IPASAPIManager.class },
				(proxy, method, args) -> {
					for (IPASAPICommand command : commands) {
						if ("findCommand".equals(method.getName()) && command.getCommandNamespace().equals(args[0])) { //$NON-NLS-1$
							return command;
						}
					}
					return null;
				});
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
	}

	private static Map<String, Object> setDateTime(String deviceName) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("DeviceName", deviceName); //$NON-NLS-1$
		params.put("DateTime", "1765000000"); //$NON-NLS-1$ //$NON-NLS-2$
		IPASAPICommand command = manager.findCommand("pas.server.api.offline.setDateTime"); //$NON-NLS-1$
		command.initialise(params, manager);
		return command.startCommand();
	}

	private static void scanned(String... deviceNames) {
		ArrayList<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();
		for (String name : deviceNames) {
			NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
			device.setDeviceName(name);
			devices.add(device);
		}
		PAS_scanNetwork._devices = devices;
		((PAS_scanNetwork) manager.findCommand("pas.server.api.offline.scannetwork")).setCommandExecuted(true); //$NON-NLS-1$
	}

	@Test
	public void setsTheClockOfAScannedDevice() {
		scanned("PLC1", "PLC2"); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, Object> result = setDateTime("PLC1"); //$NON-NLS-1$
		assertEquals(Boolean.TRUE, result.get("MethodResult")); //$NON-NLS-1$
	}

	@Test
	public void reportsARefusedClockAndAnUnscannedDevice() {
		scanned("PLC1", "PLC2"); //$NON-NLS-1$ //$NON-NLS-2$
		Map<String, Object> result = setDateTime("PLC2"); //$NON-NLS-1$
		assertEquals(Boolean.FALSE, result.get("MethodResult")); //$NON-NLS-1$
		assertEquals("Setting the date and time of device PLC2 failed", result.get("MethodMessage")); //$NON-NLS-1$ //$NON-NLS-2$

		result = setDateTime("PLC3"); //$NON-NLS-1$
		assertEquals("Failed to find device PLC3", result.get("MethodMessage")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
