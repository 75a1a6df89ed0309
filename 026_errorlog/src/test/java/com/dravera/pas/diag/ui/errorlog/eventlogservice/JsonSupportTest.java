/*
 * Checks that an event log JSON object becomes an EventLogEntry and that the entry can be shown
 * and filtered in the diagnostic log table. A helper builds one fixed event in which only the id,
 * the priority number and the parameter array vary, so each test changes a single input. The valid
 * event checks the mapped fields, and the other two check that number text which is not numeric
 * makes the conversion return null.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogTableContentProvider;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONObject;
import org.junit.Test;

/**
 * An event as the runtime's event log service sends it becomes a row of the diagnostic log.
 */
public class JsonSupportTest {

	/**
	 * Every field is a string, the numbers included, and the state number comes from the model
	 * constant, so the state the test expects matches it.
	 */
	private static JSONObject event(String id, String priorityNumber, Object params) throws Exception {
		return new JSONObject().put("HRNDID", "D 12.3").put("ItemID", "ssp.item.7").put("DateTime", "2026-12-14-10:15:00.000")
				.put("Prior", "High").put("Txt", "Door open\nline 2").put("Id", id).put("Params", params)
				.put("PriorNumb", priorityNumber).put("ScopeTxt", "Machine").put("ScopeNumb", "2")
				.put("StateTxt", "active").put("StateNumb", String.valueOf(EventLogEntry.DIAG_STATE_ACTIVE))
				.put("LocatAddr", "Slot 3").put("LocatDevName", "PLC1").put("LocatEquipmId", "EQ-9")
				.put("LocatDesc", "Hall A");
	}

	@Test
	public void eventBecomesALogEntryShownInTheTable() throws Exception {
		EventLogEntry entry = JsonSupport.convertJsonToEventLog(event("42", "4", new org.json.JSONArray(Arrays.asList("0A", "FF"))));

		assertEquals(42, entry.getElementId());
		assertEquals(4, entry.getPriorityNumber());
		assertEquals(EventLogEntry.DIAG_STATE_ACTIVE, entry.getStateNumber());
		// The two parameter strings come out joined by a single space.
		assertEquals("0A FF", entry.getParameters());
		assertEquals("PLC1", entry.getLocationData().getDeviceName());
		assertEquals("Slot 3", entry.getLocationData().getPhysicalLocation());

		// A reverse-ordered concurrent sorted set serves as the table input.
		Collection<EventLogEntry> events = new java.util.concurrent.ConcurrentSkipListSet<EventLogEntry>(
				java.util.Collections.reverseOrder());
		events.add(entry);
		assertEquals(1, new DiagnosticErrorLogTableContentProvider().getElements(events).length);
		// The lower-case text "hall a" is found although the event's location description is "Hall
		// A".
		assertTrue(entry.containsLowerCaseFilterString("hall a"));
		assertFalse(entry.containsLowerCaseFilterString("no such text"));
	}

	@Test
	public void eventWithANonNumericIdIsDropped() throws Exception {
		assertNull(JsonSupport.convertJsonToEventLog(event("4x", "4", null)));
	}

	@Test
	public void eventWithANonNumericPriorityNumberIsDropped() throws Exception {
		assertNull(JsonSupport.convertJsonToEventLog(event("42", "high", new org.json.JSONArray())));
	}
}
