/*
 * Keeps a short and a BigInteger runtime value in step. setValue and the short constructor rebuild
 * the BigInteger, and convertFromRuntimeValue reads it back.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class USIntValue extends AIntegerValue {

	private short _value;

	public USIntValue(BigInteger runtimeValue) {
		super(runtimeValue);

	}

	public USIntValue(short value) {
		super();

		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitUSIntValue(this);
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
		// shortValue keeps only the low 16 bits, so a runtime value of 70000 reads back as 4464.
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
