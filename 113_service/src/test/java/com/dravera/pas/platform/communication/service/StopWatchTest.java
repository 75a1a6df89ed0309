/*
 * Runs StopWatch.main with System.out captured, and restores the real stream in finally so that a
 * failure leaves later tests printing normally. It then checks the four printed times and
 * formatMilliSeconds.
 */
package com.dravera.pas.platform.communication.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StopWatchTest
{
	@Test(timeout = 20000)
	public void mainPrintsTheTimeOfTheLoopWithAndWithoutTitle() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try
		{
			StopWatch.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		String[] lines = buffer.toString("UTF-8").split("\\R");
		assertEquals(4, lines.length);
		String time = "\\d+m \\d\\ds \\d\\d\\dms";
		assertTrue(lines[0], lines[0].matches("Time to do double loop " + time));
		assertTrue(lines[1], lines[1].matches(" " + time));
		assertTrue(lines[2], lines[2].matches(time));
		assertTrue(lines[3], lines[3].matches(time));
		// 125042 ms is 2 minutes, 5 seconds and 42 ms, with seconds padded to two digits and
		// milliseconds to three. An hour stays 60m, since there is no hours field.
		assertEquals("2m 05s 042ms", StopWatch.formatMilliSeconds(125042));
		assertEquals("60m 00s 000ms", StopWatch.formatMilliSeconds(3600000));
	}
}
