package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler of the "PAS" XML-RPC calls: the named PAS API methods, each running the command of its
 * namespace with its arguments as named parameters.
 */
public class PASAPIXMLRPCHandler extends PASAPI
{
	public PASAPIXMLRPCHandler(IPASAPIManager pasAPIManager)
	{
		super(pasAPIManager);
	}

	/**
	 * @return BuildErrors (the error texts of the last build) and NumErrors
	 */
	public Map<String, Object> PAS_getBuildErrors()
	{
		return startCommand("pas.server.api.project.builderrors", new HashMap<String, Object>());
	}

	/**
	 * Build the runtime binaries of the active project.
	 */
	public Map<String, Object> PAS_buildRuntimeBinaries()
	{
		return startCommand("pas.server.api.offline.buildRuntimeBinaries", new HashMap<String, Object>());
	}

	/**
	 * Deploy the POU to its task on the device's FS (fsResource 1) or ST resource.
	 */
	public Map<String, Object> PAS_deployPOU(String pouName, String deviceName, Integer fsResource)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("POUName", pouName);
		params.put("DeviceName", deviceName);
		params.put("FSResource", fsResource);
		return startCommand("pas.server.api.offline.dynamic.deploypou", params);
	}

	/**
	 * Modify the variables, code and task of a POU. Null arguments are left out of the parameters.
	 */
	public Map<String, Object> PAS_modifyPOU(String name, String language, String pouType, String varsPath,
	        String codePath, String taskComment, String comment, String taskPriority, String taskType,
	        String taskTypeValue, String safetyType)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		putIfSet(params, "Name", name);
		putIfSet(params, "Language", language);
		putIfSet(params, "POUType", pouType);
		putIfSet(params, "VarsPath", varsPath);
		putIfSet(params, "CodePath", codePath);
		putIfSet(params, "TaskComment", taskComment);
		putIfSet(params, "Comment", comment);
		putIfSet(params, "TaskPriority", taskPriority);
		putIfSet(params, "TaskType", taskType);
		putIfSet(params, "TaskTypeValue", taskTypeValue);
		putIfSet(params, "SafetyType", safetyType);
		return startCommand("pas.server.api.project.modifyPOU", params);
	}

	private static void putIfSet(Map<String, Object> params, String key, Object value)
	{
		if (value != null)
		{
			params.put(key, value);
		}
	}
}
