/*
 * Checked exception for a missing or invalid resource directory, thrown by setResourcePath and by
 * configureReportEngine when no resource directory has been set.
 */
package com.dravera.pas.platform.report.logic;

public class ResourceConfigException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceConfigException() {
		super();
	}

	public ResourceConfigException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceConfigException(String message) {
		super(message);
	}

	public ResourceConfigException(Throwable cause) {
		super(cause);
	}

}
