/*
 * Checks that Client, pointed at a DumpServer started in the same JVM, prints that server's
 * stack-trace dump. The test captures standard output and then searches it for the test's own
 * thread and method name.
 */
package com.dravera.pas.platform.core.dumpthreads;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.Socket;

import org.junit.Test;

public class ClientTest {

	@Test
	public void clientPrintsTheStackTracesThatTheDumpServerSends() throws Exception {
		// The server is started in this JVM, so the dump it sends holds the test thread too.
		DumpServer.start();
		waitForServer();
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The autoflush stream makes everything Client prints reach the buffer; the finally block
		// puts the console back even when Client fails.
		System.setOut(new PrintStream(printed, true));
		try {
			Client.main(new String[] { "127.0.0.1" });
		} finally {
			System.setOut(console);
		}
		String dump = printed.toString();
		assertTrue(dump, dump.startsWith("Stack traces:"));
		assertTrue(dump, dump.contains(Thread.currentThread().getName() + " java.lang.Thread"));
		assertTrue(dump, dump.contains("clientPrintsTheStackTracesThatTheDumpServerSends"));
	}

	/**
	 * Polls the port up to 100 times with 50 ms gaps, about 5 seconds. If the port never opens it
	 * returns silently and the test goes on.
	 */
	private static void waitForServer() throws InterruptedException {
		for (int attempt = 0; attempt < 100; attempt++) {
			try (Socket probe = new Socket("127.0.0.1", Client.PORT)) {
				return;
			} catch (Exception notYet) {
				Thread.sleep(50);
			}
		}
	}
}
