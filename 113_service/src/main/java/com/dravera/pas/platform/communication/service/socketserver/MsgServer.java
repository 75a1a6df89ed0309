/*
 * Runs a single TCP message server per process, accepting connections and wrapping each in a
 * MsgChannel with a rising id. startServer creates the singleton, runs the accept loop on a daemon
 * thread, then parks the calling thread on TERM_OBJ until TERM_FLAG is set and exits the JVM.
 * signalTermObj sets that flag; it is called from stopServer (directly and from a timeout thread)
 * and from run when binding or the loop fails outside accept. The channel list is shared between
 * the accept thread and stop/removeChannel and is guarded by its own monitor.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

public class MsgServer implements Runnable
{
	/**
	 * Volatile because the accept thread reads it while stop clears it from another thread.
	 */
	private volatile boolean _run = true;
	private int _port;
	/**
	 * Each add, remove and copy of this list happens while holding the list's own monitor.
	 */
	private List<MsgChannel> _msgChannels = new Vector<MsgChannel>();
	private static MsgServer theMsgServer = null;
	public static final String STARTED = "STARTED_SERVER";
	public static final int SHUTDOWN_TIMEOUT = 1000;

	private String _path = null;

	/**
	 * Read and written only while holding TERM_OBJ, so a signal given before startServer begins
	 * waiting is still seen.
	 */
	private static boolean TERM_FLAG = false;

	private static Object TERM_OBJ = new Object();

	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
			logger = LogMan.getLogger(MsgServer.class);
		return logger;
	}

	public static MsgServer getInstance()
	{
		return theMsgServer;
	}

	public static void startServer(int port, String path)
	{
		System.out.println("startServer()");
		getLogger().debug("Service Version 1.0");
		// A second start is rejected while the singleton is set; stopServer clears it only after
		// stop returns normally.
		if (theMsgServer != null)
			throw new RuntimeException("Server already started");
		theMsgServer = new MsgServer(port, path);
		getLogger().debug("starting server");
		Thread t = new Thread(theMsgServer, "MsgServer main socket thread");
		// Daemon, so this thread alone does not keep the JVM alive; the calling thread stays
		// blocked below instead.
		t.setDaemon(true);
		t.start();
		synchronized (TERM_OBJ)
		{
			// The loop rechecks the flag after each wakeup, so an interrupt is only logged and
			// waiting resumes.
			while (!TERM_FLAG)
			{
				try
				{
					TERM_OBJ.wait();
				}
				catch (InterruptedException e)
				{
	 				ExceptionLogger.logException(e);

					getLogger().error(null, e);
				}
			}
		}
		getLogger().debug("Exiting server");
		// to forcibly terminate all threads
		System.exit(0);
	}

	public String getPath()
	{
		return _path;
	}

	public static void stopServer()
	{
		if (getInstance() == null)
			throw new RuntimeException("Server never started");
		getLogger().debug("Stopping server");
		// If stop blocks, this thread signals termination after Msg.pause(SHUTDOWN_TIMEOUT)
		// anyway, so startServer can still exit.
		Thread timeout = new Thread(new Runnable()
		{

			public void run()
			{
				Msg.pause(SHUTDOWN_TIMEOUT);
				getLogger().warn("SHUTDOWN_TIMEOUT exceeded. Forcing stop");
				signalTermObj();
			}
		}, "Shutdown timeout");
		timeout.setDaemon(true);
		timeout.start();

		try
		{
			theMsgServer.stop();
			theMsgServer = null;
		}
		catch (Throwable t)
		{
 			ExceptionLogger.logException(t);
			getLogger().error("Exception occurred while stopping server", t);
		}
		finally
		{
			// Releases the waiting startServer thread whether stop succeeds or throws.
			signalTermObj();
		}

	}

	private static void signalTermObj()
	{
		getLogger().debug("Trying to notify TERM_OBJ");
		synchronized (TERM_OBJ)
		{
			getLogger().debug("Notifying TERM_OBJ");
			TERM_FLAG = true;
			TERM_OBJ.notify();
		}
	}

	private MsgServer(int port, String path)
	{
		_port = port;
		_path = path;
	}

	public void stop()
	{
		// Cleared first so the accept loop closes, rather than registers, any connection it
		// accepts from now on.
		_run = false;
		synchronized (_msgChannels)
		{
			// A copy is iterated, so changes made to the list while channels close do not disturb
			// the loop.
			for (MsgChannel msgChannel : new Vector<MsgChannel>(_msgChannels))
			{
				msgChannel.close();
			}
		}
	}

	public void removeChannel(MsgChannel msgChannel)
	{
		synchronized (_msgChannels)
		{
			_msgChannels.remove(msgChannel);
		}
	}

	/**
	 * Method not currently used, but useful for debugging complicated problems
	 */
	@SuppressWarnings("unused")
	private static void logThreads()
	{
		Map<Thread, StackTraceElement[]> trcs = Thread.getAllStackTraces();
		Set<Thread> keys = trcs.keySet();
		for (Thread thread : keys)
		{
			getLogger().debug("THREAD******** " + thread.getName() + " isDaemon=" + thread.isDaemon());
			for (StackTraceElement stackTraceElement : trcs.get(thread))
			{
				getLogger().debug(stackTraceElement);
			}
		}
	}

	public void run()
	{
		ServerSocket serverSocket = null;
		try
		{
			// Created unbound so SO_REUSEADDR can be set, which only takes effect before bind.
			serverSocket = new ServerSocket();
			serverSocket.setReuseAddress(true);
			// With only a port, the address is the wildcard, so the server listens on all local
			// interfaces.
			InetSocketAddress socketAddress = new InetSocketAddress(_port);
			getLogger().debug("MsgServer : Binding new socket to port : "+socketAddress.getPort()+" ; IP Address : "+socketAddress.getAddress()+" ; On the host : "+socketAddress.getHostName());
			serverSocket.bind(socketAddress);
			// Announce on standard output that the socket is bound
			System.out.println(STARTED);
			// Ids start at 1 and grow by one per registered connection: the first client gets 1,
			// the next 2.
			int channelId = 1;
			while (_run)
			{
				try
				{
					Socket s = serverSocket.accept();
					// stop may run while accept is blocked; a connection arriving afterwards is
					// closed at once.
					if (!_run)
					{
						s.close();
						continue;
					}
					MsgChannel ch = new MsgChannel(s, channelId++);
					synchronized (_msgChannels)
					{
						_msgChannels.add(ch);
					}
					ch.start();
				}
				catch (IOException e)
				{
					// An accept failure is logged and the loop keeps serving.
					getLogger().error(null, e);
					try
					{
						Thread.sleep(50);// prevent bad condition from spawning many error messages
					}
					catch (InterruptedException ie)
					{
						getLogger().error(null, ie);
					}
				}
			}
		}
		catch (BindException e){
			ExceptionLogger.logException(e);
			getLogger().debug("Could not start serverSocket. Port Occupied");
			signalTermObj();
		}
		catch (Throwable t)
		{
			ExceptionLogger.logException(t);
			getLogger().error(null, t);
			signalTermObj();
		}
		finally
		{
			try
			{
				// Whatever path left the loop, the listening socket is closed here.
				if (serverSocket != null)
					serverSocket.close();
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);

				getLogger().error(null, e);
			}
		}
	}

	/**
	 * Expects exactly a port and a path; a non-numeric port makes parseInt throw
	 * NumberFormatException. startServer does not return normally, since it ends in System.exit.
	 */
	public static void main(String argv[]) throws IOException
	{
		if (argv.length != 2)
		{
			System.out.println("Please enter arguments: port path");
			System.out.println("e.g.: 55265  c:\\tmp");
			return;
		}

		int port = Integer.parseInt(argv[0]);
		String path = argv[1];
		System.out.println("Starting sever with port = " + port + " path = " + path);
		startServer(port, path);

	}

}
