// Stand-in for the controllers and the local runtime (devices these machines lack), behind the socket server port of this machine.
package com.dravera.pas.stubs.controller;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.Msg;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the controllers of the network and the local runtime (devices these machines lack)
 * behind the socket server the program reaches on SocketServiceObject.PORT of this machine. Each
 * request is accepted (reply id 0) and answered by the events its service computes from it, or
 * refused (reply id 1) when no service here answers it. The services: the debugger's (here: the
 * local name service resolves each variable name to access information, its index; the variable
 * watch service subscribes and polls values; the variable control service writes them; the
 * variable force service keeps force lists whose active values override them; the fail-safe logon
 * gives a gateway's legitimation; the devices' product variables are NetworkPeer's), the network's
 * (NetworkPeer: scan, naming, blink test, PLC service, device manager, firmware update), the devices' file service
 * (FileServicePeer), the project servers' download service (DownloadPeer), the runtime's event log
 * (EventLogPeer) and UAI device information (UAIPeer).
 * Each variable holds a typed value ({"type": SSP type code, "value": text}); unknown ones are
 * undefined. The service numbers and keys are stated here, as the program's parts that speak them
 * use this stand-in in their tests.
 *
 * <pre>mvn -o -q -f stubs/controller/pom.xml exec:java [-Dexec.args="values.json devices.json events.json store"]</pre>
 * values.json: {"&lt;fully qualified name&gt;": {"type": 3, "value": "7"}, ...}, names as the program
 * asks for them, e.g. "prj::Demo.Diag:List:Number:Error" for the diagnostic list; devices.json and
 * events.json: see NetworkPeer and EventLogPeer.
 */
public class ControllerPeer implements Runnable {

	/** the local name service (LocalNameServiceMessage) */
	public static final int NAME_SERVICE = 3;
	/** the variable watch service (VariableWatchMessages): subscribe, poll, cancel */
	public static final int WATCH_SERVICE = 4;
	/** the variable force service (VariableForceMessages) */
	public static final int FORCE_SERVICE = 7;
	/** the variable control service (VariableControlMessages): write, message 1 */
	public static final int CONTROL_SERVICE = 8;
	/** the fail-safe logon service (VarForceControlFSLogOnMessages): logon, message 1 */
	public static final int FS_LOGON_SERVICE = 9;

	private static final int WATCH_SUBSCRIBE = 1;
	private static final int WATCH_POLL = 2;
	private static final int FORCE_REGISTER = 1;
	private static final int FORCE_UNREGISTER = 2;
	private static final int FORCE_START = 3;
	private static final int FORCE_STOP = 4;
	private static final int FORCE_GET_LIST = 5;
	private static final int FORCE_GET_ALL_LISTS = 6;
	/** SSP type code of an undefined value (SSPAnyTypes) */
	private static final int UNDEFINED = 0;
	/** OnlineErrorCodes: RTS_INVALID_HANDLE, RTS_INVALID_DATA, RTS_NOT_FOUND */
	private static final int INVALID_HANDLE = 4;
	private static final int INVALID_DATA = 10;
	private static final int NOT_FOUND = 13;

	/** an event sent after the reply: its message id and contents */
	public static final class Event {
		public final int id;
		public final JSONObject contents;

		public Event(int id, JSONObject contents) {
			this.id = id;
			this.contents = contents;
		}
	}

	/** the one event answering a request (of the request's id), or null to refuse it */
	static List<Event> event(int id, JSONObject contents) {
		return contents == null ? null : Collections.singletonList(new Event(id, contents));
	}

	private final ServerSocket _server;
	private final List<Socket> _channels = new CopyOnWriteArrayList<>();
	private final Thread _accepting;
	private boolean _print;

	private final List<String> _names = new ArrayList<String>();
	private final Map<String, JSONObject> _values = new HashMap<String, JSONObject>();
	private final Map<Integer, List<Integer>> _subscriptions = new HashMap<Integer, List<Integer>>();
	private final Map<Integer, JSONObject> _forceLists = new HashMap<Integer, JSONObject>();
	private final Map<Integer, Boolean> _forcing = new HashMap<Integer, Boolean>();
	/** the last handle given to a subscription or force list: none is given twice */
	private int _lastHandle;
	/** the fail-safe legitimation of each gateway, issued at its first logon */
	private final Map<String, String> _legitimations = new HashMap<String, String>();

	private final NetworkPeer _network;
	private final FileServicePeer _files = new FileServicePeer();
	private final EventLogPeer _eventLog;
	private final UAIPeer _uai = new UAIPeer();
	private final DownloadPeer _download;

	/**
	 * Starts accepting the program's channels on SocketServiceObject.PORT.
	 *
	 * @param values the variables, by fully qualified name
	 * @param devices the devices of the network (see NetworkPeer)
	 * @param events the entries of the runtime's event log (see EventLogPeer)
	 * @param store the folder of the project servers' documents (see DownloadPeer)
	 */
	public ControllerPeer(JSONObject values, JSONArray devices, JSONArray events, File store) throws IOException {
		for (String name : values.keySet()) {
			_values.put(name, values.getJSONObject(name));
			// the name service knows the variables given, in this order
			_names.add(name);
		}
		_network = new NetworkPeer(devices);
		_eventLog = new EventLogPeer(events);
		_download = new DownloadPeer(store);
		_server = new ServerSocket(SocketServiceObject.PORT);
		// a timed accept, so that close ends the accepting loop at once and no channel is taken after it
		_server.setSoTimeout(100);
		_accepting = new Thread(this, "ControllerPeer"); //$NON-NLS-1$
		_accepting.start();
	}

	public ControllerPeer(JSONObject values, JSONArray devices, JSONArray events) throws IOException {
		this(values, devices, events, Files.createTempDirectory("controller-store").toFile()); //$NON-NLS-1$
	}

	public ControllerPeer(JSONObject values) throws IOException {
		this(values, new JSONArray(), new JSONArray());
	}

	/** the folder of the documents the project server of the named destination holds */
	public File getProjectServerFolder(String projectServer) {
		return _download.folder(projectServer);
	}

	/** the devices' file service, e.g. to put a file on a device */
	public FileServicePeer getFileService() {
		return _files;
	}

	@Override
	public void run() {
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				_channels.add(socket);
				new Thread(() -> serve(socket), "ControllerPeer channel").start(); //$NON-NLS-1$
			} catch (SocketTimeoutException e) {
				// look again whether the peer was closed
			} catch (IOException e) {
				return;
			}
		}
	}

	public void close() throws IOException, InterruptedException {
		_server.close();
		_accepting.join();
		// the program keeps its channels open: close them too, so that the next request finds no controller
		for (Socket channel : _channels) {
			channel.close();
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
				List<Event> events;
				try {
					events = answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(), new JSONObject(request.getContents()));
				} catch (RuntimeException e) {
					events = null;
				}
				// a request no service here answers is refused
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(events == null ? 1 : 0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				for (int i = 0; events != null && i < events.size(); i++) {
					out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0,
							new Message(events.get(i).id, request.getRequestID(), events.get(i).contents.toString())));
				}
			}
		} catch (IOException e) {
			// the program went away
		}
	}

	/**
	 * @return the events answering the request of the service (none: accepted without an event),
	 *         null to refuse it
	 */
	public synchronized List<Event> answer(int service, int id, JSONObject sent) {
		if (_print) {
			System.out.println("service " + service + ", message " + id + ": " + sent.optString("para_destinationName")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		switch (service) {
		case DownloadPeer.SERVICE:
			try {
				return _download.answer(id, sent);
			} catch (IOException e) {
				return null;
			}
		case EventLogPeer.SERVICE:
			return _eventLog.answer(id, sent);
		case FileServicePeer.SERVICE:
			return event(id, _files.answer(id, sent));
		case CONTROL_SERVICE:
			// the UAI device information service has the control service's number
			return event(id, sent.has(UAIPeer.PARAM_COMMAND_ID) ? _uai.answer(id, sent) : debug(service, id, sent));
		case NAME_SERVICE:
		case WATCH_SERVICE:
		case FORCE_SERVICE:
			return event(id, debug(service, id, sent));
		case FS_LOGON_SERVICE:
			return event(id, id == 1 ? fsLogon(sent.getString("para_destinationName")) : null); //$NON-NLS-1$
		default:
			return event(id, _network.answer(service, id, sent));
		}
	}

	/** a fail-safe logon answers the gateway's legitimation, which control and force requests then carry */
	private JSONObject fsLogon(String destination) {
		_legitimations.putIfAbsent(destination, UUID.randomUUID().toString());
		return new JSONObject().put("para_resp_status", 0).put("para_resp_destination", destination) //$NON-NLS-1$ //$NON-NLS-2$
				.put("para_fsLegitimation", _legitimations.get(destination)); //$NON-NLS-1$
	}

	/** the access information's index of the variable, -1 when it has none */
	private static int index(JSONObject accessInfoItem) {
		JSONArray info = accessInfoItem.getJSONArray("para_accessInfo"); //$NON-NLS-1$
		return info.length() == 0 ? -1 : info.getInt(0);
	}

	private boolean known(int index) {
		return index >= 0 && index < _names.size();
	}

	/** the value of the variable, an active force list's value first */
	private JSONObject value(String name) {
		for (Map.Entry<Integer, JSONObject> list : _forceLists.entrySet()) {
			JSONArray names = list.getValue().getJSONArray("para_variableNameList"); //$NON-NLS-1$
			for (int i = 0; i < names.length(); i++) {
				if (Boolean.TRUE.equals(_forcing.get(list.getKey())) && names.getString(i).equals(name)) {
					JSONObject any = list.getValue().getJSONArray("para_valueList").getJSONObject(i).getJSONObject("para_dataAny"); //$NON-NLS-1$ //$NON-NLS-2$
					return new JSONObject().put("type", any.getInt("para_dataAnyRepresentation")).put("value", any.get("para_dataAnyValue").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				}
			}
		}
		JSONObject value = _values.containsKey(name) ? _values.get(name) : _network.product(name);
		return value != null ? value : new JSONObject().put("type", UNDEFINED).put("value", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** the debugger's services: name service, variable watch, control and force */
	private JSONObject debug(int service, int id, JSONObject sent) {
		String destination = sent.getString("para_destinationName"); //$NON-NLS-1$
		if (service == NAME_SERVICE && id == 1) {
			JSONArray list = new JSONArray();
			JSONArray names = sent.getJSONArray("para_fqVariableNameList"); //$NON-NLS-1$
			for (int i = 0; i < names.length(); i++) {
				if (!_names.contains(names.getString(i))) {
					_names.add(names.getString(i));
				}
				list.put(new JSONObject().put("para_resp_accessInfo", new JSONArray().put(_names.indexOf(names.getString(i))))); //$NON-NLS-1$
			}
			return new JSONObject().put("para_resp_destination", destination).put("para_resp_result", 0) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_accessInfoList", list); //$NON-NLS-1$
		}
		if (service == WATCH_SERVICE) {
			JSONObject reply = new JSONObject().put("para_resp_result", 0).put("para_resp_destination", destination); //$NON-NLS-1$ //$NON-NLS-2$
			if (id == WATCH_SUBSCRIBE) {
				List<Integer> indexes = new ArrayList<Integer>();
				JSONArray states = new JSONArray();
				JSONArray access = sent.getJSONArray("para_accessInfoList"); //$NON-NLS-1$
				for (int i = 0; i < access.length(); i++) {
					int index = index(access.getJSONObject(i));
					JSONArray info = access.getJSONObject(i).getJSONArray("para_accessInfo"); //$NON-NLS-1$
					String name = _network.staticVariable(_network.device(destination), info);
					if (name != null) {
						if (!_names.contains(name)) {
							_names.add(name);
						}
						index = _names.indexOf(name);
					}
					indexes.add(known(index) ? index : -1);
					states.put(known(index) ? 0 : NOT_FOUND);
				}
				int handle = ++_lastHandle;
				_subscriptions.put(handle, indexes);
				return reply.put("para_resp_subscriptionHandle", handle).put("para_resp_variableStateList", states); //$NON-NLS-1$ //$NON-NLS-2$
			}
			int handle = sent.getInt("para_subscriptionHandle"); //$NON-NLS-1$
			reply.put("para_resp_subscriptionHandle", handle); //$NON-NLS-1$
			if (id == WATCH_POLL) {
				JSONArray data = new JSONArray();
				List<Integer> indexes = _subscriptions.get(handle);
				for (int i = 0; indexes != null && i < indexes.size(); i++) {
					if (indexes.get(i) < 0) {
						continue; // a variable the controller did not find has no value
					}
					JSONObject value = value(_names.get(indexes.get(i)));
					data.put(new JSONObject().put("para_resp_data", new JSONObject().put("para_resp_dataIndex", i) //$NON-NLS-1$ //$NON-NLS-2$
							.put("para_resp_any", new JSONObject().put("para_resp_anyRepresentation", value.getInt("type")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
									.put("para_resp_anyValue", value.getString("value"))))); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return reply.put("para_resp_dataList", data); //$NON-NLS-1$
			}
			_subscriptions.remove(handle);
			return reply;
		}
		if (service == CONTROL_SERVICE && id == 1) {
			JSONArray access = sent.getJSONArray("para_accessInfoList"); //$NON-NLS-1$
			JSONArray values = sent.getJSONArray("para_valueList"); //$NON-NLS-1$
			JSONArray states = new JSONArray();
			for (int i = 0; i < access.length(); i++) {
				JSONObject any = values.getJSONObject(i).getJSONObject("para_dataAny"); //$NON-NLS-1$
				int index = index(access.getJSONObject(i));
				int type = any.getInt("para_dataAnyRepresentation"); //$NON-NLS-1$
				// a value of no known type is refused, as a controller refuses invalid data
				states.put(!known(index) ? NOT_FOUND : type == UNDEFINED ? INVALID_DATA : 0);
				if (known(index) && type != UNDEFINED) {
					_values.put(_names.get(index), new JSONObject().put("type", type).put("value", any.get("para_dataAnyValue").toString())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			return new JSONObject().put("para_resp_status", 0).put("para_resp_destination", destination) //$NON-NLS-1$ //$NON-NLS-2$
					.put("para_resp_controlStateList", states); //$NON-NLS-1$
		}
		if (service == FORCE_SERVICE) {
			JSONObject reply = new JSONObject().put("para_resp_status", 0).put("para_resp_destination", destination); //$NON-NLS-1$ //$NON-NLS-2$
			if (id == FORCE_REGISTER) {
				int handle = ++_lastHandle;
				_forceLists.put(handle, sent);
				JSONArray states = new JSONArray();
				for (int i = 0; i < sent.getJSONArray("para_variableNameList").length(); i++) { //$NON-NLS-1$
					states.put(0);
				}
				return reply.put("para_resp_listHandle", handle).put("para_resp_forceStateList", states); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (id == FORCE_GET_ALL_LISTS) {
				return reply.put("para_resp_listHandleList", new JSONArray(_forceLists.keySet())); //$NON-NLS-1$
			}
			int handle = sent.getInt("para_listHandle"); //$NON-NLS-1$
			JSONObject list = _forceLists.get(handle);
			if (list == null) {
				return reply.put("para_resp_status", INVALID_HANDLE); //$NON-NLS-1$
			}
			reply.put("para_resp_listHandle", handle); //$NON-NLS-1$
			switch (id) {
			case FORCE_UNREGISTER:
				_forceLists.remove(handle);
				_forcing.remove(handle);
				return reply;
			case FORCE_START:
				_forcing.put(handle, Boolean.TRUE);
				return reply;
			case FORCE_STOP:
				_forcing.put(handle, Boolean.FALSE);
				return reply;
			case FORCE_GET_LIST:
				JSONArray values = new JSONArray();
				JSONArray failSafe = new JSONArray();
				for (int i = 0; i < list.getJSONArray("para_valueList").length(); i++) { //$NON-NLS-1$
					JSONObject any = list.getJSONArray("para_valueList").getJSONObject(i).getJSONObject("para_dataAny"); //$NON-NLS-1$ //$NON-NLS-2$
					values.put(new JSONObject().put("para_dataAny", new JSONObject() //$NON-NLS-1$
							.put("para_dataAnyRepresentation", any.getInt("para_dataAnyRepresentation")) //$NON-NLS-1$ //$NON-NLS-2$
							.put("para_dataAnyValue", any.get("para_dataAnyValue").toString()))); //$NON-NLS-1$ //$NON-NLS-2$
					failSafe.put(!list.getString("para_fsLegitimation").isEmpty()); //$NON-NLS-1$
				}
				return reply.put("para_resp_listActiveState", Boolean.TRUE.equals(_forcing.get(handle))) //$NON-NLS-1$
						.put("para_resp_variableNameList", list.getJSONArray("para_variableNameList")) //$NON-NLS-1$ //$NON-NLS-2$
						.put("para_resp_fsIndicatorList", failSafe).put("para_resp_valueList", values); //$NON-NLS-1$ //$NON-NLS-2$
			default:
				return null;
			}
		}
		return null;
	}

	/**
	 * For tests of the program's services without the running platform: ServiceProvider.getInstance
	 * first hands the runtime's directories to the Windows C runtime, which this machine lacks, and
	 * SocketServiceObject's constructor installs the server's jars through the running platform, so
	 * the socket server provider is made and set here directly.
	 */
	public static void useTheSocketServer() throws Exception {
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SocketServiceObject.class); //$NON-NLS-1$
		for (Class<?> type : new Class<?>[] { SocketServiceObject.class, ServiceProvider.class }) {
			Field field = type.getDeclaredField("_instance"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, socketServer);
		}
	}

	private static String read(String file) throws IOException {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		JSONObject values = new JSONObject(read(args[0]));
		JSONArray devices = new JSONArray(read(args[1]));
		JSONArray events = new JSONArray(read(args[2]));
		File store = new File(args[3]);
		System.out.println("Controller peer on port " + SocketServiceObject.PORT + " with " + values.length() + " values, " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ devices.length() + " devices and " + events.length() + " event log entries; documents in " + store); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ControllerPeer(values, devices, events, store)._print = true;
	}
}
