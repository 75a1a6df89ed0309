/*
 * Checked; thrown when a link cannot give the requested neighbours.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

@SuppressWarnings("serial")
public class InvalidElementCountException extends Exception {

	public InvalidElementCountException(String pMessage) {
		super(pMessage);
	}

}
