package com.dravera.pas.platform.core.utils;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * Util for getting the current user mode
 */
public class UserModeUtil
{
	public static enum UserMode {USER, CS_USER}
	private static UserMode userMode = null;
	
	/**
	 * Read user mode for first time only into memory.
	 */
	static {
		// Read once at class initialisation; setUserMode can override it later.
		readUserMode();
	}

	private static void readUserMode() {
		userMode = UserMode.USER;
		String commands = System.getProperty("eclipse.commands");
		// A case-insensitive substring match anywhere in the launch commands.
		if (commands != null && commands.toLowerCase().indexOf("-csmode")!=-1){
			userMode = UserMode.CS_USER;
		}
		
		// use preference to check CS user mode
		IPreferencesService service = Platform.getPreferencesService();
		// The preference can only switch CS mode on. Without a preferences service, the
		// command-line result stands.
		if (service != null){
			boolean isCSMode = service.getBoolean(UserModeUtil.class.getPackage().getName(), "csmode", false, null);
			if(isCSMode){
				userMode = UserMode.CS_USER;
			}
		}
	}
	
	/**
	 * Set the user mode used by PaS.
	 * @param userMode - to set
	 */
	public static void setUserMode(UserMode userMode) {
		// Null is accepted, and isCSUserMode then returns false.
		UserModeUtil.userMode = userMode;
	}
	
	/**
	 * Get the user mode that PaS is running in.
	 *
	 * @return the userMode
	 */
	public static UserMode getUserMode() {
		return userMode;
	}
	
	/**
	 * Returns a boolean indicating whether the current user mode is CS user.
	 * 
	 * @return Whether the current user mode is CS user or user.
	 */
	public static boolean isCSUserMode() {
		if (getUserMode() == UserMode.CS_USER) {
			return true;
		}
		else {
			return false;
		}
	}
}
