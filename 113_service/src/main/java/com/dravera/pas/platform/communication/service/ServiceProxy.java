/*
 * Per-caller handle over a shared Service. Each proxy registers itself with the Service so that
 * eventCallBack can ask it for the listener bound to an event's request id. send() records that
 * binding before the message goes out, so an event arriving during the native call can already be
 * routed. After release() the proxy is unregistered and rejects further sends.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;

import org.apache.log4j.Logger;

public class ServiceProxy implements IService
{
	private Service _service; // Service instance shared by other instances of ServiceProxy.

	private IListener _listener = null;

	private int _id;

	/**
	 * Static and unsynchronised; it only labels proxies in log text.
	 */
	private static int idCounter = 0;

	private boolean _dead = false;

	private RequestToListenerMap _listenerToRequestsMap = new RequestToListenerMap();

	private static Logger logger = null;	 

	/**
	 * Returns the Logger instance.
	 * @return A Logger instance
	 */
	public static Logger getLogger()
	{
		if(logger==null) logger = LogMan.getLogger(ServiceProxy.class);
		return logger;
	}

	public ServiceProxy(Service service) throws RuntimeException
	{
		_service = service;
		_service.addProxy(this);
		// The proxy is already visible to eventCallBack before _id is set.
		_id = ++idCounter;

		if(getLogger().isDebugEnabled()) getLogger().debug("ServiceProxy constructed: "+toString());

	}

	@Override
	public int getId()
	{
		return _service.getIdService();
	}

	/**
	 * Registers the listener for the message's request id and sends the message to the inner service.
	 * 
	 * @see com.dravera.pas.platform.communication.service.IService#send(com.dravera.pas.platform.communication.service.IMessage,
	 *      com.dravera.pas.platform.communication.service.IListener)
	 */
	@Override
	public IMessage send(IMessage message, IListener listener)
	{
		if(_dead) throw new RuntimeException("release() was already called on this service. It is no longer usable");

		// Registered before sending, because the native layer may fire the event before send
		// returns.
		if(listener!=null) _listenerToRequestsMap.put(listener, message.getRequestID());

		IMessage messageRet = _service.send(message);

		return messageRet;
	}

	@Override
	public IMessage send(IMessage message)
	{
		// A listener set by addListener is therefore bound to every request sent without an
		// explicit listener.
		return send(message, _listener);
	}

	@Override
	public void addListener(IListener listener)
	{
		// Only one default listener may be set per proxy, and a second call throws.
		if(_listener!=null) throw new RuntimeException("Can only call addListener() once per proxy. To associate a listener with a specfic request use IService.send(IMessage message, IListener listener)" +
		"and not addListener(IListener listener) followed by send(IMessage message).");

		_listener = listener;
	}

	@Override
	public void release()
	{
		if(getLogger().isDebugEnabled()) getLogger().debug("release() called on " + toString());

		_dead = true;
		_service.removeProxy(this);

		_listener = null;

		// Nulling the map means a getListenerForEvent call racing with release would throw
		// NullPointerException. Removing the proxy first keeps later eventCallBack scans away from
		// it.
		_listenerToRequestsMap = null;
	}

	public IListener getListenerForEvent(IMessage event)
	{
		// Returns null when this proxy has no listener for the request id, and eventCallBack then
		// tries the next proxy.
		return _listenerToRequestsMap.getListenerForRequest(event.getRequestID());
	}

	public Service getInnerService()
	{
		return _service;
	}

	@Override
	public String toString()
	{
		return "ServiceProxy id = " + _id + " Service id = " + _service.getIdService() + " Service instance id = " + _service.getIdInstance();
	}
}
