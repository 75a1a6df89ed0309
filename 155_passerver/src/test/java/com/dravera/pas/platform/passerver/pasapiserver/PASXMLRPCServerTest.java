package com.dravera.pas.platform.passerver.pasapiserver;

import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The headless XML-RPC server (-XMLRPC_SERVER) takes calls from this machine only: it listens on the
 * loopback address, not on every interface.
 */
public class PASXMLRPCServerTest
{
	@Test
	public void theServerListensOnTheLoopbackAddressOnly() throws Exception
	{
		int port;
		try (ServerSocket free = new ServerSocket(0))
		{
			port = free.getLocalPort();
		}
		PASXMLRPCServer server = new PASXMLRPCServer();
		Thread thread = new Thread(() -> {
			try
			{
				server.runAsService(port);
			} catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		});
		thread.start();
		try
		{
			for (int i = 0;; i++)
			{
				try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port))
				{
					break;
				} catch (ConnectException e)
				{
					if (i == 50)
					{
						throw e;
					}
					Thread.sleep(100);
				}
			}
			// Every 127.x.x.x address is this machine's too; a server on all interfaces answers there.
			try (Socket socket = new Socket())
			{
				socket.connect(new InetSocketAddress("127.0.0.2", port), 2000);
				fail("the server answered on an address other than the loopback address");
			} catch (ConnectException expected)
			{
			}
		} finally
		{
			server.setShuttingDown(true);
			thread.join(5000);
		}
	}
}
