/*
 * Checks that a child writing 100000 bytes to standard output, then "ok" to standard error,
 * finishes within ten seconds and yields "ok".
 */
package com.dravera.pas.platform.logic.shellit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommanLineUtilitiesTest {

	@Test(timeout = 10000)
	public void aChildThatFillsItsOutputStreamEnds() throws Exception {
		assertEquals("ok", CommanLineUtilities.runProcessAndWait(new String[] { "sh", "-c", "head -c 100000 /dev/zero | tr '\\0' e; echo ok >&2" })); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
