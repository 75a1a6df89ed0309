/*
 * Base for values whose runtime form is a BigInteger. The constructor and setRuntimeValue store
 * it, then decode it into the subclass field through convertFromRuntimeValue.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import java.math.BigInteger;

public abstract class AIntegerValue extends AValue {
	protected BigInteger _runtimeValue;
	
	public AIntegerValue() {
	
	}
	
	public AIntegerValue(BigInteger runtimeValue) {
		_runtimeValue = runtimeValue;
		initialize();
		convertFromRuntimeValue();
	}
	
	@Override
	public Object getRuntimeValue() {
		return _runtimeValue;
	}
	
	public void setRuntimeValue(BigInteger runtimeValue) {
		_runtimeValue = runtimeValue;
		convertFromRuntimeValue();
	}
}
