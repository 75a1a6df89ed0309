package com.dravera.pas.network.online.runtimeinterface.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.online.logic.rts.services.FileServicePeer;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The network scan of the online editor (Scan Network) against a peer for the devices on this
 * machine, and without one.
 */
public class ScanNetworkTest {

	@BeforeClass
	public static void setUp() throws Exception {
		// as in BackupAndDebugFilesTest: the socket server provider is made and set directly
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SocketServiceObject.class); //$NON-NLS-1$
		for (Class<?> type : new Class<?>[] { SocketServiceObject.class, ServiceProvider.class }) {
			Field field = type.getDeclaredField("_instance"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, socketServer);
		}
		// the program's start arguments (no fake scanner) and the services of 099 and 188 that the
		// scan asks: the PC's address (this machine) and the device descriptions (none known)
		System.setProperty("eclipse.commands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(INetworkAdapterService.class.getName(), Proxy.newProxyInstance(ScanNetworkTest.class.getClassLoader(),
				new Class<?>[] { INetworkAdapterService.class }, (p, m, a) -> m.getName().equals("getPASPCIPAddress") ? "127.0.0.1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		services.put(IDDFService.class.getName(), Proxy.newProxyInstance(ScanNetworkTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> null));
	}

	private static ArrayList<NetworkOnlineDeviceEntry> scan() throws Exception {
		CountDownLatch latch = new CountDownLatch(1);
		ArrayList<NetworkOnlineDeviceEntry> devices = ScanNetwork.instance().commenceScanning("eth0", latch); //$NON-NLS-1$
		assertTrue(latch.await(60, TimeUnit.SECONDS));
		ScanNetwork.instance().releaseService();
		return devices;
	}

	@Test(timeout = 90000)
	public void theDevicesOfThePeerAreListed() throws Exception {
		// the devices of the peer's file (154's test resources)
		JSONArray devices = new JSONArray(new JSONTokener(FileServicePeer.class.getResourceAsStream("/scan-devices.json"))); //$NON-NLS-1$
		FileServicePeer peer = new FileServicePeer(SocketServiceObject.PORT, devices);
		new Thread(peer).start();
		try {
			ArrayList<NetworkOnlineDeviceEntry> found = scan();
			assertEquals(2, found.size());
			assertEquals("PLC1", found.get(0).getDeviceName()); //$NON-NLS-1$
			assertEquals("127.0.0.1", found.get(0).getDeviceIP()); //$NON-NLS-1$
			assertEquals("312070", found.get(0).getDeviceOrderNumber()); //$NON-NLS-1$
			assertEquals("1002", found.get(1).getProductInformation().getSerialNumber()); //$NON-NLS-1$
			assertEquals("", ScanNetwork.instance().checkForDuplicateIPs()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}

	@Test(timeout = 90000)
	public void withoutAPeerTheScanEndsWithNoDevice() throws Exception {
		// the socket service fails to connect ("Failed to connect to server"); the scan logs it
		// and releases the waiting caller
		assertEquals(0, scan().size());
	}
}
