/*
 * Checks, without any device, when a job counts as fail-safe, how OnlineErrorCodes maps a received
 * number, and how WatchedValues and DebugError keep error text.
 */
package com.dravera.pas.hal.debug.adapter.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The rules the debug services apply to jobs, error codes and watch results.
 */
public class JobsAndErrorsTest {

	@Test
	public void aJobIsFailSafeAsSoonAsOneItemIs() {
		// A job with no items is not fail-safe.
		assertFalse(new ControlJob().isFailSafe());

		Map<String, JobItem> items = new LinkedHashMap<>();
		// The last argument is the item's fail-safe flag, false here; this form also carries a
		// device name.
		items.put("a", new JobItem("P.a", new BoolValue(true), "dev1", "PNOZ", false));
		ForceJob job = new ForceJob(items);
		assertFalse(job.isFailSafe());
		// The map is kept, not copied.
		items.put("b", new JobItem("P.b", new BoolValue(false), true));
		assertTrue(job.isFailSafe());
		// Variable paths follow the LinkedHashMap insertion order, each followed by a space; no
		// handle was set, so null is printed.
		assertEquals("Handle: null with Vars: P.a P.b ", job.toString());
		assertEquals("dev1", items.get("a").getDeviceName());
	}

	@Test
	public void receivedCodesMapByPositionAndUnknownCodesAreFlagged() {
		// The received number is the index into values(): 0, 2 and 16 pick the constants at those
		// positions.
		assertEquals(OnlineErrorCodes.RTS_OK, OnlineErrorCodes.getError(0));
		assertEquals(OnlineErrorCodes.RTS_TIMEOUT, OnlineErrorCodes.getError(2));
		assertEquals(OnlineErrorCodes.RTS_DATASIZE_OUT_OF_RANGE, OnlineErrorCodes.getError(16));
		assertEquals(OnlineErrorCodes.PAS_UNKNOWN_RTS_ERROR, OnlineErrorCodes.getError(-1));
		// values().length is the first index past the end; it and −1 both give
		// PAS_UNKNOWN_RTS_ERROR.
		assertEquals(OnlineErrorCodes.PAS_UNKNOWN_RTS_ERROR,
				OnlineErrorCodes.getError(OnlineErrorCodes.values().length));
	}

	@Test
	public void watchResultKeepsTheFirstError() {
		WatchedValues values = new WatchedValues();
		// A null error is ignored and does not count as the first one.
		values.addError(null);
		DebugError first = new DebugError("timeout", OnlineErrorCodes.RTS_TIMEOUT);
		values.addError(first);
		values.addError(new DebugError("later", OnlineErrorCodes.RTS_ERROR));
		assertSame(first, values.getError());

		first.appendMessage("device 1");
		// appendMessage puts a newline between the old and the new text.
		assertEquals("timeout\ndevice 1", first.getMessage());
	}

}
