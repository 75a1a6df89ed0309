/*
 * Turns a signed count of microseconds into duration text such as T#1M_30S_ followed by
 * milliseconds and MS, and also exposes the same split as a map. Both public methods go through
 * breakdown, which returns milliseconds with a microsecond fraction, then whole seconds, minutes,
 * hours and leftover days in an array indexed by the unit constants. getFormattedString adds the
 * sign itself, prints only from the largest nonzero unit down, and uses getDisplayValue to render
 * each unit.
 */
package com.dravera.pas.iec1131.debug.model.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for internal use in formatting time values. No instance needed
 * 
 */
public class TimeFormatter {
	/** Prefix for formatted time values */
	public static final String TIME_T = "T#";

	/** Suffix for day units */
	public static final String TIME_DAY = "D";

	/** Suffix for hour units */
	public static final String TIME_HOUR = "H";

	/** Suffix for minute units */
	public static final String TIME_MIN = "M";

	/** Suffix for second units */
	public static final String TIME_SEC = "S";

	/** Suffix for millisecond units */
	public static final String TIME_MSEC = "MS";

	private static final String UNDERSCORE = "_";

	private static final long MILISECONDS_PER_SECOND = 1000L;

	private static final long SECONDS_PER_MINUTE = 60L;

	private static final long MINUTES_PER_HOUR = 60L;

	private static final long HOURS_PER_DAY = 24L;

	/**
	 * MILLISECOND through DAY are positions in the array that breakdown returns, ordered from the
	 * smallest unit to the largest, and AMOUNTS is indexed the same way.
	 */
	private static final int MILLISECOND = 0;

	/** Constant denoting second unit */
	private static final int SECOND = 1;

	/** Constant denoting minute unit */
	private static final int MINUTE = 2;

	private static final int HOUR = 3;

	private static final int DAY = 4;

	private static final BigDecimal BD_THOUSAND = BigDecimal
			.valueOf(MILISECONDS_PER_SECOND);

	/**
	 * Maximum positive value
	 */
	public static final BigInteger MAX_POSITIVE_VALUE = new BigInteger(
			"9223372036854775807");

	/**
	 * AMOUNTS[i] is how many of unit i make one of the next larger unit, so AMOUNTS[SECOND] is 60
	 * seconds per minute; breakdown divides only by entries 1 to 3 and does the first step with
	 * BD_THOUSAND, because microseconds need two divisions.
	 */
	private static final BigInteger[] AMOUNTS = new BigInteger[] {
			BigInteger.valueOf(MILISECONDS_PER_SECOND),
			BigInteger.valueOf(SECONDS_PER_MINUTE),
			BigInteger.valueOf(MINUTES_PER_HOUR),
			BigInteger.valueOf(HOURS_PER_DAY) };

	private static final BigInteger MINUSONE = BigInteger.valueOf(-1);

	private static final String MINUS = "-";

	// milliseconds keep three decimals, all other units are shown as integers
	private static String getDisplayValue(BigDecimal value, int field) {
		String stringValue = "";
		if (field == MILLISECOND) {
			stringValue = CommonFormatterUtils.dotDecimalFormat(value, 3);
		} else {
			// Units other than milliseconds come out of breakdown as whole numbers, so intValue
			// drops no fraction here.
			stringValue = (Integer.valueOf(value.intValue()).toString());
		}
		return stringValue;
	}

	/**
	 * Formats a microseconds value
	 * 
	 * @param doubleValue
	 *            a microseconds value
	 * @return a formatted string
	 */
	public static synchronized String getFormattedString(BigInteger doubleValue) {
		StringBuilder formattedString = new StringBuilder();
		formattedString.append(TIME_T);
		// The sign is written once after the prefix, and breakdown then works on the magnitude so
		// every unit is nonnegative; e.g. -1,500,000 becomes T#-1S_ followed by the text for 500
		// milliseconds and MS.
		if (doubleValue.compareTo(BigInteger.ZERO) == -1) {
			formattedString.append(MINUS);
			doubleValue = doubleValue.abs();
		}
		BigDecimal[] timesValues = breakdown(doubleValue);

		// Printing starts at the largest nonzero unit, and every smaller unit down to seconds
		// follows even when zero, each ending in an underscore; e.g. 3,600,000,000 gives
		// T#1H_0M_0S_ before the milliseconds.
		if (timesValues[DAY].compareTo(BigDecimal.ZERO) != 0) {
			formattedString.append(getDisplayValue(timesValues[DAY], DAY)
					+ TIME_DAY);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[HOUR], HOUR)
					+ TIME_HOUR);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[MINUTE], MINUTE)
					+ TIME_MIN);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[SECOND], SECOND)
					+ TIME_SEC);
			formattedString.append(UNDERSCORE);
		} else if (timesValues[HOUR].compareTo(BigDecimal.ZERO) != 0) {
			formattedString.append(getDisplayValue(timesValues[HOUR], HOUR)
					+ TIME_HOUR);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[MINUTE], MINUTE)
					+ TIME_MIN);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[SECOND], SECOND)
					+ TIME_SEC);
			formattedString.append(UNDERSCORE);
		} else if (timesValues[MINUTE].compareTo(BigDecimal.ZERO) != 0) {
			formattedString.append(getDisplayValue(timesValues[MINUTE], MINUTE)
					+ TIME_MIN);
			formattedString.append(UNDERSCORE);
			formattedString.append(getDisplayValue(timesValues[SECOND], SECOND)
					+ TIME_SEC);
			formattedString.append(UNDERSCORE);
		} else if (timesValues[SECOND].compareTo(BigDecimal.ZERO) != 0) {
			formattedString.append(getDisplayValue(timesValues[SECOND], SECOND)
					+ TIME_SEC);
			formattedString.append(UNDERSCORE);
		}
		// Milliseconds are always printed, so an input of zero yields only the prefix and the
		// millisecond part.
		formattedString.append(getDisplayValue(timesValues[MILLISECOND],
				MILLISECOND)
				+ TIME_MSEC);
		return formattedString.toString();
	}

	/**
	 * Returns a time breakdown as a map with the following keys:<br>
	 * <li>D - day(s)
	 * <li>H - hour(s)
	 * <li>M - minute(s)
	 * <li>S - second(s)
	 * <li>MS - millisecond(s)
	 * 
	 * @param usValue
	 *            microseconds value
	 * @return a map with a time breakdown
	 */
	public static Map<String, BigDecimal> getTimeBreakdown(BigInteger usValue) {

		// Keys reuse the suffix constants, so M holds minutes and MS holds milliseconds; the input
		// goes to breakdown without the sign handling that getFormattedString does.
		BigDecimal[] timesValues = breakdown(usValue);
		Map<String, BigDecimal> values = new HashMap<String, BigDecimal>();
		values.put(TIME_DAY, timesValues[DAY]);
		values.put(TIME_HOUR, timesValues[HOUR]);
		values.put(TIME_MIN, timesValues[MINUTE]);
		values.put(TIME_SEC, timesValues[SECOND]);
		values.put(TIME_MSEC, timesValues[MILLISECOND]);
		return values;
	}

	private static BigDecimal[] breakdown(BigInteger doubleValue) {
		BigDecimal[] timesValues = new BigDecimal[5];
		BigInteger remain = doubleValue;
		for (int i = 0; i < AMOUNTS.length; i++) {
			// For 1,234,567 the first division gives 1234 ms and 567 µs, and the second gives 1 s
			// and 234 ms, so the millisecond slot holds 234.567 and remain becomes 1 second.
			if (i == MILLISECOND) {
				BigDecimal[] divRemainderMiS = (new BigDecimal(remain))
						.divideAndRemainder(BD_THOUSAND);
				BigDecimal numberOfMicroSeconds = divRemainderMiS[1];
				BigDecimal numberOfMillisecondsToCheck = divRemainderMiS[0];
				remain = numberOfMillisecondsToCheck.toBigInteger();
				BigDecimal[] divRemainderMS = (new BigDecimal(remain))
						.divideAndRemainder(BD_THOUSAND);
				BigDecimal numberOfMilliseconds = divRemainderMS[1];
				BigDecimal numberOfSeconds = divRemainderMS[0];
				remain = numberOfSeconds.toBigInteger();
				// Dividing by 1000 always gives a terminating decimal, so the exact
				// BigDecimal.divide does not throw here.
				BigDecimal microSecondFraction = numberOfMicroSeconds.divide(
						BD_THOUSAND).add(numberOfMilliseconds);
				timesValues[i] = microSecondFraction; // milliseconds
			} else {
				// The slot keeps the remainder and remain carries the quotient upward; e.g. 3725
				// seconds leaves 5 seconds and 62 minutes, then 2 minutes and 1 hour.
				timesValues[i] = new BigDecimal(remain.mod(AMOUNTS[i]));
				remain = remain.divide(AMOUNTS[i]);
			}
		}
		timesValues[DAY] = new BigDecimal(remain);
		return timesValues;
	}
}
