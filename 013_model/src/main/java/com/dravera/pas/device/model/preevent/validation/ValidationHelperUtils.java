package com.dravera.pas.device.model.preevent.validation;

import java.util.List;

/**
 * Validations Helpers
 *
 */
public class ValidationHelperUtils {
	/**
	 * Protected rather than private, so subclasses remain possible; every method is static.
	 */
	protected ValidationHelperUtils() {
	}

	/**
	 * Checks whether a list of validation results is a valid result.
	 * 
	 * @param results
	 *            The validation result to check
	 * @return Returns true, if the result is valid, otherwise false.
	 */
	public static boolean isValidResult(List<BaseValidator.ValidationResult> results) {
		// An empty list counts as valid. A null list throws NullPointerException.
		for (BaseValidator.ValidationResult result : results) {
			if (result.getSeverity() == BaseValidator.Severity.error) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the first message with the given severity.
	 * 
	 * @param results
	 *            The validation result to check for the message.
	 * @param severity
	 *            The severity for which the message should be found.
	 * @return The first message with the given severity or an empty String, if
	 *         no such message could be found.
	 */
	public static String getFirstMessage(List<BaseValidator.ValidationResult> results,
			BaseValidator.Severity severity) {
		for (BaseValidator.ValidationResult result : results) {
			// Enum constants compare safely by identity. A null severity argument matches results
			// whose severity is null.
			if (result.getSeverity() == severity) {
				return result.getMessage();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Get all messages of the given severity as one String, separated by line
	 * breaks.
	 * 
	 * @param results
	 *            The validation result to check for the messages.
	 * @param severity
	 *            The severity for which the messages should be found.
	 * @return The concatenated strings of all messages of the given severity
	 *         with line breaks as separators. If there is no message of the
	 *         given severity, an empty String will be returned.
	 */
	public static String getAllMessages(List<BaseValidator.ValidationResult> results,
			BaseValidator.Severity severity) {
		// This is only a shortcut. A non-empty list with no matching severity also yields an empty
		// string.
		if (results.isEmpty()) {
			return ""; //$NON-NLS-1$
		}

		StringBuffer buffer = new StringBuffer();
		for (BaseValidator.ValidationResult result : results) {
			if (result.getSeverity() == severity) {
				// StringBuffer appends a null message as the text "null".
				buffer.append(result.getMessage());
				// Every match, including the last, ends with a newline, e.g. two matches "a" and
				// "b" give "a\nb\n".
				buffer.append('\n');
			}
		}
		return buffer.toString();
	}
}
