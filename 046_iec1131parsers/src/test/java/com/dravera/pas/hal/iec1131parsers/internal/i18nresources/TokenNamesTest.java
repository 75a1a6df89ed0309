package com.dravera.pas.hal.iec1131parsers.internal.i18nresources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The key of a token's display name, looked up in the bundle.
 */
public class TokenNamesTest {

	/** A name of the bundle gives its key; a name no entry has gives no key, not the last one looked at. */
	@Test
	public void aNameGivesItsKeyAndAnUnknownNameNone() {
		assertEquals("TTkWhile", TokenNames.getKey("while"));
		assertNull(TokenNames.getKey("no token has this name"));
	}
}
