/*
 * Callback that DelayedEventUpdater runs once when a pending event completes.
 */
package com.dravera.pas.pmulti.diagram.edit.commands;

public interface DelayedEventListener
{
	void eventComplete();
}
