/*
 * Node for a type that stores a reference name and presents itself to visitors as a type vertex
 * through inTypeVertex and outTypeVertex.
 */
package com.dravera.pas.services.core.logic.graph.model.impl;

import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.visitors.NodeVisitor;

public class TypeNode extends Node implements ITypeNode {

	private String ddtTypeName;

	protected TypeNode() {
		super();
	}

	@Override
	public void applyIn(NodeVisitor vis) {
		vis.inTypeVertex(this);
	}

	@Override
	public void applyOut(NodeVisitor vis) {
		vis.outTypeVertex(this);
	}

	@Override
	public void setReferenceName(String value) {
		ddtTypeName = value;
	}

	@Override
	public String getReferenceName() {
		return ddtTypeName;
	}

}
