package com.dravera.pas.hal.debug.variableforce.feature;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stands in for a controller's services behind the socket server the program reaches on
 * SocketServiceObject.PORT of this machine: each request is accepted (reply id 0) and answered by
 * the event the given answer computes from it; a request it has no answer for is refused.
 */
public class ControllerPeer implements Runnable {

	public interface Answer {
		/** @return the event's contents, or null to refuse the request */
		JSONObject answer(int service, IMessage request) throws Exception;
	}

	private final ServerSocket _server;
	private final Answer _answer;

	public ControllerPeer(Answer answer) throws IOException {
		_server = new ServerSocket(SocketServiceObject.PORT);
		_answer = answer;
		new Thread(this, "ControllerPeer").start();
	}

	@Override
	public void run() {
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				new Thread(() -> serve(socket), "ControllerPeer channel").start();
			} catch (IOException e) {
				return;
			}
		}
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
				JSONObject event;
				try {
					event = _answer.answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request);
				} catch (Exception e) {
					event = null;
				}
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(event == null ? 1 : 0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				if (event != null) {
					out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(request.getID(), request.getRequestID(), event.toString())));
				}
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	public void close() throws IOException {
		_server.close();
	}

	/**
	 * ServiceProvider.getInstance first hands the runtime's directories to the Windows C runtime,
	 * which this machine lacks, and SocketServiceObject's constructor installs the server's jars
	 * through the running platform: the socket server provider is made and set here directly.
	 */
	public static void useTheSocketServer() throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, //$NON-NLS-1$
				SocketServiceObject.class);
		set(SocketServiceObject.class, "_instance", socketServer); //$NON-NLS-1$
		set(ServiceProvider.class, "_instance", socketServer); //$NON-NLS-1$
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
