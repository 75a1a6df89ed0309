package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.online.logic.PlcService.State;
import com.dravera.pas.platform.online.logic.VisuService;

import java.util.LinkedList;
import java.util.List;

/**
 * Warm restarts Visu on selected device.
 *
 */
public class WarmRestartVisuFunction implements IPlcFunction {

	/**
	 * Results are added on each execute and never cleared, so one instance serves one call.
	 */
	private String functionName = Messages.warmRestartVisu;
	private List<PLCResult> visuResults = new LinkedList<PLCResult>();

	@Override
	public State execute(List<NetworkOnlineDeviceEntry> destinationDevices) {
		State overallResult = State.SUCCEEDED;
		for (NetworkOnlineDeviceEntry device : destinationDevices) {
			// The project name must be non-null, since equals is called on it directly.
			String projectOnDevice = device.getProjectInformation().getProjectName();
			//Since no project is also deployed on the plc, stop of the resource will be called only if any project is active in device
			if(projectOnDevice.equals("NO_PROJECT_ACTIVE") && projectOnDevice.length() != 0)	{
				continue;
			}
			
			// VisuService is addressed by project and device name directly, without a gateway id.
			State functionResult = new VisuService(projectOnDevice, device.getDeviceName()).warmRestart();
			//"" - represents, empty since there is no application and function name
			visuResults.add(new PLCResult(functionResult, device.getDeviceName(), "", "", functionName, ""));
			if (functionResult != State.SUCCEEDED) {
				overallResult = State.FAILED;
			}
		}
		
		return overallResult;
	}

	@Override
	public String getFunctionCall() {
		return functionName;
	}

	@Override
	public List<PLCResult> getPlcResults() {
		return visuResults;
	}

}
