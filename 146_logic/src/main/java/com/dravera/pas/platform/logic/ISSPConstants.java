package com.dravera.pas.platform.logic;

import com.dravera.pas.platform.logic.internal.PASMessages;

/**
 * Interface of constant values which can be read by other plugins.
 */
public interface ISSPConstants {

	/**
	 * Application Title.
	 */
	String PAS_APP_TITLE = PASMessages.PAS_Application_TITLE + PASMessages.PRE_RELEASE.toUpperCase();

	/**
	 * Same title as PAS_APP_TITLE but without the upper-cased pre-release suffix. Both are fixed
	 * once, when this interface is initialised.
	 */
	String APP_NAME = PASMessages.PAS_Application_TITLE;

	/**
	 * File extension of a project.
	 */
	String PROJECT_EXTENSION = "script";

	
	/** task priority low*/
	int TASK_LOW_PRIORITY = 7;
	/** task priority medium*/
	int TASK_MEDIUM_PRIORITY = 4;
	/** task priority high*/
	int TASK_HIGH_PRIORITY = 1;

	/**Max number of tasks which can be added to the freewheeling queue */
	int MAX_FREEWHEELING_TASKS = 1;
	/**
	 * Max number of tasks which can be added to the final diagnostic queue.
	 */
	int MAX_FINAL_DIAGNOSTIC_TASKS = 1;
}
