package com.dravera.pas.platform.communication.service;

import java.util.HashMap;

/**
 * Holds at most one Service per service id, created on the first request for that id.
 */
public class ServiceCache 
{
	private static HashMap<Integer, Service> _mapServiceById = new HashMap<Integer, Service>(); // Maps idService to Service.

	public static Service getService(int idService) throws RuntimeException
	{
		// Service will be created at the first to be called.

		Integer key = new Integer(idService);
		// Looked up under the class lock so that only one Service is created per id.
		synchronized(ServiceCache.class)
		{
			Service service = _mapServiceById.get(key);
			if(service == null)
			{
				service = new Service(idService);
				_mapServiceById.put(new Integer(idService), service);
			}
			return service;
		}
	}

	/**
	 * The map is replaced, not emptied. Services already handed out are not released.
	 */
	public synchronized static void clear()
	{
		//Ensure that init is recalled
		_mapServiceById =  new HashMap<Integer, Service>();
	}

}
