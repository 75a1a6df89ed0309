/*
 * Serves XML-RPC over a small hand-written HTTP loop on the loopback interface, handling one
 * connection at a time. runAsService accepts a socket and parses the request line and headers with
 * readHttpHeader. It wraps the body in a ServerInputStream limited by Content-Length and passes it
 * to the redstone dispatcher, with a MyWriter as the output. MyWriter keeps the whole response
 * until close and then writes the status line, headers and body together. The _socket field is
 * shared: runAsService sets it for each connection and MyWriter.close writes to it, so the writer
 * must be closed before the socket.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

import redstone.xmlrpc.XmlRpcDispatcher;
import redstone.xmlrpc.XmlRpcServer;

public class PASXMLRPCServer extends XmlRpcServer
{
	
	public boolean isShuttingDown() {
		return _shuttingDown;
	}
	public void setShuttingDown(boolean shutDown) {
		_shuttingDown = shutDown;
	}
	/**
	 * Volatile, so the accept loop sees a shutdown requested from another thread within one accept
	 * timeout.
	 */
	private volatile boolean _shuttingDown = false;

	/**
	 * The connection being served. MyWriter.close reaches it through the outer instance, so it
	 * must hold the accepted socket while the response is written.
	 */
	private Socket _socket;
	
	
	//====================================================================================================================
	/*
	 * Accepts connections on the given port of the loopback address until the {@code _shuttingDown} flag is set.
	 * Each request is dispatched and its response is written with a Content-Length header.
	 */
	public void runAsService(int port) throws IOException
	{
	    BufferedInputStream bis = null;
	    XmlRpcDispatcher dispatcher = null;
	    BufferedOutputStream bos = null;

	    // Allows a backlog of 50 pending connections. Binding to the loopback address means only
	    // processes on the same machine can connect.
	    ServerSocket serverSocket = 
    		new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		// accept blocks for at most 1000 ms and then throws SocketTimeoutException. That is what
		// lets the loop test _shuttingDown again instead of blocking forever.
		serverSocket.setSoTimeout(1000);
		// custom serializer for Hashtable objects
		getSerializer().addCustomSerializer(new HashtableSerializer());
		
	    try {
	    while (!_shuttingDown)
	    {
	    	String caller;
		    try
			{
				_socket = serverSocket.accept();
				caller = _socket.getInetAddress().getHostAddress();
				
			    // A new dispatcher for each connection, given the caller's address.
			    dispatcher = new XmlRpcDispatcher(this, caller);
			    OutputStreamWriter newWriter = new MyWriter(_socket.getOutputStream());
			    int contentLength = -1;
			    byte[] httpBuffer = new byte[256];
			    bis = new BufferedInputStream(_socket.getInputStream());
			    bos = new BufferedOutputStream(_socket.getOutputStream());

			    // Reads the request line in lower case. A null result means the stream ended
			    // before any CR, so the connection is dropped without a response.
			    String header = readHttpHeader(bis, httpBuffer);
			    if (header == null)
			    {
			    	_socket.close();
			    	continue;
			    }
			    // any output or such is cached and than sent with the correct Content-Length to avoid chunking which flushes after every line
			    if (header.startsWith("post"))
			    {
			    	// Headers are read until the blank line (an empty string) or the end of the
			    	// stream. Only POST requests get their headers parsed; for any other request
			    	// contentLength stays -1 and the body stream has no limit.
			    	while ((header = readHttpHeader(bis, httpBuffer)) != null && !header.equals(""))
			    	{
			    		if (header.startsWith("connection"))
			    		{
			    			header.equals("connection: keep-alive");
			    		}
			    		else if (header.startsWith("content-length"))
			    		{
			    			// "content-length: " is 16 characters long, so substring(16) leaves
			    			// only the digits; for example, "content-length: 342" gives 342.
			    			contentLength = Integer.parseInt(header.substring(16));
			    		}
			    		else if (header.startsWith("accept-encoding"))
			    		{
			    			header.equals("accept-encoding: gzip");
			    		}
			    	}
			    }

					// The dispatcher's reply goes into newWriter's buffer; nothing reaches the
					// socket until the writer is closed below.
					dispatcher.dispatch(new ServerInputStream(bis, contentLength), newWriter);
			    
				try
				{
					// Closing MyWriter is what sends the HTTP response, so it must come before the
					// socket is closed.
					newWriter.close();
					bos.flush();

					if ( _socket != null && !_socket.isClosed() )
					{
						_socket.close();
					}
					// endDocument runs only after the socket has been closed.
					dispatcher.endDocument();
				}
				catch (SAXException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
		    } 
		    catch (SocketTimeoutException e)
		    {
		    	// No connection arrived within the one-second timeout, so the loop goes back and
		    	// tests the shutdown flag.
		    	continue;
		    }
		    catch (SocketException ste) {
		    	// Closes the failed connection, then logs at debug level each line of "netstat
		    	// -an" output that contains the local port number as text.
		    	if (_socket != null && !_socket.isClosed()) {
		    		try {
		    			_socket.close();
		    		} catch (IOException e) {
		    			ExceptionLogger.logException(e);
		    		}
		    	}
		    	Logger logger = PlatformCorePlugin.getLogger(PASXMLRPCServer.class);
		    	Integer localPort = _socket.getLocalPort();
		    	logger.debug("Output from netstat on port " + localPort + ":");
	    		String command = "netstat -an";
		        Process netstat = Runtime.getRuntime().exec(command);
		        BufferedReader inStreamReader = new BufferedReader(new InputStreamReader(netstat.getInputStream()));
		        try {
		            String line = inStreamReader.readLine();
		            while (line != null) {
		            	if (line.contains(localPort.toString())) {
		            		logger.debug(line);
		            	}
		            	line = inStreamReader.readLine();
		            }
		        } finally {
		            inStreamReader.close();
		            netstat.destroy();
		        }
				logger.debug("End of output from netstat");
			}
	    }
	    } finally {
		// Frees the port whether the loop ended through the flag or through an exception.
		serverSocket.close();
	    }
	}
	
	/**
	 * Limits reads to the declared Content-Length, so the dispatcher reaches end of stream after
	 * the body while the connection is still open. available counts the bytes left: -1 means no
	 * limit and reads pass straight through, and 0 means every read returns -1.
	 */
	private class ServerInputStream extends InputStream
	{
	    public ServerInputStream(InputStream in, int available)
	    {
	    	this.in = in;
	    	this.available = available;
	    }
		@Override
		public int read() throws IOException
		{
			if (available > 0)
			{
				--available;
				return in.read();
			}
			if (available == -1)
			{
				return in.read();
			}
			return -1;
		}
	    public int read(byte[] b) throws IOException
		{
			return read(b, 0, b.length);
		}
		@Override
		public int read(byte[] b, int off, int len) throws IOException
		{
			// Each read is capped at what remains; for example, with 10 bytes left, a request for
			// 64 asks the socket for only 10. If the socket ends early, available becomes -1 and
			// later reads pass through.
			if (available > 0)
			{
				if (len > available)
				{
					len = (int)available;
				}
				int read = in.read(b, off, len);
				if (read != -1)
				{
					available -= read;
				}
				else
				{
					available = -1;
				}
				return read;
			}
			else if (available == -1)
			{
				return in.read(b, off, len);
			}
			return -1;
		}
		@Override
		public long skip(long n) throws IOException
		{
			// Skipped bytes count against the limit only while a limit is set.
			long skip = in.skip(n);
			if (available > 0)
			{
				available -= skip;
			}
			return skip;
		}
	    private InputStream in;
	    private long available = -1;
	}

	/**
	 * Reads one header line byte by byte up to a CR, swallows the byte after it, and returns the
	 * line without its ending. Bytes 65 to 90 (A to Z) get 32 added, so "Content-Length" becomes
	 * "content-length". Bytes beyond httpBuffer.length are read but dropped, so with the 256-byte
	 * buffer a longer line is cut to 256 characters. Returns null if the stream ends before a CR.
	 */
	public static String readHttpHeader(InputStream is, byte[] httpBuffer) throws IOException {
		byte val;
		int pos = 0;
		while ( (val = (byte) is.read()) > -1 ) {
			if (val == 13) {  // look for new line
				is.read(); //swallow the LF
				return new String(httpBuffer, 0, pos);
			}
			if (val > 64 && val < 91) {
				val+=32;  // hack: auto lower case
			}
			if (pos < httpBuffer.length) {
				httpBuffer[pos++]=val;
			}
		}
		return null;
	}

	/**
	 * Collects everything the dispatcher writes into a CompressedStringBuffer and sends a complete
	 * HTTP response only on close. This lets the Content-Length header be taken from the full
	 * body.
	 */
	public class MyWriter extends OutputStreamWriter
	{
		/**
		 * The three sizes are 2^11 = 2048, 2^20 = 1048576 and 2^23 = 8388608. The first two set up
		 * the buffer, and the last sizes the char array used to drain it.
		 */
		private final int INITIAL_BUFFER_CAPACITY = (int) Math.pow(2,11);
		private final int MAX_NON_ZIPPED_BUFFER_CAPACITY = (int) Math.pow(2,20);
		private final int OUTPUT_CHUNK_SIZE = (int) Math.pow(2,23);
		private CompressedStringBuffer _buffer;
		public final byte[] OK = "HTTP/1.1 200 OK\r\n"
                .getBytes();

		public final byte[] SERVER = "Server: Marquee XML-RPC 1.3\r\n"
                .getBytes();

		public final byte[] CLOSE_CONNECTION = "Connection: close\r\n"
                .getBytes();

		public final byte[] KEEP_CONNECTION = "Connection: keep-alive\r\n"
                .getBytes();

		public final byte[] CONTENT_TYPE = "Content-Type: text/xml\r\n"
                .getBytes();

		public final byte[] CONTENT_LENGTH = "Content-Length: "
                .getBytes();

		public final byte[] CRLF = "\r\n\r\n"
                .getBytes();
		
		public MyWriter(OutputStream outPutStream) {
			super(outPutStream);
			this._buffer = new CompressedStringBuffer(INITIAL_BUFFER_CAPACITY, MAX_NON_ZIPPED_BUFFER_CAPACITY);
		}
		
		@Override
		public void write(String value) {
			this._buffer.append(value);
		}

		// Java 11's OutputStreamWriter writes an appended text straight to the stream; keep it in the buffer
		@Override
		public Writer append(CharSequence value) {
			write(String.valueOf(value));
			return this;
		}

		@Override
		public void write(int arg) {
			String asciiToString = Character.toString((char) arg);
			write(asciiToString);
		}

		@Override
		public void close() {
			// Never set to true, so every response carries "Connection: close".
			boolean keepAlive = false;
			byte[] bytes;
			try {
				BufferedOutputStream bos = new BufferedOutputStream(_socket.getOutputStream());
				if (this._buffer != null)
				{
					bos.write(OK);
					bos.write(SERVER);
					bos.write(CONTENT_TYPE);
					bos.write(keepAlive ? KEEP_CONNECTION
                    : CLOSE_CONNECTION);
					bos.write(CONTENT_LENGTH);
					// the content length is the number of bytes, not the number of characters
					bos.write(Integer.toString(this._buffer.getBytesLength()).getBytes());
					bos.write(CRLF);
					int readBytes = 0;
					char[] charBuf = new char[OUTPUT_CHUNK_SIZE];
					// Drains the buffer in chunks of up to 8388608 chars, encoding each chunk with
					// the platform default charset.
					while((readBytes = this._buffer.readChars(charBuf)) > 0) {
						bytes = new String(charBuf, 0, readBytes).getBytes();
						bos.write(bytes);
					}
					bos.flush();
				}

			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			// Replaces the buffer with an empty one after each send, including a send that failed.
			this._buffer = new CompressedStringBuffer();
		}
	}
}
