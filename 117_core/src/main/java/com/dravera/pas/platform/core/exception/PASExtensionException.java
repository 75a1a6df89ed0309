/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package com.dravera.pas.platform.core.exception;

/**
 * Exception for exceptions that occur in PAS extension code.
 */
public class PASExtensionException extends RuntimeException {

	private static final long serialVersionUID = -2493868859351044915L;

	public PASExtensionException() {
	  super();
	}

	public PASExtensionException(String message) {
		super(message);
	}

	public PASExtensionException(String message, Throwable cause) {
		super(message, cause);
	}

	public PASExtensionException(Throwable cause) {
		super(cause);
	}
}
