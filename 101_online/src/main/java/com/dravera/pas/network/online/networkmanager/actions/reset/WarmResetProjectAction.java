/*
 * Warm-resets a whole project by delegating to ProjectResetUtils.performReset.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.GenericProjectResetClass;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;

import org.apache.log4j.Logger;

public class WarmResetProjectAction extends GenericProjectResetClass {
	private static Logger logger = null;
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WarmResetProjectAction.class);
		}
		return logger;
	}  
	@Override
	public void actionToExecute(String listOfAffectedDevices, List<NetworkOnlineDeviceEntry> projectOnlineDevices, String projectOnDevice) {		
		
		// Passing true selects the warm reset and its 30-second online wait for each device;
		// listOfAffectedDevices is not used, because the confirmation dialog receives
		// projectOnlineDevices directly.
		ProjectResetUtils.performReset(projectOnDevice, projectOnlineDevices, true);	
		
	}

}
