/*
 * Keeps a long and a BigInteger runtime value in step. setValue and the long constructor rebuild
 * the BigInteger, and convertFromRuntimeValue reads it back.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class UDIntValue extends AIntegerValue {

	private long _value;

	public UDIntValue(BigInteger runtimeInteger) {
		super(runtimeInteger);

	}

	public UDIntValue(long value) {
		super();

		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitUDIntValue(this);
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
		// longValue keeps only the low 64 bits, so a runtime value outside the long range wraps
		// around instead of failing.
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
