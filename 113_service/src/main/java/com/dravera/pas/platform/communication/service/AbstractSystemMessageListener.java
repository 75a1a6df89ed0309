package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;

/**
 * An Abstract class which handles the system messaging 
 * and has extractor for getting the device id
 * so the listener writer can concentrate on processing 
 * the device id without bothering to extract it
 * 
 *
 */
public abstract class AbstractSystemMessageListener implements IListener {

	/** pas kernel service **/
	protected IService _systemMessagesService;

	/**
	 * This is final to stop children from tinkering with it
	 */
	@Override
	public final void receive(final IMessage message) {
		// Stays null unless the message ID is 1 and its contents carry a device id under that key.
		String deviceID = null;
		if (1 == message.getID())
		{
			final JSONObjectEx parameters = new JSONObjectEx(message.getContents());
			deviceID = parameters.getString("para_resp_propertyValue");
		}
		// Subclasses never get null; a missing id becomes INVALID_DEVICE_ID_NAME.
		deviceID = deviceID == null ? INVALID_DEVICE_ID_NAME : deviceID;
		assert (_systemMessagesService != null);
		// The service is released before recieve runs, so subclasses must not use it afterwards.
		releaseService();
		// Called exactly once per received message, whatever its ID.
		recieve(deviceID);
	}

	/**
	 * Device id passed on when no device id could be extracted
	 */
	public static final String INVALID_DEVICE_ID_NAME = "-121052010996545410000122";

	protected void setService(final IService service)
	{
		_systemMessagesService = service;
	}
	
	/**
	 * Does nothing when setService was never called.
	 */
	protected void releaseService()
	{
		if (_systemMessagesService != null)
		{
			_systemMessagesService.release();
		}
	}
	
	/**
	 * Function called once the device id has been extracted
	 * @param deviceID
	 */
	public abstract void recieve(String deviceID);

}
