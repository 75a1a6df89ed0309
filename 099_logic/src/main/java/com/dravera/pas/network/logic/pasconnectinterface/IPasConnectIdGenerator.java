package com.dravera.pas.network.logic.pasconnectinterface;

/**
 * Generates IDs for PASconnect Interface variables.
 * 
 *
 */
public interface IPasConnectIdGenerator {

	/**
	 * 
	 * @return A unique ID
	 */
	public String generateUniqueId();
}
