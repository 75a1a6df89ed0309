/*
 * Checks TIME formatting. A value of 61,000,000 microseconds, which is 61 seconds, is expected to
 * print as one minute, one second and zero milliseconds.
 */
package com.dravera.pas.iec1131.debug.model.values;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.math.BigInteger;

import org.junit.Test;

public class TimeFormattableValueTest {

	@Test
	public void timeValueIsFormattedFromItsMicroseconds() throws Throwable {
		TimeFormattableValue value = FormattableValuesFactory.getFactory()
				.createTimeFormattableValue(new TimeValue(BigInteger.valueOf(61000000L)));
		assertEquals("T#1M_1S_0.000MS", value.getFormattedValue(FormatTypes.TIME));
	}
}
