/*
 * Boolean value whose runtime form is the integer 1 or 0; the convert methods keep the boolean
 * field and the runtime integer in step.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class BoolValue extends AIntegerValue {
	private boolean _value;

	public BoolValue(boolean value) {
		_value = value;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitBoolValue(this);
	}
	
	public boolean getValue() {
		return _value;
	}
	
	public void setValue(boolean value) {
		_value = value;
		convertToRuntimeValue();
	}

	public BoolValue(BigInteger intValue) {
		super(intValue);
	}

	@Override
	protected void convertFromRuntimeValue() {
		// Any non-zero runtime value, such as 2 or a negative one, decodes to true; only zero
		// gives false.
		if(_runtimeValue.equals(BigInteger.ZERO)) {
			_value = false;
		} else {
			_value = true;
		}
	}

	@Override
	protected void convertToRuntimeValue() {
		// setValue(true) stores 1 and setValue(false) stores 0, so a decoded 2 re-encodes as 1.
		if(_value) {
			_runtimeValue = BigInteger.ONE;
		} else {
			_runtimeValue = BigInteger.ZERO;
		}
	}

	@Override
	protected void initialize() {
	}
}
