package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

/**
 * Handler of the "PAS_Dynamic" XML-RPC calls: runs the dynamic (processor module configuration)
 * commands, namespaces "pas.server.api.offline.dynamic.*".
 */
public class PASDynamicAPIXMLRPCHandler extends PASAPI
{
	public PASDynamicAPIXMLRPCHandler(IPASAPIManager pasAPIManager)
	{
		super(pasAPIManager);
	}
}
