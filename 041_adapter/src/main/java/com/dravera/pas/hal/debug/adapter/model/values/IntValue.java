/*
 * Signed 16-bit integer value mirrored by a BigInteger runtime value, re-encoded on every
 * setValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class IntValue extends AIntegerValue {
	private short _value;
	
	public IntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}
	
	public IntValue(short value) {
		_value = value;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitIntValue(this);
	}

	public short getValue() {
		return _value;
	}
	
	public void setValue(short value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// shortValue() keeps only the low 16 bits, so a runtime value of 70000 decodes to 4464 and
		// 32768 decodes to -32768.
		_value = _runtimeValue.shortValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}
}
