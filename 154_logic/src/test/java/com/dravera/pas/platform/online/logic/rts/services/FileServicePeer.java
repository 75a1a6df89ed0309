package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.socketserver.Msg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the file service of devices (a controller these machines lack) behind the socket
 * server port on this machine: it keeps the files written to each device in memory, reads, lists
 * and deletes them; the debug files (syslog) are the files under "syslog/". A request for any
 * other service is refused.
 */
public class FileServicePeer implements Runnable {

	private final ServerSocket _server;
	/** device -> path -> Base64 content */
	final Map<String, Map<String, String>> _files = new HashMap<String, Map<String, String>>();

	public FileServicePeer(int port) throws IOException {
		_server = new ServerSocket(port);
	}

	@Override
	public void run() {
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				new Thread(() -> serve(socket), "FileServicePeer channel").start(); //$NON-NLS-1$
			} catch (IOException e) {
				return;
			}
		}
	}

	public void close() throws IOException {
		_server.close();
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
				JSONObject event = answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(), new JSONObject(request.getContents()));
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(event == null ? 1 : 0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				if (event != null) {
					out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(request.getID(), request.getRequestID(), event.toString())));
				}
			}
		} catch (IOException e) {
			// the program went away
		}
	}

	/**
	 * @return the event answering the request of the service, null to refuse it; a peer for more
	 *         services of the device overrides this
	 */
	protected JSONObject answer(int service, int id, JSONObject sent) {
		return service == FileServiceMessages.ID_SERVICE ? answer(id, sent) : null;
	}

	private static JSONObject status(int status, int detailedStatus) {
		return new JSONObject().put(FileServiceMessages.PARAM_RESP_STATUS, status).put(FileServiceMessages.PARAM_RESP_DETAILED_STATUS, detailedStatus);
	}

	public synchronized JSONObject answer(int id, JSONObject sent) {
		Map<String, String> files = _files.computeIfAbsent(sent.getString(FileServiceMessages.PARAM_DESTINATION_NAME), d -> new TreeMap<String, String>());
		String name = sent.optString(FileServiceMessages.PARAM_FILE_NAME);
		switch (id) {
		case FileServiceMessages.MSG_WRITE_FILE:
			files.put(name, sent.getString(FileServiceMessages.PARAM_FILE_CONTENTS));
			return status(0, 0);
		case FileServiceMessages.MSG_READ_FILE:
			return files.containsKey(name) ? status(0, 0).put(FileServiceMessages.PARAM_RESP_FILE_CONTENTS, files.get(name)) : status(1, 2);
		case FileServiceMessages.MSG_DELETE_FILE:
			return files.remove(name) != null ? status(0, 0) : status(1, 2);
		case FileServiceMessages.MSG_DELETE_SYSLOG:
			files.keySet().removeIf(path -> path.startsWith("syslog/")); //$NON-NLS-1$
			return status(0, 0);
		case FileServiceMessages.MSG_LIST_FOLDER_CONTENT:
			String folder = sent.getString(FileServiceMessages.PARAM_FOLDER_NAME);
			String prefix = folder.isEmpty() ? "" : folder + "/"; //$NON-NLS-1$ //$NON-NLS-2$
			Map<String, Integer> entries = new TreeMap<String, Integer>();
			for (String path : files.keySet()) {
				if (path.startsWith(prefix)) {
					String rest = path.substring(prefix.length());
					int slash = rest.indexOf('/');
					entries.put(slash < 0 ? rest : rest.substring(0, slash), slash < 0 ? 0 : 1);
				}
			}
			if (entries.isEmpty() && !folder.isEmpty()) {
				return status(1, 3);
			}
			JSONArray list = new JSONArray();
			for (Map.Entry<String, Integer> entry : entries.entrySet()) {
				list.put(new JSONObject().put(FileServiceMessages.PARAM_RESP_FILE_LIST_NAME, entry.getKey()).put(FileServiceMessages.PARAM_RESP_FILE_LIST_TYPE, entry.getValue()));
			}
			return status(0, 0).put(FileServiceMessages.PARAM_RESP_FILE_LIST, list);
		default:
			return null;
		}
	}
}
