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
}
