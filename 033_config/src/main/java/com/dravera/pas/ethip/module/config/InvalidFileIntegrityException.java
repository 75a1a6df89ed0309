package com.dravera.pas.ethip.module.config;

/**
 * This exception indicates that the integrity of a static data file could not
 * be verified
 */
public class InvalidFileIntegrityException extends RuntimeException {

	/**
	 * Unchecked, so callers need not catch it; the throws clauses elsewhere only document it.
	 */
	private static final long serialVersionUID = 2956856671962167447L;

	public InvalidFileIntegrityException(final String message) {
		super(message);
	}

	public InvalidFileIntegrityException(final String message,
			final Exception exception) {
		super(message, exception);
	}
}
