/*
 * Wraps a long for the types ValueFactory parses with Long.parseLong, and matches other integer
 * values numerically and any other Value by trimmed, lowercased text.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

import java.math.BigInteger;

public class LongValue extends BaseValue {
	private long value;

	public LongValue( DataType type, long value, String info ) {
		super( type, info );
		this.value = value;
	}

	@Override
	public String getValue() {
		return String.valueOf( value );
	}
	
	public long getLongValue() {
		return value;
	}

	@Override
	public boolean matches( Value aValueToCompare ) {
		if ( aValueToCompare instanceof LongValue ) {
			return value == ((LongValue) aValueToCompare).getLongValue();
		}
		else if ( aValueToCompare instanceof BigIntegerValue ) {
			// A BigIntegerValue matches when it equals this long widened, so LongValue 7 matches
			// BigIntegerValue 7.
			return BigInteger.valueOf( value ).equals( ((BigIntegerValue) aValueToCompare).getBigValue() );
		}
		else {
			return getValue().toLowerCase().trim().compareTo( aValueToCompare.getValue().toLowerCase().trim() ) == 0;
		}
	}
}
