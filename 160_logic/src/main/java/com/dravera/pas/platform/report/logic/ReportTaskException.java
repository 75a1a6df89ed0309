/*
 * Checked exception thrown by createReportTask, which wraps every failure while loading, merging
 * or preparing a report design as its cause.
 */
package com.dravera.pas.platform.report.logic;

public class ReportTaskException extends Exception {

	public ReportTaskException() {
		super();
	}

	public ReportTaskException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReportTaskException(String message) {
		super(message);
	}

	public ReportTaskException(Throwable cause) {
		super(cause);
	}
}
