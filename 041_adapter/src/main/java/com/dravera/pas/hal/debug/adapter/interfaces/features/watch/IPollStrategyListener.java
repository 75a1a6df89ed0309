/*
 * Single callback, doPoll, that an IPollStrategy is given through setStrategyListener.
 */
package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

public interface IPollStrategyListener {
	public void doPoll();
}
