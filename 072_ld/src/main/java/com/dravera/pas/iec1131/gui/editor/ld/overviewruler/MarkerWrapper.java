package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

/**
 * Marker wrapper represents a group of markers with the same rung id.
 */
public class MarkerWrapper {
	int numErrors = 0;
	int numWarnings = 0;
	String rungId;

	public enum Severity {
		ERROR, WARNING
	}

	public MarkerWrapper(final String rungId) {
		this.rungId = rungId;
	}

	void incrementErrorNumber() {
		numErrors++;
	}

	void incrementWarningNumber() {
		numWarnings++;
	}

	/**
	 * A wrapper with no errors and no warnings still reports WARNING.
	 */
	Severity getSeverity() {
		// if the marker wrapper has any errors at all, return the error severity.
		return numErrors > 0 ? Severity.ERROR : Severity.WARNING;
	}
}
