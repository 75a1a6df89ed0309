package com.dravera.pas.hal.debug.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

/**
 * Object encapsulates a polled response of a watched variable.
 *
 */
public class VariableWatchPolledValue {

	/**
	 * A value instance leaves _error null. An error instance leaves the type at 0 and the value at
	 * null.
	 */
	private int _sspAnyType;
	private String _sspAnyValue;
	private String _fullyQualifiedName;
	private DebugError _error;
	
	/**
	 * Constructs a non default {@link VariableWatchPolledValue} with given
	 * ANY type and ANY value.
	 * 
	 * @param anyType
	 * 		Type of the ANY value
	 * @param anyValue
	 * 		String representation of the ANY value
	 * @param qualifiedName
	 * 		Fully qualified name of the polled variable
	 */
	public VariableWatchPolledValue(int anyType, String anyValue, String qualifiedName) {
		_sspAnyType = anyType;
		_sspAnyValue = anyValue;
		_fullyQualifiedName = qualifiedName;
	}
	
	/**
	 * Constructs a non default {@link VariableWatchPolledValue} with given
	 * error. In this case anyType and anyValue will be set to default value.
	 * 
	 * @param error
	 * 		{@link DebugError} describing why the value could not be pulled
	 * @param qualifiedName
	 * 		Fully qualified name of the polled variable
	 */
	public VariableWatchPolledValue(DebugError error, String qualifiedName) {
		// Type and value keep their Java defaults, 0 and null, so check getError first.
		_error = error;
		_fullyQualifiedName = qualifiedName;
	}

	/**
	 * Returns the SSP ANY type.
	 * 
	 * @return
	 * 		SSP ANY type
	 */
	public int getSSPAnyType() {
		return _sspAnyType;
	}

	/**
	 * Returns the SSP ANY value.
	 * 
	 * @return
	 * 		SSP ANY value
	 */
	public String getSSPAnyValue() {
		return _sspAnyValue;
	}
	
	/**
	 * Returns the fully qualified name of the polled variable.
	 * @return
	 * 		Fully qualified name
	 */
	public String getFullyQualifiedName() {
		return _fullyQualifiedName;
	}

	/**
	 * Returns a {@link DebugError}.
	 * 
	 * @return
	 * 		not null if the variable value could not be pulled
	 */
	protected DebugError getError() {
		// Protected, so only this package and subclasses can read the per-value error.
		return _error;
	}
}
