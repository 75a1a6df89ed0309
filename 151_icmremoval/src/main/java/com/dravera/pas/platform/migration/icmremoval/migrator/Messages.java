/*
 * Holds fixed prefixes, each ending in colon and space, for state, status and progress text.
 */
package com.dravera.pas.platform.migration.icmremoval.migrator;

public class Messages {

	public final static String MSG_STATE = "STATE: ";
	
	public final static String MSG_STATUS = "STATUS: ";

	public final static String MSG_PROGRESS = "PROGRESS: ";
	
}
