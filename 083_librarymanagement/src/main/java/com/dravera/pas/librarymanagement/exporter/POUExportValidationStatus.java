package com.dravera.pas.librarymanagement.exporter;

/**
 * The result of validating POUs for export: OK, or the message that tells why they cannot be
 * exported.
 */
public class POUExportValidationStatus {

	/**
	 * The POUs can be exported.
	 */
	public static final POUExportValidationStatus STATUS_OK = new POUExportValidationStatus(null);

	private final String errorMessage;

	/**
	 * @param errorMessage
	 *            why the POUs cannot be exported; null means they can
	 */
	public POUExportValidationStatus(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isOK() {
		return errorMessage == null;
	}

	/**
	 * @return the message, null for an OK status
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
}
