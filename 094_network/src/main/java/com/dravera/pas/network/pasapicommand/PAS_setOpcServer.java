/*
 * Points the current project's OPC server setup at a named device, or calls the setup with null
 * when the name is empty. A non-empty name is first checked through IOPCDeviceService, and an
 * unknown name fails without changing anything. On success the result map carries "MethodResult"
 * true and an empty "MethodMessage", and the command is marked executed.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.servers.logic.opc.OPCServerConfigurationManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_setOpcServer extends BasePASAPICommand
{

	public PAS_setOpcServer()
	{
		super();
	}

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.setopcserver";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> commands)
	{
		return null;
	}

	@Override
	public Map<String, Object> startCommand()
	{
		getLogger().debug("Start PAS_setOpcServer :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String deviceName = (String) this.getParamData().get("DeviceName");
		IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		// A new configuration manager is built on each call around whichever project is current at
		// that moment.
		OPCServerConfigurationManager opcConfigMgr = new OPCServerConfigurationManager(project);
		if (deviceName.equals(""))
		{
			// An empty name skips the device lookup entirely and passes null instead of a name.
			opcConfigMgr.setupOPCServerForProject(null);
		}
		else
		{
			IOPCDevice iopcDevice = PASServicePlugin.getPASService(IOPCDeviceService.class).getOPCDevice(project, deviceName);
			// When the lookup returns null, the command returns before setup runs and without
			// setting the executed flag.
			if (iopcDevice == null)
			{
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage",
						"OPC Server-capable device with name " + deviceName + " could not be found");
				return methodResult;
			}
			opcConfigMgr.setupOPCServerForProject(deviceName);
		}

		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", "");
		setCommandExecuted(true);
		
		getLogger().debug("End PAS_setOpcServer command :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> commands)
	{
		return null;
	}

	/**
	 * The logger is fetched from the platform on every call rather than cached.
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(PAS_setOpcServer.class);
	}

}
