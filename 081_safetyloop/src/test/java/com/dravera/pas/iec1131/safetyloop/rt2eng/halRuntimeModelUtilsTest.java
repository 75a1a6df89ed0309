package com.dravera.pas.iec1131.safetyloop.rt2eng;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The safety loop compare names a runtime element's 1131 variable by the parts between the
 * marker and the final part, joined by dots.
 */
public class halRuntimeModelUtilsTest {

	@Test
	public void varNameIsThePartsAfterTheMarkerWithoutTheFinalOne() {
		assertEquals("s.x", halRuntimeModelUtils.get1131VarNameFromElementName("PLC1.FS.var_global.s.x.value"));
	}
}
