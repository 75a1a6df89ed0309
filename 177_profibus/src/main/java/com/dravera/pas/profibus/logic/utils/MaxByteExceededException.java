/*
 * Unchecked exception that carries only a message, with no extra state.
 */
package com.dravera.pas.profibus.logic.utils;

public class MaxByteExceededException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message Message
	 */
	public MaxByteExceededException(String message) {
		super(message);
	}
}
