package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

/**
 * Data structure representing the error associated to a particular fully qualified variable name
 *
 */
public class VariableError {
	/**
	 * Both fields are set only in the constructor and have no setters.
	 */
	private final String _fullyQualifiedVariableName;
	private final DebugError _error;

	/**
	 * Creates a new variable error structure
	 * 
	 * @param fullyQualifiedVariableName
	 * @param error
	 */
	public VariableError(String fullyQualifiedVariableName, DebugError error) {
		super();
		this._fullyQualifiedVariableName = fullyQualifiedVariableName;
		this._error = error;
	}

	/**
	 * @return the fully qualified variable name
	 */
	public String getFullyQualifiedVariableName() {
		return _fullyQualifiedVariableName;
	}

	/**
	 * @return the error
	 */
	public DebugError getError() {
		return _error;
	}
}
