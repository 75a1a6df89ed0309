package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccessMessages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * Stands in for the local runtime's UAI device information service on this machine: answers the
 * root command of a device with its project, an entity and a group with one reading command, and
 * that command with a group of its own, computed from the destination and command id sent.
 */
public class UAIPeer implements Runnable {

	private final ServerSocket _server;
	private final List<Socket> _channels = new CopyOnWriteArrayList<>();
	private volatile Thread _accepting;

	public UAIPeer(int port) throws IOException {
		_server = new ServerSocket(port);
		// a timed accept, so that close ends the accepting loop at once and no channel is taken
		// after it
		_server.setSoTimeout(100);
	}

	@Override
	public void run() {
		_accepting = Thread.currentThread();
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				_channels.add(socket);
				new Thread(() -> serve(socket), "UAIPeer channel").start(); //$NON-NLS-1$
			} catch (SocketTimeoutException e) {
				// look again whether the peer was closed
			} catch (IOException e) {
				return;
			}
		}
	}

	static String answer(String destination, String commandId) {
		if (DeviceInfoAccessMessages.ROOT_COMMAND_ID.equals(commandId)) {
			return "<uaiDevice project=\"Prj_" + destination + "\">" //$NON-NLS-1$ //$NON-NLS-2$
					+ "<entity typeId=\"ssp.platform.entity::dsv\" processName=\"dsv\" logicalId=\"L1\" physicalId=\"P1\"/>" //$NON-NLS-1$
					+ "<group name=\"Versions\"><element name=\"Firmware\" value=\"1.2\"/>" //$NON-NLS-1$
					+ "<command name=\"Tasks\" id=\"T1\" entity=\"" + destination + "\" type=\"passive\"/></group></uaiDevice>"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return "<uaiDevice><group name=\"Task 1\"><element name=\"Cycle\" value=\"10\"/></group></uaiDevice>"; //$NON-NLS-1$
	}

	private void serve(Socket socket) {
		try (Socket s = socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true)) {
			for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
				Msg msg = new Msg(line);
				if (!Msg.TYPE_REQUEST.equals(msg.getHeaderValue(Msg.KEY_TYPE))) {
					return;
				}
				IMessage request = msg.toMessage();
				if (request.getID() != DeviceInfoAccessMessages.MSG_RUN_COMMAND) {
					out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(1, request.getRequestID(), "{}"))); //$NON-NLS-1$
					continue;
				}
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				JSONObject params = new JSONObject(request.getContents());
				JSONObject contents = new JSONObject().put(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_RESP_RESULT,
						answer(params.optString(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_DESTINATION_NAME),
								params.optString(DeviceInfoAccessMessages.PARAM_RUN_COMMAND_ID)));
				out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0,
						new Message(DeviceInfoAccessMessages.EVENT_RUN_COMMAND_RESP, request.getRequestID(), contents.toString())));
			}
		} catch (IOException e) {
			// the channel closed
		}
	}

	public void close() throws IOException, InterruptedException {
		_server.close();
		if (_accepting != null) {
			_accepting.join();
		}
		// the program keeps its channel open: close it too, so that the next read finds no runtime
		for (Socket channel : _channels) {
			channel.close();
		}
	}
}
