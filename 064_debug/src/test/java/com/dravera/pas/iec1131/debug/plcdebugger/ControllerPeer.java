package com.dravera.pas.iec1131.debug.plcdebugger;

import com.dravera.pas.hal.debug.core.lns.LocalNameServiceMessage;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.variablecontrol.feature.VariableControlMessages;
import com.dravera.pas.hal.debug.variableforce.feature.VariableForceMessages;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchMessages;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for a controller (a device these machines lack) behind the socket server the program
 * reaches on SocketServiceObject.PORT of this machine, for the debugger's services: the local name
 * service resolves each variable name to access information (its index here), the variable watch
 * service subscribes and polls their values, the variable control service writes them and the
 * variable force service keeps force lists whose active values override them. Each variable holds
 * a typed value ({"type": SSP type code, "value": text}); unknown ones are undefined.
 *
 * <pre>java -cp ... ControllerPeer [values.json]</pre>
 * values.json: {"&lt;fully qualified name&gt;": {"type": 3, "value": "7"}, ...}, names as the program
 * asks for them, e.g. "prj::Demo.Diag:List:Number:Error" for the diagnostic list.
 */
public class ControllerPeer implements Runnable {

	private final ServerSocket _server;
	private final List<String> _names = new ArrayList<String>();
	private final Map<String, JSONObject> _values = new HashMap<String, JSONObject>();
	private final Map<Integer, List<Integer>> _subscriptions = new HashMap<Integer, List<Integer>>();
	private final Map<Integer, JSONObject> _forceLists = new HashMap<Integer, JSONObject>();
	private final Map<Integer, Boolean> _forcing = new HashMap<Integer, Boolean>();

	public ControllerPeer(int port, JSONObject values) throws IOException {
		_server = new ServerSocket(port);
		for (String name : values.keySet()) {
			_values.put(name, values.getJSONObject(name));
			// the name service knows the variables given, in this order
			_names.add(name);
		}
	}

	@Override
	public void run() {
		while (!_server.isClosed()) {
			try {
				final Socket socket = _server.accept();
				new Thread(() -> serve(socket), "ControllerPeer channel").start(); //$NON-NLS-1$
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
				JSONObject event;
				try {
					event = answer(msg.getHeaderValueAsInteger(Msg.KEY_SERVICE), request.getID(), new JSONObject(request.getContents()));
				} catch (RuntimeException e) {
					event = null;
				}
				// a request the controller has no service for is refused
				out.println(Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, new Message(event == null ? 1 : 0, request.getRequestID(), "{}"))); //$NON-NLS-1$
				if (event != null) {
					out.println(Msg.constructSocketString(Msg.TYPE_EVENT, 0, new Message(request.getID(), request.getRequestID(), event.toString())));
				}
			}
		} catch (IOException e) {
			// the program went away
		}
	}

	private static int index(JSONObject accessInfoItem) {
		return accessInfoItem.getJSONArray("para_accessInfo").getInt(0); //$NON-NLS-1$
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
		JSONObject value = _values.get(name);
		return value != null ? value : new JSONObject().put("type", SSPAnyTypes.SFW_ANY_1131_UNDEFINED.getCode()).put("value", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public synchronized JSONObject answer(int service, int id, JSONObject sent) {
		String destination = sent.getString("para_destinationName"); //$NON-NLS-1$
		if (service == LocalNameServiceMessage.ID_SERVICE && id == LocalNameServiceMessage.MSG_RESOLVE_VARIABLE_NAME_REQ) {
			JSONArray list = new JSONArray();
			JSONArray names = sent.getJSONArray(LocalNameServiceMessage.PARAM_RES_VAR_NAME_REQ_FQ_VAR_LIST);
			for (int i = 0; i < names.length(); i++) {
				if (!_names.contains(names.getString(i))) {
					_names.add(names.getString(i));
				}
				list.put(new JSONObject().put(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION,
						new JSONArray().put(_names.indexOf(names.getString(i)))));
			}
			return new JSONObject().put(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_DESTINATION, destination)
					.put(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_RESP_RESULT, 0)
					.put(LocalNameServiceMessage.PARAM_RES_VAR_NAME_RESP_ACCESS_INFORMATION_LIST, list);
		}
		if (service == VariableWatchMessages.ID_SERVICE) {
			JSONObject reply = new JSONObject().put("para_resp_result", 0).put("para_resp_destination", destination); //$NON-NLS-1$ //$NON-NLS-2$
			if (id == VariableWatchMessages.MSG_SUBSCRIBE) {
				List<Integer> indexes = new ArrayList<Integer>();
				JSONArray states = new JSONArray();
				JSONArray access = sent.getJSONArray("para_accessInfoList"); //$NON-NLS-1$
				for (int i = 0; i < access.length(); i++) {
					indexes.add(index(access.getJSONObject(i)));
					states.put(index(access.getJSONObject(i)) < _names.size() ? 0 : 13); // 13: RTS_NOT_FOUND
				}
				int handle = _subscriptions.size() + 1;
				_subscriptions.put(handle, indexes);
				return reply.put("para_resp_subscriptionHandle", handle).put("para_resp_variableStateList", states); //$NON-NLS-1$ //$NON-NLS-2$
			}
			int handle = sent.getInt("para_subscriptionHandle"); //$NON-NLS-1$
			reply.put("para_resp_subscriptionHandle", handle); //$NON-NLS-1$
			if (id == VariableWatchMessages.MSG_SUBSCRIPTION_POLLED_REFRESH) {
				JSONArray data = new JSONArray();
				List<Integer> indexes = _subscriptions.get(handle);
				for (int i = 0; indexes != null && i < indexes.size(); i++) {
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
		if (service == VariableControlMessages.ID_SERVICE && id == VariableControlMessages.MSG_WRITE_REQUEST) {
			JSONArray access = sent.getJSONArray(VariableControlMessages.PARAM_VC_WRITE_REQUEST_ACCESS_INFORMATION_LIST);
			JSONArray values = sent.getJSONArray(VariableControlMessages.PARAM_VC_WRITE_REQUEST_VALUE_LIST);
			JSONArray states = new JSONArray();
			for (int i = 0; i < access.length(); i++) {
				JSONObject any = values.getJSONObject(i).getJSONObject(VariableControlMessages.PARAM_VC_DATA_ANY);
				_values.put(_names.get(index(access.getJSONObject(i))), new JSONObject()
						.put("type", any.getInt(VariableControlMessages.PARAM_VC_DATA_ANY_REPRESENTATION)) //$NON-NLS-1$
						.put("value", any.get(VariableControlMessages.PARAM_VC_DATA_ANY_VALUE).toString())); //$NON-NLS-1$
				states.put(0);
			}
			return new JSONObject().put(VariableControlMessages.PARAM_VC_WRITE_RESP_STATUS, 0)
					.put(VariableControlMessages.PARAM_VC_WRITE_RESP_DESTINATION, destination)
					.put(VariableControlMessages.PARAM_VC_WRITE_RESP_CONTROL_STATE_LIST, states);
		}
		if (service == VariableForceMessages.ID_SERVICE) {
			JSONObject reply = new JSONObject().put("para_resp_status", 0).put("para_resp_destination", destination); //$NON-NLS-1$ //$NON-NLS-2$
			if (id == VariableForceMessages.MSG_REGISTER_LIST) {
				int handle = _forceLists.size() + 1;
				_forceLists.put(handle, sent);
				JSONArray states = new JSONArray();
				for (int i = 0; i < sent.getJSONArray("para_variableNameList").length(); i++) { //$NON-NLS-1$
					states.put(0);
				}
				return reply.put("para_resp_listHandle", handle).put("para_resp_forceStateList", states); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (id == VariableForceMessages.MSG_GET_ALL_REGISTERED_LISTS) {
				return reply.put("para_resp_listHandleList", new JSONArray(_forceLists.keySet())); //$NON-NLS-1$
			}
			int handle = sent.getInt("para_listHandle"); //$NON-NLS-1$
			JSONObject list = _forceLists.get(handle);
			if (list == null) {
				return reply.put("para_resp_status", 4); // RTS_INVALID_HANDLE //$NON-NLS-1$
			}
			reply.put("para_resp_listHandle", handle); //$NON-NLS-1$
			switch (id) {
			case VariableForceMessages.MSG_UNREGISTER_LIST:
				_forceLists.remove(handle);
				_forcing.remove(handle);
				return reply;
			case VariableForceMessages.MSG_START:
				_forcing.put(handle, Boolean.TRUE);
				return reply;
			case VariableForceMessages.MSG_STOP:
				_forcing.put(handle, Boolean.FALSE);
				return reply;
			case VariableForceMessages.MSG_GET_LIST:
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

	public static void main(String[] args) throws IOException {
		JSONObject values = args.length > 0
				? new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8))
				: new JSONObject();
		System.out.println("Controller peer on port " + SocketServiceObject.PORT + " with " + values.length() + " values"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		new ControllerPeer(SocketServiceObject.PORT, values).run();
	}
}
