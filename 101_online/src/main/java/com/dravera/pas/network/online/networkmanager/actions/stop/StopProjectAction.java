/*
 * Project-wide stop. The ProjectLevelAction base supplies the devices, and actionToExecute stops
 * their ST resources and then their FS resources, returning one combined result list. The user
 * must pass checkColdRestartPrivilege.
 */
package com.dravera.pas.network.online.networkmanager.actions.stop;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ProjectLevelAction;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.logic.PlcServicesController;

import java.util.List;

public class StopProjectAction extends ProjectLevelAction {

	@Override
	public String getActionName() {
		  return "Stop Project Action";
	}

	@Override
	public boolean canUserExecuteAction() {
		// check for stop authorization
		return checkColdRestartPrivilege();
	}

	// Using PLC action delegates to perform the stop operation.
	@Override
	public List<PLCResult> actionToExecute(List<NetworkOnlineDeviceEntry> devicesToStop) {
		// ST results come first, with the FS results appended. Because addAll writes into the list
		// returned by stopST, that list must be modifiable.
		List<PLCResult> overallresult = PlcServicesController.instance().stopST(devicesToStop);
		overallresult.addAll( PlcServicesController.instance().stopFS(devicesToStop));
		
		return overallresult;
	}

}
