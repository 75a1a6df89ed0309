/*
 * Turns a non-zero reply id from an IService send into an exception. The sendMessage variants
 * throw the checked ServiceException and the sendMessageR variants throw RuntimeException, both
 * carrying the reply's toString(). The listener overloads register the listener through the
 * service's own send(message, listener).
 */
package com.dravera.pas.platform.communication.service;

public final class ServiceErrorHandler
{
	protected final IService _service;

	public ServiceErrorHandler(IService service)
	{
		_service = service;
	}

	public void sendMessage(IMessage msg) throws ServiceException
	{
		IMessage msgRet = _service.send(msg);

		if(msgRet.getID()!=0)
		{
			throw new ServiceException(msgRet.toString());
		}
	}
	
	public void sendMessage(IMessage msg, IListener listener) throws ServiceException
	{
		IMessage msgRet = _service.send(msg, listener);

		if(msgRet.getID()!=0)
		{
			throw new ServiceException(msgRet.toString());
		}
	}

	public void sendMessageR(IMessage msg) throws RuntimeException
	{
		IMessage msgRet = _service.send(msg);

		if(msgRet.getID()!=0)
		{
			throw new RuntimeException(msgRet.toString());
		}
	}
	
	public void sendMessageR(IMessage msg, IListener listener) throws RuntimeException
	{
		IMessage msgRet = _service.send(msg, listener);

		if(msgRet.getID()!=0)
		{
			throw new RuntimeException(msgRet.toString());
		}
	}
}
