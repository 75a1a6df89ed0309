package com.dravera.pas.iec1131.debug.logic.resourcemapping;

/**
 * Tells the file of a project's watch lists (NonCRC/VariableWatch.config, written by
 * VariableWatchResourceFileUtils) from the project's other files.
 */
public class VariableWatchFileUtils {

	private static final String VARIABLE_WATCH_FILE = "NonCRC/VariableWatch.config"; //$NON-NLS-1$

	/**
	 * @return true when the resource path names the watch list file of a project
	 */
	public static boolean isVariableWatchModelObjectPath(String resourcePath) {
		return resourcePath != null && resourcePath.replace('\\', '/').endsWith(VARIABLE_WATCH_FILE);
	}
}
