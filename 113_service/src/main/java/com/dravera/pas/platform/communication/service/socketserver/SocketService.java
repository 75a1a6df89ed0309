/*
 * Gives a client synchronous request/response calls over a socket to the message server, while
 * server events are delivered asynchronously to listeners. send connects lazily through
 * SocketServiceObject, starting the server if needed, and writes one line per request. On first
 * use, and again after a reset, a reader thread parses each incoming line: "res" fills the
 * response slot and wakes send, "evt" goes to a bounded queue drained by a forwarder thread, and
 * "end" or end of stream calls release. release marks the service dead, stops both threads, tells
 * the server "type=end" and closes the connection. A later send clears the dead flag and
 * reconnects.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.Counter;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.RequestToListenerMap;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * SocketService sends requests over a connection to the socket server.
 * 
 * <p>
 * Two separate threads are spawned upon first send call.
 * Note that these threads are never terminated until the
 * SocketService is released.
 */
public class SocketService implements IService
{

	// 64KB stack size for the helper threads
	public static final long MINIMUM_THREAD_STACK_SIZE = (1L << 16);

	/**
	 * Passed to Msg.constructSocketString with every request.
	 */
	private int _idService = 0;
	private IListener _listener = null;

	/**
	 * Static, so every instance gets a distinct _instId, used only in log lines and thread names.
	 */
	private static Counter _instanceCounter = new Counter();
	private static final int CLOSE_TIMEOUT = 3000;

	private Socket _socket;
	private BufferedReader _in;
	private PrintWriter _out;
	private int _instId = 0;

	/**
	 * Monitor and one-slot mailbox for the latest response: the reader thread writes it under the
	 * lock and notifies the waiting send.
	 */
	private class ResponseLock
	{
		public IMessage response;
	}

	private static Logger logger = null;

	private static Logger getLogger()
	{
		if (logger == null)
		{
			logger = LogMan.getLogger(SocketService.class);
		}
		return logger;
	}

	private ResponseLock _responseLock = new ResponseLock();

	private static final int EVENT_QUEUE_CAPACITY = 1000;

	/**
	 * Volatile because runReader swaps in a new queue that the reader then fills from another
	 * thread. Its capacity is 1000, and the reader's put blocks when it is full.
	 */
	private volatile BlockingQueue<Msg> _eventQueue = new ArrayBlockingQueue<Msg>(EVENT_QUEUE_CAPACITY);

	/**
	 * True while the reader and forwarder should keep running; cleared by release or after a read
	 * error, which lets the next send start fresh threads.
	 */
	private volatile boolean _runReader = false;

	/**
	 * Set by release to end a waiting send early; cleared at the start of the next send.
	 */
	private volatile boolean _dead = false;

	/**
	 * Replaced with an empty map on release, so listeners registered before a release get no later
	 * events.
	 */
	private RequestToListenerMap _listenerToRequestsMap = new RequestToListenerMap();

	public SocketService(int idService)
	{
		_idService = idService;
		_instId = _instanceCounter.increment();

	}

	public void addListener(IListener listener)
	{
		_listener = listener;
	}

	public int getId()
	{
		return _idService;
	}

	public IMessage send(IMessage message)
	{
		return send(message, this._listener);
	}

	/**
	 * Synchronized so each instance has at most one request in flight, matching the single
	 * response slot.
	 */
	public synchronized IMessage send(IMessage message, IListener listener)
	{
		logMessage("Send message ", message);
		if (_dead)
		{
			_dead = false;
		}
		// Reconnects when there is no socket or it was closed; the input reader is built by the
		// reader thread, not here.
		if (_socket == null || _socket.isClosed())
		{
			_socket = SocketServiceObject.getInstance().getServerConnection();
			if (_socket == null)
			{
				// With no connection, the server is started and the connection retried once; a
				// failure at either step throws.
				if (!SocketServiceObject.getInstance().startServer())
					throw new RuntimeException("Failed to connect to server");
				_socket = SocketServiceObject.getInstance().getServerConnection();
			}
			if (_socket == null)
				throw new RuntimeException("Failed to connect to server");
			// open infrastructure
			try
			{
				// Autoflush is on, so each println sends a request at once.
				_out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(_socket.getOutputStream(), "UTF-8")), true);
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}

		String messageString = Msg.constructSocketString("req", _idService, message);

		if (listener != null)
		{
			// Registered before the request is written, so events for this request id find their
			// listener.
			_listenerToRequestsMap.put(listener, message.getRequestID());
		}

		// Start reader thread if it's not running already
		if (!_runReader)
		{
			runReader();
		}

		synchronized (_responseLock)
		{
			if (_out != null)
			{
				_out.println(messageString);
			}
			// Safe to clear after writing: the reader cannot store a response until wait below
			// releases this monitor.
			_responseLock.response = null;

			int counter = 0;
			// 300 waits of 100 ms each, so at most about 30 seconds.
			final int ATTEMPTS = 3 * 100;
			final int MS_PER_ATTEMPT = 100;
			try
			{
				// A mismatched response is cleared and waiting resumes, and those waits still
				// count toward the limit.
				while (!_dead && _responseLock.response == null && counter < ATTEMPTS)
				{
					_responseLock.wait(MS_PER_ATTEMPT);
					counter++;
					if (_responseLock.response != null && _responseLock.response.getRequestID() != message.getRequestID())
					{
						getLogger().error(
						  "SocketService " + _instId + " Expected: " + message.getRequestID()
						           + " Received: " + _responseLock.response.getRequestID());
						_responseLock.response = null;
					}
				}
			}
			catch (InterruptedException e)
			{
				// Restores the interrupt status so the check below can report an interrupt rather
				// than a release.
				Thread.currentThread().interrupt();
				ExceptionLogger.logException(e);

				getLogger().error(null, e);
			}

			if (_responseLock.response == null)
			{
				String trc;
				// Only a full count means a timeout. An interrupt and a release() are told apart
				// below.
				if (counter == ATTEMPTS)
				{
					trc = "SocketService " + _instId + " Timed out while waiting for response from socket server";
				}
				else if (Thread.currentThread().isInterrupted())
				{
					trc = "SocketService " + _instId + " Interrupted while waiting for response from socket server";
				}
				else
				{
					// released
					trc = "SocketService " + _instId + " was released";
				}
				getLogger().warn(trc);
				// Failures come back as a Message with the same request id and a body of {"Error":
				// trc}; after all 300 waits that is the timeout text.
				JSONObjectEx err = new JSONObjectEx();
				err.put("Error", trc);
				return new Message(1, message.getRequestID(), err.toString());
			}

			// A mismatched request ID is logged and discarded in the wait loop above.
			if (_responseLock.response.getRequestID() != message.getRequestID())
			{
				getLogger().error(
				  "SocketService " + _instId + " Expected: " + message.getRequestID()
				           + " Received: " + _responseLock.response.getRequestID());
			}
			return _responseLock.response;
		}
	}

	private void runReader()
	{
		// The flag is set before the threads start so their loops run. A new queue is made because
		// the forwarder captures the field when constructed, and an old queue may still hold
		// release's stop marker.
		_runReader = true;
		_eventQueue = new ArrayBlockingQueue<Msg>(EVENT_QUEUE_CAPACITY);
		// Reader
		Thread readerThread = new ReaderThread("SocketService " + _instId + " reader");
		Thread eventForwarderThread = new EventForwarderThread("SocketService " + _instId + " eventForwarder");
		eventForwarderThread.start();
		readerThread.start();
	}

	/**
	 * release closes sockets and stops the reader and event forwarder threads.
	 */
	public void release()
	{
		getLogger().trace("Releasing SocketService " + _instId);
		// Repeated calls do nothing until a send clears _dead again.
		if (_dead)
		{
			getLogger().trace("Release called more than once on same service");
			return;
		}
		_dead = true;

		// unblock the eventForwarderThread
		try
		{
			// An empty Msg is the stop marker for the forwarder. put blocks while the queue holds
			// 1000 events. It goes in before the flag is cleared, so that a send that then starts
			// new threads does not get it in their new queue.
			_eventQueue.put(new Msg());
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);

			getLogger().error(null, e);
		}
		_runReader = false;

		// A new empty map is assigned rather than the existing one being cleared.
		_listenerToRequestsMap = new RequestToListenerMap();

		if (_out != null)
		{
			// Tells the server this client is ending before the output is closed.
			_out.println("type=end");
			_out.close();
			_out = null;
		}
		if (_in != null)
		{
			// Close the reader on a separate thread, waiting at most CLOSE_TIMEOUT
			closeWithTimeout(_in, CLOSE_TIMEOUT);
			_in = null;
		}
		try
		{
			if (_socket != null)
			{
				_socket.close();
				_socket = null;
			}
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);

			getLogger().error(null, e);
		}
	}

	/**
	 * Closing can block, for instance while the reader is inside readLine, so the close runs on
	 * its own thread. The caller waits up to the timeout, then continues whether or not the close
	 * finished.
	 */
	private void closeWithTimeout(final Closeable closeable, int timeoutInMilliseconds)
	{
		final CountDownLatch latch = new CountDownLatch(1);
		new Thread(null, new Runnable()
		{
			public void run()
			{
				try
				{
					closeable.close();
					getLogger().trace("Closed: " + closeable.toString());
				}
				catch (IOException e)
				{
					ExceptionLogger.logException(e);
				}
				finally
				{
					// Counted down in finally, so a failed close also ends the wait early.
					latch.countDown();
				}
			}
		}, "CloseWithTimeout", MINIMUM_THREAD_STACK_SIZE).start();
		try
		{
			latch.await(timeoutInMilliseconds, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);

			getLogger().error(null, e);
		}
	}

	private class ReaderThread extends Thread
	{
		public ReaderThread(String title)
		{
			// No thread group or target; the thread runs its own run with a 64 KB stack request.
			super(null, null, title, MINIMUM_THREAD_STACK_SIZE);
		}

		public void run()
		{
			try
			{
				// The service may have been released before this thread got to run.
				if (_socket == null)
					return;
				_in = new BufferedReader(new InputStreamReader(_socket.getInputStream(), "UTF-8"));

				while (_runReader)
				{
					// Blocked on readLine
					String msgString = _in.readLine();
					// After release clears the flag, a line that was already read is dropped.
					if (!_runReader)
					{
						return;
					}
					// End of stream means the server closed the connection, so the service is
					// released.
					if (msgString == null)
					{
						release();
						return;
					}
					if (!msgString.isEmpty())
					{
						Msg msg = new Msg(msgString);
						getLogger().trace("SocketService " + _instId + " read " + msg.getHeader());
						processMsg(msg);
					}
				}
				getLogger().trace("Ending SocketService " + _instId + " reader");
			}
			catch (IOException e)
			{
				// Once release has cleared the flag and closed the stream, this exception is
				// expected.
				if (!_runReader)
				{
					ExceptionLogger.handledException(
					  "Expected socket closed exception here. See code comments for details.", e);
					getLogger().debug("Expected Action : Terminating reader thread");
					// Expected when release() has cleared the _runReader flag
					// and closed the stream. Stop processing messages and
					// terminate the thread.
					return;
				}
				else if (_runReader)
				{
					if (_in != null)
					{
						closeWithTimeout(_in, CLOSE_TIMEOUT);
						_in = null;
					}
					// offer does not block: if the queue is full the stop marker is dropped.
					// Clearing the flag makes the next send start new threads.
					_eventQueue.offer(new Msg());
					_runReader = false;
				}
			}
		}

		private void processMsg(Msg msg)
		{
			// If response then unblock send method
			if (msg.getHeaderValue("type").equals("res"))
			{
				synchronized (_responseLock)
				{
					_responseLock.response = msg.toMessage();
					// Wakes the send waiting on this lock, which then checks the request id.
					_responseLock.notify();
				}
				return;
			}
			// If event then queue it for the event forwarder thread
			else if (msg.getHeaderValue("type").equals("evt"))
			{
				try
				{
					// Blocks the reader while 1000 events are queued, until the forwarder drains
					// one.
					_eventQueue.put(msg);
				}
				catch (InterruptedException e)
				{
					ExceptionLogger.logException(e);

					getLogger().error(null, e);
				}
				return;
			}
			else if (msg.getHeaderValue("type").equals("end"))
			{
				// release mechanism supports the server side signalling
				// termination of client services.
				getLogger().trace("Releasing client service in response to 'end' message from server");
				release();
				return;
			}
			getLogger().error("Socket server received message of unrecognised type: " + msg.getHeaderValue("type"));
		}
	}

	private class EventForwarderThread extends Thread
	{
		/**
		 * Fixed at construction, so this forwarder keeps draining its own queue even after
		 * runReader replaces the field.
		 */
		private final BlockingQueue<Msg> _queue = _eventQueue;

		public EventForwarderThread(String title)
		{
			super(null, null, title, MINIMUM_THREAD_STACK_SIZE);
		}

		public void run()
		{
			try
			{
				while (_runReader)
				{
					Msg msg = _queue.take();
					// A Msg with no source is the stop marker put by release or by the reader
					// after an error.
					if (!_runReader || msg.getSource() == null)
					{
						return;
					}
					getLogger().trace("Events in queue = " + _queue.size());
					IMessage message = msg.toMessage();
					// Send an event
					IListener listener = _listenerToRequestsMap.getListenerForRequest(message.getRequestID());
					if (listener != null)
					{
						logMessage("Send event to listener ", message);
						listener.receive(message);
					}
				}
				getLogger().trace("Ending SocketService " + _instId + " eventForwarder");
			}
			catch (InterruptedException e)
			{
				ExceptionLogger.logException(e);

				getLogger().error(null, e);
			}
		}
	}

	private void logMessage(String title, IMessage msg)
	{
		// Uses toStringLimitMemory so trace logging does not render the whole message.
		getLogger().trace(title + "SocketService " + _instId + " " + msg.toStringLimitMemory());
	}
}
