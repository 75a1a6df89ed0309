/*
 * Models a task declaration of a resource: a name, an event, an active flag, an integer type and
 * the parameter assignments in the order they were added. extractParameters turns those
 * assignments into a map from formal parameter name to operand. It accepts only sources that are
 * plain operand expressions. Walkers reach the node through acceptWalker, which only dispatches to
 * base walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.ITaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

import java.util.LinkedList;
import java.util.TreeMap;

public class TaskConfiguration extends AAstNode implements ITaskConfiguration
{

	private boolean active;
	private String event;
	private String name;
	/**
	 * Starts at 1 until setType changes it; active starts false, and event and name start null.
	 */
	private int type = 1;
	private final LinkedList<ITaskParameterAssignment> parameterAssignments;

	/**
	 * Constructor.
	 */
	public TaskConfiguration() {
		super();
		this.parameterAssignments = new LinkedList<ITaskParameterAssignment>();
	}

	@Override
	public String getEvent() {
		return event;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(final boolean isActive) {
		this.active = isActive;
	}

	@Override
	public void setEvent(final String event) {
		this.event = event;
	}

	@Override
	public void setName(final String name) {
		this.name = name;
	}

	@Override
	public void setType(final int type) {
		this.type = type;
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseTaskConfiguration(this);
		}
	}

	@Override
	public void addParameter(final ITaskParameterAssignment parameterAssignment) {
		this.parameterAssignments.add(parameterAssignment);
	}

	/**
	 * Returns the live list that addParameter appends to.
	 */
	public LinkedList<ITaskParameterAssignment> getParameterList() {
		return this.parameterAssignments;
	}

	@Override
	public String toString() {
		String toString = "[TaskConfiguration]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$
		toString += "Task name: " + this.getName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}

	@Override
	public TreeMap<String, IOperand> extractParameters() {
		// A TreeMap keeps the result sorted by formal name, so assignments B then A come out as A,
		// B; a formal name given twice keeps the later operand.
		final TreeMap<String, IOperand> map = new TreeMap<String, IOperand>();
		for (final ITaskParameterAssignment assignment : this.parameterAssignments) {
			final String formalName = assignment.getFormalParameter().getName();
			final Expression source = assignment.getSource();
			// A source that is not an OperandExpression ends the whole extraction with
			// InternalCompilerException, so no partial map is returned.
			if (source instanceof OperandExpression) {
				map.put(formalName, ((OperandExpression) source).getOperand());
			}
			else {
				throw new InternalCompilerException("Internal Compiler error: Invalid Task parameter");
			}
		}
		return map;
	}

}
