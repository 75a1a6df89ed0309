/*
 * Maps a service id to an IService. Ids -1, -2 and -3 get a new facade object each time. Any other
 * id gets a new ServiceProxy over the Service shared through ServiceCache.
 */
package com.dravera.pas.platform.communication.service;

public class ServiceProviderProxy implements IServiceProvider
{
	@Override
	public IService getService(int idService) throws RuntimeException
	{				
		switch(idService)
		{
		// Facade services are not cached.
		case -1 :
			return new AdminService();
		case -2 :
			return new EchoService();
		case -3 :
			return new HelloService();
		default :
			Service service = ServiceCache.getService(idService);
			return new ServiceProxy(service);
		}
	}

}
