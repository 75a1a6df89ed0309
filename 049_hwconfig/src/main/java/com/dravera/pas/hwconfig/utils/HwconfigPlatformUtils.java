package com.dravera.pas.hwconfig.utils;

import com.dravera.pas.hwconfig.IHwconfigConstants;

/**
 * Utility class for interacting with the platform (i.e. the Eclipse environment)
 * 
 *
 */
public class HwconfigPlatformUtils {

	/**
	 * Checks if Projects to be persisted is set to false-> Do not persist
	 * @return false if the persistence property is set to "false", otherwise true
	 */
	public static boolean isProjectToBePersisted(){
		
		
		String prjPersistence = System.getProperty(IHwconfigConstants.PROJ_PERSISTENCE_KEY);

		// Only "false", in any case, turns persistence off. An unset property or any other value
		// keeps it on.
		if (null != prjPersistence && prjPersistence.equalsIgnoreCase("false")) {
			return false;
		}
		
		return true;
	}
	
	
}
