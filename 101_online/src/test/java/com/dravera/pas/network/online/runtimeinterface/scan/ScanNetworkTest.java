package com.dravera.pas.network.online.runtimeinterface.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ScanNetworkAction;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Assume;
import org.junit.Test;

/**
 * The network scan of the online editor (Scan Network) against the stand-in for the controllers on
 * this machine, and without it.
 */
public class ScanNetworkTest {

	@BeforeClass
	public static void setUp() throws Exception {
		ControllerPeer.useTheSocketServer();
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
		// the devices of the stand-in's sample file
		JSONArray devices = new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))); //$NON-NLS-1$
		ControllerPeer peer = new ControllerPeer(new JSONObject(), devices, new JSONArray());
		try {
			ArrayList<NetworkOnlineDeviceEntry> found = scan();
			// the local runtime the scan is sent to, a PC at the scan's interface address, then the devices
			assertEquals(3, found.size());
			assertEquals("eth0", found.get(0).getDeviceName()); //$NON-NLS-1$
			assertEquals("127.0.0.1", found.get(0).getDeviceIP()); //$NON-NLS-1$
			assertEquals("0", found.get(0).getDeviceOrderNumber()); //$NON-NLS-1$
			assertEquals("PLC1", found.get(1).getDeviceName()); //$NON-NLS-1$
			assertEquals("312070", found.get(1).getDeviceOrderNumber()); //$NON-NLS-1$
			assertEquals("1002", found.get(2).getProductInformation().getSerialNumber()); //$NON-NLS-1$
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

	@Test
	public void theEditorsScanShowsTheDevicesFound() throws Exception {
		// Scan Network's scan (ScanNetworkAction's progress runnable) on a table like the editor's,
		// against a peer whose devices arrive before its acknowledgment of the scan request (the
		// order in which the scan's listener may hear them when its work is quick)
		JSONArray devices = new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))); //$NON-NLS-1$
		// on the display's thread (a timed test runs on a thread of its own, where the display of an earlier test is not)
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Shell shell = new Shell(display);
		ControllerPeer peer = new ControllerPeer(new JSONObject(), devices, new JSONArray());
		peer.close();
		ServerSocket server = new ServerSocket(SocketServiceObject.PORT);
		new Thread(() -> {
			try (Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
				Msg msg = new Msg(in.readLine());
				IMessage request = msg.toMessage();
				ControllerPeer.Event found = peer.answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(),
						new JSONObject(request.getContents())).get(0);
				out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(found.id, request.getRequestID(), found.contents.toString())));
				Thread.sleep(500);
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				in.readLine();
			} catch (Exception e) {
				// the scan's service was released
			}
		}).start();
		try {
			TableViewer table = new TableViewer(shell);
			table.setContentProvider(ArrayContentProvider.getInstance());
			ScanNetworkAction action = new ScanNetworkAction(table, null);
			CountDownLatch over = new CountDownLatch(1);
			Field scanOver = ScanNetworkAction.class.getDeclaredField("_scanProcessOver"); //$NON-NLS-1$
			scanOver.setAccessible(true);
			scanOver.set(action, over);
			Constructor<?> thread = Class.forName(ScanNetworkAction.class.getName() + "$ScanNetworkThread") //$NON-NLS-1$
					.getDeclaredConstructor(ScanNetworkAction.class, String.class);
			thread.setAccessible(true);
			IRunnableWithProgress runnable = (IRunnableWithProgress) thread.newInstance(action, "127.0.0.1"); //$NON-NLS-1$
			new Thread(() -> {
				try {
					runnable.run(new NullProgressMonitor());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).start();
			long end = System.currentTimeMillis() + 90000;
			while (over.getCount() > 0 && System.currentTimeMillis() < end) {
				if (!display.readAndDispatch()) {
					Thread.sleep(10);
				}
			}
			assertNotNull(table.getInput());
			assertEquals(3, ((List<?>) table.getInput()).size());
		} finally {
			shell.dispose();
			server.close();
		}
	}
}
