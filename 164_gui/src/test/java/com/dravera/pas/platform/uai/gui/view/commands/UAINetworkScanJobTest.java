package com.dravera.pas.platform.uai.gui.view.commands;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.BufferedReader;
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

import org.junit.Test;

/**
 * UAI Online's network scan (UAINetworkScanJob) against a runtime on this machine.
 */
public class UAINetworkScanJobTest {

	@Test
	public void aNetworkScanThatTakesLongerThanItsWaitFails() throws Exception {
		ControllerPeer.useTheSocketServer();
		// the program's start arguments (no fake scanner) and the PC's address that the scan asks
		System.setProperty("eclipse.commands", ""); //$NON-NLS-1$ //$NON-NLS-2$
		Field controller = PASServicePlugin.class.getDeclaredField("_serviceController"); //$NON-NLS-1$
		controller.setAccessible(true);
		Object serviceController = controller.get(null);
		Field map = serviceController.getClass().getDeclaredField("_serviceMap"); //$NON-NLS-1$
		map.setAccessible(true);
		@SuppressWarnings("unchecked")
		Map<String, Object> services = (Map<String, Object>) map.get(serviceController);
		services.put(INetworkAdapterService.class.getName(), Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { INetworkAdapterService.class }, (p, m, a) -> m.getName().equals("getPASPCIPAddress") ? "127.0.0.1" : null)); //$NON-NLS-1$ //$NON-NLS-2$
		// a runtime that accepts the scan request but has found no devices yet when the job stops waiting
		ServerSocket server = new ServerSocket(SocketServiceObject.PORT);
		new Thread(() -> {
			try (Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
					PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
				for (Msg msg = new Msg(in.readLine()); Msg.TYPE_REQUEST.equals(msg.getHeaderValue(Msg.KEY_TYPE)); msg = new Msg(in.readLine())) {
					out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(0, msg.toMessage().getRequestID(), "{}"))); //$NON-NLS-1$
				}
			} catch (Exception e) {
				// the scan's service was released
			}
		}).start();
		try {
			Method scanNetwork = UAINetworkScanJob.class.getDeclaredMethod("scanNetwork"); //$NON-NLS-1$
			scanNetwork.setAccessible(true);
			assertFalse((Boolean) scanNetwork.invoke(new UAINetworkScanJob()));
		} finally {
			server.close();
		}
	}
}
