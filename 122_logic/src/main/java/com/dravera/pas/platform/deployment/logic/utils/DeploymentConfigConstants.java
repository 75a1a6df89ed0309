package com.dravera.pas.platform.deployment.logic.utils;

import org.eclipse.ui.PlatformUI;

/**
 * This interface is used to hold constants needed in the deployment logic
 *
 */
public interface DeploymentConfigConstants {
	/**
	 * The value used to determine how many characters are reserved for variable
	 * names and identifiers
	 */
	public static final int MAX_61131_IDENTIFIER_SIZE = 60;
	
	/**
	 * The value used to detrmine when an Integer Value has not been assigned
	 */
	public static final int INTEGER_NOT_POPULATED = -1;
	
	/**
	 * The highest task priority.
	 */
	public static final int TASK_PRIORITY_HIGHEST = 0;
	/**
	 * The lowest task priority.
	 */
	public static final int TASK_PRIORITY_LOWEST = 15;


	/**
	 * A key used to the hashmap exception handling for the variable table 
	 */	
	public static final String ERROR_KEY = "error";	
	
	
	/**
	 * The value used to determine how many characters are displayed for comments in the tables
	 */
	public static final int TABLE_COMMENT_DISPLAY_SIZE = 60;
	
	/**
	 * the highest allowed interval for steptime units in not deployed tasks
	 */
	public static final int UNDEPLOYED_ST_INTERVAL_VALUE_HIGHEST = 2000 * 1000;
	
	/**
	 * the smallest allowed interval for steptime units in not deployed tasks
	 */
	public static final int UNDEPLOYED_ST_INTERVAL_VALUE_LOWEST = 2;
	/**
	 * the highest allowed interval for Safe units in not deployed tasks
	 */
	public static final int UNDEPLOYED_SAFE_INTERVAL_VALUE_HIGHEST = 10 * 1000;
	
	/**
	 * the smallest allowed interval for Safe units in not deployed tasks
	 */
	public static final int UNDEPLOYED_SAFE_INTERVAL_VALUE_LOWEST = 6;

	/**
	 * the value for the task interval, when a new task, etc. will be created.
	 */
	public static final int INTERVAL_VALUE_DEFAULT = PlatformUI.getPreferenceStore().getInt("taskInterval");
		
	

}
