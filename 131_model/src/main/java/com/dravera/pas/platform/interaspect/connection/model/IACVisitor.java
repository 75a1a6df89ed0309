/*
 * Extends IACSwitch with callbacks for each connection kind: in, visit and out hooks for the root
 * and for variable, execution and agree connections, plus default hooks and a stop flag.
 */
package com.dravera.pas.platform.interaspect.connection.model;

public interface IACVisitor extends IACSwitch {

	/**
	 * Backed by the Stop Visiting attribute in the package metadata.
	 */
	public boolean isStopVisiting();

	public void inRoot(ConnectionModelRoot object);

	public void visitRoot(ConnectionModelRoot object);

	public void outRoot(ConnectionModelRoot object);

	public void inVariableToVariableConnection(IACVarToVarConnection con);

	public void visitVariableToVariableConnection(IACVarToVarConnection con);

	public void outVariableToVariableConnection(IACVarToVarConnection con);

	public void inExecutionToVariableConnection(IACExecToVarConnection con);

	public void visitExecutionToVariableConnection(IACExecToVarConnection con);

	public void outExecutionToVariableConnection(IACExecToVarConnection con);

	/**
	 * Takes the general IACConnection, so any connection kind can reach it.
	 */
	public void defaultIn(IACConnection con);

	public void defaultVisit(IACConnection con);

	public void defaultOut(IACConnection con);

	public void inExecutionToExecutionConnection(IACExecToExecConnection con);

	public void outExecutionToExecutionConnection(IACExecToExecConnection con);

	public void visitExecutionToExecutionConnection(IACExecToExecConnection con);

	public void inAgreeConnection(IACAgreeConnection con);

	public void visitAgreeConnection(IACAgreeConnection con);

	public void outAgreeConnection(IACAgreeConnection con);

}
