/*
 * Extends the base adaptation with a domain-specific step. After the inherited property setters
 * run, a node that is an IDomainNode also gets a type name, which by default is the vertex name.
 * Subclasses override setTypeName, or call setDomainNodeTypeName to store a VertexType constant's
 * name instead.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.model.IDomainNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.impl.DomainNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;

/**
 * This class contains the default implementation of {@link IDomainNodeAdapter}
 */

public abstract class AbstractDomainNodeAdapter extends AbstractNodeAdapter implements IDomainNodeAdapter {

	public AbstractDomainNodeAdapter() {
		super();
	}

	public AbstractDomainNodeAdapter(String nodeType) {
		super(nodeType);
	}

	@Override
	public void setTypeName(INSVertex v, IDomainNode node) {
		node.setTypeName(v.getName());
	}

	@Override
	public void adapt(INSVertex v, INode createNode) {
		super.adapt(v, createNode);
		// Nodes that are not IDomainNode skip the type-name step entirely.
		if (createNode instanceof IDomainNode) {
			setTypeName(v, (IDomainNode) createNode);
		}
	}

	protected void setDomainNodeTypeName(INode createNode, VertexType vertexType) {
		((DomainNode) createNode).setTypeName(vertexType.name());
	}
}
