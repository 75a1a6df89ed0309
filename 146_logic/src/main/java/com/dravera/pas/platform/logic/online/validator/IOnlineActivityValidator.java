package com.dravera.pas.platform.logic.online.validator;

import java.util.HashSet;
import java.util.Set;

/**
 * Provides information about running online activities and allows stopping them.
 *
 */
public interface IOnlineActivityValidator
{
	/**
	 * Identifier string for the network online editor activity.
	 */
	public static final String NETWORK_ONLINE_EDITOR_ACTIVITY_ID = "com.dravera.pas.network.online.editor";

    /**
     * Identifier string for the firmware update activity.
     */
    public static final String FIRMWARE_UPDATE_ONLINE_ACTIVITY_ID = "com.dravera.pas.network.firmware1.service";

    /**
     * Conditions a caller can pass to isOnlineActivityInProgress(Set) so that matching online
     * operations are left out of the check.
     */
    public enum ExclusionType{
        NONE,
        DIAGNOSTIC_LED,
        NON_ONLINE_CHANGE_BLOCKING,
        FIRMWARE_UPDATE

    }
	/**
	 * This method provides information whether online activity is in progress or not
	 */
	public boolean isOnlineActivityInProgress();

	/**
	 * This method provides information whether online activity is in progress or not
	 * excluding online operations with the given condition
	 */
	public boolean isOnlineActivityInProgress(Set<ExclusionType> pExculdeOnlineOperation);


	/**
	 * This method returns a warning message if update of a project is triggered and any online activities is in progress/open
	 */
	public String getWarningMesssage();
	
	/**
	 * This method returns value of active online activities <code>HashSet<String></code>
	 */
	public HashSet<String> openOnlineActivityIds();
	
	 /**
	 * This method stops the active online activity
	 */
	public void stopOnlineActivity();
	
	/**
	 * This method check whether the active online activity can be stopped or not
	 */
	public boolean canStopOnlineActivity();
}
