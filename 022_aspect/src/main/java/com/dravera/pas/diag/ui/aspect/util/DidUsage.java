package com.dravera.pas.diag.ui.aspect.util;

/**
 * Enumeration for the Diagnostic IDs Usage.
 *
 */
public enum DidUsage {
	
	/**
	 * Each value combines whether the ID has been downloaded with whether it is in use.
	 */
	IN_USE, 
	DOWNLOADED_IN_USE,
	DOWNLOADED_NOT_IN_USE,
	NOT_IN_USE,
	TO_BE_USED;
}
