// Stand-in for the download service of the project servers of the controllers and the local runtime (devices these machines lack).
package com.dravera.pas.stubs.controller;

import com.dravera.pas.stubs.controller.ControllerPeer.Event;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The download service of a project server (service 1, the keys of DownloadMessages) that
 * ControllerPeer answers, keeping each project server's documents in a folder of its own under the
 * store folder. Start (message 1) transfers the files of the folder it names
 * (para_pathToDistribList, a file URI) to the project server named (para_destinationName), when that
 * folder holds the distribution list named (para_docDistId: its binary under its id, or its XML
 * document, which the build writes beside the binaries under its id), and on to each project server
 * the list's XML names (the local runtime distributing the download to the devices; every file to
 * each, as this stand-in reads no project server configuration); a progress request (message 3) is then
 * answered by the progress of that transfer (files transferred of the folder's files, event 3) and
 * the download's end (event 1: status 0, download status 0, or 1 when the distribution list was
 * not found or a file could not be transferred); cancel (message 2) by the event cancelled (2). A
 * document is found by its id, the first 8 bytes of the MD5 of its lower-case name in hex, which is
 * also the name of its file (as the build writes it): get document (message 4, para_contentID)
 * answers its Base64 content in event 1, the id the program's readers take; put document (message
 * 5) stores the file named (para_filePath) as the document named (para_documentName), delete
 * document (message 6) removes one.
 */
public class DownloadPeer {

	public static final int SERVICE = 1;
	private static final int MSG_START = 1;
	private static final int MSG_CANCEL = 2;
	private static final int MSG_PROGRESS = 3;
	private static final int MSG_GET_DOCUMENT = 4;
	private static final int MSG_PUT_DOCUMENT = 5;
	private static final int MSG_DELETE_DOCUMENT = 6;
	private static final int EVENT_FINISHED = 1;
	private static final int EVENT_CANCELLED = 2;
	private static final int EVENT_PROGRESS = 3;

	private static final Pattern PROJECT_SERVER = Pattern.compile("<ProjectServerId[^>]*>\\s*<SSPIDName[^>]*>([^<]+)</SSPIDName>"); //$NON-NLS-1$

	private final File _store;
	/** project server -> its running download: files transferred, files, download status */
	private final Map<String, int[]> _downloads = new HashMap<String, int[]>();

	DownloadPeer(File store) {
		_store = store;
	}

	/** the folder of the project server's documents */
	File folder(String projectServer) {
		return new File(_store, projectServer.replaceAll("[^A-Za-z0-9._-]", "_")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** the id of the document named: the first 8 bytes of the MD5 of its lower-case name, in hex */
	static String id(String documentName) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(documentName.toLowerCase().getBytes(StandardCharsets.US_ASCII)); //$NON-NLS-1$
			StringBuilder hex = new StringBuilder();
			for (int i = 0; i < 8; i++) {
				hex.append(String.format("%02x", md5[i])); //$NON-NLS-1$
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject status(String destination, Object status, Object detailedStatus) {
		return new JSONObject().put("para_resp_destination", destination).put("para_resp_status", status) //$NON-NLS-1$ //$NON-NLS-2$
				.put("para_resp_detailedStatus", detailedStatus); //$NON-NLS-1$
	}

	/** the project servers a distribution list names (the ProjectServerId names of its XML document) */
	private static List<String> projectServers(File xml) throws IOException {
		List<String> servers = new ArrayList<String>();
		Matcher id = PROJECT_SERVER.matcher(new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8));
		while (id.find()) {
			servers.add(id.group(1).trim());
		}
		return servers;
	}

	/** @return the events answering the request, null to refuse it */
	List<Event> answer(int id, JSONObject sent) throws IOException {
		String destination = sent.getString("para_destinationName"); //$NON-NLS-1$
		File folder = folder(destination);
		switch (id) {
		case MSG_START:
			File source = new File(sent.getString("para_pathToDistribList").replaceFirst("^file:/+", "/")); //$NON-NLS-1$ //$NON-NLS-2$
			File[] files = source.listFiles(File::isFile);
			if (files == null) {
				return null;
			}
			String list = sent.optString("para_docDistId", null); //$NON-NLS-1$
			File xml = list == null ? null : new File(source, id(list) + ".xml"); //$NON-NLS-1$
			boolean found = xml != null && xml.isFile();
			int transferred = 0;
			List<File> servers = new ArrayList<File>();
			servers.add(folder);
			for (String server : found ? projectServers(xml) : new ArrayList<String>()) {
				servers.add(folder(server));
			}
			for (File file : files) {
				found |= list != null && file.getName().equalsIgnoreCase(id(list));
				try {
					for (File server : servers) {
						server.mkdirs();
						Files.copy(file.toPath(), new File(server, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
					transferred++;
				} catch (IOException e) {
					// the download reports the file it could not transfer
				}
			}
			_downloads.put(destination, new int[] { transferred, files.length, found && transferred == files.length ? 0 : 1 });
			return new ArrayList<Event>();
		case MSG_PROGRESS:
			int[] download = _downloads.remove(destination);
			if (download == null) {
				return null;
			}
			List<Event> events = new ArrayList<Event>(ControllerPeer.event(EVENT_PROGRESS, new JSONObject().put("para_resp_destination", destination) //$NON-NLS-1$
					.put("para_resp_downloadProgressRatioNumerator", download[0]).put("para_resp_downloadProgressRatioDenominator", download[1]) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_status", 0).put("para_resp_detailedStatus", 0))); //$NON-NLS-1$ //$NON-NLS-2$
			events.addAll(ControllerPeer.event(EVENT_FINISHED, status(destination, 0, 0).put("para_resp_downloadStatus", download[2]))); //$NON-NLS-1$
			return events;
		case MSG_CANCEL:
			_downloads.remove(destination);
			return ControllerPeer.event(EVENT_CANCELLED, status(destination, 0, 0));
		case MSG_GET_DOCUMENT:
			File document = new File(folder, sent.getString("para_contentID").toLowerCase()); //$NON-NLS-1$
			return ControllerPeer.event(EVENT_FINISHED, !document.isFile() ? status(destination, 1, 2)
					: status(destination, 0, 0).put("para_resp_documentContent", Base64.getEncoder().encodeToString(Files.readAllBytes(document.toPath())))); //$NON-NLS-1$
		case MSG_PUT_DOCUMENT:
			folder.mkdirs();
			Files.copy(new File(sent.getString("para_filePath")).toPath(), new File(folder, id(sent.getString("para_documentName"))).toPath(), //$NON-NLS-1$ //$NON-NLS-2$
					StandardCopyOption.REPLACE_EXISTING);
			return ControllerPeer.event(id, status(destination, "0", "0")); //$NON-NLS-1$ //$NON-NLS-2$
		case MSG_DELETE_DOCUMENT:
			boolean deleted = new File(folder, id(sent.getString("para_documentName"))).delete(); //$NON-NLS-1$
			return ControllerPeer.event(id, status(destination, deleted ? "0" : "1", deleted ? "0" : "2")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		default:
			return null;
		}
	}
}
