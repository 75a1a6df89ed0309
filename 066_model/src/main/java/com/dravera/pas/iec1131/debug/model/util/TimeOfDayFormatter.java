/*
 * Turns a microsecond count into time-of-day text: the TOD# prefix, then hours, minutes and
 * seconds joined by colons, with seconds carrying six decimals. breakdown splits the count into
 * seconds with a fraction, minutes, and hours taken modulo 24, so whole days are dropped.
 * getFormattedString clamps negative parts to zero, renders each part through getDisplayValue and
 * pads it with zeroStuffTOD.
 */
package com.dravera.pas.iec1131.debug.model.util;

import java.math.BigDecimal;
import java.math.BigInteger;

public class TimeOfDayFormatter {

	private static final String TOD_PREFIX = "TOD#";

	private static final String COLON = ":";

	private static final long MICROSECONDS_PER_SECOND = 1000000L;

	private static final long SECONDS_PER_MINUTE = 60L;

	private static final long MINUTES_PER_HOUR = 60L;

	private static final long HOURS_PER_DAY = 24L;

	public static final int SECOND = 0;

	public static final int MINUTE = 1;

	public static final int HOUR = 2;

	private static final BigDecimal BD_MILLION = BigDecimal
			.valueOf(MICROSECONDS_PER_SECOND);

	private static final long[] AMOUNTS = new long[] { SECONDS_PER_MINUTE,
			MINUTES_PER_HOUR, HOURS_PER_DAY };

	private static String getDisplayValue(double value, int field) {
		String sValue = "";
		// Hours and minutes arrive from breakdown as whole numbers, so the else branch runs and
		// the .0 that Double.toString adds is cut off; e.g. 2.0 becomes 2.
		if ((field == HOUR) || (field == MINUTE)) {
			if (value % 1 > 0) {
				sValue = Double.toString(CommonFormatterUtils.round(value, 3));
			} else {
				sValue = Double.toString(value / 1);
				int decimalIdx = sValue.indexOf(".");
				if (decimalIdx >= 0) {
					sValue = sValue.substring(0, decimalIdx);
				}
			}
		} else if (field == SECOND) {
			sValue = CommonFormatterUtils.dotDecimalFormat(value, 6);
		}
		return sValue;
	}

	public static double[] breakdown(BigInteger usValue) {
		double[] timesValues = new double[AMOUNTS.length + 1];
		long remain = usValue.longValue();
		for (int i = 0; i < AMOUNTS.length; i++) {
			// Seconds are split from the full BigInteger: 3,723,500,000 gives 3723 s and 500,000
			// µs, then 62 minutes and 3 s, so slot SECOND is 3.5 and remain is 62; the later
			// passes give minute 2 and hour 1.
			if (i == SECOND) {
				BigDecimal totalMicroSeconds = new BigDecimal(usValue);
				BigDecimal[] divisionResult = totalMicroSeconds
						.divideAndRemainder(new BigDecimal(
								MICROSECONDS_PER_SECOND));
				BigDecimal numSeconds = divisionResult[0];
				BigDecimal numMicroSeconds = divisionResult[1];
				remain = numSeconds.longValue();
				BigDecimal[] secondsUnit = numSeconds
						.divideAndRemainder(new BigDecimal(SECONDS_PER_MINUTE));
				BigDecimal secondsRemain = secondsUnit[0];
				BigDecimal secondsFinal = secondsUnit[1];
				remain = secondsRemain.longValue();
				BigDecimal secondFraction = numMicroSeconds
						.divide(BD_MILLION).add(secondsFinal);
				timesValues[i] = secondFraction.doubleValue();
			} else {
				timesValues[i] = remain % AMOUNTS[i];
				remain = remain / AMOUNTS[i];
			}
		}
		return timesValues;
	}

	public static synchronized String getFormattedString(BigInteger usValue) {

		double[] timesValues = breakdown(usValue);

		// A negative input yields negative parts, because Java's % and BigDecimal remainders keep
		// the dividend's sign; these checks show such parts as zero.
		if (timesValues[HOUR] < 1) {
			timesValues[HOUR] = 0;
		}
		if (timesValues[MINUTE] < 1) {
			timesValues[MINUTE] = 0;
		}
		if (timesValues[SECOND] < 0) {
			timesValues[SECOND] = 0;
		}
		return new String(
				TOD_PREFIX
						+ zeroStuffTOD(getDisplayValue(timesValues[HOUR], HOUR))
						+ COLON
						+ zeroStuffTOD(getDisplayValue(timesValues[MINUTE],
								MINUTE))
						+ COLON
						+ zeroStuffTOD(getDisplayValue(timesValues[SECOND],
								SECOND)));
	}

	private static String zeroStuffTOD(String toStuff) {
		String zeroStuffedTemp;
		// The integer part and the fraction are padded separately so the dot stays between them,
		// and the fraction is padded to the six digits that seconds are printed with.
		int decimalIdx = toStuff.indexOf(".");
		if (decimalIdx >= 0) {
			String integer = toStuff.substring(0, decimalIdx);
			String decimal = toStuff.substring(decimalIdx + 1);
			zeroStuffedTemp = CommonFormatterUtils.zeroStuff(integer, 2, true);
			zeroStuffedTemp += "."
					+ CommonFormatterUtils.zeroStuff(decimal, 6, false);
		} else {
			zeroStuffedTemp = CommonFormatterUtils
					.zeroStuff(toStuff, 2, true);
		}

		return zeroStuffedTemp;

	}
}
