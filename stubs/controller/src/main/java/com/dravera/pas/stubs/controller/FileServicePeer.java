// Stand-in for the file service of the controllers (devices these machines lack).
package com.dravera.pas.stubs.controller;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The file service of devices (service 12, the keys of FileServiceMessages) that ControllerPeer
 * answers: it keeps the files written to each device (by destination, the device's project server)
 * in memory, reads, lists and deletes them; the debug files (syslog) are the files under "syslog/".
 * Contents travel Base64-encoded.
 */
public class FileServicePeer {

	public static final int SERVICE = 12;
	public static final int MSG_READ_FILE = 1;
	public static final int MSG_WRITE_FILE = 2;
	public static final int MSG_DELETE_FILE = 3;
	public static final int MSG_LIST_FOLDER_CONTENT = 4;
	public static final int MSG_DELETE_SYSLOG = 5;

	/** device -> path -> Base64 content */
	private final Map<String, Map<String, String>> _files = new HashMap<String, Map<String, String>>();

	private static JSONObject status(int status, int detailedStatus) {
		return new JSONObject().put("para_resp_status", status).put("para_resp_detailedStatus", detailedStatus); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the event answering the request, null to refuse it */
	public synchronized JSONObject answer(int id, JSONObject sent) {
		Map<String, String> files = _files.computeIfAbsent(sent.getString("para_destinationName"), d -> new TreeMap<String, String>()); //$NON-NLS-1$
		String name = sent.optString("para_fileName"); //$NON-NLS-1$
		switch (id) {
		case MSG_WRITE_FILE:
			files.put(name, sent.getString("para_fileContents")); //$NON-NLS-1$
			return status(0, 0);
		case MSG_READ_FILE:
			return files.containsKey(name) ? status(0, 0).put("para_resp_fileContents", files.get(name)) : status(1, 2); //$NON-NLS-1$
		case MSG_DELETE_FILE:
			return files.remove(name) != null ? status(0, 0) : status(1, 2);
		case MSG_DELETE_SYSLOG:
			files.keySet().removeIf(path -> path.startsWith("syslog/")); //$NON-NLS-1$
			return status(0, 0);
		case MSG_LIST_FOLDER_CONTENT:
			String folder = sent.getString("para_folderName"); //$NON-NLS-1$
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
				list.put(new JSONObject().put("para_name", entry.getKey()).put("para_type", entry.getValue())); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return status(0, 0).put("para_resp_fileList", list); //$NON-NLS-1$
		default:
			return null;
		}
	}
}
