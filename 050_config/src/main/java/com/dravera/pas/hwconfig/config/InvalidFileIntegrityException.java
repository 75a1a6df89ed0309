package com.dravera.pas.hwconfig.config;

/**
 * Exception which can be thrown when the integrity of a file could not be verified
 */
public class InvalidFileIntegrityException extends RuntimeException
{

	private static final long serialVersionUID = 2956856671962167447L;

	/**
	 * Create a InvalidFileIntegrityException
	 * 
	 * @param message
	 *            the message
	 */
	public InvalidFileIntegrityException(final String message)
	{
		super(message);
	}

	/**
	 * Create a InvalidFileIntegrityException
	 * 
	 * @param message
	 *            the message
	 * @param e
	 *            the cause
	 */
	public InvalidFileIntegrityException(final String message, final Exception e)
	{
		super(message, e);
	}
	
}
