/*
 * Answers administrative messages synchronously by switching on the message id. Each answer wraps
 * the result of a fresh Service call in a reply that keeps the request id. Listeners are ignored
 * and release does nothing.
 */
package com.dravera.pas.platform.communication.service;

/**
 * Responsible for handling administrative messages such as init/uninit
 * 
 */
class AdminService implements IService {

	@Override
	public int getId() {
		return AdminMessages.ID_SERVICE;
	}

	@Override
	public void addListener(final IListener listener) {

	}

	@Override
	public void release() {

	}

	@Override
	public IMessage send(final IMessage message) {
		return send(message, null);
	}

	@Override
	public IMessage send(final IMessage message, final IListener listener) {
		IMessage result;
		// Any id other than the three admin messages throws IllegalArgumentException instead of
		// producing a reply.
		switch(message.getID())
		{
			case AdminMessages.MSG_INIT:
				// The value returned by Service becomes the reply's id, which AdminClient reads as
				// the status.
				result = new Message(new Service().init(), message.getRequestID());
				break;
				
			case AdminMessages.MSG_UNINIT:
				result = new Message(new Service().uninit(), message.getRequestID());
				break;
				
			case AdminMessages.MSG_CHECK_LOCAL_RUNTIME_ALIVE:
				result = new Message(new Service().checkLocalRuntimeAlive(), message.getRequestID());
				break;
			
			default:
				throw new IllegalArgumentException("Unrecognised message id");
		}
		return result;
	}

}
