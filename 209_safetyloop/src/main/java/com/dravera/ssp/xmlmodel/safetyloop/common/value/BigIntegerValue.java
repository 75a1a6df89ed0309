/*
 * Wraps a BigInteger so values too wide for a long still compare numerically with LongValue and
 * BigIntegerValue, and by trimmed, lowercased text with any other Value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

import java.math.BigInteger;

public class BigIntegerValue extends BaseValue {
	private BigInteger bigValue;

	public BigIntegerValue( DataType type, BigInteger bigValue, String info ) {
		super( type, info );
		this.bigValue = bigValue;
	}

	@Override
	public String getValue() {
		return String.valueOf( bigValue );
	}
	
	public BigInteger getBigValue() {
		return bigValue;
	}
	
	@Override
	public boolean matches( Value aValueToCompare ) {
		if ( aValueToCompare instanceof LongValue ) {
			// The long is widened before the comparison, so a stored 42 matches LongValue 42
			// whichever object's matches is called.
			return bigValue.equals( BigInteger.valueOf( ((LongValue) aValueToCompare).getLongValue() ) );
		}
		else if (aValueToCompare instanceof BigIntegerValue) {
			return bigValue.equals( ((BigIntegerValue) aValueToCompare).getBigValue() );
		}
		else {
			return getValue().toLowerCase().trim().compareTo( aValueToCompare.getValue().toLowerCase().trim() ) == 0;
		}
	}
}
