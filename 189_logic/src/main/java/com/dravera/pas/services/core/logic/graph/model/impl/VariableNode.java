/*
 * Node for a variable that visitors handle through inVariableVertex and outVariableVertex, with a
 * toString that adds its writable set.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.IVariableNode;
import com.dravera.pas.services.core.logic.graph.visitors.NodeVisitor;

public class VariableNode extends Node implements IVariableNode {

	protected VariableNode() {
		super();
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (writable: ");
		// Prints null if getWritableAttributes has never been called, since the set is created
		// lazily.
		result.append(writable);
		return result.toString();
	}

	@Override
	public void applyIn(NodeVisitor vis) {
		vis.inVariableVertex(this);
	}

	@Override
	public void applyOut(NodeVisitor vis) {
		vis.outVariableVertex(this);
	}

}
