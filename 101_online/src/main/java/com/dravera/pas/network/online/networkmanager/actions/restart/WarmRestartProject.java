package com.dravera.pas.network.online.networkmanager.actions.restart;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ProjectLevelAction;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.logic.PlcServicesController;

import java.util.List;

/*
 * This class represents the Warm Restart Project action in a context menu invoked per project. It will
 * makes calls to the PLC services to initiate the restart.  
 */
public class WarmRestartProject extends ProjectLevelAction
{
	@Override
	public String getActionName()
	{
		return "Warm Restart Project Action";
	}
	
	@Override
	public boolean canUserExecuteAction()
	{
		// This is the same inherited privilege test that ColdRestartProject uses.
		return checkColdRestartPrivilege();
	}
	
	@Override
	public List<PLCResult> actionToExecute(List<NetworkOnlineDeviceEntry> devicesToRestart)
	{
		// ST is warm-restarted for all devices before FS. The list returned by warmRestartST is
		// extended in place, so it must be modifiable.
		List<PLCResult> overallresult = PlcServicesController.instance().warmRestartST(devicesToRestart);
		overallresult.addAll(PlcServicesController.instance().warmRestartFS(devicesToRestart));
		
		return overallresult;
	}
}

// EOF
