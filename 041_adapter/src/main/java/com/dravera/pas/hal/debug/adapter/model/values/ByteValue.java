/*
 * Eight-bit value held as a boolean array whose index 0 is the most significant bit, mirrored by a
 * BigInteger runtime value. Setting the array turns it into a binary string and parses it. Setting
 * the runtime value writes its binary digits right-aligned into the array. Arrays passed in or
 * handed out are copied element by element, so callers do not share the internal array.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.Arrays;

public class ByteValue extends AIntegerValue {
	private static final int SIZE = 8;
	private boolean[] _value;

	public ByteValue(BigInteger intValue) {
		super(intValue);
	}

	/**
	 * The array already exists here because the implicit super constructor chain called
	 * initialize().
	 */
	public ByteValue(boolean[] value) throws InvalidDataException {
		copyValue(_value, value);
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitByteValue(this);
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
		// Any source not exactly eight long throws before an element is copied, so the destination
		// stays unchanged.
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
			// Example: runtime 5 gives "101", three digits written to indices 5 to 7. The array
			// reads five false entries, then true, false, true.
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
		
		// Long.parseLong is enough because eight binary digits are at most 255.
		_runtimeValue = BigInteger.valueOf(Long.parseLong(bitValue,2));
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
