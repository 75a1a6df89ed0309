/*
 * Declares a one-method contract: implementers provide a no-argument subscribe operation returning
 * nothing.
 */
package com.dravera.pas.platform.headless.interfaces;

public interface IEventLog {
	public void subscribe();
}
