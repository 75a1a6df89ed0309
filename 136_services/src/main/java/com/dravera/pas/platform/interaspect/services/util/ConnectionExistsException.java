package com.dravera.pas.platform.interaspect.services.util;

/**
 * Exception thrown when saving a connection when a connection between those side already exists.
 */
public class ConnectionExistsException extends java.lang.Throwable 
{

	/**
	 * Creates a new ConnectionExistsException object 
	 * 
	 * @param message 
	 */
	public ConnectionExistsException(String message)
	{
		// Extends Throwable directly, so a catch block for Exception does not intercept it.
		super(message);
	}
}
