/*
 * Keeps a signed byte and a BigInteger runtime value in step. setValue and the byte constructor
 * rebuild the BigInteger, and convertFromRuntimeValue reads it back.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class SIntValue extends AIntegerValue {

	private byte _value;

	public SIntValue(BigInteger runtimeValue) {
		super(runtimeValue);
	}

	public SIntValue(byte value) {
		super();

		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitSIntValue(this);
	}

	public byte getValue() {
		return _value;
	}

	public void setValue(byte value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// byteValue keeps only the low 8 bits, so a runtime value of 200 reads back as -56.
		_value = _runtimeValue.byteValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		_runtimeValue = BigInteger.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}

}
