/*
 * Keeps server settings as strings in memory. A key that was never set reads as null, which
 * PASServer takes to mean the default port, and setting a key again replaces its value.
 */
package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASServerConfiguration;

import java.util.HashMap;
import java.util.Map;

public class PASServerConfiguration implements IPASServerConfiguration
{
	private Map<String, String> _serverConfiguration = new HashMap<String, String>();

	public PASServerConfiguration()
	{
	}

	@Override
	public String getConfigurationValue(String id)
	{
		return _serverConfiguration.get(id);
	}

	@Override
	public void setConfiguration(String id, String value)
	{
		_serverConfiguration.put(id, value);
	}
}
