package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * Interface for PASAPIServer and implementing objects
 * 
 *
 */
public interface IPASAPIManager
    {

	/**
	 * Find and return the PASAPICommand class object for the specified command namespace
	 * 
	 * @param namespace
	 * @return matching PASAPICommand found or null
	 */
	public IPASAPICommand findCommand(String namespace);

	/**
	 * Get the configuration/property data  value (if any)
	 *
	 * @param key
	 * @return
	 */
	public String getConfigurationValue(String key);

	/**
	 * Set the value for a configuration/property
	 *
	 * @param key
	 * @param value
	 */
	public void setConfigurationValue(String key, String value);

	/**
	 * Shutdown the running server instance
	 * 
	 * @return true if shutdown initiated
	 */
	public boolean requestServerShutdown();

    }
