package com.dravera.pas.hal.internal.i18nresources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The key of a message text, looked up in the bundle.
 */
public class HALMessagesTest {

	/** A text of the bundle gives its key; a text no entry has gives no key, not the last one looked at. */
	@Test
	public void aTextGivesItsKeyAndAnUnknownTextNone() {
		assertEquals("MSG_VAR_NOT_DEFINED", HALMessages.getKey("variable not defined"));
		assertNull(HALMessages.getKey("no message has this text"));
	}
}
