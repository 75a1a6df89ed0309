package com.dravera.pas.platform.communication.service;

/**
 * This is a service useful purely for testing
 * It allows a test listener to be invoked multiple times in response to a service call
 * 
 *
 */
public class EchoService implements IService  {

	public static final int ID_SERVICE=-2;
	
	@Override
	public void addListener(IListener listener) {
		
	}

	@Override
	public int getId() {
		return 	ID_SERVICE;
	}

	@Override
	public void release() {
		
	}

	@Override
	public IMessage send(IMessage message) {
		
		// Without a listener this service sends nothing and returns null.
		return null;
	}

	@Override
	public IMessage send(IMessage message, IListener listener) {
		// Calls the listener three times on the caller's thread before returning, so the listener
		// must not be null.
		for(int i =0;i<3;i++)
		{
			// Each echo keeps the ID and request id and appends " 0", " 1" or " 2" to the
			// contents.
			listener.receive(new Message(message.getID(),message.getRequestID(),message.getContents()+" "+i));	
		}
		
		return new Message(0,message.getRequestID(),"test message");
	}

}
