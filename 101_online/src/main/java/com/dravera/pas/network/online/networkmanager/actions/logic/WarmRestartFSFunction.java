package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.PlcService.State;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Warm Restart on FS for the given device.
 * 
 *
 */
public class WarmRestartFSFunction implements IPlcFunction {

	/**
	 * Results are added on each execute and never cleared, so one instance serves one call;
	 * reusing it would mix devices from several calls.
	 */
	private String _functionName = Messages.warmRestartFS;
	private List<PLCResult> _plcResults = new ArrayList<PLCResult>();
	
	@Override
	public State execute(List<NetworkOnlineDeviceEntry> destinationDevices) {
		boolean anyFailed = false;
		for (NetworkOnlineDeviceEntry _device : destinationDevices) {
			// The project name must be non-null, since equals is called on it directly.
			String projectOnDevice = _device.getProjectInformation().getProjectName();
			//Since no project is also deployed on the plc, stop of the resource will be called only if any project is active in device
			if(projectOnDevice.equals("NO_PROJECT_ACTIVE") && projectOnDevice.length() != 0)	{
				continue;
			}
			// The FS gateway id is derived from both the project name and the device name.
			String destinationEntityName = SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(projectOnDevice, _device.getDeviceName());
			//"" - represents, empty since there is no function name
			State plcFunctionResult = new PlcService().warmRestartFS(destinationEntityName);
			// "FS" tags the result with the resource that was restarted.
			_plcResults.add(new PLCResult(plcFunctionResult, _device.getDeviceName(), "FS", "", _functionName, ""));
			if (plcFunctionResult != State.SUCCEEDED) {
				anyFailed = true;
			}
		}
		if(!anyFailed){
			return State.SUCCEEDED;
		}else{
			return State.FAILED;
		}
	}

	@Override
	public String getFunctionCall() {
		return _functionName;
	}

	@Override
	public List<PLCResult> getPlcResults() {
		return _plcResults;
	}

}
