package com.dravera.pas.network.online.peer;

import com.dravera.pas.iec1131.debug.plcdebugger.ControllerPeer;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.online.logic.rts.services.FileServicePeer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the controllers of the network (devices these machines lack) behind the socket
 * server port of this machine, for the jobs of the network online editor at once: the network scan
 * and the file service (154's FileServicePeer), the PLC service that starts, stops and restarts
 * resources (service 2, messages 1 to 3, each answered with status 0), and the debugger's services
 * (064's ControllerPeer: name service, variable watch, control and force).
 *
 * <pre>java -cp ... NetworkPeer devices.json values.json</pre>
 */
public class NetworkPeer extends FileServicePeer {

	/** the PLC service (PlcService asks ServiceProvider for service 2) */
	public static final int PLC_SERVICE = 2;

	private final ControllerPeer _controller;

	public NetworkPeer(int port, JSONArray devices, JSONObject values) throws IOException {
		super(port, devices);
		// only its answers are used: its own socket takes any free port and is closed at once
		_controller = new ControllerPeer(0, values);
		_controller.close();
	}

	@Override
	protected JSONObject answer(int service, int id, JSONObject sent) {
		System.out.println("service " + service + ", message " + id + ": " + (service == 3 ? sent : sent.optString("para_destinationName"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		JSONObject event = super.answer(service, id, sent);
		if (event == null && service == PLC_SERVICE && id >= 1 && id <= 3) {
			event = new JSONObject().put("para_resp_status", 0); //$NON-NLS-1$
		}
		try {
			return event != null ? event : _controller.answer(service, id, sent);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		JSONArray devices = new JSONArray(read(args[0]));
		JSONObject values = new JSONObject(read(args[1]));
		System.out.println("Network peer on port " + SocketServiceObject.PORT + " with " + devices.length() + " devices and " //$NON-NLS-1$ //$NON-NLS-2$
				+ values.length() + " values"); //$NON-NLS-1$
		new NetworkPeer(SocketServiceObject.PORT, devices, values).run();
	}
}
