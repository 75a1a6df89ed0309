// Stand-in for the local runtime's event log service (a controller these machines lack).
package com.dravera.pas.stubs.controller;

import com.dravera.pas.stubs.controller.ControllerPeer.Event;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The runtime's event log service (service 6, the keys of EventLogServiceMessages) that
 * ControllerPeer answers: subscribe (message 1) and get log events (message 3) are answered by the
 * given entries, at most the number asked for, in a notify event (4) and a get log events event (3);
 * unsubscribe (message 2) is accepted without an event. The total travels as a number text; each
 * entry also carries its values as text under the names the UAI export reads (166's
 * DiagnosticsAccessMessages: "para_resp_eventListElement" and Id, DateTime, PriorityText, ...).
 *
 * events.json: an array of entries with the keys Id, DateTime, Prior, PriorNumb, Txt, HRNDID, ItemID,
 * Params, ScopeTxt, ScopeNumb, StateTxt, StateNumb, LocatAddr, LocatDevName, LocatEquipmId, LocatDesc.
 */
public class EventLogPeer {

	public static final int SERVICE = 6;
	private static final int MSG_SUBSCRIBE = 1;
	private static final int MSG_UNSUBSCRIBE = 2;
	private static final int MSG_GET_LOG_EVENTS = 3;
	private static final int EVENT_GET_LOG_EVENTS = 3;
	private static final int EVENT_NOTIFY = 4;

	/** the entry keys of the events file and the names the UAI export reads them under */
	private static final String[][] UAI_NAMES = { { "Id", "Id" }, { "DateTime", "DateTime" }, { "Prior", "PriorityText" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "PriorNumb", "PriorityNumber" }, { "Txt", "Text" }, { "HRNDID", "HRNDID" }, { "ScopeNumb", "ScopeNumber" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			{ "ScopeTxt", "ScopeText" }, { "StateNumb", "StateNumber" }, { "StateTxt", "StateText" }, { "Params", "Parameters" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			{ "LocatAddr", "LocationAddress" }, { "LocatDevName", "LocationDeviceName" }, { "LocatEquipmId", "LocationEquipmentId" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			{ "LocatDesc", "LocationDescription" }, { "ItemID", "ItemID" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private final JSONArray _entries;

	EventLogPeer(JSONArray entries) {
		_entries = entries;
	}

	/** @return the events answering the request, null to refuse it */
	List<Event> answer(int id, JSONObject sent) {
		if (id != MSG_SUBSCRIBE && id != MSG_UNSUBSCRIBE && id != MSG_GET_LOG_EVENTS) {
			return null;
		}
		int count = Math.min(sent.optInt("para_numberOfElements"), _entries.length()); //$NON-NLS-1$
		if (id == MSG_UNSUBSCRIBE || count <= 0) {
			return Collections.emptyList();
		}
		JSONArray list = new JSONArray();
		for (int i = 0; i < count; i++) {
			JSONObject entry = new JSONObject(_entries.getJSONObject(i).toString());
			for (String[] name : UAI_NAMES) {
				if (entry.has(name[0])) {
					entry.put("para_resp_eventListElement" + name[1], String.valueOf(entry.get(name[0]))); //$NON-NLS-1$
				}
			}
			list.put(entry);
		}
		return ControllerPeer.event(id == MSG_SUBSCRIBE ? EVENT_NOTIFY : EVENT_GET_LOG_EVENTS,
				new JSONObject().put("para_resp_totalNumberOfElements", String.valueOf(count)).put("para_resp_eventList", list)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
