/*
 * Unchecked exception built from a message only, adding no state.
 */
package com.dravera.pas.profibus.logic.utils;

public class ModuleUnknownException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message Message
	 */
	public ModuleUnknownException(String message) {
		super(message);
	}
}
