package com.dravera.pas.diag.ui.common.utils;

import java.util.List;

/**
 * Formats the parameter list of a diagnostic event (the hex dump column).
 */
public final class ParameterListFormatSupport {

	private ParameterListFormatSupport() {
	}

	/**
	 * @return the parameters separated by single spaces, e.g. [0A, FF] gives "0A FF"; "" for none
	 */
	public static String parameterListAsString(List<String> parameters) {
		if (parameters == null) {
			return ""; //$NON-NLS-1$
		}
		StringBuilder text = new StringBuilder();
		for (String parameter : parameters) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(parameter);
		}
		return text.toString();
	}

	/**
	 * @return the parameter list the controller sends one parameter a line, on a single line with
	 *         the lines separated by single spaces; "" for none
	 */
	public static String multipleLineToSingleLineParameterString(String parameters) {
		if (parameters == null) {
			return ""; //$NON-NLS-1$
		}
		return parameters.trim().replaceAll("\\s*\\r?\\n\\s*", " "); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
