package com.dravera.pas.platform.online.logic.rts.services;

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

	/** the devices the network scan finds: name, ip, orderNumber, serial, revision (firmware) */
	private JSONArray _devices = new JSONArray();

	public FileServicePeer(int port) throws IOException {
		_server = new ServerSocket(port);
	}

	public FileServicePeer(int port, JSONArray devices) throws IOException {
		this(port);
		_devices = devices;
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
		if (service == SCAN_SERVICE && id == 1) {
			String destination = sent.getString("para_destinationName"); //$NON-NLS-1$
			return destination.startsWith("pss4000.net::") && destination.endsWith(".nmsn") ? scan() : null; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return service == FileServiceMessages.ID_SERVICE ? answer(id, sent) : null;
	}

	/** the network scan's service id (ScanNetwork gets ServiceProvider's service 5) */
	public static final int SCAN_SERVICE = 5;

	/** a text as the scan carries it: the character codes, 0-terminated */
	private static JSONArray chars(String text) {
		JSONArray array = new JSONArray();
		for (char c : text.toCharArray()) {
			array.put((int) c);
		}
		return array.put(0);
	}

	/** an IPv4 address as the scan carries it: a.b.c.d is (a << 24) | (b << 16) | (c << 8) | d */
	private static int ipv4(String address) {
		int value = 0;
		for (String part : address.split("\\.")) { //$NON-NLS-1$
			value = (value << 8) | Integer.parseInt(part);
		}
		return value;
	}

	private JSONObject scan() {
		JSONArray list = new JSONArray();
		for (int i = 0; i < _devices.length(); i++) {
			JSONObject device = _devices.getJSONObject(i);
			JSONArray mac = new JSONArray().put(0).put(0x11).put(0x22).put(0x33).put(0x44).put(i + 1);
			JSONObject data = new JSONObject()
					.put("para_resp_snetDevDataSymbolicdevicename", chars(device.getString("name"))) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv4address", ipv4(device.getString("ip"))) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataMacowndevice", mac) //$NON-NLS-1$
					.put("para_resp_snetDevDataDevicetype", device.optInt("deviceType", 1)) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataVendorid", device.optInt("vendorId", 1)) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataProductnumber", device.getInt("orderNumber")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataSerialNumber", device.getInt("serial")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataDevicerole", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataRevisionnumber", device.getInt("revision")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataSafetynetversion", 1) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4gateway", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4subnetmask", ipv4("255.255.255.0")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv4dnsserver1", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv4dnsserver2", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv6address", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6cidr", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataIpv6gateway", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6dnsserver1", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataIpv6dnsserver2", chars("")) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_snetDevDataPhylinkport1", 1) //$NON-NLS-1$
					.put("para_resp_snetDevDataPhylinkport2", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataMacpreviousdevice", new JSONArray().put(0).put(0).put(0).put(0).put(0).put(0)) //$NON-NLS-1$
					.put("para_resp_snetDevDataUsedhcpserver", 0) //$NON-NLS-1$
					.put("para_resp_snetDevDataConnectiontype", 0); //$NON-NLS-1$
			list.put(new JSONObject().put("para_resp_snetDevData", data)); //$NON-NLS-1$
		}
		return new JSONObject().put("para_resp_numberOfDevices", String.valueOf(list.length())).put("para_resp_snetDevDataList", list); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Starts the peer on the socket server port of this machine.
	 *
	 * @param args the JSON file of the devices the network scan finds
	 */
	public static void main(String[] args) throws IOException {
		JSONArray devices = new JSONArray(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(args[0])), StandardCharsets.UTF_8));
		System.out.println("Device peer on port " + SocketServiceObject.PORT + " with " + devices.length() + " devices"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new FileServicePeer(SocketServiceObject.PORT, devices).run();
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
