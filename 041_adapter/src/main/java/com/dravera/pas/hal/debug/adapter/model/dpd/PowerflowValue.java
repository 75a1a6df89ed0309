/*
 * Read-only bundle of a value, whether it was executed, and an optional error; the constructor
 * fixes all three, and only getters follow.
 */
package com.dravera.pas.hal.debug.adapter.model.dpd;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

public class PowerflowValue {
	
	AValue _value;
	boolean _executed;
	DebugError _error;
	
	public PowerflowValue(AValue value, boolean executed, DebugError error) {
		_value = value;
		_executed = executed;
		_error = error;
	}
	
	public AValue getValue() {
		return _value;
	}
	
	public boolean isExecuted() {
		return _executed;
	}
	
	public DebugError getError() {
		return _error;
	}
}
