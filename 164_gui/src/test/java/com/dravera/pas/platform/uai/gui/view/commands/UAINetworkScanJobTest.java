package com.dravera.pas.platform.uai.gui.view.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * UAI Online's network scan (UAINetworkScanJob) against a runtime on this machine.
 */
public class UAINetworkScanJobTest {

	@BeforeClass
	public static void setUp() throws Exception {
		ControllerPeer.useTheSocketServer();
		// the program's start arguments (no fake scanner) and the services the scan asks: the PC's
		// address (this machine) and the device descriptions (none known)
		System.setProperty("eclipse.commands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(INetworkAdapterService.class.getName(), Proxy.newProxyInstance(UAINetworkScanJobTest.class.getClassLoader(),
				new Class<?>[] { INetworkAdapterService.class }, (p, m, a) -> m.getName().equals("getPASPCIPAddress") ? "127.0.0.1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		services.put(IDDFService.class.getName(), Proxy.newProxyInstance(UAINetworkScanJobTest.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> null));
	}

	/**
	 * A runtime on this machine that accepts each request, after the events that the stand-in given
	 * computes for it, if any, and half a second.
	 */
	private static ServerSocket runtime(ControllerPeer events) throws IOException {
		ServerSocket server = new ServerSocket(SocketServiceObject.PORT);
		new Thread(() -> {
			try (Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
				for (Msg msg = new Msg(in.readLine()); Msg.TYPE_REQUEST.equals(msg.getHeaderValue(Msg.KEY_TYPE)); msg = new Msg(in.readLine())) {
					IMessage request = msg.toMessage();
					if (events != null) {
						for (ControllerPeer.Event event : events.answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(), new JSONObject(request.getContents()))) {
							out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(event.id, request.getRequestID(), event.contents.toString())));
						}
						Thread.sleep(500);
					}
					out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				}
			} catch (Exception e) {
				// the scan's service was released
			}
		}).start();
		return server;
	}

	/** the job's scan, as its run does it after refreshing the runtime */
	private static boolean scanNetwork(UAINetworkScanJob job) throws Exception {
		Method scanNetwork = UAINetworkScanJob.class.getDeclaredMethod("scanNetwork"); //$NON-NLS-1$
		scanNetwork.setAccessible(true);
		return (Boolean) scanNetwork.invoke(job);
	}

	@Test
	public void aNetworkScanThatTakesLongerThanItsWaitFails() throws Exception {
		// a runtime that accepts the scan request but has found no devices yet when the job stops waiting
		ServerSocket server = runtime(null);
		try {
			assertFalse(scanNetwork(new UAINetworkScanJob()));
		} finally {
			server.close();
		}
	}

	@Test
	public void aNetworkScanWhoseDevicesAreHeardBeforeItsRequestReturnsListsThem() throws Exception {
		// the devices of the stand-in's sample file, sent ahead of the acknowledgment of the scan request
		ControllerPeer devices = new ControllerPeer(new JSONObject(),
				new JSONArray(new JSONTokener(ControllerPeer.class.getResourceAsStream("/scan-devices.json"))), new JSONArray()); //$NON-NLS-1$
		devices.close();
		ServerSocket server = runtime(devices);
		try {
			UAINetworkScanJob job = new UAINetworkScanJob();
			assertTrue(scanNetwork(job));
			// the local runtime and the two devices
			assertEquals(3, job.getDeviceList().size());
		} finally {
			server.close();
		}
	}
}
