/*
 * Signed 64-bit integer value mirrored by a BigInteger runtime value; each setValue re-encodes at
 * once.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class LIntValue extends AIntegerValue {
	private long _value;

	public LIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	public LIntValue(long value) {
		_value = value;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitLIntValue(this);
	}
	
	public long getValue() {
		return _value;
	}
	
	public void setValue(long value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// longValue() keeps only the low 64 bits, so 2^64 + 3 decodes to 3.
		_value = _runtimeValue.longValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}
}
