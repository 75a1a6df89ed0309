/*
 * Checked exception that carries two texts: the standard message passed to Exception, and a
 * separate display message kept beside it, optionally with a cause.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * Exception carrying an additional message for display.
 */
public class SafetyCheckException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String displayMessage;

	public SafetyCheckException(String displayMessage, String message) {
		super(message);
		this.displayMessage = displayMessage;
	}

	public SafetyCheckException(String displayMessage, String message, Throwable t) {
		super(message, t);
		this.displayMessage = displayMessage;
	}

	public String getDisplayMessage() {
		return displayMessage;
	}

}
