/*
 * Records every variable the interface-model visit reaches, in visit order, after the superclass
 * visit has run.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class AllVariablesGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractVariable> variables;

	public AllVariablesGetterVisitor() {
		variables = new ArrayList<IMAbstractVariable>();
	}

	@Override
	public void visitVariable(IMAbstractVariable var_p) {

		super.visitVariable(var_p);

		variables.add(var_p);
	}

	/**
	 * Returns the live list rather than a copy, so it keeps growing if the visitor is reused.
	 */
	public List<IMAbstractVariable> getAllVariables() {
		return variables;
	}

}
