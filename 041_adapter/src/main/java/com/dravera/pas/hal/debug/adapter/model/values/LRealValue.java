/*
 * Double-precision value whose runtime form is a BigDecimal, decoded in the inherited constructor
 * and re-encoded on every setValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;

public class LRealValue extends ADecimalValue {
	private double _value;

	public LRealValue(BigDecimal runtimeValue) {
		super(runtimeValue);
	}

	public LRealValue(double value) {
		_value = value;
		convertToRuntimeValue();
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitLRealValue(this);
	}
	
	public double getValue() {
		return _value;
	}
	
	public void setValue(double value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// doubleValue() rounds to the nearest double, so digits beyond double precision are lost.
		_value = _runtimeValue.doubleValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 becomes exactly 0.1
		// rather than its full binary expansion.
		_runtimeValue = BigDecimal.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}
}
