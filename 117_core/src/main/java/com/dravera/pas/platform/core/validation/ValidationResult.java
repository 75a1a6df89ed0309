package com.dravera.pas.platform.core.validation;

/**
 * The outcome of a validation: valid or not, with the error that makes it invalid and a warning
 * that a valid result may still carry.
 */
public class ValidationResult {

	private boolean result;
	private String errorString;
	private String warningString;

	public ValidationResult(boolean result) {
		this.result = result;
	}

	public ValidationResult(boolean result, String errorString) {
		this.result = result;
		this.errorString = errorString;
	}

	/** True when the validated object is valid. */
	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/** Why the result is not valid; null when there is no error. */
	public String getErrorString() {
		return errorString;
	}

	public void setErrorString(String errorString) {
		this.errorString = errorString;
	}

	/** A warning for a valid result; null when there is none. */
	public String getWarningString() {
		return warningString;
	}

	public void setWarningString(String warningString) {
		this.warningString = warningString;
	}
}
