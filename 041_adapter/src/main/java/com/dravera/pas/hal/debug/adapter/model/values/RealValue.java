/*
 * Wraps a float alongside a BigDecimal runtime value. The float constructor and setValue rebuild
 * the BigDecimal, and convertFromRuntimeValue narrows it back to a float.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.math.BigDecimal;

public class RealValue extends ADecimalValue {

	private float _value;

	public RealValue(BigDecimal runtimeValue) {
		super(runtimeValue);

	}

	public RealValue(float value) {
		super();

		_value = value;
		convertToRuntimeValue();
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitRealValue(this);
	}

	public float getValue() {
		return _value;
	}

	public void setValue(float value) {
		_value = value;
		convertToRuntimeValue();
	}

	@Override
	protected void convertFromRuntimeValue() {
		// Narrowing to float may round, and magnitudes beyond the float range become infinity.
		_value = _runtimeValue.floatValue();
	}

	@Override
	protected void convertToRuntimeValue() {
		// valueOf goes through the widened double's string form, so 0.1f yields
		// 0.10000000149011612 rather than 0.1.
		_runtimeValue = BigDecimal.valueOf(_value);
	}

	@Override
	protected void initialize() {
	}

}
