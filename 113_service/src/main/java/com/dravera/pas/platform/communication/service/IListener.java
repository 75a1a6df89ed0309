package com.dravera.pas.platform.communication.service;

/**
 * Listeners are used as call back classes to return the results of service
 * calls
 * 
 */
public interface IListener {
	/**
	 * Messages are received here from some third party
	 * 
	 * @param message
	 *            messages can be anything e.g. a status message or an error
	 */
	void receive(IMessage message);
}
