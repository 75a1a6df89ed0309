/*
 * Shared base for validators: defines the three severity levels and the mutable result type, which
 * pairs a severity with a message.
 */
package com.dravera.pas.ethip.model.useage.util;

public class BaseEthipValidator {

	public static enum Severity {
		info, warn, error
	}

	/**
	 * As a non-static inner class, a result can only be created through an instance of a validator
	 * subclass.
	 */
	public class EthipValidationResult {
		private Severity _severity;
		private String _message;

		public EthipValidationResult(Severity severity, String message) {
			this._severity = severity;
			this._message = message;
		}

		public Severity getSeverity() {
			return _severity;
		}

		public void setSeverity(Severity severity) {
			this._severity = severity;
		}

		public String getMessage() {
			return _message;
		}

		public void setMessage(String message) {
			this._message = message;
		}
	}

}
