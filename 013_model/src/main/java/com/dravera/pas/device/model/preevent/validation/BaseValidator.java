package com.dravera.pas.device.model.preevent.validation;

/**
 * Provides the essential validation result data structures.
 * 
 */
public abstract class BaseValidator {
	/**
	 * The severity of validation result
	 *
	 */
	public enum Severity {
		/**
		 * Only error blocks a result in ValidationHelperUtils.isValidResult; info and warn are
		 * advisory.
		 */
		info, warn, error
	};

	/**
	 * A validation result with a severity and a message
	 */
	public class ValidationResult {
		/**
		 * ValidationResult is a non-static inner class, so each instance needs an enclosing
		 * validator, e.g. validator.new ValidationResult(...).
		 */
		private Severity _severity;
		private String _message;

		public ValidationResult(Severity severity, String message) {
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
