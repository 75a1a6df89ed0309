package com.dravera.ssp.compiler.backend.model.ccode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.Logger;

/**
 * The gcc output stream listener class for the cross development tool chain.
 *
 */
public class GccOutputLogger extends Thread {

	private static Logger logger = Logger.getLogger(GccOutputLogger.class);
	private InputStream stream;
	private boolean isError;

	/**
	 * Creates a new output stream listener object.
	 * 
	 * @param stream		input stream that should be listen.
	 * @param isError 	indicate that this stream outputs error messages.
	 */
	public GccOutputLogger(InputStream stream,boolean isError) {
		this.stream = stream;
		this.isError = isError;
	}

	/**
	 * Reads the given stream until its end is reached and logs every line.
	 * 
	 */
	@Override
	public void run() {
		// Lines are decoded with the platform default charset and read until the stream reports
		// end of input.
		InputStreamReader inputStreamReader = new InputStreamReader( this.stream );
		BufferedReader bufferedReader = new BufferedReader( inputStreamReader );
		String line = null;
		try {
			while( ( line = bufferedReader.readLine() ) != null ) {
				// The flag is fixed at construction, so every line of an error stream is logged at
				// error level and stays visible when debug output is switched off.
				if( isError ) {
					logger.error( line );
				}
				else {
					logger.debug( line );
				}
			}
		} catch( IOException e ) {
			// A read failure ends the loop. The exception and each stack frame are logged, and the
			// thread returns without rethrowing.
			logger.error( e );
			StackTraceElement[] stackTrace = e.getStackTrace();
			for (StackTraceElement stackTraceElement : stackTrace) {
				logger.error( stackTraceElement );
			}
		}
	}
}
