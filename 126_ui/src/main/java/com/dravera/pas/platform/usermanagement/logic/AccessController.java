package com.dravera.pas.platform.usermanagement.logic;

/**
 * Access control of the user management. A feature provider states, for each of its features,
 * which access levels may use it.
 */
public class AccessController {

	/**
	 * The access levels a project user can have.
	 */
	public static enum AccessLevels {
		LEVEL_1, LEVEL_2, LEVEL_3
	}
}
