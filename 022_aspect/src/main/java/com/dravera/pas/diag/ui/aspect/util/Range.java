package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;

import java.math.BigDecimal;

/**
 * Valid range (lower and upper limit) for values of a data type
 */
public class Range {

	/**
	 * These are the codes understood by validateCode. Each maps to a message key prefixed with the
	 * Type name; for example, Hysteresis with RANGE_LOW_BLANK reads
	 * "HysteresisLowIsBlank_ERROR_MESSAGE".
	 */
	public static final int RANGE_NO_ERROR = 0;
	public static final int RANGE_LOW_BLANK = 1;
	public static final int RANGE_HIGH_BLANK = 2;
	public static final int RANGE_LOW_ERROR = 3;
	public static final int RANGE_HIGH_ERROR = 4;
	public static final int RANGE_ERROR = 5;
	public static final int RANGE_ERROR_2 = 6;

	/** The assigned datatype with this range */
	private String _dataType;
	/** low value */
	private BigDecimal _lowValue;
	/** high value */
	private BigDecimal _highValue;

	public enum Type { Range, Hysteresis };

	/**
	 * constructor to create a range control with a lower and a upper limit
	 * @param dataType String data type
	 * @param low Bigdecimal value of lower limit
	 * @param high BigDecimal value of upper limit
	 */
	Range(String dataType, BigDecimal low, BigDecimal high) {
		_dataType = dataType;

		_lowValue = low;
		_highValue = high;
	}

	/**
	 * @return the _dataType
	 */
	public String getDataType() {
		return _dataType;
	}

	/**
	 * @return the _lowValue
	 */
	public BigDecimal getLowValue() {
		return _lowValue;
	}

	/**
	 * @return the _highValue
	 */
	public BigDecimal getHighValue() {
		return _highValue;
	}

	/**
	 * Validate the entered value against valid range for this datatype according
	 * to the allowed lower and upper limits
	 * @param value BigDecimal entered value
	 * @return true if the value is with the limits
	 */
	public boolean isValid(BigDecimal value) {

		// Zero is accepted before the type and limit checks.
		if (value.floatValue() == Float.valueOf("0"))
			return true;

		boolean result = false;

		// Any value written with a fractional part counts as decimal. So "10.0" is rejected for
		// non-REAL types even though its value is whole.
		boolean isDecimal = value.toString().contains(".") // simple
				|| value.toString().toLowerCase().contains("e-") // for E-Notation
				|| value.toPlainString().contains(".");

		// The match is by substring, so any data type name containing "REAL" accepts decimals.
		boolean isFloatType = _dataType.contains(ValidRanges.ValidRange.REAL.name()) ? true : false;

        // Rules:
        // 1. REAL data types accept decimal numbers
        // 2. All other data types accept integers only

		if (isFloatType)
		{
			// this is ok for dataType REAL
			result = true;
		}
		else if (!isFloatType && !isDecimal)
		{
			// integer value for a non-REAL dataType
			result = true;
		}

		// Both limits are inclusive: with limits 0 and 255, the value 255 passes and 256 fails.
		boolean lower = value.compareTo(_lowValue) >= 0 ? true : false; /* Greater or equal to lower */
		boolean higher = value.compareTo(_highValue) <= 0 ? true : false; /* Less or equal to higher */

		if (result && lower && higher)
			return true; /* if everything is ok, it is really valid */
		else
			return false;
	}

	/**
	 * checks that the low value is lower than the high value using BigDecimal
	 * compareTo method
	 *
	 * @param low BigDecimal value of low range
	 * @param high BigDecimal value of high range
	 * @return true if low value is lower than high value
	 */
	public static boolean isValid(BigDecimal low, BigDecimal high) {
		// The comparison is strict, so equal limits are rejected.
		if (low.compareTo(high) == -1)
			return true;
		else
			return false;
	}

	/**
	 * Validate the range error code and convert to a text message.
	 * Use this IF the validation concerns a range!
	 *
	 * @param code int range error code (RANGE_NO_ERROR - RANGE_ERROR_2)
	 * @param type Text prefix for a certain dialog  like Hysteresis or Range
	 * @return null if ok, text message to user if error
	 * @throws IllegalArgumentException if code not within: (RANGE_NO_ERROR - RANGE_ERROR_2)
	 */
	public static String validateCode(int code, Type type) {

		switch (code) {
		case Range.RANGE_NO_ERROR: // all fine
			return null;

		case Range.RANGE_LOW_BLANK: // low value is blank
			return AspectMessages.getString(type + "LowIsBlank_ERROR_MESSAGE"); //$NON-NLS-1$

		case Range.RANGE_HIGH_BLANK: // high value is blank
			return AspectMessages.getString(type + "HighIsBlank_ERROR_MESSAGE"); //$NON-NLS-1$

		case Range.RANGE_LOW_ERROR: // low value is illegal
			return AspectMessages.getString(type + "LowInError_ERROR_MESSAGE"); //$NON-NLS-1$

		case Range.RANGE_HIGH_ERROR: // high value is illegal
			return AspectMessages.getString(type + "HighInError_ERROR_MESSAGE"); //$NON-NLS-1$

		case Range.RANGE_ERROR: // out of range
			return AspectMessages.getString(type + "OutOfRange_ERROR_MESSAGE"); //$NON-NLS-1$

		case Range.RANGE_ERROR_2: // out of range
			return	AspectMessages.getString(type + "OutOfRange_ERROR_MESSAGE_2"); //$NON-NLS-1$

		// Any code outside RANGE_NO_ERROR..RANGE_ERROR_2 throws.
		default:
			throw new IllegalArgumentException(String.format("Invalid %s code: %s.", type, code));
		}
	}

}
