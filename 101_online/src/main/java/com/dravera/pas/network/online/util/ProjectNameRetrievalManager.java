package com.dravera.pas.network.online.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

/**
 * A simple class that retrieves the project name for devices.
 *
 */
public class ProjectNameRetrievalManager  {
	
	/**
	 * 
	 * Gets the name of the active project, regardless of the identified device.
	 * 
	 * @param deviceName, the device name of the instance under consideration.
	 * @return the name of the active project
	 */
	public static String getProjectForDevice( String deviceName ){
		
		
		// deviceName is ignored. The result is the active project's name, whatever device is asked
		// about.
		return PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
		
	}// end of method
	
}
