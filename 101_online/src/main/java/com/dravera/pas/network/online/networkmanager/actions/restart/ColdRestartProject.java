package com.dravera.pas.network.online.networkmanager.actions.restart;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ProjectLevelAction;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.logic.PlcServicesController;

import java.util.List;

/*
 * This class represents the ColdRestartProject action in a context menu invoked per project. It will
 * makes calls to the PLC services to initiate the restart.  
 */
public class ColdRestartProject extends ProjectLevelAction
{
	
	@Override
	public String getActionName()
	{
		return "Cold Restart Project Action";
	}
	
	@Override
	public boolean canUserExecuteAction()
	{
		// The privilege test is inherited from the base class.
		return checkColdRestartPrivilege();
	}
	
	@Override
	public List<PLCResult> actionToExecute(List<NetworkOnlineDeviceEntry> devicesToRestart)
	{
		// ST is restarted for all devices before FS. The list returned by coldRestartST is
		// extended in place, so it must be modifiable. The results hold ST entries first, then FS
		// entries.
		List<PLCResult> overallresult = PlcServicesController.instance().coldRestartST(devicesToRestart);
		overallresult.addAll(PlcServicesController.instance().coldRestartFS(devicesToRestart));
		
		return overallresult;
	}
}
