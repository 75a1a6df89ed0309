/*
 * Turns the text a controller sends for one variable into a typed debug value. The SSPAnyTypes
 * code picks the value class; the text is parsed as BigInteger for integer, bit-string and time
 * types and as BigDecimal for REAL and LREAL, and strings are passed as they are. Text that does
 * not parse, a null text, a null type or the undefined type gives null instead of an exception.
 * SSPTypeFromValueVisitor maps each value built here back to the code it came from.
 */
package com.dravera.pas.hal.debug.core.values;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Builds a debug value from the runtime value string a controller sends for a variable of the
 * given type.
 */
public final class ValuesFactory {

	/**
	 * Only static methods; no instances are made.
	 */
	private ValuesFactory() {
	}

	/**
	 * @return the value, or null when the string does not parse as the type or the type is
	 *         undefined (a variable the runtime does not hold: the watch leaves it without a value)
	 */
	public static AValue getNewValue(SSPAnyTypes type, String value) {
		try {
			// Switching on a null enum throws NullPointerException, caught below, so a null type
			// also gives null.
			switch (type) {
			// Any non-zero number becomes TRUE and zero becomes FALSE.
			case SFW_ANY_1131_BOOL: return new BoolValue(new BigInteger(value));
			case SFW_ANY_1131_SINT: return new SIntValue(new BigInteger(value));
			// The value class wraps to its width instead of rejecting out-of-range text: "70000"
			// becomes 4464.
			case SFW_ANY_1131_INT: return new IntValue(new BigInteger(value));
			case SFW_ANY_1131_DINT: return new DIntValue(new BigInteger(value));
			case SFW_ANY_1131_LINT: return new LIntValue(new BigInteger(value));
			case SFW_ANY_1131_USINT: return new USIntValue(new BigInteger(value));
			case SFW_ANY_1131_UINT: return new UIntValue(new BigInteger(value));
			case SFW_ANY_1131_UDINT: return new UDIntValue(new BigInteger(value));
			case SFW_ANY_1131_ULINT: return new ULIntValue(new BigInteger(value));
			// BigDecimal accepts fractions and exponents such as "1.5" or "1E3", which new
			// BigInteger would reject.
			case SFW_ANY_1131_REAL: return new RealValue(new BigDecimal(value));
			case SFW_ANY_1131_LREAL: return new LRealValue(new BigDecimal(value));
			// The time types take a whole number of microseconds; fractional text throws
			// NumberFormatException and gives null.
			case SFW_ANY_1131_TIME: return new TimeValue(new BigInteger(value));
			case SFW_ANY_1131_DATE: return new DateValue(new BigInteger(value));
			case SFW_ANY_1131_TIME_OF_DAY: return new TimeOfDayValue(new BigInteger(value));
			case SFW_ANY_1131_DATE_AND_TIME: return new DateTimeValue(new BigInteger(value));
			// A bit string arrives as an unsigned integer, its first bit being the most
			// significant.
			case SFW_ANY_1131_BYTE: return new ByteValue(new BigInteger(value));
			case SFW_ANY_1131_WORD: return new WordValue(new BigInteger(value));
			case SFW_ANY_1131_DWORD: return new DWordValue(new BigInteger(value));
			case SFW_ANY_1131_LWORD: return new LWordValue(new BigInteger(value));
			// The text is used as is; the explicit null test keeps a missing text from becoming a
			// StringValue.
			case SFW_ANY_1131_STRING: return value == null ? null : new StringValue(value);
			case SFW_ANY_1131_WSTRING: return value == null ? null : new WStringValue(value);
			// Reached only by SFW_ANY_1131_UNDEFINED, the one constant without a case.
			default: return null;
			}
		} catch (NumberFormatException e) {
			// Non-numeric text such as "abc", or "1.5" for an integer type.
			return null;
		} catch (NullPointerException e) {
			// A null text for any numeric type, or a null type.
			return null;
		}
	}
}
