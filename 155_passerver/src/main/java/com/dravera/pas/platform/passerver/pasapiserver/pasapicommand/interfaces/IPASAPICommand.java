package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import java.util.Map;

/**
 * Interface for PASAPICommand objects
 * 
 */
public interface IPASAPICommand
    {

	/**
	 * Result maps hold a Boolean success flag under METHOD_RESULT_KEY and the message text under
	 * METHOD_MESSAGE_KEY.
	 */
	public static final String METHOD_RESULT_KEY = "MethodResult";
	public static final String METHOD_MESSAGE_KEY = "MethodMessage";

	/**
	 * Initialise the command with the parameter data
	 * 
	 * @param data
	 * @param mgr a reference to the PAS API Manager class
	 * @return
	 */
	public boolean initialise(Map<String, Object> data, IPASAPIManager mgr);

	/**
	 * Start the command
	 */
	public Map<String, Object> startCommand();

	/**
	 * Inspect the current command execution results
	 * 
	 * @param params
	 * @return result of the inspection
	 */
	public Map<String, Object> inspectCommand(Map<String, Object> params);

	/**
	 * Stop the command execution
	 * 
	 * @param params
	 * @return result of the stop request
	 */
	public Map<String, Object> stopCommand(Map<String, Object> params);

	/**
	 * @return the Namespace for this command
	 */
	public String getCommandNamespace();

	/**
	 * @return has the command been executed. 
	 */
	public boolean hasCommandBeenExecuted();

	/**
	 * Set the command executed state 
	 */
	public void setCommandExecuted(boolean val);

	/**
	 * @return the map of data returned by this test
	 */
	public Map<String, Object> getTestResults();

	/**
	 * Clear the parameter data of this command
	 */
	public void clearParamData();

    }
