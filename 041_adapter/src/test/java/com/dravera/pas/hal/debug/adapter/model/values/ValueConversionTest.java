/*
 * Each test builds values both ways, from their parts and from runtime numbers, and checks the
 * figures: the time types count microseconds, bit strings read as unsigned integers, and integer
 * values wrap to their width.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The conversions between the runtime form a controller sends (BigInteger/BigDecimal) and the
 * typed values the debugger shows and writes.
 */
public class ValueConversionTest {

	@Test
	public void timeOfDayRuntimeIsMicrosecondsBothWays() {
		TimeOfDayValue written = new TimeOfDayValue(1, 2, 3.5);
		BigInteger runtime = (BigInteger) written.getRuntimeValue();
		// 1 h 2 min 3.5 s = 3600 + 120 + 3.5 = 3723.5 s = 3,723,500,000 µs.
		assertEquals(BigInteger.valueOf(3723500000L), runtime);

		TimeOfDayValue read = new TimeOfDayValue(runtime);
		// Read back, the whole time of day lies in the seconds.
		assertEquals(3723.5, read.getSec(), 0.0);
		assertEquals(0, read.getHr());
	}

	@Test
	public void timeRuntimeIsMicrosecondsReadBackAsMilliseconds() {
		TimeValue written = new TimeValue(1, 2, 0, 0, 0, true);
		// 1 day and 2 hours is 93,600 s, or 93,600,000,000 µs; the last argument true makes the
		// value negative.
		assertEquals(BigInteger.valueOf(-93600000000L), written.getRuntimeValue());
		// 1500 µs reads back as 1.5 ms.
		assertEquals(1.5, new TimeValue(BigInteger.valueOf(1500)).getMSec(), 0.0);
	}

	@Test
	public void dateAndTimeAreUtcWhateverTheDefaultZone() {
		TimeZone saved = TimeZone.getDefault();
		// A zone far from UTC would make any use of the default zone show in the results; the
		// finally block restores the saved zone for later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		try {
			DateTimeValue written = new DateTimeValue(1, 1, 1970, 0, 0, 1.000250);
			// Midnight on 1 January 1970 plus 1.000250 s is 1,000,250 µs since the epoch.
			assertEquals(BigInteger.valueOf(1000250), written.getRuntimeValue());

			// One day (86,400,000,000 µs) plus 61,000,042 µs reads as 2 January 1970,
			// 00:01:01.000042 in UTC.
			DateTimeValue read = new DateTimeValue(BigInteger.valueOf(86400000000L + 61000042L));
			assertEquals(2, read.getDay());
			assertEquals(1, read.getMonth());
			assertEquals(1970, read.getYear());
			assertEquals(0, read.getHr());
			assertEquals(1, read.getMin());
			assertEquals(1.000042, read.getSec(), 1e-9);

			assertEquals(BigInteger.valueOf(86400000000L), new DateValue(2, 1, 1970).getRuntimeValue());
			// One day plus one hour still reads as day 2.
			DateValue date = new DateValue(BigInteger.valueOf(86400000000L + 3600000000L));
			assertEquals(2, date.getDay());
		} finally {
			TimeZone.setDefault(saved);
		}
	}

	@Test
	public void bitStringsAreUnsignedWithIndexZeroMostSignificant() throws InvalidDataException {
		boolean[] bits = new boolean[8];
		bits[5] = true;
		bits[7] = true;
		// With index 0 the most significant bit, index 5 weighs 2^(7−5) = 4 and index 7 weighs 1,
		// so the byte is 5.
		assertEquals(BigInteger.valueOf(5), new ByteValue(bits).getRuntimeValue());

		boolean[] all = new boolean[32];
		Arrays.fill(all, true);
		// 32 set bits read as 2^32 − 1, not as a negative number.
		assertEquals(new BigInteger("4294967295"), new DWordValue(all).getRuntimeValue());

		try {
			// Eight bits for a 16-bit WORD must raise InvalidDataException.
			new WordValue(new boolean[8]);
			fail("a WORD takes 16 bits");
		} catch (InvalidDataException expected) {
			// the length is checked before anything is stored
		}
	}

	@Test
	public void newRuntimeValueReplacesAllBitsOfWords() {
		WordValue word = new WordValue(BigInteger.valueOf(0xFFFF));
		word.setRuntimeValue(BigInteger.valueOf(5));
		boolean[] expected = new boolean[16];
		// 5 in 16 bits sets indices 13 and 15 (weights 4 and 1); every other bit of the earlier
		// 0xFFFF is cleared.
		expected[13] = true;
		expected[15] = true;
		assertArrayEquals(expected, word.getValue());

		LWordValue lword = new LWordValue(new BigInteger("FFFFFFFFFFFFFFFF", 16));
		lword.setRuntimeValue(BigInteger.ONE);
		boolean[] one = new boolean[64];
		one[63] = true;
		assertArrayEquals(one, lword.getValue());
	}

	@Test
	public void integersKeepTheirWidthAndBoolIsNonZero() {
		// The 16-bit INT wraps 70000 − 65536 = 4464, and SINT wraps 200 − 256 = −56.
		assertEquals(4464, new IntValue(BigInteger.valueOf(70000)).getValue());
		assertEquals(-56, new SIntValue(BigInteger.valueOf(200)).getValue());
		assertTrue(new BoolValue(BigInteger.valueOf(2)).getValue());
		assertFalse(new BoolValue(BigInteger.ZERO).getValue());
		assertEquals(BigInteger.ONE, new BoolValue(true).getRuntimeValue());
		// BigDecimal.equals also compares scale, so the runtime value must be exactly the decimal
		// 0.1, not the binary expansion that new BigDecimal(0.1) would give.
		assertEquals(new BigDecimal("0.1"), new LRealValue(0.1).getRuntimeValue());
	}
}
