/*
 * Thirty-two-bit value held as a boolean array whose index 0 is the most significant bit, mirrored
 * by a BigInteger runtime value. Setting the array joins its bits into a binary string and parses
 * it. Setting the runtime value writes its binary digits right-aligned into the array. Arrays
 * passed in or returned are copied, so callers do not share the internal array.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.Arrays;

public class DWordValue extends AIntegerValue {
	private static final int SIZE = 32;
	private boolean[] _value;

	public DWordValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	public DWordValue(boolean[] value) throws InvalidDataException {
		copyValue(_value, value);
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitDWordValue(this);
	}
	
	public boolean[] getValue() {
		boolean[] copiedValue = new boolean[SIZE];
		
		try {
			copyValue(copiedValue, _value);
		} catch (InvalidDataException e) {
			ExceptionLogger.logException(e);
		}
		
		return copiedValue;
	}
	
	void setValue(boolean[] value) throws InvalidDataException {
		copyValue(_value, value);
		convertToRuntimeValue();
	}
	
	private void copyValue(boolean[] destValue, boolean[] srcValue) throws InvalidDataException {
		// Any source not exactly 32 long throws before any element is copied, leaving the
		// destination unchanged.
		if(srcValue.length != SIZE) {
			throw new InvalidDataException();
		}
		
		for(int i = 0; i < SIZE; ++i) {
			destValue[i] = srcValue[i];
		}
	}

	@Override
	protected void convertFromRuntimeValue() {
		char[] bits = _runtimeValue.toString(2).toCharArray();
		
		// Clear leading bits left over from a previous value
		Arrays.fill(_value, false);
		for(int i = 0; i < bits.length; ++i) {
			// Example: runtime 10 gives "1010", written to indices 28 to 31, so only indices 28
			// and 30 end up true.
			_value[(SIZE-bits.length)+i] = (bits[i] == '1');
		}
	}

	@Override
	protected void convertToRuntimeValue() {
		String binString = "";
		
		for(Boolean bit : _value) {
			binString += ((bit)?"1":"0");
		}
		
		// Padd with zeros
		String bitValue = getZeroString(SIZE - binString.length()) + binString;
		
		// Parsing with BigInteger keeps the full unsigned 32-bit range, so an all-true array gives
		// 4294967295 rather than a negative number.
		_runtimeValue = new BigInteger(bitValue,2);
	}

	private String getZeroString(int zeros) {
		String zeroString = "";
		
		if(zeros > 0) {
			for(int i = 0; i < zeros; ++i) {
				zeroString += "0";
			}
		} else {
			return zeroString;
		}
		
		return zeroString;
	}

	@Override
	protected void initialize() {
		_value = new boolean[SIZE];
	}
}
