package com.dravera.pas.visu.integration.pasapicommand;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;

import java.util.Map;

/**
 * Base of the offline Visu commands: starting the command runs {@link #execute()}; the device a
 * command names is looked up among the OPC devices of a project.
 */
public abstract class AbstractPasVisuCommand extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start " + getClass().getSimpleName() + " :: startCommand () method.");
		Map<String, Object> methodResult = execute();
		Activator.getLogger().debug("End " + getClass().getSimpleName() + " :: startCommand () method.");
		return methodResult;
	}

	/**
	 * @return the command's result, with "MethodResult" and "MethodMessage"
	 */
	protected abstract Map<String, Object> execute();

	/**
	 * @return the OPC device of the project with this name, or null
	 */
	protected IOPCDevice getDeviceFromProject(IPasProject project, String deviceName) {
		IOPCDeviceService deviceService = PASServicePlugin.getPASService(IOPCDeviceService.class);
		return deviceService.getOPCDevice(project, deviceName);
	}
}
