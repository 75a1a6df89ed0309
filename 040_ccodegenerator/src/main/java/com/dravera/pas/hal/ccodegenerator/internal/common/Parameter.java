/*
 * Holds a parameter's name and an insertion-ordered map of values. It answers type, sharing,
 * output, operand kind and variable context by asking the VariableReferenceVisitor it was built
 * with, so those queries need a constructor that takes a visitor; the others leave it null.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.AInstanceVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.PrimaryKind;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.VariableReferenceVisitor;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class Parameter {

	/**
	 * Declared as HashMap, but every constructor fills it with a LinkedHashMap, so iteration
	 * follows insertion order.
	 */
	private HashMap<String, String> values;

	private String name;

	private VariableReferenceVisitor variableVisitor;

	/**
	 * Set only by the constructor taking a flag or by setTempVarUsed; false otherwise.
	 */
	private boolean tempVarUsed = false;
	
	public Parameter(String limit1, String limit2, String name) {
		values = new LinkedHashMap<String, String>();
		values.put(limit1, limit2);
		this.name = name;
	}

	public Parameter(LinkedHashMap<String, String> values, String name)
	{
		this.values = values;
		this.name = name;
	}
	
	public Parameter(LinkedHashMap<String, String> values, String name, VariableReferenceVisitor visitor)
	{
		this(values, name);
		variableVisitor = visitor;
	}
	
	public Parameter(String limit1, String limit2, String name, VariableReferenceVisitor visitor, boolean tempVarUsed) {
		this(limit1, name, limit2);
		this.variableVisitor = visitor;
		setTempVarUsed(tempVarUsed);
	}

	public HashMap<String, String> getValues() {
		return values;
	}

	@Override
	public String toString() {
		// Joins key=value pairs with no separator, so values {a=1, b=2} give "a=1b=2".
		String alles = "";
		for (String name : values.keySet()) {
			alles = alles + name + "=" + values.get(name);
		}
		return alles;
	}

	public String getName() {
		return name;
	}

	public IDataTypeEnum getType() {
		return variableVisitor.getDataType();
	}

	public Boolean getShared() {
		return variableVisitor.isShared();
	}

	public String getOutput() {
		return variableVisitor.getValueLast();
	}
	
	public PrimaryKind getOperandType()
	{
		return variableVisitor.getPrimaryKind();
	}
	
	public VariableContext getVariableContext()
	{
		return variableVisitor.getVariableContext();
	}
	
	
	/**
	 * Returns the same visitor the other getters delegate to, typed as its AInstanceVisitor
	 * supertype.
	 */
	public AInstanceVisitor getOperandVisitor() {
		return variableVisitor;
	}

	public void setTempVarUsed(boolean tempVarUsed) {
		this.tempVarUsed = tempVarUsed;
	}

	public boolean isTempVarUsed() {
		return tempVarUsed;
	}

}
