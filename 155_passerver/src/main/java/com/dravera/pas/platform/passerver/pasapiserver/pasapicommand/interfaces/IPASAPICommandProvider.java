package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces;

import java.util.List;

/**
 * Provider of a list of custom PASAPI commands
 * 
 *
 */
public interface IPASAPICommandProvider
    {

	/**
	 * Get a list of custom PASAPI commands
	 * 
	 */
	public List<IPASAPICommand> getPASAPICommand();

    }
