/*
 * Value made of child values, with no runtime form of its own; the convert and initialize hooks do
 * nothing and getRuntimeValue returns null.
 */
package com.dravera.pas.hal.debug.adapter.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.visitor.IValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.Switch;

import java.util.ArrayList;
import java.util.List;

public class ContainerValue extends AValue {
	protected List<AValue> _variables = new ArrayList<AValue>();

	public ContainerValue(List<AValue> variables) {
		// Keeps the caller's list itself, not a copy, so later changes through either reference
		// are seen by both.
		_variables = variables;
	}
	
	@Override
	public void apply(Switch visitor) {
		((IValuesVisitor)visitor).visitContainerValue(this);
	}
	
	public List<AValue> getVariables() {
		return _variables;
	}

	public void setVariables(List<AValue> variables) {
		// Copying first lets a caller pass the list from getVariables back in without clear()
		// emptying it before it is read.
		List<AValue> copy = new ArrayList<AValue>(variables);
		_variables.clear();
		_variables.addAll(copy);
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
		// There is no runtime value for a container. Use the getVariables() method instead
		return null;
	}
}
