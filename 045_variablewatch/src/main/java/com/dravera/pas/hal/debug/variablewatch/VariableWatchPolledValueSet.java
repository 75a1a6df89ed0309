package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Container class encapsulating a list of polled variable values together
 * with an optional access error.
 */
public class VariableWatchPolledValueSet {

	private final List<VariableWatchPolledValue> _polledValues;
	private final DebugError _error;

	/**
	 * Constructs a new {@link VariableWatchPolledValueSet}.
	 * 
	 * @param values
	 *            List of pulled values
	 * @param error
	 *            {@link DebugError}, wrapping any error during access. In case
	 *            of no error null can be given
	 */
	public VariableWatchPolledValueSet(List<VariableWatchPolledValue> values,
			DebugError error) {
		// Both are kept by reference; the list is not copied.
		_polledValues = values;
		// Null means the access succeeded; the per-value errors can still be set.
		_error = error;
	}

	/**
	 * Returns the list of {@link VariableWatchPolledValue}.
	 * 
	 * @return
	 * 		List of {@link VariableWatchPolledValue}
	 */
	public List<VariableWatchPolledValue> getPolledValues() {
		// Returns the same list given to the constructor.
		return _polledValues;
	}
	
	/**
	 * Returns wrapped error. 
	 * @return
	 * 		the error given to constructor for value access.
	 */
	public DebugError getError() {
		return _error;
	}
}
