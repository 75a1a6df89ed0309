package com.dravera.pas.diag.ui.errorlog.model;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * Entries are equal by element id, so a hashed collection finds an entry by its id.
 */
public class EventLogEntryTest {

	@Test
	public void equalEntriesAreFoundInAHashSet() {
		EventLogEntry first = new EventLogEntry();
		first.setElementId(7);
		first.setElementText("Door open"); //$NON-NLS-1$
		EventLogEntry second = new EventLogEntry();
		second.setElementId(7);
		second.setElementText("Door closed"); //$NON-NLS-1$
		Set<EventLogEntry> entries = new HashSet<EventLogEntry>();
		entries.add(first);
		assertTrue(entries.contains(second));

		// an entry held in the set while it is exported
		first.set_exporting(true);
		assertTrue(entries.contains(first));
	}
}
