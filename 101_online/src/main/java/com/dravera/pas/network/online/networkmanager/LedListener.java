package com.dravera.pas.network.online.networkmanager;

public interface LedListener 
{
	/**
	 * Listener for LED state changes 
	 */
	public void ledsUpdated();

}
