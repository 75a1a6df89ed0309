/*
 * Serves one client socket on its own thread, parsing each UTF-8 line into a Msg and handling it
 * by type. A ter message stops the whole server, but only on a channel with no service yet. An end
 * message closes a channel that has a service. A req binds the channel to a service on its first
 * request, then forwards each request and writes the reply back as a res line. The channel
 * registers itself as listener, so events the service raises are written as evt lines through
 * receive. Any parse or protocol error closes the channel.
 */
package com.dravera.pas.platform.communication.service.socketserver;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProviderProxy;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.ParseException;

import org.apache.log4j.Logger;

public class MsgChannel extends Thread implements IListener {
	
	private Socket _socket;
	private BufferedReader _in;
	private PrintWriter _out;
	/**
	 * Cleared by close and by end or ter handling to stop the run loop; volatile so that a change
	 * made from another thread is seen.
	 */
	private volatile boolean _run = true;
	private IService _service = null;
	private int _instId = 0;
	
	private static Logger logger = null;
	
	private static Logger getLogger() {
		if(logger == null) {
			logger = LogMan.getLogger(MsgChannel.class);
		}
		return logger;
	}
	
	public MsgChannel(Socket s,int id) {
		super("MsgChannel " + id);
		_instId = id;
		try {
			_socket = s;
			_in = new BufferedReader(new InputStreamReader(_socket.getInputStream(),"UTF-8"));
			  // Autoflush is on, so each println is flushed to the client at once.
			  _out = new PrintWriter(new BufferedWriter(
					 new OutputStreamWriter(_socket.getOutputStream(),"UTF-8")),true);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

	public void run() {
		while (_run) {
			readAndProcessMsg();
		}
	}
	
	public void readAndProcessMsg() {
		try {
			String line = _in.readLine();
			// An empty line is treated like end of stream and shuts the channel down.
			if (line == null || line.isEmpty()) {
				getLogger().debug("Channel " + _instId + " read null or empty string from socket. Closing...");
				_run = false;
				this.close();
			} else {
				getLogger().debug("Channel " + _instId + " received: " + (line.length()>8192 ? line.substring(0,8192) : line));
				try {
					Msg msg = new Msg(line);
					processMsg(msg);
				} catch (java.lang.Throwable t) {
					ExceptionLogger.logException(t);
					getLogger().error((String)null, t);
					this.close();
				}
			}
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			// If the channel is already closed, the failing read is the expected end and is not
			// reported further.
			if(_run == false) {
				return; // graceful end of socket with ter or end.
			}
			getLogger().debug("IOException occurred while processing message");
			getLogger().error((String)null, e);
			this.close();
		}
	}

	private void processMsg(Msg msg) throws Exception {
		String type = msg.getHeaderValue(Msg.KEY_TYPE);
		if(type == null) {
			throw new ParseException("Message header must contain type",0);
		} else if(type.equals(Msg.TYPE_TERMINATE)) {
			// _run is cleared before the check, so the loop stops whether or not the terminate is
			// accepted.
			_run = false;  // stop the while loop
			if(_service != null) {
				throw new Exception("Cannot send a terminate message to a channel that already has a service. Terminate must be done on a new channel");
			} else {
				this.close();
				MsgServer.stopServer();
				return;
			}
		} else if(type.equals(Msg.TYPE_END)) {
			_run = false;  // stop the while loop
			if(_service == null) {
				throw new Exception("Cannot send an end message to a channel that has no service");
			} else {
				this.close();
				return;
			}
		
		} else if(!type.equals(Msg.TYPE_REQUEST)) {
			throw new Exception("Can only handle message of type=ter, type=end or type=req");
		}
		int idService = msg.getHeaderValueAsInteger(Msg.KEY_SERVICE);
		if(_service == null) {
			try {
				this._service = getService(idService);
			} catch (RuntimeException ex) {
				ExceptionLogger.logException(ex);
				getLogger().error((String)null, ex);
				// The error reply reuses the request id from the header and names the requested
				// service; the channel stays unbound, so a later request may try another id.
				IMessage err = new Message(1, msg.getHeaderValueAsInteger( Msg.KEY_REQUEST_ID),"Failed to create service");
				String respString = Msg.constructSocketString(Msg.TYPE_RESPONSE, idService, err);
				_out.println(respString);
				return;
			}
		}
		// Once bound, a channel serves only that service id; a request for any other id closes it.
		if(idService != _service.getId() ) {
			throw new Exception("Message service id does not match service already associated with the channel");
		}
		// Passing this as listener lets the service push events back through receive.
		IMessage response = _service.send(msg.toMessage(), this);
		// Service id 0 leaves the service key out of the response header.
		String respString = Msg.constructSocketString(Msg.TYPE_RESPONSE, 0, response);
		logMessage("Sending reponse: ", response);
		_out.println(respString);
	
	}

	/**
	 * Obtains the service with the given id from the service provider
	 */
	private static IService getService(int idService) {
		return new ServiceProviderProxy().getService(idService);
	}

	/**
	 * "receive" is the IListener method that a service uses to pass an event to a listener (us) 
	 */
	public void receive(IMessage message) {
		String event = Msg.constructSocketString(Msg.TYPE_EVENT, 0, message);
		_out.println(event);
	}

	public void close() {
		_run = false;
		getLogger().debug("closing channel " + _instId);
		// The channel first leaves the server's list, then tells the client end before the socket
		// and streams close, since nothing can be written after that.
		MsgServer.getInstance().removeChannel(this);
		try {
			if(_out != null) {
				try {
					getLogger().debug("Sending 'end' to client");
					_out.println("type=end");
				} catch (Throwable t) {
					ExceptionLogger.logException(t);
					getLogger().error((String)null, t);
				}
			}
			if (_socket!=null) {
				_socket.close();
				_socket = null;
			}
			if(_out != null) {
				_out.close();
				_out = null;
			}
			if (_in != null) {
				_in.close();
				_in = null;
			}

		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().debug("IOException occurred in MessageChannel.close()");
			getLogger().error((String)null, e);
		}

		if(_service != null) {
			_service.release();
			_service = null;
		}
	}

	private void logMessage(String title, IMessage msg) {
		getLogger().debug( title
				+ " MsgChannel " + _instId + " "
				+ msg.toStringLimitMemory());
	}

}
