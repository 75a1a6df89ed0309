package com.dravera.pas.hal.debug.adapter.interfaces.features.watch;

/**
 * Decides when polling happens and asks the listener set through setStrategyListener to poll.
 */
public interface IPollStrategy {
	/**
	 * Starts the poll.
	 */
	public void startPoll();

	/**
	 * Stops the poll.
	 */
	public void stopPoll();

	/**
	 * Notify this strategy that poll data has arrived such that it can defer
	 */
	public void notifyPolledDataReceived();

	/**
	 * Sets the strategy listener.
	 * 
	 * @param strategyListener
	 */
	public void setStrategyListener(IPollStrategyListener strategyListener);

	/**
	 * Disposes this strategy. Must be called to free allocated resources. E.g.
	 * unsubscribe listeners
	 */
	public void dispose();

}
