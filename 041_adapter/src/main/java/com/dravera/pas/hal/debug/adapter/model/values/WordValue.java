/*
 * Holds a 16-bit word as a boolean array, with index 0 as the most significant bit, and keeps it
 * in step with the inherited BigInteger runtime value. Bit input is length-checked, copied in,
 * then turned into an unsigned BigInteger. A runtime value is turned back into right-aligned bits.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.Arrays;

public class WordValue extends AIntegerValue {

	private static final int SIZE = 16;
	private boolean[]		 _value;

	public WordValue(BigInteger runtimeValue) {
		super(runtimeValue);

	}

	public WordValue(boolean[] value) throws InvalidDataException {
		super();

		// copyValue writes into _value, which initialize() must already have allocated. A source
		// length other than 16 throws before anything is copied.
		copyValue(_value, value);
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitWordValue(this);
	}

	public boolean[] getValue() {
		// Callers get a fresh copy, so changes they make to it never reach the stored bits.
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
		if (srcValue.length != SIZE) {
			throw new InvalidDataException();
		}

		for (int i = 0; i < SIZE; i++) {
			destValue[i] = srcValue[i];
		}
	}

	@Override
	protected void convertFromRuntimeValue() {

		char[] bits = _runtimeValue.toString(2).toCharArray();

		// Clear leading bits left over from a previous value
		Arrays.fill(_value, false);
		for (int i = 0; i < bits.length; i++) {
			// Right-aligns the digits: 5 gives "101", so the bits land at indexes 13 to 15, and
			// index 15 is the lowest bit.
			_value[(SIZE - bits.length) + i] = (bits[i] == '1');
		}

	}

	@Override
	protected void convertToRuntimeValue() {

		// Convert bit array to binary string
		String binString = "";//$NON-NLS-1$
		for (Boolean bit : _value) {
			binString += bit ? "1" : "0";//$NON-NLS-1$ //$NON-NLS-2$
		}

		// build runtime value
		String bitValue = getZeroString(SIZE - binString.length()) + binString;
		// Parsed as unsigned base 2, so all 16 bits true gives 65535.
		_runtimeValue = new BigInteger(bitValue, 2);

	}

	private String getZeroString(int zeros) {

		String zeroString = "";//$NON-NLS-1$

		if (zeros > 0) {
			for (int i = 0; i < zeros; i++) {
				zeroString += "0";//$NON-NLS-1$
			}
			return zeroString;
		}

		return zeroString;

	}

	@Override
	protected void initialize() {
		_value = new boolean[SIZE];
	}

}
