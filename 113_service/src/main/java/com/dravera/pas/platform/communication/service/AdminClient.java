/*
 * Drives the pas runtime lifecycle by sending administrative messages to the service registered
 * under AdminMessages.ID_SERVICE. Each query method gets the service from ServiceProvider, sends
 * one message, releases the service and then maps the reply id to a boolean. Killing the runtime
 * bypasses the message path and stops the socket server directly.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;

import org.apache.log4j.Logger;

/**
 * Functionality to control the lifecycle of the pas runtime
 * 
 */
public class AdminClient
{
    private static Logger logger = null;
    
    /**
     * Created on the first call and reused after that.
     */
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = LogMan.getLogger(AdminClient.class);
        }
        return logger;
    }

	public static boolean runtimeInit()
	{
        getLogger().debug("Initialising Runtime");
		final IService service = ServiceProvider.getInstance().getService(AdminMessages.ID_SERVICE);
		final IMessage retvalInit = service.send(new Message(AdminMessages.MSG_INIT));
		service.release();
		
		// Success means a reply id of 1, unlike checkLocalRuntimeAlive below, which expects 0.
		if (retvalInit.getID() == 1) 
		{
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean runtimeUninit()
	{
        getLogger().debug("Uninitialising Runtime");
		final IService service = ServiceProvider.getInstance().getService(AdminMessages.ID_SERVICE);
		final IMessage retvalInit = service.send(new Message(AdminMessages.MSG_UNINIT));
		service.release();
		
		if (retvalInit.getID() == 1) 
		{
			return true;
		} else {
			return false;
		}
	}
	
	public static boolean checkLocalRuntimeAlive()
	{
	    getLogger().debug("checkLocalRuntimeAlive()");
		final IService service = ServiceProvider.getInstance().getService(AdminMessages.ID_SERVICE);
		final IMessage retvalInit = service.send(new Message(AdminMessages.MSG_CHECK_LOCAL_RUNTIME_ALIVE));
		service.release();
		
		// Here a reply id of 0 means alive; any other id, including 1, reports false.
		if (retvalInit.getID() == 0) 
		{
			return true;
		} else {
			return false;
		}
	}

    public static void runtimeKill()
    {
        // The socket server is stopped only when the runtime is configured to run in a separate
        // process; otherwise this call does nothing.
        if(Preferences.executeTAInSeparateProcess())
        {
            getLogger().debug("Killing Runtime");        
            SocketServiceObject.getInstance().stopServer();
        }
    }
}
