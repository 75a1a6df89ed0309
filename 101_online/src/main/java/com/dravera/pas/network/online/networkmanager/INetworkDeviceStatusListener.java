package com.dravera.pas.network.online.networkmanager;

/**Interface for Auto Refresh operation of Network Manager.
 */
public interface INetworkDeviceStatusListener 
{
	/**
	 * Interface fields are implicitly static and final, so every implementer shares this value.
	 */
	public static int REFRESH_DELAY = 500;
	
	public void deviceStatusUpdated();

}
