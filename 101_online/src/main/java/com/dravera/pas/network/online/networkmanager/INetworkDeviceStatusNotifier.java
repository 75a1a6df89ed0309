package com.dravera.pas.network.online.networkmanager;

/**
 * Interface for Auto Refresh operation of Network Manager
 */
public interface INetworkDeviceStatusNotifier 
{
	/**
	 * Takes the listener to call when device status updates arrive.
	 */
	public void setNetworkDeviceStatusListener(INetworkDeviceStatusListener networkDeviceStatusListener);
}
