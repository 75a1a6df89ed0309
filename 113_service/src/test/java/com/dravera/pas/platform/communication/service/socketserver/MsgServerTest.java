/*
 * Starts MsgServer in its own JVM on a free port and waits for its start line. It then talks to
 * the server over sockets: a hello request, the end of a session, and a terminate that stops the
 * process.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.CommonReturnCodes;
import com.dravera.pas.platform.communication.service.HelloMessages;
import com.dravera.pas.platform.communication.service.Message;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MsgServerTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The server's address, from the msgserver.host setting. */
	private static InetAddress host() throws Exception
	{
		String host = System.getProperty("msgserver.host");
		return host != null ? InetAddress.getByName(host) : InetAddress.getLoopbackAddress();
	}

	private static Msg read(BufferedReader in) throws Exception
	{
		return new Msg(in.readLine());
	}

	@Test(timeout = 60000)
	public void answersAHelloRequestWithItsEventsAndStopsOnTerminate() throws Exception
	{
		int port;
		// Port 0 lets the system pick a free port. The socket is closed at once so the server can
		// bind that same port.
		ServerSocket free = new ServerSocket(0);
		port = free.getLocalPort();
		free.close();
		File output = tmp.newFile("server.out");
		Process server = JavaRun.start(output, Collections.<String, String>emptyMap(), MsgServer.class,
			String.valueOf(port), tmp.getRoot().getPath());
		try
		{
			// The server's output is the failure message, so a server that never prints STARTED
			// within 30 seconds shows what it did print.
			assertTrue(JavaRun.text(output), JavaRun.awaitLine(server, output, MsgServer.STARTED, 30000));

			Socket socket = new Socket(host(), port);
			// Every read after this gives up after 10 seconds, instead of blocking until the
			// test's own timeout.
			socket.setSoTimeout(10000);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"), true);
			// Request id 7 lets the test see the same id come back in the response and in the
			// hello-back event.
			out.println(Msg.constructSocketString(Msg.TYPE_REQUEST, HelloMessages.ID_SERVICE,
				new Message(HelloMessages.MSG_HELLO, 7, "{\"target\":\"world\"}")));

			// Each reply is one line, and they come in this order: the response, the hello-back
			// event, then the finished event.
			Msg response = read(in);
			assertEquals(Msg.TYPE_RESPONSE, response.getHeaderValue(Msg.KEY_TYPE));
			assertEquals(7, response.toMessage().getRequestID());
			assertEquals(CommonReturnCodes.eRESULT_OK.getCode(), response.toMessage().getID());

			Msg helloBack = read(in);
			assertEquals(Msg.TYPE_EVENT, helloBack.getHeaderValue(Msg.KEY_TYPE));
			assertEquals(HelloMessages.EVENT_HELLO_BACK, helloBack.toMessage().getID());
			assertEquals(7, helloBack.toMessage().getRequestID());
			assertEquals("Hello back from - world",
				new JSONObject(helloBack.getContents()).getString(HelloMessages.PARAM_HELLO_BACK_CONTENTS));
			assertEquals(HelloMessages.EVENT_FINISHED, read(in).toMessage().getID());

			// the client ends its session and the server closes the channel
			out.println("type=end");
			assertEquals("type=end", in.readLine());
			socket.close();

			// a terminate on a new channel stops the whole server
			Socket stop = new Socket(host(), port);
			new PrintWriter(new OutputStreamWriter(stop.getOutputStream(), "UTF-8"), true).println("type=ter");
			assertTrue(server.waitFor(20, TimeUnit.SECONDS));
			stop.close();
			assertEquals(0, server.exitValue());
		}
		finally
		{
			// This runs even when an assertion fails, so no server process outlives the test.
			server.destroyForcibly();
		}
	}
}
