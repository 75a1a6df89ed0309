/*
 * Gives a task's name, event, type number and active flag, and collects its parameter assignments
 * through addParameter.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import java.util.TreeMap;

/**
 * A task declared in a resource, with its parameter assignments.
 */
public interface ITaskConfiguration extends IAstNode {

	/**
	 * Returns the parameters in a TreeMap keyed by String, so iterating it yields them sorted by
	 * key.
	 */
	TreeMap<String, IOperand> extractParameters();

	String getName();

	String getEvent();

	int getType();

	boolean isActive();

	void setActive(boolean isActive);

	void setEvent(String event);

	void setName(String name);

	void setType(int type);

	void addParameter(ITaskParameterAssignment parameterAssignment);
}
