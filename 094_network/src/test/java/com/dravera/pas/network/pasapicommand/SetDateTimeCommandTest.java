package com.dravera.pas.network.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.DeviceManagerMessages;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.online.logic.rts.services.FileServicePeer;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The set date time command of the PAS API, taken from the command provider, sends the real time
 * clock to a device through the device manager service to a peer on this machine, which accepts
 * the clock of device PLC1 only.
 */
public class SetDateTimeCommandTest {

	private static FileServicePeer peer;
	private static List<IPASAPICommand> commands;
	private static IPASAPIManager manager;

	@BeforeClass
	public static void startThePeer() throws Exception {
		// as in the 096 and 101 tests: the socket server provider is made and set directly,
		// because getInstance first needs the Windows runtime directories
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SocketServiceObject.class); //$NON-NLS-1$
		for (Class<?> type : new Class<?>[] { SocketServiceObject.class, ServiceProvider.class }) {
			Field field = type.getDeclaredField("_instance"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, socketServer);
		}
		peer = new FileServicePeer(SocketServiceObject.PORT) {
			@Override
			protected JSONObject answer(int service, int id, JSONObject sent) {
				if (service != DeviceManagerMessages.ID_SERVICE || id != DeviceManagerMessages.MSG_SET_PROPERTY_REQUEST) {
					return super.answer(service, id, sent);
				}
				boolean ok = "pss4000.net::PLC1.dm".equals(sent.getString(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_REQUEST_DESTINATION_NAME)) //$NON-NLS-1$
						&& "realtimeclock".equals(sent.getString(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_REQUEST_PROPERTY_NAME)); //$NON-NLS-1$
				return new JSONObject().put(DeviceManagerMessages.PARAM_DM_SET_PROPERTY_RESP_STATUS, ok ? 0 : 7);
			}
		};
		new Thread(peer).start();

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
