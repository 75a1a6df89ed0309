/*
 * Holds its number directly as a BigInteger. The runtime conversion hooks are empty, so the
 * constructor and setValue only store the given object.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigInteger;

public class ULIntValue extends AIntegerValue {

	private BigInteger _value;

	public ULIntValue(BigInteger runtimeValue) {
		super();

		_value = runtimeValue;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitULIntValue(this);
	}

	public BigInteger getValue() {
		return _value;
	}

	public void setValue(BigInteger value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {

	}

	@Override
	protected void convertToRuntimeValue() {

	}

	@Override
	protected void initialize() {

		// Gives _value a non-null zero whenever initialize() runs.
		_value = new BigInteger("0");//$NON-NLS-1$
	}

}
