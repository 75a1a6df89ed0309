package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import redstone.xmlrpc.handlers.ReflectiveInvocationHandler;

/**
 * XML-RPC entry point of the PAS API: runs the PAS API commands that the plug-ins contribute,
 * found by their namespace (e.g. "pas.server.api.offline.getrtsdir"), with the named
 * parameters given in a struct.
 */
public class PASAPI extends ReflectiveInvocationHandler
{
	private final IPASAPIManager _pasAPIManager;

	public PASAPI(IPASAPIManager pasAPIManager)
	{
		_pasAPIManager = pasAPIManager;
	}

	/**
	 * Initialise the command of the namespace with the parameters and start it.
	 * 
	 * @return the command's result, or MethodResult false when no command has the namespace
	 */
	public Map<String, Object> startCommand(String namespace, Map<String, Object> params)
	{
		Activator.getLogger().debug("PASAPI - startCommand " + namespace);
		IPASAPICommand command = _pasAPIManager.findCommand(namespace);
		if (command == null)
		{
			return unknownCommand(namespace);
		}
		command.initialise(params, _pasAPIManager);
		return command.startCommand();
	}

	/**
	 * Inspect the execution results of the command of the namespace.
	 */
	public Map<String, Object> inspectCommand(String namespace, Map<String, Object> params)
	{
		IPASAPICommand command = _pasAPIManager.findCommand(namespace);
		if (command == null)
		{
			return unknownCommand(namespace);
		}
		return command.inspectCommand(params);
	}

	/**
	 * Stop the execution of the command of the namespace.
	 */
	public Map<String, Object> stopCommand(String namespace, Map<String, Object> params)
	{
		IPASAPICommand command = _pasAPIManager.findCommand(namespace);
		if (command == null)
		{
			return unknownCommand(namespace);
		}
		return command.stopCommand(params);
	}

	protected IPASAPIManager getPASAPIManager()
	{
		return _pasAPIManager;
	}

	private static Map<String, Object> unknownCommand(String namespace)
	{
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put(IPASAPICommand.METHOD_RESULT_KEY, false);
		methodResult.put(IPASAPICommand.METHOD_MESSAGE_KEY, "Unknown PAS API command: " + namespace);
		return methodResult;
	}
}
