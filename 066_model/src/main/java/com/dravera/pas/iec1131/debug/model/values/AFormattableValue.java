package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.List;

/**
 * Represents a base class for all formattable values. For base values see
 * {@link AValue}
 * 
 */
public abstract class AFormattableValue {

	protected List<FormatTypes> _allowedFormats;

	protected FormatTypes _defaultFormat;

	protected VarTypes _primitiveType;

	protected AValue _halValue;

	/**
	 * Creates a formattable value based on a plain value. The constructor
	 * requires the allowed formats and default format.
	 * 
	 * @param value
	 *            the wrapped value
	 * @param formats
	 *            a list of supported formats for this value
	 * @param defaultFormat
	 *            the default format for this value
	 * @param primitiveType
	 *            the primitive type of this value
	 */
	public AFormattableValue(AValue value, List<FormatTypes> formats,
			FormatTypes defaultFormat, VarTypes primitiveType) {
		// The references are stored as given, with no copy and no null check. getError
		// dereferences _halValue.
		_halValue = value;
		_allowedFormats = formats;
		_defaultFormat = defaultFormat;
		_primitiveType = primitiveType;
	}

	/**
	 * @return the default format for this value
	 */
	public FormatTypes getDefaultFormat() {
		return _defaultFormat;
	}

	/**
	 * Returns a list of all allowed formats
	 * 
	 * @return a list of all allowed formats
	 */
	public List<FormatTypes> getAllowedFormats() {
		// Returns the stored list itself. The subclasses pass Arrays.asList over a shared static
		// array, so a set through this list reaches every instance of that type.
		return _allowedFormats;
	}

	/**
	 * Returns the prettified value corresponding to a certain format
	 * 
	 * @param format
	 *            the format requested
	 * @return the prettified value
	 * @throws InvalidFormatException
	 *             if the requested format is not supported
	 */
	public abstract String getFormattedValue(FormatTypes format)
			throws InvalidFormatException;

	/**
	 * Return the value associated with the formatter
	 * 
	 * @return the associated plain value, not to be changed!
	 */
	public AValue getValue() {
		return _halValue;
	}

	/**
	 * @return the error message, a concatenation of message and error code,
	 *         or null if there is no error
	 */
	public String getError() {
		// The error is read separately for each part, and the result reads "message (code)".
		if (_halValue.getError() == null) {
			return null;
		}
		return _halValue.getError().getMessage() + " ("
				+ _halValue.getError().getCode() + ")";
	}
}
