/*
 * Keeps one static pending listener, fired at most once per registration.
 */
package com.dravera.pas.pmulti.diagram.edit.commands;

public class DelayedEventUpdater
{
	private static DelayedEventListener _listener = null;
	public static void setDelayedEventListener(DelayedEventListener pListener)
	{
		_listener = pListener;
	}
	
	public static void processEvent()
	{
		if (_listener != null)
		{
			_listener.eventComplete();
			// Cleared so repeat calls do nothing.
			_listener = null;
		}
	}
}
