/*
 * Keeps an int and a BigInteger runtime value in step. setValue and the int constructor rebuild
 * the BigInteger, and convertFromRuntimeValue reads it back.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class UIntValue extends AIntegerValue {

	private int _value;

	public UIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	public UIntValue(int value) {
		super();
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitUIntValue(this);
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
		// intValue keeps only the low 32 bits, so a runtime value of 2^32 + 5 reads back as 5.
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
