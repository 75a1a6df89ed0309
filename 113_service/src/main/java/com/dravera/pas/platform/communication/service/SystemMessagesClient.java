package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.log.LogMan;

import org.apache.log4j.Logger;

/**
 * Client for the SystemMessages service.
 */
public class SystemMessagesClient
{

	private static Logger logger = null;

	/**
	 * Returns the Logger instance.
	 * @return A Logger instance
	 */
	private static Logger getLogger()
	{
		if(logger==null) logger = LogMan.getLogger(SystemMessagesClient.class);
		return logger;
	}

	/**
	 * Client method for retrieving the device name property from the local runtime. The result
	 * will be passed asynchronously to the given listener.
	 */

	public boolean getDeviceID(AbstractSystemMessageListener listener)
	{		
		boolean callWasSuccessfull = false;

		IService systemMessagesService = ServiceProvider.getInstance().getService(SystemMessages.ID_SERVICE);
		
		JSONObjectEx paramter = createJSONParamater();
		// Sent with the listener, so the response event is routed to it by request id.
		IMessage returnValue = systemMessagesService.send(new Message(SystemMessages.MSG_SYS_GET_PROPERTY_REQUEST,paramter),listener);	
		
		// This only reports whether the request was accepted. The device id itself arrives later
		// through the listener.
		callWasSuccessfull = returnValue.getID() == 0;
		
		// Hand the service to the listener
		listener.setService(systemMessagesService);
		
		return callWasSuccessfull;
	}

	/**
	 * This method creates a JSON parameter that is sent to the "SystemMessages" service to
	 * request the device name from the local runtime.
	 * @return The JSON parameter
	 */
	private JSONObjectEx createJSONParamater()
	{	
		JSONObjectEx parameter = new JSONObjectEx();
		parameter.put(SystemMessages.PARAM_SYS_GET_PROPERTY_REQUEST_PROPERTY_NAME, "sspdevicename");
		return parameter;
	}
	
}
