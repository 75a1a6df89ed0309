package com.dravera.pas.diag.ui.errorlog.eventlogservice;

/**
 * Listener interface for event log notifications.
 */
public interface IEventLogListener {

	/**
	 * Notifies the listener that new messages have been received.
	 */
	void messagesReceived();
}
