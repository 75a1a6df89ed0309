/*
 * Checked exception for failures while customizing a report design file; in createReportTask any
 * such failure is wrapped into a ReportTaskException.
 */
package com.dravera.pas.platform.report.logic;

public class ReportCustomizationException extends Exception {

	public ReportCustomizationException() {
		super();
	}

	public ReportCustomizationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReportCustomizationException(String message) {
		super(message);
	}

	public ReportCustomizationException(Throwable cause) {
		super(cause);
	}
}
