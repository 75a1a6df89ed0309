/*
 * Collects connections met during a connection-model visit into one list, letting subclasses
 * choose which ones to keep through four predicates, one per visit method. Each overridden visit
 * method first runs the superclass visit and then appends the connection when its predicate
 * returns true. The list is created once per visitor and never cleared, so a visitor reused across
 * visits keeps adding to the same result.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConnectionsModelGetterVisitor extends IACVisitorImpl {
	private List<IACConnection> connections;

	public AbstractConnectionsModelGetterVisitor() {
		connections = new ArrayList<IACConnection>();
	}

	@Override
	public void defaultVisit(IACConnection conn_p) {
		// The superclass visit runs before the filter, so whatever it does with the connection
		// happens whether or not the connection is kept.
		super.defaultVisit(conn_p);
		if (visitConnectionConditionMet(conn_p))
			connections.add(conn_p);
	}

	@Override
	public void visitExecutionToExecutionConnection(IACExecToExecConnection execToExec) {
		super.visitExecutionToExecutionConnection(execToExec);
		if (visitExecToExecConditionMet(execToExec))
			connections.add(execToExec);

	}

	@Override
	public void visitExecutionToVariableConnection(IACExecToVarConnection execToVar_p) {
		super.visitExecutionToVariableConnection(execToVar_p);
		if (visitExecToVarConditionMet(execToVar_p))
			connections.add(execToVar_p);

	}

	@Override
	public void visitVariableToVariableConnection(IACVarToVarConnection varToVar_p) {
		super.visitVariableToVariableConnection(varToVar_p);
		if (visitVarToVarConditionMet(varToVar_p))
			connections.add(varToVar_p);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<IACConnection> getResult() {
		return connections;
	}

	protected abstract boolean visitConnectionConditionMet(IACConnection conn);

	protected abstract boolean visitVarToVarConditionMet(IACVarToVarConnection varToVar);

	protected abstract boolean visitExecToVarConditionMet(IACExecToVarConnection execToVar);

	protected abstract boolean visitExecToExecConditionMet(IACExecToExecConnection execToExec);

}
