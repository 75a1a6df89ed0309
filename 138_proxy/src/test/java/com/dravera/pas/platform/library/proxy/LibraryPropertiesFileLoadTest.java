/*
 * Checks that LibraryPropertiesFileLoad reads a properties resource and returns its "revision"
 * value.
 */
package com.dravera.pas.platform.library.proxy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LibraryPropertiesFileLoadTest {

	@Test
	public void readsRevisionFromClassPathRoot() {
		assertEquals("4711", new LibraryPropertiesFileLoad().getRevisionPropertiyFile().getProperty("revision"));
	}
}
