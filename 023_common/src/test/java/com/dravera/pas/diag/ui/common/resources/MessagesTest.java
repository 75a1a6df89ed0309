package com.dravera.pas.diag.ui.common.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessagesTest {

	/** Labels of the details panel come from the bundle; a key it lacks shows as a marker, not an exception. */
	@Test
	public void knownKeyGivesItsTextAndUnknownKeyAMarker() {
		assertEquals("Priority", Messages.getString("priority_COLUMN_TITLE"));
		assertEquals("!noSuchKey!", Messages.getString("noSuchKey"));
	}
}
