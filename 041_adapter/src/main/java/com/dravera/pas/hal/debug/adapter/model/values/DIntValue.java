/*
 * Signed 32-bit integer value mirrored by a BigInteger runtime value; each setValue re-encodes at
 * once, so both forms agree after every change.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class DIntValue extends AIntegerValue {
	private int _value;

	public DIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	public DIntValue(int value) {
		_value = value;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitDIntValue(this);
	}
	
	public int getValue() {
		return _value;
	}
	
	public void setValue(int value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// intValue() keeps only the low 32 bits, so a runtime value of 2^32 + 5 decodes to 5.
		_value = _runtimeValue.intValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}
}
