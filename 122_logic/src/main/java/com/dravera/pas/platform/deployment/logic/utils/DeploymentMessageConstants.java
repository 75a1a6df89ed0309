package com.dravera.pas.platform.deployment.logic.utils;

/**
 * This interface is used to hold ID's of the messages that can be put into the Deployment Messages Table
 *
 */
public interface DeploymentMessageConstants {
	/**
	 * The ID message that there is a rule broken in the Deployable Unit
	 */
	public static final String GLOBAL_VARIABLE_RULE_BROKEN_MSG = "0";
	
	/**
	 * The ID message that there is a modification request of a RUN Program that can not be done because it is deployed to a running task and the VE is in the Run Mode
	 */	
	public static final String MODIFYING_AND_UNDEPLOYING_POU_MSG = "4";
	
	/**
	 * The ID message that there is a Run Program that is moved to a different Task because the old task was deleted
	 */	
	public static final String RUNTIME_PROGRAM_MOVED_MSG = "5";
	
	/**
	 * The ID message that there is a RUN Program that can not be moved because there is no task with the same interval type available
	 */	
	public static final String RUNTIME_PROGRAM_CANNOT_BE_MOVED_MSG = "6";
	
	/**
	 * The ID message that there is a Run Program that is undeployed because it needs to be moved, but the correct task is running and the VE is in the Run Mode
	 */	
	public static final String UNDEPLOYING_RUNTIME_PROGRAM_MSG = "7";
	
	/**
	 * The ID message that there is a Task whose Interval value is invalid
	 */	
	public static final String TASK_INTERVAL_TIME_INVALID_MSG = "8";
	
	/**
	 * The ID message that there is a Task whose value has changed
	 */	
	public static final String TASK_INTERVAL_TIME_CHANGED_MSG = "9";
	
	/**
	 * The ID message that there is a Task whose value is identical to another task value
	 */	
	public static final String DUPLICATE_INTERVAL_OWN_TASK_MSG = "10";
	


}
