package com.dravera.pas.platform.core.exception;

/**
 * Checked exception for failures of the program's own operations that the caller must handle.
 */
public class PASException extends Exception {

	private static final long serialVersionUID = 4710297417526683513L;

	public PASException(String message) {
		super(message);
	}

	public PASException(String message, Throwable cause) {
		super(message, cause);
	}
}
