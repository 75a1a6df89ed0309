/*
 * Records every execution the interface-model visit reaches, in visit order, after the superclass
 * visit has run.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public class AllExecutionsGetterVisitor extends IMVisitorImpl {

	private List<IMAbstractExecution> executions;

	public AllExecutionsGetterVisitor() {
		executions = new ArrayList<IMAbstractExecution>();
	}

	@Override
	public void visitExecution(IMAbstractExecution exec_p) {

		super.visitExecution(exec_p);

		executions.add(exec_p);
	}

	/**
	 * Returns the live list rather than a copy, so it keeps growing if the visitor is reused.
	 */
	public List<IMAbstractExecution> getAllExecutions() {
		return executions;
	}

}
