package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This Class contains the default implementation of the INodeAdapter
 */

public abstract class AbstractNodeAdapter implements INodeAdapter {

	private String _nodeType;

	/**
	 * This value is written to every node by setNodeType unless a subclass overrides it.
	 */
	public AbstractNodeAdapter(String nodeType) {
		this._nodeType = nodeType;
	}

	/**
	 * Leaves the node type null; subclasses using this constructor override setNodeType.
	 */
	public AbstractNodeAdapter() {
		super();
	}

	@Override
	public void setWrittableAttributes(INSVertex v, INode node) {
		// by default every node is not writtable
	}

	@Override
	public void setName(INSVertex v, INode node) {
		node.setName(v.getName());
	}

	@Override
	public void setFilters(INSVertex v, INode node) {
		// per default output filters are not used
	}

	@Override
	public void setDisplayNameFilters(INSVertex v, INode node) {
		// per default output filters are not used
	}

	@Override
	public void setDraggable(INSVertex v, INode node) {
		// per default every node is draggable
		node.setDraggable(true);
	}

	@Override
	public void setNodeType(INSVertex v, INode node) {
		node.setNodeType(_nodeType);
	}

	/**
	 * Order matters: subclasses read the node type in setWrittableAttributes and setFilters, so
	 * setNodeType must run before them.
	 */
	@Override
	public void adapt(INSVertex v, INode createNode) {
		setName(v, createNode);
		setNodeType(v, createNode);
		setWrittableAttributes(v, createNode);
		setDraggable(v, createNode);
		setFilters(v, createNode);
		setDisplayNameFilters(v, createNode);
	}
}
