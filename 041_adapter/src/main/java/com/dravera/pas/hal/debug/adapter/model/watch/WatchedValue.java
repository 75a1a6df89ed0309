/*
 * Holds the result of reading one watched variable: its full name, its value and any error, plus a
 * list of child results.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.ArrayList;
import java.util.List;

public class WatchedValue {
	
	
	private final AValue _value;
	private final String _fullyQualifiedVariableName;	
	private final DebugError _error;
	
	/**
	 * This is protected so subclasses can fill it. getChildren returns this same list, not a copy,
	 * so callers can also add to it.
	 */
	protected final List<WatchedValue> _children = new ArrayList<>();
	
	public WatchedValue(String fullyQualifiedVariableName, AValue value, DebugError error) {
		_fullyQualifiedVariableName = fullyQualifiedVariableName;
		_value = value;
		_error = error;
	}

	public DebugError getError() {
		return _error;
	}

	public AValue getValue() {
		return _value;
	}

	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	public List<WatchedValue> getChildren() {
		return _children;
	}
	
}
