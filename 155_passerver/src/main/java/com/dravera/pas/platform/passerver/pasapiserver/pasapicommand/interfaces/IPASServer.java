package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

/**
 * Interface definition for starting the PASServer
 * 
 *
 */
public interface IPASServer
    {

	/**
	 * Start the PasServer
	 * @param queueCommand switch to generate a server thread and place the startup command on the server queue
	 * @return
	 */
	public boolean startServer(boolean queueCommand);

	/**
	 * Get the configuration/property data value (if any)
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
