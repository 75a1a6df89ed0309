package com.dravera.pas.platform.online.logic;

/**
 * Extension point and attribute IDs. The values are compared as exact strings.
 */
public interface IOnlineLogicExtensionIDs 
{
	/** ID defining the extension point for devices provider */
	public static final String DEVICES_PROVIDER = "com.dravera.pas.platform.online.logic.devicesProvider";
	/** ID defining the provider class for devices provider */
	public static final String DEVICES_PROVIDER_CLASS = "providerclass";
}
