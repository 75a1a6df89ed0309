/*
 * Checked exception carrying the text of a failed service reply.
 */
package com.dravera.pas.platform.communication.service;

public class ServiceException extends Exception
{
	public ServiceException(String msg)
	{
		super(msg);
	}
}
