/*
 * Root of the debug value hierarchy: each value holds an optional error, exposes its runtime form,
 * and converts between that form and its own typed fields. apply hands the value to a visitor.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IVisitable;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

public abstract class AValue implements IVisitable {
	protected DebugError _error = null;
	
	public AValue() {
		// The overriding initialize() runs before subclass field initializers, so fields it sets
		// must not have an initializer of their own, or that would replace them.
		initialize();
	}

	public DebugError getError() {
		return _error;
	}
	
	public void setError(DebugError error) {
		_error = error;
	}
	
	public abstract Object getRuntimeValue();
	
	abstract protected void initialize();

	abstract protected void convertToRuntimeValue();
	
	abstract protected void convertFromRuntimeValue();

	@Override
	public abstract void apply(Switch visitor);
}
