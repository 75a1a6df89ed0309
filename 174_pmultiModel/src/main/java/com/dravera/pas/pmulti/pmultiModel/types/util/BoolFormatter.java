/*
 * Formats a value by lowercasing it with the default locale; a null value throws
 * NullPointerException.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;

class BoolFormatter implements IFormatter {

	@Override
	public String convert(final String value) {
		return value.toLowerCase();
	}

}
