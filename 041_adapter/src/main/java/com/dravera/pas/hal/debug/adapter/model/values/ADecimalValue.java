/*
 * Base for values whose runtime form is a BigDecimal; the constructor and setRuntimeValue store it
 * and then decode it into the subclass field.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import java.math.BigDecimal;

public abstract class ADecimalValue extends AValue {
	protected BigDecimal _runtimeValue;
	
	public ADecimalValue() {
		
	}
	
	public ADecimalValue(BigDecimal runtimeValue) {
		_runtimeValue = runtimeValue;
		// initialize() runs before decoding so any storage the subclass needs exists first.
		initialize();
		convertFromRuntimeValue();
	}
	
	@Override
	public Object getRuntimeValue() {
		return _runtimeValue;
	}
	
	public void setRuntimeValue(BigDecimal runtimeValue) {
		_runtimeValue = runtimeValue;
		convertFromRuntimeValue();
	}
}
