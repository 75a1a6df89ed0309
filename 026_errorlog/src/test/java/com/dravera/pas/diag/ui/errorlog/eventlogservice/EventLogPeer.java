package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the local runtime's event log service (a controller these machines lack), behind
 * the socket server that SocketServiceObject reaches on its PORT. Subscribe, unsubscribe and get
 * log events are answered with reply id 0; subscribe and get log events then send the given
 * entries (runtime event log JSON, at most the number asked for) as the runtime's event.
 * Any other message is refused with reply id 1.
 *
 * <pre>java -cp ... EventLogPeer events.json</pre>
 */
public class EventLogPeer implements Runnable {

	private final ServerSocket _server;
	private final JSONArray _entries;

	public EventLogPeer(int port, JSONArray entries) throws IOException {
		_server = new ServerSocket(port);
		_entries = entries;
	}

	@Override
	public void run() {
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				new Thread(() -> serve(socket), "EventLogPeer channel").start();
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
				int event;
				switch (request.getID()) {
				case EventLogServiceMessages.MSG_SUBSCRIBE:
					event = EventLogServiceMessages.EVENT_EVENTLOG_NOTIFY_RESP;
					break;
				case EventLogServiceMessages.MSG_GET_LOG_EVENTS:
					event = EventLogServiceMessages.EVENT_EVENTLOG_GET_LOG_EVENTS_RESP;
					break;
				case EventLogServiceMessages.MSG_UNSUBSCRIBE:
					event = 0;
					break;
				default:
					out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(1, request.getRequestID(), "{}"))); //$NON-NLS-1$
					continue;
				}
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				int count = Math.min(new JSONObject(request.getContents())
						.optInt(EventLogServiceMessages.PARAM_EVENTLOG_SUBSCRIBE_NUMBER_OF_ELEMENTS), _entries.length());
				if (event != 0 && count > 0) {
					JSONArray list = new JSONArray();
					for (int i = 0; i < count; i++) {
						list.put(_entries.get(i));
					}
					JSONObject contents = new JSONObject()
							.put(EventLogServiceMessages.PARAM_EVENTLOG_NOTIFY_RESP_TOTAL_NUMBER_OF_ELEMENTS, count)
							.put(EventLogServiceMessages.PARAM_EVENTLOG_NOTIFY_RESP_EVENT_LIST, list);
					out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0,
							new Message(event, request.getRequestID(), contents.toString())));
				}
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	public void close() throws IOException {
		_server.close();
	}

	public static void main(String[] args) throws IOException {
		JSONArray entries = new JSONArray(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8));
		System.out.println("Event log peer on port " + SocketServiceObject.PORT + " with " + entries.length() + " entries"); //$NON-NLS-1$ //$NON-NLS-2$
		new EventLogPeer(SocketServiceObject.PORT, entries).run();
	}
}
