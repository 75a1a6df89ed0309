package com.dravera.pas.sspbuildsystem.logic.internal;

/**
 * State of the running build.
 */
public class BuildManager {

	/**
	 * true for a clean build: every document is converted to binary again. On a build that is not
	 * clean the converter reuses the bin files of documents whose XML has not changed.
	 */
	public static boolean _cleanBuild = true;

	private BuildManager() {
	}
}
