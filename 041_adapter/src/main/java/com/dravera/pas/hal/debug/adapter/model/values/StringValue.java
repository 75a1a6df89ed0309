/*
 * Holds a plain string for the values visitor. The runtime conversion hooks do nothing, and the
 * string has no runtime counterpart.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

public class StringValue extends AValue {

	private String _value;

	public StringValue(String value) {
		super();

		_value = value;
	}

	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor) visitor).visitStringValue(this);
	}

	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	@Override
	protected void convertFromRuntimeValue() {
	}

	@Override
	protected void convertToRuntimeValue() {
	}

	@Override
	protected void initialize() {
	}

	@Override
	public Object getRuntimeValue() {
		return null;
	}

}
