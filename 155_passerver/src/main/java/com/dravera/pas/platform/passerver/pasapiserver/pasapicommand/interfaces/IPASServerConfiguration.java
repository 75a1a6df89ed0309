package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * Custom server configuration stored as string key-value pairs.
 */
public interface IPASServerConfiguration
    {

	/**
	 * Set custom configuration values
	 * 
	 * @param key
	 * @param value
	 */
	void setConfiguration(String key, String value);

	/**
	 * Get custom configuarion values
	 * 
	 * @param key
	 * @return
	 */
	String getConfigurationValue(String key);

    }
