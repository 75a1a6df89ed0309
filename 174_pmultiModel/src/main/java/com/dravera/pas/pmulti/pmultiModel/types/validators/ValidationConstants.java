/*
 * Holds the fixed numeric ranges and the boolean domain that validators share. Each range is built
 * once, at class initialization, from its low and high bounds. Ranges that fit in a long use
 * LongInterval. The two 64-bit ranges use BigIntegerInterval because the unsigned upper bound is
 * larger than Long.MAX_VALUE.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.types.validators.model.BigIntegerInterval;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.BooleanDomain;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.LongInterval;

import java.math.BigInteger;

/**
 * Constants that define value ranges and value domains used by validators.
 * 
 */
public class ValidationConstants {

	/**
	 * Signed 16-bit bounds, -2^15 to 2^15-1.
	 */
	protected static final int INT_RANGE_LOW = -32768;
	protected static final int INT_RANGE_HIGH = 32767;
	protected static final LongInterval INT_RANGE = new LongInterval(INT_RANGE_LOW, INT_RANGE_HIGH);

	/**
	 * Unsigned 16-bit bounds, 0 to 2^16-1.
	 */
	protected static final int UINT_RANGE_LOW = 0;
	protected static final int UINT_RANGE_HIGH = 65535;
	protected static final LongInterval UINT_RANGE = new LongInterval(UINT_RANGE_LOW, UINT_RANGE_HIGH);
	
	/**
	 * Signed 32-bit bounds; the low literal equals Integer.MIN_VALUE.
	 */
	protected static final int DINT_RANGE_LOW = -2147483648;
	protected static final int DINT_RANGE_HIGH = 2147483647;
	protected static final BigInteger LINT_RANGE_LOW = BigInteger.valueOf(Long.MIN_VALUE); // "-9223372036854775808"
	protected static final BigInteger LINT_RANGE_HIGH = BigInteger.valueOf(Long.MAX_VALUE); // "9223372036854775807"

	protected static final BigInteger ULINT_RANGE_LOW = BigInteger.ZERO;
	/**
	 * 2^64-1 does not fit in a long, so it is parsed from a string.
	 */
	protected static final BigInteger ULINT_RANGE_HIGH = new BigInteger("18446744073709551615");
	protected static final LongInterval DINT_RANGE = new LongInterval(DINT_RANGE_LOW, DINT_RANGE_HIGH);
	protected static final BigIntegerInterval LINT_RANGE = new BigIntegerInterval(LINT_RANGE_LOW, LINT_RANGE_HIGH);

	protected static final int UDINT_RANGE_LOW = 0;
	/**
	 * 2^32-1 is larger than Integer.MAX_VALUE, hence the long type and the L suffix.
	 */
	protected static final long UDINT_RANGE_HIGH = 4294967295L;

	protected static final LongInterval UDINT_RANGE = new LongInterval(UDINT_RANGE_LOW, UDINT_RANGE_HIGH);
	protected static final BigIntegerInterval ULINT_RANGE = new BigIntegerInterval(ULINT_RANGE_LOW, ULINT_RANGE_HIGH);
	
	protected static final int USINT_RANGE_LOW = 0;
	protected static final long USINT_RANGE_HIGH = 255;
	protected static final LongInterval USINT_RANGE = new LongInterval(USINT_RANGE_LOW, USINT_RANGE_HIGH);

	protected static final int TIME_RANGE_LOW = 0;
	/**
	 * Same upper bound as UDINT_RANGE_HIGH.
	 */
	protected static final long TIME_RANGE_HIGH = 4294967295L;
	protected static final LongInterval TIME_RANGE = new LongInterval(TIME_RANGE_LOW, TIME_RANGE_HIGH);
	
	protected static final BooleanDomain BOOL_VALUES = new BooleanDomain();
}
