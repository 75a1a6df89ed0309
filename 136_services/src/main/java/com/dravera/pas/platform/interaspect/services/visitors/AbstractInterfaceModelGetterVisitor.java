/*
 * Gathers interface-model elements into one list during a visit. An interface, execution or
 * variable is kept only when the subclass predicate for that visit method returns true, and each
 * visit calls the superclass first.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractInterfaceModelGetterVisitor extends IMVisitorImpl {
	/**
	 * Mixed list: executions and variables are stored under their common IMInterface type, in the
	 * order they are visited.
	 */
	private List<IMInterface> interfaces;

	public AbstractInterfaceModelGetterVisitor() {
		interfaces = new ArrayList<IMInterface>();
	}

	@Override
	public void defaultVisit(IMInterface iface_p) {
		super.defaultVisit(iface_p);
		if (visitInterfaceConditionMet(iface_p))
			interfaces.add(iface_p);
	}

	@Override
	public void visitExecution(IMAbstractExecution exec_p) {
		super.visitExecution(exec_p);
		if (visitExecutionConditionMet(exec_p))
			interfaces.add(exec_p);
	}

	@Override
	public void visitVariable(IMAbstractVariable var_p) {
		super.visitVariable(var_p);
		if (visitVariableConditionMet(var_p))
			interfaces.add(var_p);
	}

	/**
	 * Returns the live list; a reused visitor keeps appending to it.
	 */
	public List<IMInterface> getResult() {
		return interfaces;
	}

	protected abstract boolean visitVariableConditionMet(IMAbstractVariable var);

	protected abstract boolean visitExecutionConditionMet(IMAbstractExecution exec);

	protected abstract boolean visitInterfaceConditionMet(IMInterface iface);
}
